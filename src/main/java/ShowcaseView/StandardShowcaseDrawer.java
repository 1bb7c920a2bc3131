/*
 * Implements ShowcaseDrawer for ShowcaseView. erase fills the buffer with the background colour,
 * drawShowcase paints the ring and punches the hole into that same buffer, and drawToCanvas copies
 * the buffer out. The radius and ring width also tell ShowcaseView how far to keep its text from
 * the centre.
 */
package ShowcaseView;

import com.selraren.zproject.R;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Dims the whole buffer in the background colour and cuts a clear circle, ringed in the showcase
 * colour, around the target.
 */
class StandardShowcaseDrawer implements ShowcaseDrawer
{
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float ringWidth;
	private int backgroundColour;

	StandardShowcaseDrawer(Resources resources)
	{
		radius = resources.getDimension(R.dimen.showcase_radius);
		ringWidth = 4 * resources.getDisplayMetrics().density;
		// CLEAR makes the covered pixels fully transparent, which lets the window show through the
		// hole.
		clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	@Override
	public void erase(Bitmap buffer)
	{
		buffer.eraseColor(backgroundColour);
	}

	@Override
	public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier)
	{
		Canvas canvas = new Canvas(buffer);
		float r = radius * scaleMultiplier;
		// The ring is drawn as a filled disc first and the hole is cut second; in the reverse
		// order the disc would cover the hole. With r 48 px and ringWidth 8 px, a band from radius
		// 48 to 56 stays in the showcase colour.
		canvas.drawCircle(x, y, r + ringWidth, ringPaint);
		canvas.drawCircle(x, y, r, clearPaint);
	}

	@Override
	public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer)
	{
		canvas.drawBitmap(bitmapBuffer, 0, 0, null);
	}

	@Override
	public void setShowcaseColour(int color)
	{
		ringPaint.setColor(color);
	}

	@Override
	public void setBackgroundColour(int color)
	{
		backgroundColour = color;
	}

	@Override
	public float getBlockedRadius()
	{
		// This is the outer edge of the ring, which ShowcaseView uses as the gap between the
		// centre and its text.
		return radius + ringWidth;
	}

	@Override
	public int getShowcaseWidth()
	{
		// The outer diameter: a radius of 48 px and a ring of 8 px give 2 × 56 = 112.
		return (int) (2 * (radius + ringWidth));
	}

	@Override
	public int getShowcaseHeight()
	{
		return getShowcaseWidth();
	}
}
