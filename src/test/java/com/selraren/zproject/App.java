/*
 * Drives the app in Robolectric through its real entry point. start shows the SplashScreen, lets
 * its delayed start run, and builds MainActivity from the intent the splash launched. Each helper
 * then idles the main looper so that posted work and animations finish before the test checks
 * anything. Taps, typed keys and finger gestures therefore all return with the UI settled.
 */
package com.selraren.zproject;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as a user does, from its launcher activity, and taps on it. */
class App {

	static ActivityController<MainActivity> start() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		// Lets the splash's delayed start fire, so getNextStartedActivity has an intent to build
		// from.
		ShadowLooper.idleMainLooper(400, MILLISECONDS);
		ActivityController<MainActivity> c = Robolectric
				.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
		idle();
		return c;
	}

	static void idle() {
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
	}

	static void tap(View v) {
		v.performClick();
		idle();
	}

	/**
	 * A finger on v, sent to the main screen's content as the screen sends it: down at v's centre,
	 * a move to each (dx, dy) pair in turn, and up where it stopped, with ms between them.
	 */
	static void finger(View v, long ms, float... moves) {
		// Events go to drawer_layout rather than to v, so the drawer and any scrolling parents can
		// intercept them as they would on a device.
		View root = v.getRootView().findViewById(R.id.drawer_layout);
		int[] at = new int[2];
		int[] origin = new int[2];
		v.getLocationInWindow(at);
		root.getLocationInWindow(origin);
		// The centre relative to the root: v at window x 300 with width 100, under a root at x 0,
		// gives x 350.
		float x = at[0] - origin[0] + v.getWidth() / 2f;
		float y = at[1] - origin[1] + v.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		float dx = 0;
		float dy = 0;
		// moves holds x, y pairs, and an odd count would read past the end. With no moves, the up
		// event lands where the down was: a plain tap, or a long press when ms is long enough.
		for (int i = 0; i < moves.length; i += 2) {
			ShadowLooper.idleMainLooper(ms, MILLISECONDS);
			dx = moves[i];
			dy = moves[i + 1];
			root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
		}
		ShadowLooper.idleMainLooper(ms, MILLISECONDS);
		root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		idle();
	}

	static void tap(Activity a, int id) {
		tap(a.findViewById(id));
	}

	/** The first view under root whose text is label. */
	static View find(View root, String label) {
		// Searches depth first, parent before children, so the first match in child order wins;
		// returns null when nothing matches.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), label);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	static void type(Activity a, String... labels) {
		for (String label : labels) {
			// Searches the whole window each time, so a label shown in two places hits the first
			// one found.
			tap(find(a.getWindow().getDecorView(), label));
		}
	}

	/**
	 * The text last given to s. Robolectric's ViewAnimator shadow keeps the displayed child apart
	 * from ViewSwitcher's own index, so setText always writes the view getNextView() gives.
	 */
	static String shown(TextSwitcher s) {
		return ((TextView) s.getNextView()).getText().toString();
	}

	/** Steps v's scroll animation to its end, a frame at a time, as drawing would. */
	static void frames(View v) {
		// 100 frames of 16 ms, 1.6 s in all, with computeScroll stepping the scroller once per
		// frame.
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper(16, MILLISECONDS);
			v.computeScroll();
		}
	}

	/** Steps the drawer's animation to its end, and tells whether the drawer is open. */
	static boolean drawerOpen() {
		frames(MainActivity.mDrawerLayout);
		return MainActivity.mDrawerLayout.isDrawerOpen(Gravity.LEFT);
	}
}
