package garvilix;

import android.content.Context;

import belsavia.base.BaseCanvas;

import garvilix.menu.PlayTip;

/**
 * The game's data and state. A tip flagged with setPlayTip opens, the lowest id first, in the first
 * frame with no tip on screen, and is drawn over the state.
 */
public class GameCanvas extends BaseCanvas {
	/** 状态: 3 主菜单, 4 游戏, 13 排行 */
	public static final State baseState = new State();
	static byte state;
	private static final boolean[] playTips = new boolean[23];
	/** The three props' counts. */
	private static final int[] propsNum = new int[3];
	public static boolean JieDuan, dlb1, dlb3, is_buy, is_cg;
	public static int dlb4, is_buy2, fk_num;
	static int level, mode;
	/** Remaining play time in ms. */
	static int time;
	private static boolean useProp0, useProp1, useProp2;

	public GameCanvas(Context context) {
		super(context);
	}

	@Override
	public void run() {
		for (int i = 0; menu == null && i < playTips.length; i++) {
			if (playTips[i]) {
				playTips[i] = false;
				PlayTip.setTipIndex(i);
				menu = new PlayTip();
			}
		}
		super.run();
	}

	/** Sets the state and closes the tip on screen. */
	public static void setState(byte state0) {
		state = state0;
		menu = null;
	}

	public static void setPlayTip(int id, boolean on) {
		playTips[id] = on;
	}

	public static int[] getPropsNum() {
		return propsNum;
	}

	public static void setPropsNum(int index, int num) {
		propsNum[index] = num;
	}

	public static int getLevel() {
		return level;
	}

	public static int getMode() {
		return mode;
	}

	public static void addTime(int ms) {
		time += ms;
	}

	public static boolean isUseProp0() {
		return useProp0;
	}

	public static void setUseProp0(boolean use) {
		useProp0 = use;
	}

	public static boolean isUseProp1() {
		return useProp1;
	}

	public static void setUseProp1(boolean use) {
		useProp1 = use;
	}

	public static boolean isUseProp2() {
		return useProp2;
	}

	public static void setUseProp2(boolean use) {
		useProp2 = use;
	}

	public static class State {
		public void setState(byte state) {
			GameCanvas.setState(state);
		}
	}
}
