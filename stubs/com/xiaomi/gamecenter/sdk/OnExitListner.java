/* Stand-in for the Xiaomi game-center SDK: the exit dialog's answer. */
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
	void onExit(int code);
}
