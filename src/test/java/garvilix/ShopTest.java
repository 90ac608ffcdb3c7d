/*
 * Robolectric tests of buying and gifts on GameActivity: the prop confirm dialog, the pay SDK's
 * sign-in path, gift packs' grants and toasts, the first pack's saved level, play boosts, data
 * kept across a restart, and the goods table. buy answers a confirm dialog and reports whether pay
 * was reached through the "TAg" log tag. given measures the change in the three prop counts around
 * a call and checks its toast.
 */
package garvilix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import belsavia.tools.AudioTool;
import belsavia.tools.InfoTool;

import garvilix.menu.MainMenu;
import garvilix.menu.Play;

public class ShopTest extends GameTest {

	static HashMap<String, String> tools(String alias) {
		// dxSdkD is given only the toolsAlias entry that picks the good.
		HashMap<String, String> tools = new HashMap<String, String>();
		tools.put("toolsAlias", alias);
		return tools;
	}

	/** Answers the confirm dialog of a prop; true when miPay went on to the Xiaomi pay. */
	boolean buy(String alias, int button) {
		// The log is cleared so only this purchase's lines are counted.
		ShadowLog.reset();
		activity.dxSdkD(tools(alias));
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return !ShadowLog.getLogsForTag("TAg").isEmpty();
	}

	/** The props that pay gave, and the toast it showed. */
	static int[] given(Runnable pay, String toast) {
		// getPropsNum returns the live array, so without clone before and after would be the same
		// array and every difference 0.
		int[] before = GameCanvas.getPropsNum().clone();
		pay.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		int[] after = GameCanvas.getPropsNum();
		return new int[] { after[0] - before[0], after[1] - before[1], after[2] - before[2] };
	}

