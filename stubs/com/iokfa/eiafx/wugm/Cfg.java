/* Stand-in for the iokfa channel, statistics and ad SDK: the channel settings. */
package com.iokfa.eiafx.wugm;

public class Cfg {
	public String mChannelID;
}
