/*
 * Robolectric tests of the tip screens, opened with GameTest.open, which shows one tip and lets
 * its intro end. They check where each tip's taps lead (another tip, or a GameCanvas state), the
 * prop flags, the click sound and its volume, saved flags, covers and masks, and the animated
 * finger. GameTest.tip reads the tip on screen, and GameCanvas.state reads the state.
 */
package garvilix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.SoundPool;

import com.theKezi.decode;
import com.yxwg.tgmxx.mi.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import belsavia.base.BaseCanvas;
import belsavia.tools.AudioTool;

import garvilix.menu.MainMenu;
import garvilix.menu.Play;
import garvilix.menu.PlayTip;

public class PlayTipTest extends GameTest {

	@Test
	public void howToPlayTipsLeadToTheirCell() {
		// Tip 0 leads to 7 and then to 14, and a tap off tip 14's cell leaves it open.
		open(0);
		tap(100, 100);
		assertEquals(7, tip());
		tap(100, 100);
		assertEquals(14, tip());
		tap(100, 100);
		assertEquals(14, tip());
		Play.is_play1 = false;
		// Tip 14's cell starts play, with state 4 and Play.is_play1 set.
		tap(360, 611);
		assertEquals(4, GameCanvas.state);
		assertTrue(Play.is_play1);
		open(6);
		// On tip 6 a tap at (286, 611) does nothing; its cell is at (430, 645).
		tap(286, 611);
		assertEquals(6, tip());
		tap(430, 645);
		assertEquals(4, GameCanvas.state);
	}

	/** The cell of tip 14 in layout units, tapped on a 320x480 screen. */
	@Test
	@Config(qualifiers = "w320dp-h480dp-mdpi")
	public void tapsAreScaledToTheLayout() {
		open(14);
		// On a 320x480 screen, (160 × 720/320, 229 × 1280/480) is about (360, 611) in layout
		// units, the cell tapped in the how-to test.
		tap(160, 229);
		assertEquals(4, GameCanvas.state);
	}

	/** A click on every tap after the intro; taps during the intro do nothing. */
	@Test
	public void tapsAfterTheIntroClick() {
		GameCanvas.setPlayTip(0, true);
		// Only three frames pass, so the intro is still running: the tap neither closes tip 0 nor
		// plays a click.
		frames(3);
		int clicks = clicks().size();
		tap(100, 100);
		assertEquals(0, tip());
		assertEquals(clicks, clicks().size());
		// At half volume the click must play at 0.5. The volume is set back to 100 because
		// seVolume is static and would carry into later tests.
		BaseCanvas.setSEVolume(50f);
		open(17);
		tap(100, 100);
		BaseCanvas.setSEVolume(100f);
		assertEquals(13, GameCanvas.state);
		assertEquals(clicks + 1, clicks().size());
		assertEquals(0.5f, clicks().get(clicks).leftVolume, 0);
	}

	@Test
	public void propTipsPickTheirProp() {
		// The prop flags are static and survive between tests, so they are cleared first.
		GameCanvas.setUseProp0(false);
		GameCanvas.setUseProp1(false);
		GameCanvas.setUseProp2(false);
		open(1);
		tap(210, 1160);
		assertEquals(8, tip());
		tap(308, 677);
		assertTrue(GameCanvas.isUseProp2());
		assertEquals(4, GameCanvas.state);
		// After play starts, one frame lets GameCanvas.run open the tip 13 that was flagged on the
		// way.
		frames(1);
		assertEquals(13, tip());
		open(2);
		tap(500, 360);
		assertTrue(GameCanvas.isUseProp0());
		assertEquals(4, GameCanvas.state);
		open(3);
		tap(644, 360);
		assertTrue(GameCanvas.isUseProp1());
		assertEquals(4, GameCanvas.state);
		frames(1);
		assertEquals(13, tip());
		GameCanvas.setUseProp0(false);
		open(15);
		tap(500, 360);
		assertTrue(GameCanvas.isUseProp0());
		assertEquals(4, GameCanvas.state);
	}

