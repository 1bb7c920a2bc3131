/*
 * Shows a themed title screen for 400 ms, then starts MainActivity and closes. Along the way it
 * sorts the screen by width in dp into flag, which FragmentB2 reads to size its bar. It also loads
 * ThemeSettingFile into MainActivity.ThemeSetting to pick the background.
 */
package com.selraren.zproject;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SplashScreen extends Activity {

    // Splash length
    private static long SPLASH_TIME_OUT = 400;
    /**
     * Stays null when the screen is under 320 dp wide, since no range below matches.
     */
    static String flag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/LilitaOne-Regular.ttf");

        TextView splash_title_1 = (TextView) findViewById(R.id.splash_title_1);
        splash_title_1.setTypeface(tf);

        TextView splash_title_2 = (TextView) findViewById(R.id.splash_title_2);
        splash_title_2.setTypeface(tf);

        RelativeLayout splashscreen = (RelativeLayout) findViewById(R.id.splashscreen);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = getResources().getDisplayMetrics().density;
        // Converts pixels to dp: 1080 px at density 3.0 gives 360 dp, which falls in the "phone"
        // range.
        float dpWidth = outMetrics.widthPixels / density;

        // Classify the screen by its width in dp
        if (dpWidth >= 320 && dpWidth < 480) {
            flag = "phone";
        }

        // The ranges are half-open and do not overlap, so at most one assignment runs; exactly 600
        // dp gives "tablet7".
        if (dpWidth >= 480 && dpWidth < 600) {
            flag = "phablet";
        }

        if (dpWidth >= 600 && dpWidth < 720) {
            flag = "tablet7";
        }

        if (dpWidth >= 720) {
            flag = "tablet10";
        }

        try {
            // Stored in the MainActivity static so later screens share this preferences object.
            MainActivity.ThemeSetting = getSharedPreferences("ThemeSettingFile", MODE_PRIVATE);
            String theme = MainActivity.ThemeSetting.getString("ThemeValue", "Blue");

            // A theme outside the five names keeps the layout's own background.
            if (theme.equals("Blue")) {
                splashscreen.setBackgroundResource(R.drawable.splashscreen_bg_blue);
            }
            if (theme.equals("Red")) {
                splashscreen.setBackgroundResource(R.drawable.splashscreen_bg_red);
            }
            if (theme.equals("Purple")) {
                splashscreen.setBackgroundResource(R.drawable.purple);
            }
            if (theme.equals("Lemon")) {
                splashscreen.setBackgroundResource(R.drawable.lemon);
            }
            if (theme.equals("Grey")) {
                splashscreen.setBackgroundResource(R.drawable.grey);
            }
        } catch (Exception e) {
            // If loading the theme fails, MainActivity starts at once without waiting for the
            // timer.
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
            finish();
            e.printStackTrace();
        }

        // The Handler is made on the main thread, so run executes there after SPLASH_TIME_OUT;
        // finishing afterwards keeps Back from returning to the splash.
        new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                startActivity(new Intent(SplashScreen.this, MainActivity.class));

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
