/*
 * Builder creates the overlay, adds it full-size to the activity's decor view and fades it in. On
 * every layout pass, onLayout converts the ViewTarget's screen point to local coordinates and
 * stores it in showcase through the AnimationFactory. It then shifts the text block clear of the
 * hole. dispatchDraw paints the drawer's dimmed layer, with its cut-out, into an off-screen
 * bitmap, and the children are drawn on top of it. hide fades the overlay out and detaches it.
 */
package ShowcaseView;

import com.selraren.zproject.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import targets.ViewTarget;

/**
 * A tutorial overlay laid over the whole window: it dims the window, cuts a ringed hole around the
 * target, and shows a title, a text and a button. Build it with the Builder.
 */
public class ShowcaseView extends RelativeLayout
{
	private static final long FADE_MILLIS = 300;

	private final ShowcaseDrawer drawer;
	private final AnimationFactory animationFactory = new AnimatorAnimationFactory();
	private final OnShowcaseEventListener listener = OnShowcaseEventListener.NONE;
	private final LinearLayout textBlock;
	private final TextView title;
	private final TextView text;
	private final Button button;
	private ViewTarget target;
	/**
	 * The centre of the hole in this view's coordinates. It stays null until the first layout with
	 * a target, and while it is null no hole is cut.
	 */
	private Point showcase;
	/**
	 * An off-screen layer the size of this view, reused across frames and replaced only when the
	 * size changes.
	 */
	private Bitmap buffer;