	/** Confirm goes to the Xiaomi pay, whose unpaid answer grants nothing; cancel does nothing. */
	@Test
	public void buyingAPropAsksThenPays() {
		int[] before = GameCanvas.getPropsNum().clone();
		activity.dxSdkD(tools("tools1"));
		// tools1's dialog must show its price and what it gives.
		assertEquals("您将花费20.00元购买变色星星10个",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Cancel does not reach pay; confirm does, yet grants nothing until paySucceed.
		assertFalse(buy("tools2", AlertDialog.BUTTON_NEGATIVE));
		assertTrue(buy("tools3", AlertDialog.BUTTON_POSITIVE));
		assertArrayEquals(before, GameCanvas.getPropsNum());
		// paySucceed(2) adds 10 to prop 2 and saves the new count under props2.
		assertArrayEquals(new int[] { 0, 0, 10 }, given(() -> activity.paySucceed(2), "获得变色星星10个"));
		assertEquals(before[2] + 10, activity.getSharedPreferences("save", 0).getInt("props2", 0));
	}

	/** Signed out, miPay signs in instead of paying. */
	@Test
	public void payingSignedOutSignsIn() {
		MiCommplatform.Init(activity, new MiAppInfo());
		// Right after MiCommplatform.Init the first confirm signs in instead of paying; the second
		// goes on to pay.
		assertFalse(buy("tools2", AlertDialog.BUTTON_POSITIVE));
		assertTrue(MiCommplatform.getInstance().isMiAccountLogin());
		assertTrue(buy("tools2", AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void giftPacksGiveWhatTheirBodiesName() {
		// Each row asserts the change in every prop index and the exact toast text.
		assertArrayEquals(new int[] { 1, 2, 1 }, given(() -> activity.dxSdkD(tools("tools4")), "获得变色星星1个,毁灭星星2个,魔法星星1个"));
		assertArrayEquals(new int[] { 1, 2, 0 }, given(() -> activity.dxSdkD(tools("tools12")), "获得毁灭星星15个,魔法星星25个"));
		assertArrayEquals(new int[] { 0, 0, 99 }, given(() -> activity.dxSdkD(tools("tools14")), "变色星星99个"));
		assertArrayEquals(new int[] { 1, 2, 0 }, given(() -> activity.dxSdkDJ(null), "获得毁灭星星15个,魔法星星25个"));
		// Packs also move the game: dxSdkDJ goes to state 4, dxSdk_5z2 to 13 and dxSdk_5z3 to 3.
		assertEquals(4, GameCanvas.state);
		assertArrayEquals(new int[] { 1, 2, 1 }, given(() -> activity.dxSdk_5z2(null), "获得变色星星1个,获得毁灭星星2个,获得魔法星星1个"));
		assertEquals(13, GameCanvas.state);
		MainMenu.is_fuli_fufei = false;
		assertArrayEquals(new int[] { 25, 25, 50 }, given(() -> activity.dxSdk_5z3(null), "获得变色星星1个,获得毁灭星星2个,获得魔法星星1个"));
		assertTrue(MainMenu.is_fuli_fufei);
		assertEquals(3, GameCanvas.state);
		// The music is paused so the last assertion shows dxSdk_99 starting it again.
		AudioTool.pausedBGM();
		assertArrayEquals(new int[] { 0, 0, 99 }, given(() -> activity.dxSdk_99(null), "获得变色星星99个"));
		assertEquals(4, GameCanvas.state);
		assertTrue(GameCanvas.JieDuan);
		assertEquals(GameCanvas.getPropsNum()[2], activity.getSharedPreferences("save", 0).getInt("props2", 0));
		assertTrue(((MediaPlayer) ReflectionHelpers.getStaticField(AudioTool.class, "bgm")).isPlaying());
	}

	/** dxSdk_5z keeps the level of the first pack; is_buy is set outside mode 0. */
	@Test
	public void firstPackKeepsItsLevelAndBuysOutsideMode0() {
		GameCanvas.dlb3 = false;
		GameCanvas.is_buy = false;
		GameCanvas.level = 5;
		GameCanvas.mode = 0;
		Play.is_bs = false;
		// In mode 0 the pack records level 5 in dlb4 and sets dlb1 and dlb3, but leaves is_buy
		// false.
		activity.dxSdk_5z(null);
		assertEquals(5, GameCanvas.dlb4);
		assertTrue(GameCanvas.dlb1 && GameCanvas.dlb3);
		assertFalse(GameCanvas.is_buy);
		GameCanvas.level = 7;
		GameCanvas.mode = 1;
		GameCanvas.fk_num = 3;
		// A second pack at level 7 keeps dlb4 at 5. In mode 1 it sets is_buy and copies fk_num 3
		// into is_buy2.
		activity.dxSdk_5z(null);
		assertEquals(5, GameCanvas.dlb4);
		assertTrue(GameCanvas.is_buy);
		assertEquals(3, GameCanvas.is_buy2);
		assertEquals(4, GameCanvas.state);
	}

	@Test
	public void boostsSetThePlayFlags() {
		Play.ss_num = 30;
		Play.bs_Touch = Play.if_over = Play.if_over2 = Play.xc_Fh2 = true;
		Play.bs_Fh_2 = Play.isSDKF2 = Play.is_Fever = false;
		// dxSdk_BS brings ss_num from 30 to 10, sets bs_Fh_2 and clears the touch and over flags.
		activity.dxSdk_BS(null);
		assertTrue(Play.bs_Fh_2 && !Play.bs_Touch && !Play.if_over && !Play.if_over2);
		assertEquals(10, Play.ss_num);
		activity.dxSdk_Mode(null);
		assertTrue(Play.isSDKF2);
		int time = GameCanvas.time, fh = Play.xc_Fh_Num;
		Play.if_over = true;
		// dxSdk_Mode2 adds 20000 ms of play time, starts Fever and adds one to xc_Fh_Num.
		activity.dxSdk_Mode2(null);
		assertEquals(time + 20000, GameCanvas.time);
		assertTrue(Play.is_Fever && !Play.xc_Fh2 && !Play.if_over);
		assertEquals(fh + 1, Play.xc_Fh_Num);
	}

	/** What was saved is there again in a new activity. */
	@Test
	public void dataSurvivesARestart() {
		int[] props = GameCanvas.getPropsNum().clone();
		// paySucceed(0) adds 5 to prop 0, which the expected array later adds as well.
		activity.paySucceed(0);
		GameCanvas.JieDuan = GameCanvas.dlb1 = GameCanvas.dlb3 = GameCanvas.is_buy = GameCanvas.is_cg = true;
		MainMenu.is_fuli_fufei = true;
		MainMenu.is_fuli3 = false;
		GameCanvas.dlb4 = 6;
		GameCanvas.is_buy2 = 2;
		GameCanvas.save();
		// After the activity is destroyed, every saved value is overwritten in memory, so only
		// load can bring them back.
		controller.pause().stop().destroy();
		for (int i = 0; i < 3; i++) {
			GameCanvas.setPropsNum(i, 0);
		}
		GameCanvas.JieDuan = GameCanvas.dlb1 = GameCanvas.dlb3 = GameCanvas.is_buy = GameCanvas.is_cg = false;
		MainMenu.is_fuli_fufei = false;
		MainMenu.is_fuli3 = true;
		GameCanvas.dlb4 = GameCanvas.is_buy2 = 0;
		// Setting up a new activity must load what save kept.
		Robolectric.buildActivity(GameActivity.class).setup();
		props[0] += 5;
		assertArrayEquals(props, GameCanvas.getPropsNum());
		assertTrue(GameCanvas.JieDuan && GameCanvas.dlb1 && GameCanvas.dlb3 && GameCanvas.is_buy && GameCanvas.is_cg);
		assertTrue(MainMenu.is_fuli_fufei && !MainMenu.is_fuli3);
		assertEquals(6, GameCanvas.dlb4);
		assertEquals(2, GameCanvas.is_buy2);
	}

	/** Each good's price text, name, message and star count agree. */
	@Test
	public void goodsTable() {
		CommonDatas goods = CommonDatas.CommonDatasObj();
		for (int i = 0; i < 3; i++) {
			// The charge divided by 100 must match the price text, as 2000 gives "20.00". Integer
			// division would not match a charge that is not a multiple of 100.
			assertEquals(goods.getChargeMoney(i) / 100 + ".00", goods.getChargeMoneys(i));
			assertTrue(goods.getName(i).endsWith(goods.getStarNum(i) + "个"));
			// Each good's message id must toast the same name.
			InfoTool.info.sendEmptyMessage(goods.getMessgeWhat(i));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("获得" + goods.getName(i), ShadowToast.getTextOfLatestToast());
		}
		// A second call must return an object equal to the first.
		assertEquals(goods, CommonDatas.CommonDatasObj());
	}
}
