/* Stand-in for the iokfa channel, statistics and ad SDK: the ad start's answers. */
package com.iokfa.eiafx.wugm;

public interface IStdListener {
	void notifyPreInitDone();

	void notifyInitFail();

	void notifyInitDone();

	void notifyFirstInit();
}
