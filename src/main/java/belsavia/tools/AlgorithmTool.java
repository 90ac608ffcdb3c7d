package belsavia.tools;

/**
 * Hit tests and angles in layout units. Anchors: 3 centres the box on (x, y), 20 puts its top-left
 * corner there.
 */
public class AlgorithmTool {

	public static int getScreenWidth() {
		return GlobalConstant.layoutWidth;
	}

	public static int getScreenHeight() {
		return GlobalConstant.layoutHeight;
	}

	public static boolean isHit_pointToRectangle(float px, float py, float x, float y, float w, float h,
			int anchor) {
		if ((anchor & 1) != 0) {
			x -= w / 2;
		}
		if ((anchor & 2) != 0) {
			y -= h / 2;
		}
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	public static boolean isHit_circleToCircle(float x1, float y1, float r1, float x2, float y2, float r2) {
		return (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1) <= (r1 + r2) * (r1 + r2);
	}

	/** The angle in degrees to step along from (x1, y1) toward (x2, y2): x += d*sin, y -= d*cos. */
	public static int checkPosition_circleToCircle(float x1, float y1, float x2, float y2) {
		return (int) Math.round(Math.toDegrees(Math.atan2(x2 - x1, y1 - y2)));
	}

	public static float sin(int angle) {
		return (float) Math.sin(Math.toRadians(angle));
	}

	public static float cos(int angle) {
		return (float) Math.cos(Math.toRadians(angle));
	}
}
