package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import java.io.FileOutputStream;

public class GameActivityTest extends GameTest {

	/** J1, and what the README's start command writes to target/screen.png. */
	@Test
	public void startsWithTheGGTipThenTip22() throws Exception {
		frames(60);
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(720, screen.getWidth());
		assertEquals(1280, screen.getHeight());
		assertEquals(GameActivity.class, activity.getClass());
		assertTrue(canvas instanceof GameCanvas);
		assertEquals(21, tip());
		tap(360, 640);
		assertEquals(3, GameCanvas.state);
		frames(1);
		assertEquals(22, tip());
	}
}
