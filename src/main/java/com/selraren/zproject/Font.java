/*
 * Loads fonts/LilitaOne-Regular.ttf from the app's assets on each call and applies it to the given
 * TextView.
 */
package com.selraren.zproject;

import android.graphics.Typeface;
import android.widget.TextView;

public class Font 
{
	public static void setFont(TextView textViewObj)
	{
		Typeface tf = Typeface.createFromAsset(textViewObj.getContext().getAssets(),"fonts/LilitaOne-Regular.ttf"); 
			textViewObj.setTypeface(tf);
	}
}
