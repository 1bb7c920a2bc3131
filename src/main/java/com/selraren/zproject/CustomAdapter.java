/*
 * Supplies one list row per history string, inflating drawer_list_item for each position. A row
 * whose text is exactly "Empty History" shows small, centered white text with an empty second
 * line. Any other entry shows large left-aligned text above the string MainActivity.equal returns
 * for it.
 */
package com.selraren.zproject;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

//Custom Adaptor class for drawer
public class CustomAdapter extends BaseAdapter{
		
	private Context           mContext;
	private LayoutInflater    mInflater;
	/**
	 * Static, so each new adapter replaces the list that every instance reads; getCount and
	 * getView index it directly.
	 */
	private static ArrayList<String> history;
	static TextView toptext;
	
	public CustomAdapter(Context context, ArrayList<String> history) {
		mContext = context;
		CustomAdapter.history = history;
	}

	public int getCount() {
		return history.size();
	}

	/**
	 * Returns the position itself, not the history string.
	 */
	public Object getItem(int position) {
		
		return position;
	}


	public long getItemId(int position) {
		
		return position;
	}



	public View getView(int position, View convertView, ViewGroup parent) {
		mInflater=(LayoutInflater) mContext.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		// A fresh row is inflated on every call and the passed convertView is overwritten, so rows
		// are never reused.
		convertView=mInflater.inflate( R.layout.drawer_list_item, null);
		
		String entry = history.get(position);
		
		toptext = (TextView)convertView.findViewById(R.id.listtextView1);
		TextView smallBottomText = (TextView)convertView.findViewById(R.id.smalllisttextView1);
		if("Empty History".equals(entry))
		{
		 toptext.setText(entry);
		 toptext.setGravity(Gravity.CENTER);
		 toptext.setTextColor(Color.WHITE);
		 toptext.setTextAppearance(mContext, android.R.style.TextAppearance_Small);
		 smallBottomText.setText("");
		 }
		
		else
		{
			toptext.setGravity(Gravity.LEFT);
			toptext.setTextAppearance(mContext, android.R.style.TextAppearance_Large);
		toptext.setText(entry);
		
		smallBottomText.setText(MainActivity.equal(entry));
		}
		
		

		return convertView;
	}

}
