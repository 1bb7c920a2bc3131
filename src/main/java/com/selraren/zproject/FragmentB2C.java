/*
 * Third pager page, for categories 9–12: on each onResume, Highlight reads MainActivity.clickid
 * into id and swaps the matching icon for its bordered drawable, so 11, for example, marks time2.
 */
package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FragmentB2C extends Fragment {
	public int id;

	@Override

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_b2c, container, false);
	}

	@Override
	public void onResume() {
		Highlight();
		super.onResume();
	}

	public void Highlight() {
		id = MainActivity.clickid;
		// Values below 9 or above 12 fall through with no change, since the first two pages handle
		// those categories.
		switch (id) {
		case 9:
			((ImageView) getView().findViewById(R.id.volume2)).setImageResource(R.drawable.volume_circle_border);
			break;
		case 10:
			((ImageView) getView().findViewById(R.id.weight2)).setImageResource(R.drawable.weight_circle_border);
			break;
		case 11:
			((ImageView) getView().findViewById(R.id.time2)).setImageResource(R.drawable.time_circle_border);
			break;
		case 12:
			((ImageView) getView().findViewById(R.id.base2)).setImageResource(R.drawable.base_circle_border);
			break;
		}
	}
}
