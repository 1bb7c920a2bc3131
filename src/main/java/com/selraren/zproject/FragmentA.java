/*
 * Builds the main screen: big and small texts inside a horizontal scroller, plus six pagers whose
 * pages come through the child fragment manager, including a vertical pager whose page count
 * depends on SplashScreen.flag. onViewCreated restores saved texts from MainActivity.Backup,
 * routes touches so long taps reach MainActivity.instance and a rightward drag opens the drawer,
 * and creates both text switchers. onPause writes the texts back, and onResume asks
 * MainActivity.instance to refresh the switchers. The static switchers and animations are reached
 * by other classes, and equalPressed and equalReleased turn the big switcher's animations on and
 * off. When MainActivity.appRun is 0, a three-step showcase tutorial runs first.
 */
package com.selraren.zproject;

import ShowcaseView.ShowcaseView;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.DirectionalViewPager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import targets.ViewTarget;

@SuppressLint("NewApi")
public class FragmentA extends Fragment
{
	FragmentManager myfragmentmanager;
	/**
	 * Vertical pager4; its adapter and its page-change handling both depend on SplashScreen.flag.
	 */
	static DirectionalViewPager pager;
	public TextSwitcher mSwitcher;
	public static TextSwitcher bigTextSwitcher;
	public static TextSwitcher smallTextSwitcher;
	public static TextSwitcher[] ms;
	/**
	 * Loaded in onViewCreated; static so that equalPressed can attach in and out without a
	 * fragment instance.
	 */
	static Animation in;
	static Animation out;
	static Animation inbig;
	static Animation outbig;
	ViewPager myViewPager1= null;
	ViewPager myViewPager2= null;
	ViewPager myViewPager3= null;
	ViewPager myViewPager4=null;
	/**
	 * myViewPager5 (pager8) and myViewPager6 (pager1117) are shown or hidden according to the
	 * vertical pager's page.
	 */
	ViewPager myViewPager5 = null;
	ViewPager myViewPager6 = null;
	/**
	 * Last measured size of myViewPager5, copied onto myViewPager6 on each page change.
	 */
	int h;
	int w;

