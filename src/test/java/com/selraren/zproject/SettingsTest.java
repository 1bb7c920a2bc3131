package com.selraren.zproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.vending.billing.BillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, reached from the drawer's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static Setting open(MainActivity main) {
		App.tap(main, R.id.settings);
		return Robolectric.buildActivity(Setting.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@After
	public void unpaid() {
		BillingService.setPaid(false);
	}

	@Test
	public void themeTurnsMainScreenAndNextSplashRed() {
		MainActivity main = App.start().get();
		Setting setting = open(main);
		assertTrue(((RadioButton) setting.findViewById(R.id.Radio11)).isChecked());
		App.tap(setting, R.id.Radio12);
		assertTrue(setting.isFinishing());
		assertEquals(R.drawable.bg1_red, shadowOf(main.findViewById(R.id.theme_layout).getBackground()).getCreatedFromResId());
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		assertEquals(R.drawable.splashscreen_bg_red, shadowOf(splash.findViewById(R.id.splashscreen).getBackground()).getCreatedFromResId());
		assertTrue(((RadioButton) open(main).findViewById(R.id.Radio12)).isChecked());
	}

	@Test
	public void startScreenFollowsChoice() {
		App.tap(open(App.start().get()), R.id.Radio2v);
		assertEquals(1, ((ViewPager) App.start().get().findViewById(R.id.pager)).getCurrentItem());
		App.tap(open(App.start().get()), R.id.Radio1v);
		assertEquals(0, ((ViewPager) App.start().get().findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void checkboxTurnsSessionOffAndOn() {
		Setting setting = open(App.start().get());
		App.tap(setting, R.id.checkBox1);
		assertFalse(MainActivity.Backup.getBoolean("session", true));
		assertFalse(((CheckBox) open(App.start().get()).findViewById(R.id.checkBox1)).isChecked());
		App.tap(setting, R.id.checkBox1);
		assertTrue(MainActivity.Backup.getBoolean("session", false));
	}

	@Test
	public void aboutGivesNameAndVersion() {
		MainActivity main = App.start().get();
		App.tap(App.find(open(main).getWindow().getDecorView(), "About"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Calculator & Converter\nVersion 1.0",
				((TextView) dialog.findViewById(R.id.textView1about)).getText().toString());
	}

	@Test
	public void rateAndShareStartTheirIntents() {
		MainActivity main = App.start().get();
		App.tap(App.find(open(main).getWindow().getDecorView(), "Rate"));
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.selraren.zproject", rate.getDataString());

		App.tap(App.find(open(main).getWindow().getDecorView(), "Share"));
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(MainActivity.STORE_LINK));
	}

	@Test
	public void buyMakesProOnlyWhenPaid() {
		MainActivity main = App.start().get();
		App.tap(App.find(open(main).getWindow().getDecorView(), "Buy pro"));
		assertEquals("The purchase was not completed", ShadowToast.getTextOfLatestToast());
		assertEquals("free", MainActivity.Backup.getString("status", "free"));
		BillingService.setPaid(true);
		App.tap(App.find(open(main).getWindow().getDecorView(), "Buy pro"));
		assertEquals("pro", MainActivity.Backup.getString("status", "free"));
	}

	static FBMain share2Extend(MainActivity main, int result) {
		Setting setting = open(main);
		App.tap(setting, R.id.TextView04bb);
		FBMain fb = Robolectric.buildActivity(FBMain.class, shadowOf(setting).getNextStartedActivity()).setup().get();
		Intent send = shadowOf(fb).getNextStartedActivityForResult().intent;
		assertEquals("com.facebook.katana", send.getPackage());
		assertEquals(MainActivity.STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(fb).receiveResult(send, result, null);
		return fb;
	}

	@Test
	public void shareToExtendRemembersOnlyASentShare() {
		MainActivity main = App.start().get();
		share2Extend(main, Activity.RESULT_CANCELED);
		assertFalse(MainActivity.Backup.getBoolean("shared", false));
		assertEquals("Share to extend", ((TextView) open(main).findViewById(R.id.TextView04bb)).getText().toString());
		assertTrue(share2Extend(main, Activity.RESULT_OK).isFinishing());
		assertTrue(MainActivity.Backup.getBoolean("shared", false));
		assertEquals("Suggest to friends", ((TextView) open(main).findViewById(R.id.TextView04bb)).getText().toString());
	}
}
