package garvilix;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.theKezi.decode;
import com.yxwg.tgmxx.mi.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import belsavia.base.BaseCanvas;

import garvilix.menu.PlayTip;

/** Starts GameActivity as the launcher does, on a 720x1280 screen, with the game's statics reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<GameActivity> controller;
	GameActivity activity;
	GameCanvas canvas;

	@Before
	public void startGame() {
		// The host tells Robolectric's MediaPlayer how long the music is.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.yxwg.tgmxx.mi/" + R.raw.bgm),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameCanvas.setState((byte) 0);
		decode.getSdkOpenNumber()[1] = false;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		canvas = (GameCanvas) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Runs n frames of 50 ms. */
	static void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50L * n));
	}

	/** Closes the tip on screen, opens tip id alone and lets its intro end. */
	static void open(int id) {
		GameCanvas.setState((byte) 0);
		for (int i = 0; i < 23; i++) {
			GameCanvas.setPlayTip(i, i == id);
		}
		frames(10);
	}

	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the screen shows now. */
	Bitmap screen() {
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Whether a pixel of the light background lies under a cover. */
	static boolean dim(int pixel) {
		return Color.red(pixel) < 0x80;
	}

	/** The tip on screen, or -1. */
	static int tip() {
		return ReflectionHelpers.getStaticField(BaseCanvas.class, "menu") == null ? -1
				: (Integer) ReflectionHelpers.getStaticField(PlayTip.class, "tipIndex");
	}
}