	static HorizontalScrollView HSV;
	private TextView bigtext;
	/**
	 * Holds whichever tutorial step is current; each step's click handler hides it before the next
	 * step replaces it.
	 */
	private ShowcaseView tutorialShowcase;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// Not attached here; views are looked up in onViewCreated, once getView() returns this
		// layout.
		return inflater.inflate(R.layout.dummyfragment_a, container, false);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) 
	{
		super.onViewCreated(view, savedInstanceState);

		// The tutorial targets are views already in the inflated layout, so it can start before
		// the adapters below are set.
		if(MainActivity.appRun==0)
		{tutorial1();}

		// A missing "session" key counts as true, so the saved texts are restored by default. Any
		// restored heart label other than "touch" (case is ignored) sets the touch flag on
		// MainActivity.instance.
		if(MainActivity.Backup.getBoolean("session", true))
		{
			bigtext = (TextView) getView().findViewById(R.id.bigtext);
			bigtext.setText(MainActivity.Backup.getString("bigtext", ""));

			TextView hd = (TextView) getView().findViewById(R.id.heart_text);
			hd.setText(MainActivity.Backup.getString("touch", "Touch"));
			if (!hd.getText().toString().equalsIgnoreCase("touch") )
			{
				MainActivity.instance.touch=1;
			}
		}
		myViewPager1 = (ViewPager)getView().findViewById( R.id.pager1 );
		myViewPager2 = (ViewPager)getView().findViewById( R.id.pager2 );
		myViewPager3 = (ViewPager)getView().findViewById( R.id.pager3 );
		myViewPager5 = (ViewPager)getView().findViewById( R.id.pager8 );
		myViewPager6 = (ViewPager)getView().findViewById( R.id.pager1117 );
		 // The child manager ties every page fragment to this fragment, so the pages are saved and
		 // destroyed along with it.
		 myfragmentmanager = getChildFragmentManager();
		 

		//setup adapters for the viewpagers, with child fragmentmanager
		myViewPager1.setAdapter(new MyAdapter1(myfragmentmanager));
		myViewPager2.setAdapter(new MyAdapter2(myfragmentmanager));
		myViewPager3.setAdapter(new MyAdapter3(myfragmentmanager));
		
		pager = (DirectionalViewPager) getView().findViewById(R.id.pager4);
		// Pages slide up and down instead of sideways.
		pager.setOrientation(DirectionalViewPager.VERTICAL);
		// Big screens get two pages (FragmentA4, FragmentA5) and phones four (A4, A5, A6, A8); a
		// flag matching none of these four values leaves pager4 without an adapter.
		if("phablet".equals(SplashScreen.flag) || "tablet7".equals(SplashScreen.flag) || "tablet10".equals(SplashScreen.flag))
		{
			pager.setAdapter(new MyAdapter4aforbigscreens(myfragmentmanager));
		}
		if("phone".equals(SplashScreen.flag))
		{
			pager.setAdapter(new MyAdapter4(myfragmentmanager));
		}
		myViewPager5.setAdapter(new MyAdapter5(myfragmentmanager));
		myViewPager6.setAdapter(new MyAdapter6(myfragmentmanager));
		
		
		// This local shadows the field; both refer to the same R.id.bigtext view, but the field is
		// set only when the session is restored.
		TextView bigtext = (TextView) getView().findViewById(R.id.bigtext);
		TextView smalltext = (TextView) getView().findViewById(R.id.smalltext);
		TextView heart_text = (TextView) getView().findViewById(R.id.heart_text);

		Font.setFont(bigtext);
		Font.setFont(smalltext);
		Font.setFont(heart_text);

		// A tap on the display goes to MainActivity through android:onClick; long taps clear, and a
		// swipe right opens the drawer.
		final GestureDetector detector = new GestureDetector(getActivity(), new MyGestureListener());
		final View display = getView().findViewById(R.id.upperlinearlayout);
		View.OnTouchListener displayTouch = new View.OnTouchListener() {
			// downX and scrolls persist between the events of one gesture, so a drag is measured
			// from its ACTION_DOWN.
			float downX;
			boolean scrolls;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (v == display) {
					// A false result lets the display's own onTouchEvent run, which is what
					// delivers its clicks and long clicks; each listener callback returns false
					// except onScroll, and onScroll returns true only when it opens the drawer.
					return detector.onTouchEvent(event);
				}
				// HSV takes a sideways drag while the expression can scroll that way, as a scroller
				// in a pager does, and the display gets a cancel. Other touches on the expression go
				// on to the display, turned back from HSV's rotation into the display's coordinates.
				if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
					// Resets for every new gesture, so a previous drag handed to HSV does not
					// carry over.
					downX = event.getX();
					scrolls = false;
				}
				if (scrolls) {
					// Once HSV owns the drag, the rest of the gesture goes straight to it and the
					// display gets nothing more.
					return v.onTouchEvent(event);
				}
				// Measured in HSV's own rotated coordinates, the same frame canScrollHorizontally
				// uses, so the sign needs no flipping. Example: down at x=200 and now x=150 gives
				// dx=50, so scrolling toward direction 1 is tested.
				float dx = downX - event.getX();
				// A copy, so the event passed to HSV stays in HSV's coordinates while the copy is
				// moved for the display.
				MotionEvent e = MotionEvent.obtain(event);
				if (Math.abs(dx) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()
						&& v.canScrollHorizontally((int) Math.signum(dx))) {
					scrolls = true;
					// Shifting by dx puts the synthetic DOWN back at downX (200 in the example
					// above), so HSV starts its drag where the finger first landed, and the real
					// event then continues it.
					e.setAction(MotionEvent.ACTION_DOWN);
					e.offsetLocation(dx, 0);
					v.onTouchEvent(e);
					v.onTouchEvent(event);
					// The display then receives a cancel in place of this move, which ends its
					// pressed and long-press state.
					e.setAction(MotionEvent.ACTION_CANCEL);
				}
				// Undoes HSV's rotation into its parent's frame, then shifts by HSV's offset in
				// its parent; this gives display coordinates only while HSV's parent is the
				// display.
				e.transform(v.getMatrix());
				e.offsetLocation(v.getLeft(), v.getTop());
				// Runs the display's gesture detector through this same listener first, and if
				// that does not consume the event, lets the display's own onTouchEvent handle it.
				boolean handled = onTouch(display, e) || display.onTouchEvent(e);
				// The copy from obtain is released once both handlers have seen it.
				e.recycle();
				return handled;
			}
		};
		display.setOnTouchListener(displayTouch);
		// Long clicks on the display and on the heart both go to MainActivity.instance, which must
		// already exist when this view is created.
		display.setOnLongClickListener(MainActivity.instance);
		getView().findViewById(R.id.heart).setOnLongClickListener(MainActivity.instance);

		HSV = (HorizontalScrollView) getView().findViewById(R.id.HSV);
		HSV.setOnTouchListener(displayTouch);
		// Both HSV and the bigtext inside it are rotated, so the text reads upright while the
		// scroller's start edge is on the right; at scroll position zero the end of a long text
		// shows at the right edge.
		HSV.setRotation(180f);
		bigtext.setRotation(180f);

		// Static, so MainActivity can change the text without a reference to this fragment; they
		// point at the views from the latest onViewCreated.
		bigTextSwitcher = (TextSwitcher) getView().findViewById(R.id.bigtextSwitcher);
		smallTextSwitcher  = (TextSwitcher) getView().findViewById(R.id.smalltextSwitcher);
		bigTextSwitcher.setRotation(180f);
		// The factory builds the switcher's child TextViews. Text size follows SplashScreen.flag
		// (30, 35, 40 or 45 sp), and any other flag value keeps the platform's default size.
		bigTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() 
			{
				TextView myText = new TextView(getActivity());
				if("phone".equals(SplashScreen.flag))
				{
					myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
				}
				if("phablet".equals(SplashScreen.flag))
				{
					myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
				}
				if("tablet7".equals(SplashScreen.flag))
				{
					myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
				}
				if("tablet10".equals(SplashScreen.flag))
				{
					myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45);
				}
				Font.setFont(myText);


				myText.setGravity(Gravity.RIGHT);
				myText.setText("");
				myText.setTextColor(Color.WHITE);

				return myText;
			}
		});

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state)
			{



			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{



			}

			@Override
			public void onPageSelected(int position) 
			{
				if("phone".equals(SplashScreen.flag))
				{
					manageArrows(position);
				}
				else
				{
					manageArrowsforBigScreens(position);
				}
			}

			// The big-screen pager has two pages, so only one of the two side pagers is visible at
			// a time: myViewPager5 on page 0 and myViewPager6 on page 1.
			private void manageArrowsforBigScreens(int position) {
				matchUpArrowSize();
				if(position == 0)
				{
					myViewPager5.setVisibility(View.VISIBLE);
					myViewPager6.setVisibility(View.INVISIBLE);
				}
				if(position == 1)
				{
					myViewPager5.setVisibility(View.INVISIBLE);
					myViewPager6.setVisibility(View.VISIBLE);
				}

			}

			// Copies myViewPager5's current size onto myViewPager6. The new params carry no
			// placement rules and need a RelativeLayout parent.
			public void matchUpArrowSize()
			{
				h = myViewPager5.getHeight();
				w = myViewPager5.getWidth();

				myViewPager6.setLayoutParams(new RelativeLayout.LayoutParams(w, h));


			}


			// The phone pager has four pages: page 0 shows only myViewPager5, pages 1 and 2 show
			// both, and page 3 shows only myViewPager6.
			public void manageArrows(int position)
			{
				matchUpArrowSize();
				if(position == 1 || position==2)
				{
					myViewPager5.setVisibility(View.VISIBLE);
					myViewPager6.setVisibility(View.VISIBLE);
				}

				if(position == 0)
				{
					myViewPager5.setVisibility(View.VISIBLE);
					myViewPager6.setVisibility(View.INVISIBLE);
				}
				if(position ==3)
				{
					myViewPager5.setVisibility(View.INVISIBLE);
					myViewPager6.setVisibility(View.VISIBLE);
				}

			}


		});


		// Same pattern as the big switcher, with smaller sizes (10 to 16 sp by flag) and half
		// transparency; this switcher is not rotated.
		smallTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() 
			{
				TextView myText = new TextView(getActivity());
				
				if("phone".equals(SplashScreen.flag))
				{
					myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				}
				if("phablet".equals(SplashScreen.flag))
				{
				myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				}
				if("tablet7".equals(SplashScreen.flag))
				{
					myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				}
				if("tablet10".equals(SplashScreen.flag))
				{
					myText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				}
				Font.setFont(myText);


				myText.setGravity(Gravity.RIGHT);
				myText.setAlpha(0.5f);
				myText.setText("");
				myText.setTextColor(Color.WHITE);

				return myText;
			}
		});

		in = AnimationUtils.loadAnimation(getActivity(), R.anim.entryslideup);
		out = AnimationUtils.loadAnimation(getActivity(), R.anim.slideup);

		inbig = AnimationUtils.loadAnimation(getActivity(), R.anim.slideinfromright);
		outbig = AnimationUtils.loadAnimation(getActivity(), R.anim.slideouttoleft);

		// With no animation set, the big switcher's text changes appear instantly until
		// equalPressed attaches in and out.
		bigTextSwitcher.setInAnimation(null);
		smallTextSwitcher.setInAnimation(in);
		smallTextSwitcher.setOutAnimation(out);

	}

	
	@Override
	public void onPause() 
	{
		// Saves both texts under the keys onViewCreated reads back; commit writes them
		// synchronously before the fragment finishes pausing.
		SharedPreferences.Editor e = MainActivity.Backup.edit();
		TextView bigtext = (TextView) getView().findViewById(R.id.bigtext);
		e.putString("bigtext", bigtext.getText().toString());

		TextView hearttext = (TextView) getView().findViewById(R.id.heart_text);
		e.putString("touch", hearttext.getText().toString());

		e.commit();
		super.onPause();
	}

	/**
	 * Single-page adapter; FragmentPagerAdapter calls getItem only when it has no stored fragment
	 * for the position, so a FragmentA1 is not rebuilt on every page visit.
	 */
	class MyAdapter1 extends FragmentPagerAdapter
	{
		public MyAdapter1(FragmentManager fm) {
			super(fm);

		}

		@Override
		public Fragment getItem(int position) {

			return new FragmentA1();
		}

		@Override
		public int getCount() {
			return 1;
		}

	}

	class MyAdapter2 extends FragmentPagerAdapter
	{
		public MyAdapter2(FragmentManager fm) {
			super(fm);

		}

		@Override
		public Fragment getItem(int position) {

			return new FragmentA2();
		}

		@Override
		public int getCount() {
			return 1;
		}

	}

	class MyAdapter3 extends FragmentPagerAdapter
	{
		public MyAdapter3(FragmentManager fm) {
			super(fm);

		}

		@Override
		public Fragment getItem(int position) {

			return new FragmentA3();
		}

		@Override
		public int getCount() {
			return 1;
		}

	}

	/**
	 * Builds FragmentA4, A5, A6 and A8 for positions 0 to 3; null would come back for any other
	 * position, which getCount keeps from being requested.
	 */
	class MyAdapter4 extends FragmentPagerAdapter
	{
		public MyAdapter4(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment dummyfragment = null;

			if(position == 0){
				dummyfragment = new FragmentA4();
			}
			if(position == 1){
				dummyfragment = new FragmentA5();
			}
			if(position == 2){
				dummyfragment = new FragmentA6();
			}
			if(position == 3){
				dummyfragment = new FragmentA8();
			}

			return dummyfragment;
		}

		@Override
		public int getCount() {
			return 4;
		}

	}
	
	/**
	 * Two-page variant used when the flag is phablet, tablet7 or tablet10, holding FragmentA4 and
	 * FragmentA5.
	 */
	class MyAdapter4aforbigscreens extends FragmentPagerAdapter
	{
		public MyAdapter4aforbigscreens(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment dummyfragment = null;

			if(position == 0){
				dummyfragment = new FragmentA4();
			}
			if(position == 1){
				dummyfragment = new FragmentA5();
			}

			return dummyfragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

	}
	
	/**
	 * Two pages: FragmentA5 at position 0 and FragmentA8 at position 1.
	 */
	class MyAdapter4bforbigscreens extends FragmentPagerAdapter
	{
		public MyAdapter4bforbigscreens(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment dummyfragment = null;

			if(position == 0){
				dummyfragment = new FragmentA5();
			}
			if(position == 1){
				dummyfragment = new FragmentA8();
			}

			return dummyfragment;
		}

		@Override
		public int getCount() {
			return 2;
		}

	}


	/**
	 * Single page holding FragmentA7, for myViewPager5.
	 */
	class MyAdapter5 extends FragmentPagerAdapter
	{


		public MyAdapter5(FragmentManager fm) {
			super(fm);
		}

		@Override
		
		public Fragment getItem(int position)
		{
			return new FragmentA7();
			
		}

		@Override
		public int getCount() {
			return 1;
		}

	}
	
	/**
	 * Single page holding FragmentA9, for myViewPager6.
	 */
	class MyAdapter6 extends FragmentPagerAdapter
	{


		public MyAdapter6(FragmentManager fm) {
			super(fm);
		}

		@Override
		
		public Fragment getItem(int position)
		{
			return new FragmentA9();
			
		}

		@Override
		public int getCount() {
			return 1;
		}

	}
	
	/**
	 * Refreshes both switchers through MainActivity.instance before the fragment resumes.
	 */
	@Override
	public void onResume() 
	{
		
		//update both the switchers from here
		MainActivity.instance.updateBothSwitcher();
		super.onResume();
	}
	

	/**
	 * Only onScroll acts; the other callbacks return false, so the display's own touch handling
	 * keeps the gesture.
	 */
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {

			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}


		@Override
		public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) 
		{
			boolean result=false;
			// Compares the current x with the x where the gesture went down, in raw pixels.
			// Example: down at 100 and now at 130 gives 30, which is above 25, so the drawer opens
			// and this move is consumed; leftward or shorter drags do nothing.
			if((event2.getX() - event1.getX()) > 25)
			{
				MainActivity.mDrawerLayout.openDrawer(Gravity.LEFT);
				result = true;
			}
			return result;

		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {

			return false;
		}

	}
	
	/**
	 * The steps always run in the order heart, display, pager8, because each step starts the next
	 * only from its own click handler.
	 */
	private void tutorial1() 
	{
		ViewTarget t = new ViewTarget(getView().findViewById(R.id.heart));
		View.OnClickListener onClickListener = new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				// Hides the current step; tutorial2 then builds a new showcase that replaces
				// tutorialShowcase.
				tutorialShowcase.hide();
				tutorial2();

			}
		};
		tutorialShowcase = new ShowcaseView.Builder(getActivity())
		.setContentTitle("Remember Button")
		.setTarget(t)
		.setOnClickListener(onClickListener)
		.setContentText("1. Touch this button to store & retrieve on-screen number. \n 2. LongTouch to clear stored number from memory.")
		.setStyle(R.style.CustomShowcaseTheme)
		.build();
	}

	private void tutorial2() {

		ViewTarget t = new ViewTarget(getView().findViewById(R.id.upperlinearlayout));
		View.OnClickListener onClickListener = new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				tutorialShowcase.hide();
				tutorial3();

			}
		};
		tutorialShowcase = new ShowcaseView.Builder(getActivity())
		.setContentTitle("Tap Anywhere here to clear")
		.setTarget(t)
		.setContentText("LongTap to clear all")
		.setOnClickListener(onClickListener)
		.setStyle(R.style.CustomShowcaseTheme)
		.build();

	} 

	private void tutorial3() 
	{
		ViewTarget t = new ViewTarget(getView().findViewById(R.id.pager8));
		View.OnClickListener onClickListener = new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The last step opens the drawer as it hides, and starts no further step.
				MainActivity.mDrawerLayout.openDrawer(Gravity.LEFT);
				tutorialShowcase.hide();
			}
		};
		tutorialShowcase = new ShowcaseView.Builder(getActivity())
		.setContentTitle("More Operations")
		.setTarget(t)
		.setContentText("Scroll for more operations")
		.setOnClickListener(onClickListener)
		.setStyle(R.style.CustomShowcaseTheme2)
		.build();
	}

	/**
	 * Attaches the slide-up pair to the big switcher, so text changes made while it is set are
	 * animated; equalReleased removes it again. Both throw a NullPointerException if called before
	 * onViewCreated has set the static fields.
	 */
	public static void equalPressed() 
	{

		bigTextSwitcher.setInAnimation(in);
		bigTextSwitcher.setOutAnimation(out);
	}
	public static void equalReleased() 
	{

		bigTextSwitcher.setInAnimation(null);
		bigTextSwitcher.setOutAnimation(null);
	}
	

}
