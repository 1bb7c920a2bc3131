/*
 * First pager page, covering categories 1–4: Highlight copies MainActivity.clickid and swaps the
 * matching icon for its bordered drawable. It runs in both onViewCreated and onResume, so the mark
 * is set as soon as the view exists and again whenever the fragment comes back.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FragmentB2A extends Fragment {

	public int id = 0;

	@Override

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_b2a, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Highlight();
	}

	@Override
	public void onResume() {
		Highlight();
		super.onResume();
	}

	public void Highlight() {
		id = MainActivity.clickid;
		// Values outside 1–4 belong to other pages and change nothing here.
		switch (id) {
		case 1:
			((ImageView) getView().findViewById(R.id.angle2)).setImageResource(R.drawable.angle_circle_border);
			break;
		case 2:
			((ImageView) getView().findViewById(R.id.area2)).setImageResource(R.drawable.area_circle_border);
			break;
		case 3:
			((ImageView) getView().findViewById(R.id.power2)).setImageResource(R.drawable.power_circle_border);
			break;
		case 4:
			((ImageView) getView().findViewById(R.id.length2)).setImageResource(R.drawable.length_circle_border);
			break;
		}
	}
}
