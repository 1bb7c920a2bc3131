/*
 * Inflates the fragment_a8 layout as this fragment's view; attachToRoot is false since the
 * fragment manager attaches it to the container.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentA8 extends Fragment{
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		return inflater.inflate(R.layout.fragment_a8, container,false);
	}
}
