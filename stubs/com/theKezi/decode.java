/*
 * Stand-in for the decode shop SDK. There is no server, so every feature switch is off, and it never
 * calls the activity's dxSdk* methods back: that would be a paid answer.
 */
package com.theKezi;

import android.app.Activity;

public class decode {
	private static Activity activity;
	private static Object callback;
	private static final boolean[] open = new boolean[2];

	public static void init(Activity activity0, Object callback0, String appId, String channelId) {
		activity = activity0;
		callback = callback0;
	}

	/** The feature switches; [1] is the interstitial ad. */
	public static boolean[] getSdkOpenNumber() {
		return open;
	}
}
