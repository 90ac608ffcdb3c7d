/*
 * Robolectric tests of the running activity, each on a fresh game from GameTest. They cover the
 * opening screen and tips, music pausing and resuming with the activity lifecycle, toasts from
 * InfoTool's handlers, the interstitial ad path and the back key's exit dialog.
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import com.iokfa.eiafx.wugm.std.SP;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

import belsavia.tools.AudioTool;
import belsavia.tools.InfoTool;

public class GameActivityTest extends GameTest {

	/** The start, and what the README's start command writes to target/screen.png. */
	@Test
	public void startsWithTheGGTipThenTip22() throws Exception {
		// Sixty frames of 50 ms advance the main looper by three seconds.
		frames(60);
		Bitmap screen = screen();
		// FileOutputStream throws FileNotFoundException if the target directory does not exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(720, screen.getWidth());
		assertEquals(1280, screen.getHeight());
		// The centre is clear and the corner dimmed, so tip 21's cover is on screen.
		assertFalse(dim(screen.getPixel(360, 640)));
		assertTrue(dim(screen.getPixel(10, 10)));
		assertEquals(21, tip());
		// Closing tip 21 sets state 3. The next frame opens tip 22, because GameCanvas.run opens a
		// flagged tip only while no menu is on screen.
		tap(360, 640);
		assertEquals(3, GameCanvas.state);
		frames(1);
		assertEquals(22, tip());
	}

	@Test
	public void musicPausesWithTheActivityAndPlaysAgain() {
		MediaPlayer bgm = ReflectionHelpers.getStaticField(AudioTool.class, "bgm");
		assertTrue(bgm.isPlaying());
		assertEquals(1f, shadowOf(bgm).getLeftVolume(), 0);
		controller.pause();
		assertFalse(bgm.isPlaying());
		controller.resume();
		assertTrue(bgm.isPlaying());
		// A full pause and stop followed by restart must also bring the music back.
		controller.pause().stop();
		controller.restart();
		assertTrue(bgm.isPlaying());
	}

	@Test
	public void messagesToastTheirTextAndOthersTheLastAgain() {
		GameCanvas.setPropsNum(0, 7);
		InfoTool.info.sendEmptyMessage(2);
		shadowOf(Looper.getMainLooper()).idle();
		// The toast must carry the count 7 set just before.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("目前<毁灭星星>的数量为7个。"));
		ShadowToast.reset();
		InfoTool.info.sendEmptyMessage(18);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("的数量为7个。"));
		ShadowToast.reset();
		// Message 27 on handler repeats the last text instead of building a new one.
		InfoTool.handler.sendEmptyMessage(27);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("的数量为7个。"));
	}

	/** The ad loads and shows, then puts state 4; one shown with nothing loaded fails to state 4. */
	@Test
	public void interstitialAdEndsInPlay() {
		activity.showUU();
		assertEquals(4, GameCanvas.state);
		// The state is reset so the second assertion shows SP.sL setting 4 again.
		GameCanvas.setState((byte) 0);
		SP.sL(activity, "YOUR_SPOT_ID");
		assertEquals(4, GameCanvas.state);
	}

	/** The tip on screen does not take the back key; the exit dialog's stay answer keeps playing. */
	@Test
	public void backKeyOpensTheExitDialog() {
		frames(10);
		assertEquals(21, tip());
		// Both halves of the key press are sent; onKeyDown acts on the down, which the tip on
		// screen declines.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button is the stay answer: the dialog closes, the activity keeps running
		// and tip 21 stays.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(21, tip());
	}
}
