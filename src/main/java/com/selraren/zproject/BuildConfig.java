package com.selraren.zproject;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
