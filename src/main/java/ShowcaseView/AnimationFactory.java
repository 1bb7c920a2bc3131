package ShowcaseView;

import android.graphics.Point;
import android.view.View;

/**
 * Animation hooks a ShowcaseView uses to fade itself in and out and to move its target.
 */
interface AnimationFactory {

    public interface AnimationStartListener {
        public void onAnimationStart();
    }

    public interface AnimationEndListener {
        public void onAnimationEnd();
    }

    public void fadeInView(View showcaseView, long duration, AnimationStartListener listener);
    public void fadeOutView(View showcaseView, long duration, final AnimationEndListener listener);
    public void animateTargetToPoint(ShowcaseView showcaseView, Point point);
}
