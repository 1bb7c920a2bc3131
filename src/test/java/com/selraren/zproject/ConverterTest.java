package com.selraren.zproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextSwitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The converter page, from the app's start: category, units and conversion. */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

	/** Swipes the started app to the converter and taps the category icon. */
	static MainActivity category(ActivityController<MainActivity> c, int icon) {
		MainActivity main = c.get();
		((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
		App.idle();
		App.tap(main, icon);
		return main;
	}

	static String convert(MainActivity main, String value, int from, int to) {
		((EditText) main.findViewById(R.id.input)).setText(value);
		App.tap(main, from);
		App.tap(main, to);
		return shown(main, R.id.t);
	}

	/** What the screen's own Header or t switcher shows. */
	static String shown(MainActivity main, int switcher) {
		return App.shown((TextSwitcher) main.findViewById(switcher));
	}

	static int shownResource(MainActivity main, int id) {
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void categoryOpensItsPageBordered() {
		MainActivity main = category(App.start(), R.id.pressure1);
		assertEquals(6, MainActivity.clickid);
		assertEquals(1, ((ViewPager) main.findViewById(R.id.pageru3)).getCurrentItem());
		assertEquals(R.drawable.pressure_circle_border, shownResource(main, R.id.pressure2));
		assertEquals(R.drawable.speed_circle, shownResource(main, R.id.speed2));
		assertEquals("Choose first unit", shown(main, R.id.Header));
		assertFalse(MainActivity.AppRunCount.getBoolean("Tutorial4", true));
		assertTrue(StartTest.showcase(main) != null);
		assertNull(main.findViewById(R.id.e1));
	}

	@Test
	public void twoUnitTapsConvertTheValue() {
		MainActivity main = category(App.start(), R.id.angle1);
		assertEquals(R.drawable.angle_circle_border, shownResource(main, R.id.angle2));
		((EditText) main.findViewById(R.id.input)).setText("180");
		App.tap(main, R.id.an1);
		assertEquals("Choose second unit", shown(main, R.id.Header));
		App.tap(main, R.id.an2);
		assertEquals("3.1415927 radian", shown(main, R.id.t));
		assertEquals("200 gradian", convert(main, "180", R.id.an1, R.id.an3));
		assertEquals("7 degree", convert(main, "7", R.id.an1, R.id.an1));
	}

	@Test
	public void emptyValueAsksForOne() {
		MainActivity main = category(App.start(), R.id.angle1);
		App.tap(main, R.id.an1);
		assertEquals("Enter a value", shown(main, R.id.Header));
		assertEquals("", shown(main, R.id.t));
	}

	/** The second screen, opened after back closed the first, shows its own header and result. */
	@Test
	public void volumeThenEnergyOnAReopenedApp() {
		MainActivity main = category(App.start(), R.id.volume1);
		assertEquals(2, ((ViewPager) main.findViewById(R.id.pageru3)).getCurrentItem());
		assertEquals("3.7854118 litre", convert(main, "1", R.id.v5, R.id.v1));
		assertEquals("16 US cup", convert(main, "1", R.id.v5, R.id.v8));
		main.onBackPressed();
		assertTrue(main.isFinishing());
		main = category(App.start(), R.id.energy1);
		assertEquals("Choose first unit", shown(main, R.id.Header));
		assertEquals("1.1950287 calorie", convert(main, "5", R.id.e1, R.id.e3));
		assertEquals("3600 kilojoule", convert(main, "1", R.id.e6, R.id.e2));
	}

	/** A turned screen shows the unit page alone, with its own header and result. */
	@Test
	public void turnedScreenKeepsTheUnitPage() {
		ActivityController<MainActivity> c = App.start();
		category(c, R.id.energy1);
		MainActivity main = c.recreate().get();
		App.idle();
		assertNull(main.findViewById(R.id.energy1));
		assertEquals("Choose first unit", shown(main, R.id.Header));
		assertEquals("1.1950287 calorie", convert(main, "5", R.id.e1, R.id.e3));
	}
}
