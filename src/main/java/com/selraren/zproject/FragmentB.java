package com.selraren.zproject;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentB extends Fragment{

	/**
	 * Static so replacefragment can reach them without an instance; they always hold the objects
	 * from the latest onViewCreated.
	 */
	static FragmentB1 fb1;
	static FragmentB2 fb2;
	static FragmentManager FM;
	
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		return inflater.inflate(R.layout.fragment_b, container,false);
	}
	
	 @Override
	 public void onViewCreated(View view, Bundle savedInstanceState) {
		 
		 		super.onViewCreated(view, savedInstanceState);
		 		fb1=new FragmentB1();
		 		fb2=new FragmentB2();
				FM=getChildFragmentManager();
				// After a turn of the screen FM brings back the page it held, so fb1 is added only
				// to a new one.
				if (savedInstanceState == null) {
					FragmentTransaction FT=FM.beginTransaction();
					FT.setCustomAnimations(R.anim.fadeinout,R.anim.fadeout);
					FT.add(R.id.fragment_b,fb1);
					FT.commit();
				}
				
		 }
	 /**
	  * Swaps the shown page for fb2 in the same container. FM is null until onViewCreated has run,
	  * so an earlier call throws.
	  */
	 public static void replacefragment(){
		 
		 FragmentTransaction FT=FM.beginTransaction();
		 FT.setCustomAnimations(R.anim.fadeinoutc,R.anim.fadeoutc);
		 FT.replace(R.id.fragment_b, fb2);
		 FT.commit();
		 
	 }
}
