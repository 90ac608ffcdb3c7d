package belsavia.tools;

import android.graphics.Canvas;
import android.graphics.Paint;

public class PolygonTool {

	/** Fills the rectangle with the paint as it is given. */
	public static void drawFillRect(Canvas g, Paint paint, float x, float y, float w, float h) {
		g.drawRect(x, y, x + w, y + h, paint);
	}

	/** A black cover at the given alpha. */
	public static void drawTranslucentCover(Canvas g, Paint paint, float x, float y, float w, float h,
			int alpha) {
		paint.setARGB(alpha, 0, 0, 0);
		drawFillRect(g, paint, x, y, w, h);
	}
}
