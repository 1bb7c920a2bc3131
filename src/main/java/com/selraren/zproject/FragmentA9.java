/*
 * Gives fragment_a9 as the fragment's view; passing the container with false lets its layout
 * params apply without adding it twice.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentA9 extends Fragment{
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		return inflater.inflate(R.layout.fragment_a9, container,false);
	}
}
