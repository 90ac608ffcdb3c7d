/*
 * Sends debug messages to the platform log under the tag LogTool.
 */
package belsavia.tools;

import android.util.Log;

public class LogTool {
	public static void logD(String msg) {
		Log.d("LogTool", msg);
	}
}
