/*
 * Builds the unit-choice screen from the category held in MainActivity.clickid. onViewCreated
 * shows a one-time showcase hint and fills a three-page ViewPager whose pages highlight the chosen
 * category. It also puts a unit list for clickid 1, 5 or 9 into frag_holder and sets the u3 bar
 * height from SplashScreen.flag. onResume then sets up the two header TextSwitchers, which are
 * kept in static fields, and turns the pager to the page holding the chosen category. The pager
 * pages and the unit list both come from this fragment's child fragment manager.
 */
package com.selraren.zproject;

import ShowcaseView.ShowcaseView;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import targets.ViewTarget;

public class FragmentB2 extends Fragment {

	/**
	 * Static, so it outlives each view; onResume compares it with this view's Header to tell
	 * whether the current view still needs its switchers built.
	 */
	static TextSwitcher mSwitcher;
	/**
	 * Set in step with mSwitcher by createSwitcher2, which onResume always calls right after
	 * createSwitcher.
	 */
	static TextSwitcher mSwitcher2;
	/**
	 * Set in onViewCreated, which runs before onResume, where setCurrentItem depends on it.
	 */
	ViewPager vp3 = null;
	/**
	 * Holds the angle list only when clickid is 1; otherwise stays null.
	 */
	FragmentAngle fragangle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_b2, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Check if Tutorial4 has been run before
		if (MainActivity.AppRunCount.getBoolean("Tutorial4", true)) {
			tutorial4(); // If no, run tutorial4
		}
		super.onViewCreated(view, savedInstanceState);
		vp3 = (ViewPager) getView().findViewById(R.id.pageru3);
		FragmentManager myfragmentmanager = getChildFragmentManager();

		// The child manager keeps the pager pages nested in this fragment rather than in the
		// activity.
		vp3.setAdapter(new MyAdapter3(myfragmentmanager));

		// The unit list of the chosen category; the other categories have none.
		Fragment units = null;
		if (MainActivity.clickid == 1) {
			units = fragangle = new FragmentAngle();
		}
		if (MainActivity.clickid == 5) {
			units = new FragmentEnergy();
		}
		if (MainActivity.clickid == 9) {
			units = new FragmentVolume();
		}
		// replace removes whatever frag_holder held before adding the new list; for other clickid
		// values nothing is committed.
		if (units != null) {
			myfragmentmanager.beginTransaction().replace(R.id.frag_holder, units).commit();
		}

		// Putting the constant first keeps a null flag, left when the screen is under 320 dp wide,
		// from throwing, and u3 then keeps its layout height. Heights are in pixels, so "tablet7",
		// for example, gives 160.
		if ("phone".equals(SplashScreen.flag)) {
			LinearLayout u3 = (LinearLayout) getView().findViewById(R.id.u3);
			u3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
		}
		if ("phablet".equals(SplashScreen.flag)) {
			LinearLayout u3 = (LinearLayout) getView().findViewById(R.id.u3);
			u3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140));
		}
		if ("tablet7".equals(SplashScreen.flag)) {
			LinearLayout u3 = (LinearLayout) getView().findViewById(R.id.u3);
			u3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
		}
		if ("tablet10".equals(SplashScreen.flag)) {
			LinearLayout u3 = (LinearLayout) getView().findViewById(R.id.u3);
			u3.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 180));
		}

	}

	/**
	 * Points a ShowcaseView at the pager with a scrolling hint, then stores false under
	 * "Tutorial4" with a synchronous commit.
	 */
	private void tutorial4() {
		// Highlight the unit pager
		ViewTarget t = new ViewTarget(getView().findViewById(R.id.pageru3));
		new ShowcaseView.Builder(getActivity()).setContentTitle("Scroll").setTarget(t)
				.setContentText("Scroll right & left for more units").setStyle(R.style.CustomShowcaseTheme2).build();

		// Set the run count to false (not 0)
		MainActivity.AppRunCount.edit().putBoolean("Tutorial4", false).commit();
	}

	/**
	 * Gives the Header switcher a factory for white, 15 sp, top-centred labels and fade
	 * animations; a ViewSwitcher takes only two children, so this runs once per view.
	 */
	public TextSwitcher createSwitcher() {
		mSwitcher = (TextSwitcher) getView().findViewById(R.id.Header);
		mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TextView myText = new TextView(getActivity());
				myText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				myText.setTextSize(15);
				myText.setTextColor(Color.WHITE);
				return myText;
			}
		});

		Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeinout);
		Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);

		mSwitcher.setInAnimation(in);
		mSwitcher.setOutAnimation(out);
		return mSwitcher;

	}

	/**
	 * Same setup for the t switcher, with 35 sp text of at most three lines in the app font and
	 * slide animations.
	 */
	public TextSwitcher createSwitcher2() {
		mSwitcher2 = (TextSwitcher) getView().findViewById(R.id.t);
		mSwitcher2.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TextView myText = new TextView(getActivity());
				myText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				myText.setTextSize(35);
				myText.setMaxLines(3);
				Font.setFont(myText);
				myText.setTextColor(Color.WHITE);
				return myText;
			}
		});

		Animation in2 = AnimationUtils.loadAnimation(getActivity(), R.anim.slideindownt);
		Animation out2 = AnimationUtils.loadAnimation(getActivity(), R.anim.slideoutup);

		mSwitcher2.setInAnimation(in2);
		mSwitcher2.setOutAnimation(out2);
		return mSwitcher2;

	}

	@Override
	public void onResume() {
		super.onResume();
		// mSwitcher is static, so setup runs only while it is not this view's own Header: each new
		// view builds its own switchers once, and a later onResume on the same view keeps them.
		if (mSwitcher != getView().findViewById(R.id.Header)) {
			mSwitcher = createSwitcher();
			mSwitcher2 = createSwitcher2();
			// Only the header gets a starting text; the t switcher stays empty here.
			mSwitcher.setText("Choose first unit");

		}
		// Each page holds four categories: clickid 1–4 stays on page 0, 5–8 goes to page 1 and
		// 9–12 to page 2, so 7, for example, shows page 1.
		if (MainActivity.clickid >= 5 && MainActivity.clickid <= 8) {
			vp3.setCurrentItem(1);
		}
		if (MainActivity.clickid >= 9 && MainActivity.clickid <= 12) {
			vp3.setCurrentItem(2);
		}

	}

	/**
	 * Fixed at three pages. FragmentPagerAdapter calls getItem only when the manager has no
	 * fragment for a position yet, so each page is built once and then reused.
	 */
	class MyAdapter3 extends FragmentPagerAdapter {
		public MyAdapter3(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment dummyfragment = null;
			if (position == 0)
				dummyfragment = new FragmentB2A();
			if (position == 1)
				dummyfragment = new FragmentB2B();
			if (position == 2)
				dummyfragment = new FragmentB2C();

			return dummyfragment;

		}

	}
}
