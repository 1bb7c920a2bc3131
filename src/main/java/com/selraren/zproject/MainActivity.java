/*
 * Holds every button handler of its fragments. Calculator keys append text to bigtext, and each
 * edit goes through updateBothSwitcher, which re-evaluates the expression with equal, a small
 * recursive-descent Parser, and shows the result live. Converter taps go through unitClicked and
 * theme radios through saveTheme; the other buttons start screens, dialogs or the billing call.
 * Preferences, the drawer and the activity itself sit in static fields set by onCreate, which
 * other classes and the tests read, so they hold values only once onCreate has run.
 */
package com.selraren.zproject;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.BillingService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * The main screen: a drawer with the history, over a pager with the calculator (FragmentA) and the
 * converter (FragmentB). The keys and the settings forward here through android:onClick.
 */
public class MainActivity extends FragmentActivity implements View.OnLongClickListener {

	static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.selraren.zproject";
	static final String[] THEMES = { "Blue", "Red", "Purple", "Lemon", "Grey" };
	/**
	 * Matched to THEMES by index: the position of the stored theme name in THEMES picks the
	 * drawable here.
	 */
	static final int[] BACKGROUNDS = { R.drawable.bg1_blue, R.drawable.bg1_red, R.drawable.bg_purple,
			R.drawable.bg_lemon, R.drawable.bg_grey };

	/** The number of earlier launches; 0 on the very first. */
	static int appRun;
	/**
	 * Static, so other activities reach the same preference files; null until onCreate runs.
	 */
	static SharedPreferences Backup;
	static SharedPreferences AppRunCount;
	static SharedPreferences ThemeSetting;
	static MainActivity instance;
	static DrawerLayout mDrawerLayout;
	/** The converter category, numbered as FragmentB2A/B/C number it. */
	static int clickid;
	/**
	 * Stays null if the package lookup in onCreate fails.
	 */
	static Date date_Installed_plusEight;
	/** 1 while the heart holds a number. */
	int touch;

	ArrayList<String> history = new ArrayList<String>();
	CustomAdapter historyAdapter;
	/** The unit to convert from, until the second unit is tapped. */
	TextView fromUnit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preference fields are set before applyTheme, which reads ThemeSetting.
		instance = this;
		Backup = getSharedPreferences("Backup", MODE_PRIVATE);
		AppRunCount = getSharedPreferences("AppRunCount", MODE_PRIVATE);
		ThemeSetting = getSharedPreferences("ThemeSettingFile", MODE_PRIVATE);
		appRun = AppRunCount.getInt("appRun", 0);
		// The stored count is read before it is bumped, so the first launch sees 0 and stores 1.
		AppRunCount.edit().putInt("appRun", appRun + 1).commit();
		try {
			long installed = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
			// Eight days is 8 × 24 × 3600 × 1000 = 691,200,000 ms, added to the first-install
			// time.
			date_Installed_plusEight = new Date(installed + 8 * 24 * 3600 * 1000L);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		setContentView(R.layout.activity_main);
		// Runs after setContentView because it looks up theme_layout.
		applyTheme();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// A placeholder row, removed by the first successful equal and put back by clearHistory.
		history.add("Empty History");
		historyAdapter = new CustomAdapter(this, history);
		((ListView) findViewById(R.id.list_slidermenu)).setAdapter(historyAdapter);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				return position == 0 ? new FragmentA() : new FragmentB();
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
		// The "start" preference picks the opening page; any value but "conv" keeps the
		// calculator.
		if (ThemeSetting.getString("start", "calc").equals("conv")) {
			pager.setCurrentItem(1);
		}
	}

	/** Gives theme_layout the background of the stored theme. */
	void applyTheme() {
		// An unknown stored name gives index −1 and leaves the layout's own background.
		int i = Arrays.asList(THEMES).indexOf(ThemeSetting.getString("ThemeValue", "Blue"));
		if (i >= 0) {
			findViewById(R.id.theme_layout).setBackgroundResource(BACKGROUNDS[i]);
		}
	}

	/**
	 * i runs from 0 to 4, one value per radio button, and indexes THEMES.
	 */
	void saveTheme(int i) {
		ThemeSetting.edit().putString("ThemeValue", THEMES[i]).commit();
		applyTheme();
	}

