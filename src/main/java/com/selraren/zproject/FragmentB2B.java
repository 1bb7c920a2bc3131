/*
 * Second pager page, for categories 5–8: on each onResume, Highlight copies MainActivity.clickid
 * and gives the matching icon its bordered drawable. getView is non-null by then, since onResume
 * follows view creation.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FragmentB2B extends Fragment {
	public int id;

	@Override

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_b2b, container, false);
	}

	@Override
	public void onResume() {
		Highlight();
		super.onResume();
	}

	public void Highlight() {
		id = MainActivity.clickid;

		// Any clickid outside 5–8 leaves every icon as the layout drew it; a clickid of 2, for
		// example, is handled by FragmentB2A.
		switch (id) {
		case 5:
			((ImageView) getView().findViewById(R.id.energy2)).setImageResource(R.drawable.energy_circle_border);
			break;
		case 6:
			((ImageView) getView().findViewById(R.id.pressure2)).setImageResource(R.drawable.pressure_circle_border);
			break;
		case 7:
			((ImageView) getView().findViewById(R.id.temperature2))
					.setImageResource(R.drawable.temperature_circle_border);
			break;
		case 8:
			((ImageView) getView().findViewById(R.id.speed2)).setImageResource(R.drawable.speed_circle_border);
			break;
		}
	}

}
