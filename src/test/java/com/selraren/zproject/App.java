package com.selraren.zproject;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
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

	static void tap(Activity a, int id) {
		tap(a.findViewById(id));
	}

	/** The first view under root whose text is label. */
	static View find(View root, String label) {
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

	/** Steps the drawer's animation to its end, and tells whether the drawer is open. */
	static boolean drawerOpen() {
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper(16, MILLISECONDS);
			MainActivity.mDrawerLayout.computeScroll();
		}
		return MainActivity.mDrawerLayout.isDrawerOpen(Gravity.LEFT);
	}
}
