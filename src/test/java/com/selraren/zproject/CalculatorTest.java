/*
 * Tests the calculator through App, starting from the splash screen. Keys are found by their text
 * and tapped, gestures are sent as finger events to the drawer layout, and results are read from
 * the display, FragmentA's switchers and the history list. The last tests call MainActivity.equal
 * directly to pin down precedence, brackets, functions and empty results. Static state such as
 * FragmentA's views and MainActivity.mDrawerLayout comes from the latest start.
 */
package com.selraren.zproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The calculator page, the history drawer and session continuity, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

	static String display(MainActivity main) {
		return ((TextView) main.findViewById(R.id.bigtext)).getText().toString();
	}

	@Test
	public void keysShowExpressionAndLiveResult() {
		MainActivity main = App.start().get();
		App.type(main, "1", "2", "+", "3", "×", "4");
		assertEquals("12+3×4", App.shown(FragmentA.bigTextSwitcher));
		// 12+3×4 is 12 + 12 = 24, since × binds before +.
		assertEquals("24", App.shown(FragmentA.smallTextSwitcher));
	}

	@Test
	public void equalPutsResultInPlaceAndExpressionInHistory() {
		MainActivity main = App.start().get();
		App.type(main, "1", "2", "+", "3", "×", "4", "=");
		assertEquals("24", display(main));
		assertEquals("24", App.shown(FragmentA.bigTextSwitcher));
		ListView list = (ListView) main.findViewById(R.id.list_slidermenu);
		App.idle();
		TextView top = (TextView) list.getChildAt(0).findViewById(R.id.listtextView1);
		assertEquals("12+3×4", top.getText().toString());
		assertEquals("24", ((TextView) list.getChildAt(0).findViewById(R.id.smalllisttextView1)).getText().toString());
		assertEquals(1, list.getCount());

		// "24+" is incomplete, so = changes neither the display nor the history.
		App.type(main, "+", "=");
		assertEquals("24+", display(main));
		assertEquals(1, list.getCount());

		// Clearing leaves the single placeholder row.
		App.tap(main, R.id.clearhistorybutton);
		assertEquals(1, list.getCount());
		assertNotNull(App.find(list, "Empty History"));
	}

	@Test
	public void displayTapDeletesLastEntryAndLongTapClears() {
		MainActivity main = App.start().get();
		App.type(main, "2", "sin", "3");
		View display = main.findViewById(R.id.upperlinearlayout);
		// A 50 ms touch is a tap and deletes the 3; the next tap removes sin whole.
		App.finger(display, 50);
		assertEquals("2sin", display(main));
		App.finger(display, 50);
		assertEquals("2", display(main));
		App.type(main, "3");
		// Held for 1000 ms, past the long-press timeout, the touch clears the expression.
		App.finger(display, 1000);
		assertEquals("", display(main));
		assertEquals("", App.shown(FragmentA.bigTextSwitcher));
	}

	@Test
	public void swipeRightOnDisplayOpensDrawer() {
		MainActivity main = App.start().get();
		App.type(main, "7");
		View display = main.findViewById(R.id.upperlinearlayout);
		// A drag to the right, reaching 60 px in 20 ms steps, opens the drawer; since it is not a
		// tap, it deletes nothing.
		App.finger(display, 20, 10, 0, 20, 0, 30, 0, 60, 0);
		assertTrue(App.drawerOpen());
		assertEquals("7", display(main));
	}

	@Test
	public void dragScrollsALongExpressionBothWays() {
		MainActivity main = App.start().get();
		// Robolectric measures text a pixel a character: 401 of them outgrow HSV's 304 pixels.
		for (int i = 0; i < 200; i++) {
			// 200 pairs plus a final 1 make 401 characters.
			App.type(main, "9", "+");
		}
		App.type(main, "1");
		String expression = display(main);
		View display = main.findViewById(R.id.upperlinearlayout);
		App.finger(display, 16, 20, 0, 40, 0, 60, 0, 80, 0);
		assertTrue(FragmentA.HSV.getScrollX() > 0);
		assertEquals(expression, display(main));
		// The drag scrolled the expression instead of opening the drawer.
		assertFalse(App.drawerOpen());
		App.finger(display, 16, -40, 0, -80, 0, -120, 0);
		assertEquals(0, FragmentA.HSV.getScrollX());
		// After scrolling back, a tap still deletes the last character.
		App.finger(display, 50);
		assertEquals(expression.substring(0, expression.length() - 1), display(main));
	}

	@Test
	public void heartStoresAndInsertsNumber() {
		MainActivity main = App.start().get();
		TextView label = (TextView) main.findViewById(R.id.heart_text);
		App.tap(main, R.id.heart);
		assertEquals("Touch", label.getText().toString());
		assertEquals(0, main.touch);

		App.type(main, "6", "×", "7");
		App.tap(main, R.id.heart);
		assertEquals("42", label.getText().toString());
		App.type(main, "+");
		App.tap(main, R.id.heart);
		assertEquals("6×7+42", display(main));

		main.findViewById(R.id.heart).performLongClick();
		assertEquals("Touch", label.getText().toString());
		assertEquals(0, main.touch);
	}

	@Test
	public void arrowsPageTheOperations() {
		MainActivity main = App.start().get();
		assertEquals(View.INVISIBLE, main.findViewById(R.id.pager1117).getVisibility());
		for (int page = 1; page <= 3; page++) {
			App.tap(main, R.id.downArrow);
			assertEquals(page, FragmentA.pager.getCurrentItem());
		}
		assertEquals(View.INVISIBLE, main.findViewById(R.id.pager8).getVisibility());
		App.type(main, "π");
		// π rounded to seven places.
		assertEquals("3.1415927", App.shown(FragmentA.smallTextSwitcher));
		App.tap(main, R.id.upArrow);
		assertEquals(2, FragmentA.pager.getCurrentItem());
	}

	/** A finger on each key in turn, as the column shows it. */
	static void press(MainActivity main, String... keys) {
		for (String key : keys) {
			// An ms of 0 sends down and up with no wait between them: a quick tap.
			App.finger(App.find(main.findViewById(R.id.pager4), key), 0);
		}
	}

	@Test
	public void dragsPageTheOperationsColumn() {
		MainActivity main = App.start().get();
		View column = main.findViewById(R.id.pager4);
		// h is three quarters of the column height; each vertical drag covers it in three 200 ms
		// steps.
		float h = column.getHeight() * 0.75f;
		for (int page = 1; page <= 3; page++) {
			App.finger(column, 200, 0, -h / 3, 0, -2 * h / 3, 0, -h);
			assertEquals(page, FragmentA.pager.getCurrentItem());
			if (page == 1) {
				App.frames(column);
				press(main, "sin", "cos", "tan");
				assertEquals("sincostan", display(main));
			}
		}
		for (int page = 2; page >= 0; page--) {
			App.finger(column, 200, 0, h / 3, 0, 2 * h / 3, 0, h);
			assertEquals(page, FragmentA.pager.getCurrentItem());
		}
		// A slow drag of only h/3 settles back on the same page.
		App.finger(column, 200, 0, -h / 3);
		assertEquals(0, FragmentA.pager.getCurrentItem());
		// The same direction in quick 10 ms steps, reaching h/2, still turns one page.
		App.finger(column, 10, 0, -h / 4, 0, -h / 2);
		assertEquals(1, FragmentA.pager.getCurrentItem());
		// A sideways drag leaves the page as it was.
		App.finger(column, 200, h / 3, 0, 2 * h / 3, 0, h, 0);
		assertEquals(1, FragmentA.pager.getCurrentItem());
	}

	@Test
	@Config(qualifiers = "w600dp")
	public void wideScreenPagesHoldEveryKey() {
		MainActivity main = App.start().get();
		// At 600 dp width, ln and log sit on the first page and π and e on the next.
		press(main, "ln", "log");
		App.finger(main.findViewById(R.id.downArrow), 0);
		App.frames(main.findViewById(R.id.pager4));
		press(main, "π", "e");
		assertEquals("lnlogπe", display(main));
	}

	/** The display's text is sized in sp, on a screen of any density. */
	@Test
	@Config(qualifiers = "xhdpi")
	public void displayTextIsSizedInSp() {
		MainActivity main = App.start().get();
		App.type(main, "8");
		// xhdpi has a density of 2, so 60 px and 20 px are 30 sp and 10 sp at a font scale of 1.
		assertEquals(60f, ((TextView) FragmentA.bigTextSwitcher.getNextView()).getTextSize(), 0);
		assertEquals(20f, ((TextView) FragmentA.smallTextSwitcher.getNextView()).getTextSize(), 0);
	}

	@Test
	public void sessionComesBackOnlyWhileOn() {
		ActivityController<MainActivity> c = App.start();
		App.type(c.get(), "5", "+", "5");
		App.tap(c.get(), R.id.heart);
		// The first activity goes through pause, stop and destroy, so the second start must bring
		// back the expression and the heart by itself.
		c.pause().stop().destroy();
		MainActivity main = App.start().get();
		assertEquals("5+5", App.shown(FragmentA.bigTextSwitcher));
		assertEquals("10", ((TextView) main.findViewById(R.id.heart_text)).getText().toString());
		assertEquals(1, main.touch);

		// With "session" set to false in Backup, the next start opens empty and the heart shows
		// Touch.
		RuntimeEnvironment.getApplication().getSharedPreferences("Backup", Context.MODE_PRIVATE).edit().putBoolean("session", false).commit();
		main = App.start().get();
		assertEquals("", display(main));
		assertEquals("Touch", ((TextView) main.findViewById(R.id.heart_text)).getText().toString());
	}

	@Test
	public void equalFollowsPrecedenceAndPower() {
		assertEquals("14", MainActivity.equal("2+3×4"));
		assertEquals("0.3333333", MainActivity.equal("1÷3"));
		assertEquals("2", MainActivity.equal("8−3×2"));
		// Groups to the right: 2^(3^2) = 2^9 = 512, not (2^3)^2 = 64.
		assertEquals("512", MainActivity.equal("2^3^2"));
		assertEquals("-4", MainActivity.equal("−2^2"));
		assertEquals("0.5", MainActivity.equal("2^−1"));
		// 10^12 shows every digit rather than exponent notation.
		assertEquals("1000000000000", MainActivity.equal("10^12"));
	}

	@Test
	public void equalClosesOpenBrackets() {
		assertEquals("20", MainActivity.equal("(2+3)×4"));
		// The open bracket closes at the end: 4×5 = 20.
		assertEquals("20", MainActivity.equal("4×(2+3"));
		assertEquals("7", MainActivity.equal("((7"));
	}

	@Test
	public void equalKnowsFunctionsConstantsPercentAndFactorial() {
		assertEquals("0.5", MainActivity.equal("sin30"));
		assertEquals("0.5", MainActivity.equal("cos60"));
		assertEquals("1", MainActivity.equal("tan45"));
		// lne is the natural log of e, which is 1; the trigonometric arguments above are in
		// degrees.
		assertEquals("1", MainActivity.equal("lne"));
		assertEquals("2", MainActivity.equal("log100"));
		assertEquals("3", MainActivity.equal("√9"));
		assertEquals("6.2831853", MainActivity.equal("2×π"));
		assertEquals("0.25", MainActivity.equal("25%"));
		assertEquals("120", MainActivity.equal("5!"));
		assertEquals("3", MainActivity.equal("√(4+5)"));
	}

	@Test
	public void equalIsEmptyForIncompleteOrInfinite() {
		// Each is empty for its own reason. "", "5+", "(" and "Empty History" have no number where
		// one is needed. 1÷0 gives infinity, √−4 and 2.5! give NaN, and "3)" leaves the ")"
		// unread.
		for (String s : new String[] { "", "5+", "Empty History", "1÷0", "√−4", "2.5!", "(", "3)" }) {
			assertEquals(s, "", MainActivity.equal(s));
		}
	}
}
