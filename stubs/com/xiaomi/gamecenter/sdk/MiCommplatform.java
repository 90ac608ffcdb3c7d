/* Stand-in for the Xiaomi game-center SDK (sign-in, billing, exit dialog): no network, no real payment. */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
	private static MiCommplatform instance = new MiCommplatform();
	private boolean login;

	/** Starts the platform anew: nobody is signed in. */
	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	/** Signs in at once and answers 0. */
	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		login = true;
		listener.finishLoginProcess(0, new MiAccountInfo());
	}

	public boolean isMiAccountLogin() {
		return login;
	}

	/** There is no billing here: every order answers unpaid (-1). */
	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(-1);
	}

	/** A plain two-button dialog: leave answers 10001, stay answers 10002. */
	public void miAppExit(Activity activity, final OnExitListner listener) {
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton("Leave", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit(10001);
					}
				}).setNegativeButton("Stay", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit(10002);
					}
				}).show();
	}
}
