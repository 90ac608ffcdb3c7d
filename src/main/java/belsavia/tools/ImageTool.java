package belsavia.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws the numbered images of assets/ (id.png), each loaded once. Anchors: 3 centres the image on
 * (x, y), 20 puts its top-left corner there.
 */
public class ImageTool {
	private static final Bitmap[] images = new Bitmap[400];

	private static Bitmap getImage(int id) {
		if (images[id] == null) {
			try (InputStream in = GlobalConstant.activity.getAssets().open(id + ".png")) {
				images[id] = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new IllegalStateException("image " + id, e);
			}
		}
		return images[id];
	}

	private static void draw(Canvas g, Bitmap b, Rect src, float x, float y, float w, float h, int anchor,
			Paint paint) {
		if ((anchor & 1) != 0) {
			x -= w / 2;
		}
		if ((anchor & 2) != 0) {
			y -= h / 2;
		}
		g.drawBitmap(b, src, new RectF(x, y, x + w, y + h), paint);
	}

	public static void drawImage(Canvas g, int id, float x, float y, byte anchor) {
		Bitmap b = getImage(id);
		draw(g, b, null, x, y, b.getWidth(), b.getHeight(), anchor, null);
	}

	/** Draws the w x h piece at (sx, sy) of image id. */
	public static void drawCutImage(Canvas g, int id, int sx, int sy, int w, int h, float x, float y,
			byte anchor) {
		drawCutImage_paint(g, id, sx, sy, w, h, x, y, anchor, null);
	}

	public static void drawCutImage_paint(Canvas g, int id, int sx, int sy, int w, int h, float x, float y,
			byte anchor, Paint paint) {
		draw(g, getImage(id), new Rect(sx, sy, sx + w, sy + h), x, y, w, h, anchor, paint);
	}

	public static void drawImage_matrix(Canvas g, int id, Matrix matrix) {
		g.drawBitmap(getImage(id), matrix, null);
	}

	public static void drawImage_paintAndMatrix(Canvas g, int id, Paint paint, Matrix matrix) {
		g.drawBitmap(getImage(id), matrix, paint);
	}

	/** Draws bitmap, whole, in the box that image id would take at (x, y). */
	public static void drawImageYt(Canvas g, int id, float x, float y, byte anchor, Bitmap bitmap) {
		Bitmap b = getImage(id);
		draw(g, bitmap, null, x, y, b.getWidth(), b.getHeight(), anchor, null);
	}

	/** As drawImageYt, with (x, y) taken from the centre of the layout. */
	public static void drawImageYtt(Canvas g, int id, float x, float y, byte anchor, Bitmap bitmap) {
		drawImageYt(g, id, x + GlobalConstant.layoutWidth / 2, y + GlobalConstant.layoutHeight / 2, anchor,
				bitmap);
	}
}
