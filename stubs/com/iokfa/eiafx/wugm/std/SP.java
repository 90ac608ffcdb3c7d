/* Stand-in for the iokfa channel, statistics and ad SDK: interstitial spots that load at once and show nothing. */
package com.iokfa.eiafx.wugm.std;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public class SP {
	private static final HashMap<String, ISpotListener> listeners = new HashMap<String, ISpotListener>();
	private static final HashSet<String> loaded = new HashSet<String>();

	/** Loads the spot. */
	public static void l(Context context, String spotId, ISpotListener listener) {
		listeners.put(spotId, listener);
		loaded.add(spotId);
		listener.onLoadSucc();
	}

	/** Whether the spot is loaded. */
	public static boolean iR(Context context, String spotId) {
		return loaded.contains(spotId);
	}

	/** Shows a loaded spot (nothing is drawn) and closes it; a spot that is not loaded fails. */
	public static void sL(Activity activity, String spotId) {
		ISpotListener listener = listeners.get(spotId);
		if (loaded.remove(spotId)) {
			listener.onShow();
			listener.onClose();
		} else {
			listener.onShowFail(-1);
		}
	}
}
