/*
 * Inflates fragment_volume, the unit list FragmentB2 shows in frag_holder when
 * MainActivity.clickid is 9; the manager attaches the view.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentVolume extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_volume, container, false);
	}
}