	@Test
	public void modeAndResultTips() {
		open(5);
		tap(100, 100);
		assertEquals(10, tip());
		open(4);
		tap(100, 100);
		assertEquals(9, tip());
		tap(100, 100);
		assertEquals(13, tip());
		GameCanvas.is_cg = false;
		// Seventy frames, 3.5 s, let the result tip finish on its own; it sets is_cg and saves it.
		frames(70);
		assertEquals(4, GameCanvas.state);
		assertTrue(GameCanvas.is_cg);
		assertTrue(activity.getSharedPreferences("save", 0).getBoolean("is_cg", false));
		open(16);
		tap(100, 100);
		assertEquals(13, tip());
		// After the tap, tip 13's open_x must be -720, one layout width to the left.
		assertEquals(-720, (int) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(BaseCanvas.class, "menu"),
				"open_x"));
		open(17);
		tap(100, 100);
		assertEquals(13, GameCanvas.state);
	}

	@Test
	public void giftWelfareAndAdTipsClose() {
		// Each row gives a tip id, a tap's x and y, and the state that tap must set.
		int[][] closes = { { 11, 650, 340, 4 }, { 18, 650, 340, 13 }, { 20, 680, 470, 4 }, { 21, 0, 0, 3 },
				{ 22, 0, 0, 13 }, { 12, 0, 0, 4 } };
		for (int[] close : closes) {
			open(close[0]);
			tap(close[1], close[2]);
			assertEquals(close[3], GameCanvas.state);
		}
		MainMenu.is_fuli3 = true;
		open(19);
		// Drawing tip 19 alone clears is_fuli3 and saves it, before any tap.
		screen();
		assertFalse(MainMenu.is_fuli3);
		assertTrue(activity.getSharedPreferences("save", 0).contains("is_fuli3"));
		tap(100, 100);
		assertEquals(3, GameCanvas.state);
		// With this flag set, tip 12's tap shows the ad, which logs onShow, and still ends in
		// state 4.
		decode.getSdkOpenNumber()[1] = true;
		open(12);
		tap(100, 100);
		assertTrue(ShadowLog.getLogsForTag("GameActivity==>").stream().anyMatch(log -> log.msg.equals("onShow")));
		assertEquals(4, GameCanvas.state);
	}

	/** TIP_TeHui: a tap out of its box (top-left anchored) sends message 34 to handler: the last text again. */
	@Test
	public void teHuiTapElsewhereShowsTheLastText() {
		open(20);
		ShadowToast.reset();
		tap(560, 350);
		// Exactly one toast is shown, and tip 20 stays open in state 0.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(20, tip());
		assertEquals(0, GameCanvas.state);
	}

	/** The masks leave the cells clear, the covers span the screen, libao and touchq show whole. */
	@Test
	public void masksCoversAndPictures() {
		open(1);
		Bitmap screen = screen();
		assertFalse(dim(screen.getPixel(324, 683)));
		assertFalse(dim(screen.getPixel(100, 1200)));
		// Outside the clear cells the mask dims the screen.
		assertTrue(dim(screen.getPixel(100, 100)));
		assertTrue(dim(screen.getPixel(600, 1200)));
		open(12);
		screen = screen();
		assertTrue(dim(screen.getPixel(2, 2)));
		assertTrue(dim(screen.getPixel(717, 1277)));
		for (int[] edge : new int[][] { { 60, 640 }, { 660, 640 }, { 360, 343 }, { 360, 937 } }) {
			// Pure red at the four edge midpoints shows the picture drawn whole, centred on the
			// screen.
			assertEquals(0xffff0000, screen.getPixel(edge[0], edge[1]));
		}
		open(14);
		screen = screen();
		for (int[] edge : new int[][] { { 38, 990 }, { 482, 990 }, { 260, 903 }, { 260, 1077 } }) {
			assertEquals(0xffff00ff, screen.getPixel(edge[0], edge[1]));
		}
	}

	/** Tip 14's finger steps from (450, 655) until it meets (400, 605). */
	@Test
	public void fingerWalksToTheCell() {
		open(14);
		assertFalse(fingerAt(400, 605));
		frames(2);
		// Within two frames the finger must be at the cell.
		assertTrue(fingerAt(400, 605));
	}

	static boolean fingerAt(int x, int y) {
		int dx = (Integer) ReflectionHelpers.getStaticField(PlayTip.class, "finger_x") - x;
		int dy = (Integer) ReflectionHelpers.getStaticField(PlayTip.class, "finger_y") - y;
		// Comparing squared distances against 16 means within 4 units, with no square root.
		return dx * dx + dy * dy <= 16;
	}

	/** The times effect 11 has played. */
	static List<ShadowSoundPool.Playback> clicks() {
		SoundPool pool = ReflectionHelpers.getStaticField(AudioTool.class, "soundPool");
		// Before any effect has played there is no SoundPool, so the count is zero.
		return pool == null ? new ArrayList<ShadowSoundPool.Playback>()
				: shadowOf(pool).getResourcePlaybacks(R.raw.se11);
	}
}
