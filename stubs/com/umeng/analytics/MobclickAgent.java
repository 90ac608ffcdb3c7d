/* Stand-in for the Umeng statistics SDK: each call writes a log line. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public enum EScenarioType {
		E_UM_GAME
	}

	public static void setScenarioType(Context context, EScenarioType type) {
		Log.d("MobclickAgent", "scenario " + type);
	}
}
