/*
 * Mirrors stored choices into the settings controls: the start screen from "start" and the theme
 * from "ThemeValue" in ThemeSettingFile, and session continuity from "session" in
 * MainActivity.Backup. The checkbox and start-screen handlers write straight back to those
 * preferences and keep the screen open. MainActivity.Backup is read but not reloaded here, so it
 * must be set before this activity starts.
 */
package com.selraren.zproject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Settings screen; most handlers forward to MainActivity.instance and then close this activity.
 */
public class Setting extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.settingsdialog);

		getActionBar().hide();

		// Reloads the theme preferences into the shared static before reading.
		MainActivity.ThemeSetting = getSharedPreferences("ThemeSettingFile", MODE_PRIVATE);
		String theme = MainActivity.ThemeSetting.getString("ThemeValue", "Blue");
		RadioButton r;

		// Any stored value other than "calc", such as the "conv" that convClicked writes, checks
		// Radio2v.
		if (MainActivity.ThemeSetting.getString("start", "calc").equals("calc")) {
			r = (RadioButton) findViewById(R.id.Radio1v);
			r.setChecked(true);
		} else {
			r = (RadioButton) findViewById(R.id.Radio2v);
			r.setChecked(true);
		}
		// Each of the five known names checks one radio; an unknown name leaves none checked.
		if (theme.equals("Blue")) {
			r = (RadioButton) findViewById(R.id.Radio11);
			r.setChecked(true);
		}
		if (theme.equals("Red")) {
			r = (RadioButton) findViewById(R.id.Radio12);
			r.setChecked(true);
		}
		if (theme.equals("Purple")) {
			r = (RadioButton) findViewById(R.id.Radio13);
			r.setChecked(true);
		}
		if (theme.equals("Lemon")) {
			r = (RadioButton) findViewById(R.id.Radio14);
			r.setChecked(true);
		}
		if (theme.equals("Grey")) {
			r = (RadioButton) findViewById(R.id.Radio15);
			r.setChecked(true);
		}
		if (MainActivity.Backup.getBoolean("shared", false)) {

			TextView tx3 = (TextView) findViewById(R.id.TextView04bb);
			tx3.setText("Suggest to friends");

		}
		MainActivity.Backup.getString("status", "free").equalsIgnoreCase("pro");

		// Defaults to true, so with nothing saved the box starts checked.
		if (MainActivity.Backup.getBoolean("session", true)) {
			CheckBox c = (CheckBox) findViewById(R.id.checkBox1);
			c.setChecked(true);
		} else {
			CheckBox c = (CheckBox) findViewById(R.id.checkBox1);
			c.setChecked(false);
		}
	}

	/**
	 * Reads the box after the click has toggled it and saves that state under "session"; commit
	 * writes it at once.
	 */
	public void enableSessionContinuity(View v) {
		// Get checkbox from layout
		CheckBox c = (CheckBox) findViewById(R.id.checkBox1);

		SharedPreferences.Editor e = MainActivity.Backup.edit();

		// Save when checkbox is checked or unchecked
		if (c.isChecked()) {
			e.putBoolean("session", true).commit();
		} else {
			e.putBoolean("session", false).commit();
		}

	}

	/**
	 * MainActivity.instance must already be set or this call throws; finish then closes the
	 * settings screen.
	 */
	public void buy(View v) {
		MainActivity.instance.buy(v);
		finish();

	}

	public void about(View v) {
		MainActivity.instance.about(v);
		finish();

	}

	public void rate(View v) {
		MainActivity.instance.rate(v);
		finish();

	}

	public void share(View v) {
		MainActivity.instance.share(v);
		finish();

	}

	/**
	 * All five theme radios pass the click to MainActivity and close, so the theme is applied
	 * there, not here.
	 */
	public void radio1Clicked(View v) {
		MainActivity.instance.radio1Clicked(v);
		finish();

	}

	public void radio2Clicked(View v) {
		MainActivity.instance.radio2Clicked(v);
		finish();

	}

	public void radio3Clicked(View v) {
		MainActivity.instance.radio3Clicked(v);
		finish();

	}

	public void radio4Clicked(View v) {
		MainActivity.instance.radio4Clicked(v);
		finish();

	}

	public void radio5Clicked(View v) {
		MainActivity.instance.radio5Clicked(v);
		finish();

	}

	/**
	 * Reloads the preferences file so the write goes to ThemeSettingFile; the screen stays open,
	 * so the choice can still change.
	 */
	public void calcClicked(View v) {
		MainActivity.ThemeSetting = getSharedPreferences("ThemeSettingFile", MODE_PRIVATE);
		MainActivity.ThemeSetting.edit().putString("start", "calc").commit();

	}

	public void convClicked(View v) {
		MainActivity.ThemeSetting = getSharedPreferences("ThemeSettingFile", MODE_PRIVATE);
		MainActivity.ThemeSetting.edit().putString("start", "conv").commit();

	}

	public void share2Extend(View v) {
		startActivity(new Intent(this, FBMain.class));
		finish();
	}

	/**
	 * Starts the same activity as the View overload but leaves this activity open.
	 */
	public void share2Extend() {
		startActivity(new Intent(this, FBMain.class));

	}

	/**
	 * A null date gives a retry message. Otherwise characters 4–6 of its text become the month,
	 * 8–9 the day and the last four the year, joined as day-month-year, so the text must be at
	 * least ten characters long.
	 */
	private String extractDate() {

		String s = "";

		if (MainActivity.date_Installed_plusEight == null) {
			s = "Unable to retrieve. Restart";
		} else {

			String raw = "" + MainActivity.date_Installed_plusEight;

			String m = raw.substring(4, 7);
			String d = raw.substring(8, 10);
			String y = raw.substring(raw.length() - 4);

			s = d + "-" + m + "-" + y;

		}

		return s;
	}
}
