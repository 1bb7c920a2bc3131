/*
 * Inflates fragment_angle, the unit list FragmentB2 places in its frag_holder container when
 * MainActivity.clickid is 1, without attaching it itself.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentAngle extends Fragment{
@Override
	
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		return inflater.inflate(R.layout.fragment_angle, container,false);
	}

}