	/**
	 * Evaluates a calculator expression. Returns "" for text that is no complete expression or
	 * gives no finite number.
	 */
	public static String equal(String expression) {
		try {
			// The display's minus, times and divide signs become ASCII so the parser sees one set
			// of operators. For example, "8−3×2" reads as 8-3*2 and gives 2.
			Parser p = new Parser(expression.replace('−', '-').replace('×', '*').replace('÷', '/'));
			double d = p.expr();
			// Any text left after the parse, such as the ")" of "3)", makes the whole input
			// invalid.
			return p.pos == p.s.length() ? format(d) : "";
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** Rounds to seven places and drops a trailing ".0"; "" when the number is not finite. */
	static String format(double d) {
		// 1÷0 gives Infinity and √−4 gives NaN, so both show as empty.
		if (Double.isNaN(d) || Double.isInfinite(d)) {
			return "";
		}
		// BigDecimal gives plain digits: 24.0 shows as 24 and 1.0E12 as 1000000000000.
		return BigDecimal.valueOf(RoundOff.roundtoseven(d)).stripTrailingZeros().toPlainString();
	}

	/**
	 * Recursive descent over + - (lowest), * /, a leading minus, ^ (to the right), ! and %, and
	 * numbers, brackets, functions and constants. A bracket left open at the end closes itself.
	 */
	static class Parser {
		final String s;
		/**
		 * The index of the next unread character; equal compares it with the length to see whether
		 * all the input was used.
		 */
		int pos;

		Parser(String s) {
			this.s = s;
		}

		/**
		 * Only a match moves pos, so primary can try one token after another from the same place.
		 */
		boolean eat(String token) {
			if (s.startsWith(token, pos)) {
				pos += token.length();
				return true;
			}
			return false;
		}

		double expr() {
			// Lowest precedence, grouped left to right: 8−3−2 is (8−3)−2 = 3.
			double v = term();
			while (true) {
				if (eat("+")) {
					v += term();
				} else if (eat("-")) {
					v -= term();
				} else {
					return v;
				}
			}
		}

		double term() {
			// Binds tighter than + and −: 2+3×4 is 2+12 = 14.
			double v = unary();
			while (true) {
				if (eat("*")) {
					v *= unary();
				} else if (eat("/")) {
					v /= unary();
				} else {
					return v;
				}
			}
		}

		double unary() {
			if (eat("-")) {
				// The minus applies to the whole power: −2^2 is −(2^2) = −4.
				return -unary();
			}
			double base = postfix();
			// The exponent is parsed by unary again. So powers group to the right, as in 2^3^2 =
			// 2^9 = 512, and may be negative, as in 2^−1 = 0.5.
			return eat("^") ? Math.pow(base, unary()) : base;
		}

		/** The operand of a function: a signed number, constant or bracket, with its ! and %. */
		double argument() {
			// Takes no ^ and no binary operators, so sin30+1 is sin(30) plus 1; a longer operand
			// needs brackets, as in √(4+5).
			return eat("-") ? -argument() : postfix();
		}

		double postfix() {
			double v = primary();
			while (true) {
				if (eat("!")) {
					// Only non-negative whole numbers have a factorial; 2.5! becomes NaN, which
					// format turns into "".
					if (v < 0 || v != Math.floor(v)) {
						return Double.NaN;
					}
					double f = 1;
					// The loop stops once the product overflows to infinity, so a huge operand
					// ends early. 5! multiplies 2, 3, 4 and 5 to get 120.
					for (int i = 2; i <= v && f < Double.POSITIVE_INFINITY; i++) {
						f *= i;
					}
					v = f;
				} else if (eat("%")) {
					// Divides by 100: 25% is 0.25.
					v /= 100;
				} else {
					return v;
				}
			}
		}

		double primary() {
			if (eat("(")) {
				double v = expr();
				// A missing closing bracket is accepted, since eat simply fails: 4×(2+3 gives 20.
				eat(")");
				return v;
			}
			if (eat("√")) {
				return Math.sqrt(argument());
			}
			if (eat("sin")) {
				// The trigonometric functions take degrees: sin30 is 0.5.
				return Math.sin(Math.toRadians(argument()));
			}
			if (eat("cos")) {
				return Math.cos(Math.toRadians(argument()));
			}
			if (eat("tan")) {
				return Math.tan(Math.toRadians(argument()));
			}
			if (eat("ln")) {
				return Math.log(argument());
			}
			if (eat("log")) {
				return Math.log10(argument());
			}
			if (eat("π")) {
				return Math.PI;
			}
			// Tried after every multi-letter name, so it matches a lone e: lne is ln(e) = 1.
			if (eat("e")) {
				return Math.E;
			}
			int start = pos;
			while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
				pos++;
			}
			// Takes digits and dots only; an empty run or a second dot makes parseDouble throw,
			// which equal catches.
			return Double.parseDouble(s.substring(start, pos));
		}
	}

	TextView bigtext() {
		return (TextView) findViewById(R.id.bigtext);
	}

	/** Shows the expression in the big switcher and its live result in the small one. */
	public void updateBothSwitcher() {
		String expression = bigtext().getText().toString();
		FragmentA.bigTextSwitcher.setText(expression);
		// Shows "" while the expression is incomplete, for example right after typing "5+".
		FragmentA.smallTextSwitcher.setText(equal(expression));
	}

	/** A key appends its label to the expression. */
	public void key(View v) {
		bigtext().append(((Button) v).getText());
		updateBothSwitcher();
	}

	/** The result takes the place of the expression, which goes to the top of the history. */
	public void equalClicked(View v) {
		String expression = bigtext().getText().toString();
		String result = equal(expression);
		// An incomplete or non-finite expression leaves the display and the history untouched, as
		// with "24+".
		if (!result.equals("")) {
			FragmentA.equalPressed();
			history.remove("Empty History");
			// Newest first: index 0 is the top row of the drawer's list.
			history.add(0, expression);
			historyAdapter.notifyDataSetChanged();
			bigtext().setText(result);
			updateBothSwitcher();
			FragmentA.equalReleased();
		}
	}

	/** A tap on the display deletes the last entry: a function name whole, else one character. */
	public void deleteLast(View v) {
		// The anchored alternation removes a whole function name when the text ends in one. So
		// "2sin3" loses the 3, and then "2sin" loses sin. Every other character, √ and π included,
		// goes one at a time.
		bigtext().setText(bigtext().getText().toString().replaceFirst("(sin|cos|tan|log|ln|.)$", ""));
		updateBothSwitcher();
	}

	/** The heart stores the number shown, and while it holds one, appends it. */
	public void heart(View v) {
		TextView label = (TextView) findViewById(R.id.heart_text);
		if (touch == 0) {
			// Only a valid result is stored; with nothing to evaluate, the heart stays empty and
			// touch stays 0.
			String shown = equal(bigtext().getText().toString());
			if (!shown.equals("")) {
				label.setText(shown);
				touch = 1;
			}
		} else {
			// Appends the stored text rather than a fresh evaluation: with 6×7 stored as 42, this
			// adds "42".
			bigtext().append(label.getText());
			updateBothSwitcher();
		}
	}

	/** A long tap on the heart clears it; on the display it clears the expression. */
	@Override
	public boolean onLongClick(View v) {
		if (v.getId() == R.id.heart) {
			((TextView) findViewById(R.id.heart_text)).setText("Touch");
			touch = 0;
		} else {
			bigtext().setText("");
			updateBothSwitcher();
		}
		// Returning true consumes the long press, so no click follows it.
		return true;
	}

	public void downArrow(View v) {
		// Moves the operation pager one page on; upArrow moves it one page back.
		FragmentA.pager.setCurrentItem(FragmentA.pager.getCurrentItem() + 1);
	}

	public void upArrow(View v) {
		FragmentA.pager.setCurrentItem(FragmentA.pager.getCurrentItem() - 1);
	}

	public void clearHistory(View v) {
		history.clear();
		history.add("Empty History");
		historyAdapter.notifyDataSetChanged();
	}

	public void settings(View v) {
		startActivity(new Intent(this, Setting.class));
	}

	/** A converter category; its tag holds its clickid. */
	public void categoryClicked(View v) {
		// A tag that is not a whole number makes parseInt throw NumberFormatException.
		clickid = Integer.parseInt((String) v.getTag());
		FragmentB.replacefragment();
	}

	/**
	 * The first tap picks the unit to convert from, the second the unit to convert to. Each unit's
	 * tag holds its size in the category's first unit.
	 */
	public void unitClicked(View v) {
		// The typed value also goes through equal, so an input of 2×3 converts as 6.
		String value = equal(((EditText) findViewById(R.id.input)).getText().toString());
		if (value.equals("")) {
			// An unusable value leaves fromUnit as it was, so a unit picked earlier stays picked.
			FragmentB2.mSwitcher.setText("Enter a value");
		} else if (fromUnit == null) {
			fromUnit = (TextView) v;
			FragmentB2.mSwitcher.setText("Choose second unit");
		} else {
			// Converts through the first unit: 2 of a unit tagged 1000, into a unit tagged 1,
			// gives 2 × 1000 / 1 = 2000.
			double result = Double.parseDouble(value) * Double.parseDouble((String) fromUnit.getTag())
					/ Double.parseDouble((String) v.getTag());
			FragmentB2.mSwitcher2.setText(format(result) + " " + ((TextView) v).getText());
			FragmentB2.mSwitcher.setText("Choose first unit");
			fromUnit = null;
		}
	}

	public void radio1Clicked(View v) {
		saveTheme(0);
	}

	public void radio2Clicked(View v) {
		saveTheme(1);
	}

	public void radio3Clicked(View v) {
		saveTheme(2);
	}

	public void radio4Clicked(View v) {
		saveTheme(3);
	}

	public void radio5Clicked(View v) {
		saveTheme(4);
	}

	public void about(View v) {
		View about = getLayoutInflater().inflate(R.layout.aboutdialog, null);
		TextView text = (TextView) about.findViewById(R.id.textView1about);
		try {
			// If the lookup fails, the dialog keeps the text from its layout.
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			text.setText(getString(R.string.app_name) + "\nVersion " + version);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		new AlertDialog.Builder(this).setView(about).setPositiveButton("OK", null).show();
	}

	public void rate(View v) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	public void share(View v) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, "Try this calculator and unit converter: " + STORE_LINK);
		startActivity(Intent.createChooser(send, "Share via"));
	}

	/** The pro upgrade, through the store's billing service. */
	public void buy(View v) {
		// Only a true result from the billing call records "status" as "pro"; otherwise a toast is
		// shown and nothing is stored.
		if (BillingService.purchase(this, "pro")) {
			Backup.edit().putString("status", "pro").commit();
		} else {
			Toast.makeText(this, "The purchase was not completed", Toast.LENGTH_SHORT).show();
		}
	}
}
