/*
 * Gives ShowcaseView a fresh screen-coordinate point on every layout, so a target that moves is
 * followed.
 */
package targets;

import android.graphics.Point;
import android.view.View;

/**
 * Points a showcase at the centre of a view, read from the view's screen position when asked.
 */
public class ViewTarget
{
	private final View view;

	public ViewTarget(View view)
	{
		this.view = view;
	}

	public Point getPoint()
	{
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// The halves use integer division: a view 101 px wide at x 20 gives a centre x of 20 + 50
		// = 70.
		return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
	}
}
