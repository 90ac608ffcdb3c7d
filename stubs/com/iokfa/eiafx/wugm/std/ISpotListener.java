/* Stand-in for the iokfa channel, statistics and ad SDK: an interstitial spot's answers. */
package com.iokfa.eiafx.wugm.std;

public interface ISpotListener {
	void onShowFail(int failcode);

	void onShow();

	void onLoadSucc();

	void onLoadFail(int failcode);

	void onClose();

	void onClick();
}
