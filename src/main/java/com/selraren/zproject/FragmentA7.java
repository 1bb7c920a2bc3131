/*
 * Shows the fragment_a7 layout, inflated without attaching to the container because the fragment
 * manager adds the returned view itself.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentA7 extends Fragment{
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		return inflater.inflate(R.layout.fragment_a7, container,false);
	}
}
