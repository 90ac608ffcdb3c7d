/* Stand-in for the Xiaomi game-center SDK: the payment answer (0 is paid). */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
