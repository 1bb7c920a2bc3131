/*
 * Implements AnimationFactory with android.animation. ShowcaseView calls fadeInView when
 * Builder.build adds the overlay, fadeOutView from hide, and animateTargetToPoint on every layout.
 * Each fade builds a fresh ObjectAnimator on the view's alpha. It reports through the one listener
 * it is given, so that listener must not be null.
 */
package ShowcaseView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.view.View;

/**
 * Fades the showcase with an alpha ObjectAnimator and moves the showcase straight to its point.
 */
class AnimatorAnimationFactory implements AnimationFactory
{
	@Override
	public void fadeInView(View showcaseView, long duration, final AnimationStartListener listener)
	{
		ObjectAnimator animator = ObjectAnimator.ofFloat(showcaseView, View.ALPHA, 0f, 1f).setDuration(duration);
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				// Fires when the fade begins, while alpha is still 0, not when it ends.
				listener.onAnimationStart();
			}
		});
		animator.start();
	}

	@Override
	public void fadeOutView(View showcaseView, long duration, final AnimationEndListener listener)
	{
		ObjectAnimator animator = ObjectAnimator.ofFloat(showcaseView, View.ALPHA, 1f, 0f).setDuration(duration);
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(Animator animation)
			{
				listener.onAnimationEnd();
			}
		});
		animator.start();
	}

	@Override
	public void animateTargetToPoint(ShowcaseView showcaseView, Point point)
	{
		// Nothing is animated here: the position is set at once and ShowcaseView redraws the hole
		// there.
		showcaseView.setShowcasePosition(point);
	}
}
