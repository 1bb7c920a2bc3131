package com.selraren.zproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ShowcaseView.ShowcaseView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, the main screen and the first-run tutorial. splashStartsMainScreen is also the
 * README's start command: it saves target/splash.png and target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	static void save(View root, String name) throws Exception {
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void splashStartsMainScreen() throws Exception {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		save(splash.getWindow().getDecorView(), "splash");
		ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(R.drawable.splashscreen_bg_blue,
				shadowOf(splash.findViewById(R.id.splashscreen).getBackground()).getCreatedFromResId());
		MainActivity main = App.start().get();
		save(main.getWindow().getDecorView(), "main");
	}

	@Test
	public void widthGivesSizeClass() {
		String[] widths = { "w320dp", "w479dp", "w480dp", "w599dp", "w600dp", "w719dp", "w720dp", "w1280dp" };
		String[] flags = { "phone", "phone", "phablet", "phablet", "tablet7", "tablet7", "tablet10", "tablet10" };
		for (int i = 0; i < widths.length; i++) {
			RuntimeEnvironment.setQualifiers(widths[i]);
			Robolectric.setupActivity(SplashScreen.class);
			assertEquals(widths[i], flags[i], SplashScreen.flag);
		}
		SplashScreen.flag = null;
		RuntimeEnvironment.setQualifiers("w319dp");
		Robolectric.setupActivity(SplashScreen.class);
		assertNull(SplashScreen.flag);
		MainActivity main = App.start().get();
		App.type(main, "7", "+", "1");
		assertEquals("8", App.shown(FragmentA.smallTextSwitcher));
	}

	@Test
	public void mainScreenOpensOnCalculatorWithHistoryDrawer() {
		MainActivity main = App.start().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(main.findViewById(R.id.bigtextSwitcher).isShown());
		assertEquals(R.drawable.bg1_blue,
				shadowOf(main.findViewById(R.id.theme_layout).getBackground()).getCreatedFromResId());
		ListView list = (ListView) main.findViewById(R.id.list_slidermenu);
		assertNotNull(App.find(list, "Empty History"));
		App.tap(main, R.id.settings);
		assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startSettingConvOpensOnConverter() {
		RuntimeEnvironment.getApplication().getSharedPreferences("ThemeSettingFile", Context.MODE_PRIVATE).edit().putString("start", "conv").commit();
		MainActivity main = App.start().get();
		assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(main.findViewById(R.id.angle1).isShown());
	}

	static ShowcaseView showcase(MainActivity main) {
		ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
		for (int i = 0; i < decor.getChildCount(); i++) {
			if (decor.getChildAt(i) instanceof ShowcaseView) {
				return (ShowcaseView) decor.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void firstLaunchWalksThroughThreeShowcases() {
		MainActivity main = App.start().get();
		assertEquals(0, MainActivity.appRun);
		for (String title : new String[] { "Remember Button", "Tap Anywhere here to clear", "More Operations" }) {
			ShowcaseView s = showcase(main);
			assertTrue(title, App.find(s, title) != null);
			App.tap(s.findViewById(R.id.showcase_button));
		}
		assertNull(showcase(main));
		assertTrue(App.drawerOpen());

		main = App.start().get();
		assertEquals(1, MainActivity.appRun);
		assertNull(showcase(main));
		assertFalse(App.drawerOpen());
	}
}
