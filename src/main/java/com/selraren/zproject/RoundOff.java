/*
 * Rounds doubles by scaling: three decimals per instance, seven decimals statically, with halves
 * going up.
 */
package com.selraren.zproject;

public class RoundOff {

	double n_place = 3.000;

	public double round(double d) {

		return Math.round(d * 1000) / 1000.0;
	}
	
	public static double roundtoseven(double d) {
		return Math.floor(d * 10000000 + 0.5) / 10000000.0;
	}
}