	private ShowcaseView(Context context, int styleRes)
	{
		super(context);
		drawer = new StandardShowcaseDrawer(getResources());
		title = new TextView(context);
		title.setId(R.id.showcase_title_text);
		title.setTextSize(24);
		text = new TextView(context);
		text.setId(R.id.showcase_sub_text);
		text.setTextSize(16);
		textBlock = new LinearLayout(context);
		textBlock.setOrientation(LinearLayout.VERTICAL);
		// 16 dp in pixels: at a density of 2 this is 32 px on every side.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		textBlock.setPadding(pad, pad, pad, pad);
		textBlock.addView(title);
		textBlock.addView(text);
		addView(textBlock, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The layout file places the button at the bottom right
		button = (Button) LayoutInflater.from(context).inflate(R.layout.showcase_button, this, false);
		addView(button);

		// Each colour falls back to the default written here when the style leaves the attribute
		// out. The TypedArray must be recycled once it has been read.
		TypedArray a = context.obtainStyledAttributes(styleRes, R.styleable.ShowcaseView);
		drawer.setBackgroundColour(a.getColor(R.styleable.ShowcaseView_sv_backgroundColor, 0xCC000000));
		drawer.setShowcaseColour(a.getColor(R.styleable.ShowcaseView_sv_showcaseColor, Color.WHITE));
		title.setTextColor(a.getColor(R.styleable.ShowcaseView_sv_titleTextColor, Color.WHITE));
		text.setTextColor(a.getColor(R.styleable.ShowcaseView_sv_detailTextColor, Color.WHITE));
		button.setText(a.getString(R.styleable.ShowcaseView_sv_buttonText));
		button.setBackgroundColor(a.getColor(R.styleable.ShowcaseView_sv_buttonBackgroundColor, Color.DKGRAY));
		button.setTextColor(a.getColor(R.styleable.ShowcaseView_sv_buttonForegroundColor, Color.WHITE));
		a.recycle();
	}

	/**
	 * Called through the AnimationFactory; invalidate makes dispatchDraw redraw the hole at the
	 * new point.
	 */
	void setShowcasePosition(Point point)
	{
		showcase = point;
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// super.onLayout runs first, so textBlock sits at its normal laid-out top, and the offset
		// below is measured from there on every pass.
		super.onLayout(changed, l, t, r, b);
		if (target != null)
		{
			// The target gives screen coordinates; the showcase is drawn in this view's own
			Point point = target.getPoint();
			int[] location = new int[2];
			getLocationOnScreen(location);
			// For a target centred at (540, 900) on screen, with this view at (0, 75), the local
			// point is (540, 825).
			point.offset(-location[0], -location[1]);
			animationFactory.animateTargetToPoint(this, point);
		}
		if (showcase != null)
		{
			// Keep the text clear of the hole: below it in the top half, above it otherwise
			int gap = (int) drawer.getBlockedRadius();
			// Example: with height 1600, centre y 400 and gap 60, top is 460. At y 1200 with a 200
			// px block, top is 1200 − 60 − 200 = 940.
			int top = showcase.y < getHeight() / 2 ? showcase.y + gap : showcase.y - gap - textBlock.getHeight();
			// offsetTopAndBottom moves by a difference, so the wanted top minus the current top
			// puts the block exactly at the wanted top.
			textBlock.offsetTopAndBottom(top - textBlock.getTop());
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		// A zero-sized view gets no bitmap, since Bitmap.createBitmap rejects a zero width or
		// height.
		if (getWidth() > 0 && getHeight() > 0)
		{
			if (buffer == null || buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight())
			{
				buffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			}
			// The whole buffer is refilled with the background colour every frame, so a hole from
			// an earlier position never lingers.
			drawer.erase(buffer);
			if (showcase != null)
			{
				drawer.drawShowcase(buffer, showcase.x, showcase.y, 1f);
			}
			drawer.drawToCanvas(canvas, buffer);
		}
		// The children are drawn after the dim layer, so the title, text and button sit above it.
		super.dispatchDraw(canvas);
	}

	// Touches outside the button stop here, so the app below is not tapped through
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return true;
	}

	/**
	 * Fades the overlay out, then removes it from its parent.
	 */
	public void hide()
	{
		// The hide event fires before the fade starts; the did-hide event fires only after the
		// fade has ended.
		listener.onShowcaseViewHide(this);
		animationFactory.fadeOutView(this, FADE_MILLIS, new AnimationFactory.AnimationEndListener()
		{
			@Override
			public void onAnimationEnd()
			{
				// The parent check skips removal when the view has already been detached during
				// the fade.
				if (getParent() != null)
				{
					((ViewGroup) getParent()).removeView(ShowcaseView.this);
				}
				listener.onShowcaseViewDidHide(ShowcaseView.this);
			}
		});
	}

	/**
	 * Collects the options; none of them reach a view until build.
	 */
	public static class Builder
	{
		private final Activity activity;
		private String title;
		private String text;
		private ViewTarget target;
		private View.OnClickListener clickListener;
		private int style = R.style.CustomShowcaseTheme;

		public Builder(Activity activity)
		{
			this.activity = activity;
		}

		public Builder setContentTitle(String title)
		{
			this.title = title;
			return this;
		}

		public Builder setContentText(String text)
		{
			this.text = text;
			return this;
		}

		public Builder setTarget(ViewTarget target)
		{
			this.target = target;
			return this;
		}

		public Builder setOnClickListener(View.OnClickListener clickListener)
		{
			this.clickListener = clickListener;
			return this;
		}

		public Builder setStyle(int style)
		{
			this.style = style;
			return this;
		}

		/**
		 * Adds the overlay to the activity's decor view and fades it in. Without a click listener
		 * the button just hides the overlay.
		 */
		public ShowcaseView build()
		{
			// The private constructor applies the style, and title, text and target are set after
			// it. target is read only at layout, which comes after the view is added below.
			final ShowcaseView view = new ShowcaseView(activity, style);
			view.title.setText(title);
			view.text.setText(text);
			view.target = target;
			// A caller's listener replaces this default, so the overlay then stays up until that
			// listener calls hide.
			view.button.setOnClickListener(clickListener != null ? clickListener : new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					view.hide();
				}
			});
			((ViewGroup) activity.getWindow().getDecorView()).addView(view,
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// The fade starts from alpha 0, and onShowcaseViewShow fires as it begins.
			view.animationFactory.fadeInView(view, FADE_MILLIS, new AnimationFactory.AnimationStartListener()
			{
				@Override
				public void onAnimationStart()
				{
					view.listener.onShowcaseViewShow(view);
				}
			});
			return view;
		}
	}
}
