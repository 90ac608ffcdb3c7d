package belsavia.tools;

import android.app.Activity;

/**
 * The layout size the game is drawn in, the screen it is stretched to, and the frame time.
 */
public class GlobalConstant {
	static Activity activity;
	static int layoutWidth = 720, layoutHeight = 1280;
	private static int screenWidth = 720, screenHeight = 1280;
	/** 每帧的毫秒数 */
	private static final int SLEEP_TIME = 50;

	public static void initConstantData(Activity activity0, int layoutWidth0, int layoutHeight0,
			int screenWidth0, int screenHeight0) {
		activity = activity0;
		layoutWidth = layoutWidth0;
		layoutHeight = layoutHeight0;
		screenWidth = screenWidth0;
		screenHeight = screenHeight0;
	}

	public static int getSleepTime() {
		return SLEEP_TIME;
	}

	/** The frames that run in ms milliseconds. */
	public static int getFramesPerSecond(float ms) {
		return (int) (ms / SLEEP_TIME);
	}

	/** Layout units per screen pixel across. */
	public static float getCrossScale() {
		return (float) layoutWidth / screenWidth;
	}

	/** Layout units per screen pixel down. */
	public static float getVerticalScale() {
		return (float) layoutHeight / screenHeight;
	}

	/**
	 * The layout is stretched over the whole screen on both axes, so it already spans the screen
	 * and no axis needs another scale.
	 */
	public static float isAnotherScaleMode(int axis) {
		return 1f;
	}
}
