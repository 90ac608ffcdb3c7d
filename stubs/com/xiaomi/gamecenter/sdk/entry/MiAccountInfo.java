/* Stand-in for the Xiaomi game-center SDK: the signed-in account. */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
