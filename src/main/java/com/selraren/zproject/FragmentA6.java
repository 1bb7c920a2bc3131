/*
 * Inflates the fragment_a6 layout, without attaching it, as page 2 of FragmentA's vertical pager,
 * used only on phones.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentA6 extends Fragment
{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		return inflater.inflate(R.layout.fragment_a6, container, false);
	}
}
