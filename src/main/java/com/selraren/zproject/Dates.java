/*
 * Formats the current date in the default time zone with the pattern dd-MMM-yyyy; main prints it
 * to standard output.
 */
package com.selraren.zproject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Dates 
{


	public static void main(String[] args) 
	{
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		System.out.println(df.format(c.getTime()));
		
	
	} 
		

	
	private void saveDate() 
	{
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		
		df.format(c.getTime());
		
		
		
	}

}
