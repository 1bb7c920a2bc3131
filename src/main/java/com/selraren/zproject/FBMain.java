/*
 * Starts a plain-text send of MainActivity.STORE_LINK aimed at a single app package and waits for
 * its result. On RESULT_OK it sets "shared" in MainActivity.Backup. Backup is a static field set
 * in MainActivity.onCreate, so that activity must have run first.
 */
package com.selraren.zproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Share to extend: sends the app's store link to the Facebook app, and remembers in Backup's
 * "shared" that it was sent.
 */
public class FBMain extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fbmain);

		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.facebook.katana");
		send.putExtra(Intent.EXTRA_TEXT, MainActivity.STORE_LINK);
		startActivityForResult(send, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			MainActivity.Backup.edit().putBoolean("shared", true).commit();
		}
		// Finishes whatever the result, so this activity lives only for the one send.
		finish();
	}
}
