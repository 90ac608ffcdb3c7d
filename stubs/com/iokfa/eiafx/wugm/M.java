/* Stand-in for the iokfa channel, statistics and ad SDK: no network, each call writes a log line. */
package com.iokfa.eiafx.wugm;

import android.content.Context;
import android.util.Log;

public class M {
	private static final String TAG = "M";

	/** Registers the channel. */
	public static void c(Context context, Cfg cfg) {
		Log.d(TAG, "channel " + cfg.mChannelID);
	}

	/** Starts the statistics. */
	public static void ism(Context context, String appId, String appKey) {
		Log.d(TAG, "statistics " + appId);
	}

	/** Starts the ads and answers notifyInitDone at once. */
	public static void itd(Context context, String appId, String appKey, IStdListener listener) {
		Log.d(TAG, "ads " + appId);
		listener.notifyInitDone();
	}
}
