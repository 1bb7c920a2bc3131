/*
 * Inflates fragment_b1, the page FragmentB adds to its container first and which replacefragment
 * later swaps for FragmentB2.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentB1 extends Fragment{
@Override
	
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		return inflater.inflate(R.layout.fragment_b1, container,false);
	}

}
