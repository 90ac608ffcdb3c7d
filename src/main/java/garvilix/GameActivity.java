/*
 * The game's single Android activity: it sets up a fixed-size fullscreen window, hosts a
 * GameCanvas, and starts the ad, analytics and Xiaomi payment SDKs in onCreate. Purchases and SDK
 * callbacks change shared static state on GameCanvas, Play and MainMenu: they add to the three
 * prop counters, post message codes to InfoTool.info, switch the canvas state and save through
 * BaseCanvas.save(). The static fields instance and miIndex link the callbacks to the activity.
 * The song flag and AudioTool follow the lifecycle: music pauses in onPause and restarts on resume
 * and after every grant.
 */
package garvilix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.iokfa.eiafx.wugm.Cfg;
import com.iokfa.eiafx.wugm.IStdListener;
import com.iokfa.eiafx.wugm.M;
import com.iokfa.eiafx.wugm.std.ISpotListener;
import com.iokfa.eiafx.wugm.std.SP;
import com.theKezi.decode;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import belsavia.base.BaseCanvas;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.InfoTool;
import belsavia.tools.LogTool;

import java.util.HashMap;
import java.util.UUID;

import garvilix.menu.MainMenu;
import garvilix.menu.Play;
import garvilix.menu.PlayTip;

public class GameActivity extends Activity {

	private static final boolean FLAG_LOG = true;
	private static final String TAG = GameActivity.class.getSimpleName();
	/**
	 * Assigned first thing in initActivity; miPay, loginXiaomi and the ad-init callback reach the
	 * activity through it, so none of them may run before onCreate.
	 */
	public static GameActivity instance = null;
	public Context mContext;
	/**
	 * Logical design size in portrait; initActivity swaps the pair when the requested orientation
	 * is landscape.
	 */
	private final int SCREEN_HEIGHT = 1280, SCREEN_WIDTH = 720; // 固定屏幕大小

	private boolean isLandscape; // 是否是横屏模式
	private BaseCanvas gameCanvas;
	/**
	 * 震动器
	 */
	public static Vibrator vibrator;
	private static boolean isOpen = true;
	/**
	 * True while paused (set in onPause); set back to false on resume, on restart and after every
	 * SDK grant method.
	 */
	public static boolean song;
	protected static final String BannerId = null;
	/**
	 * Index into the CommonDatas goods arrays, shared by dxSdkD, miPay and the pay callback; it
	 * must be set before miPay runs, because miPay ignores diaLog's argument and reads this field.
	 */
	private static int miIndex = 0;

	Activity thisActivity;
	public static boolean isShow = true;
	private static final String SpotId = "YOUR_SPOT_ID";
	/**
	 * Load failure, show failure and close all set the canvas to state 4, so the game goes on
	 * whether or not the ad appeared; a click only posts message 28.
	 */
	private ISpotListener spotListener = new ISpotListener() {
		@Override
		public void onShowFail(int failcode) {
			Log.e("GameActivity==>", "onShowFail");
			GameCanvas.baseState.setState((byte) 4);
		}

		@Override
		public void onShow() {
			Log.e("GameActivity==>", "onShow");
		}

		@Override
		public void onLoadSucc() {
			Log.e("GameActivity==>", "onLoadSucc");
		}

		@Override
		public void onLoadFail(int failcode) {
			Log.e("GameActivity==>", "onLoadFail");
			GameCanvas.baseState.setState((byte) 4);
		}

		@Override
		public void onClose() {
			Log.e("GameActivity==>", "onClose");
			GameCanvas.baseState.setState((byte) 4);
		}

		@Override
		public void onClick() {
			InfoTool.handler.sendEmptyMessage(28);
			Log.e("GameActivity==>", "onClick");
		}
	};

	/** 横竖屏设置 **/
	private void initActivity() {
		// Set before the window and display work so that static helpers can reach this activity.
		instance = this;
		// 设置屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 设置无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		// 获得屏幕方向
		int screenDir = getRequestedOrientation();
		if (FLAG_LOG)
			Log.e(TAG, "initActivity==");
		// 设置游戏初始化参数
		isLandscape = screenDir == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

		// In landscape this passes 1280 x 720 as the logical size and in portrait 720 x 1280, each
		// followed by the real display width and height.
		GlobalConstant.initConstantData(this,
				isLandscape ? SCREEN_HEIGHT : SCREEN_WIDTH,
				isLandscape ? SCREEN_WIDTH : SCREEN_HEIGHT, display.getWidth(),
				display.getHeight());
	}

	public void showTip() {
	}

	/**
	 * Confirm leads to miPay and cancel does nothing. The price and name shown come from indexNum,
	 * but the purchase itself uses miIndex, so callers set miIndex to the same value first.
	 */
	public void diaLog(int indexNum) {
		new AlertDialog.Builder(this)
				.setTitle("温馨提示")
				.setMessage(
						"您将花费" + CommonDatas.GOODSMoneys[indexNum] + "元购买"
								+ CommonDatas.GOODSNAME[indexNum])
				.setPositiveButton("确认",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								miPay();

							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();
	}

	// 米币支付
	protected void miPay() {
		boolean isLogin = MiCommplatform.getInstance().isMiAccountLogin();
		// When no account is logged in, only a login is started; the purchase is not resumed
		// afterwards and must be requested again.
		if (isLogin) {
			Log.e("TAg", "77777777777777777777777777");
			MiBuyInfo miBuyInfo = new MiBuyInfo();
			// A fresh random UUID gives every purchase attempt its own order id.
			miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
			miBuyInfo.setProductCode(CommonDatas.GOODSNAMEXIAOMI[miIndex]);
			miBuyInfo.setCount(1);
			MiCommplatform.getInstance().miUniPay(instance, miBuyInfo,
					new OnPayProcessListener() {

						@Override
						public void finishPayProcess(int code) {
							// Only code 0 grants the goods; every other result is ignored without
							// feedback.
							switch (code) {
							case 0: // 支付成功
								// miIndex is read when the callback fires, not when the purchase
								// started.
								paySucceed(miIndex);
								break;
							default:
								break;
							}
						}
					});
		} else {
			loginXiaomi();
		}

	}

	/**
	 * Adds the pack size STARNUM[index] to prop slot index and writes it back. For example, with
	 * index 2 the slot grows by STARNUM[2], then MESSAGEWHAT[2] is posted and progress is saved.
	 */
	public void paySucceed(int index) {

		int[] a = GameCanvas.getPropsNum();
		a[index] += CommonDatas.STARNUM[index];
		GameCanvas.setPropsNum(index, a[index]);
		InfoTool.info.sendEmptyMessage(CommonDatas.MESSAGEWHAT[index]);
		BaseCanvas.save();
	}

	/**
	 * 点心sdk
	 */
	public void dxSdkD(HashMap params) {
		if (params.get("toolsAlias").equals("tools1")) {
			miIndex = 2;
			diaLog(miIndex);
			Log.e("GameActivity==", "变色星星+10");
			System.out.print("Code2" + InfoTool.Code);
			System.out.println("11111111");
		}
		if (params.get("toolsAlias").equals("tools2")) {
			miIndex = 0;
			diaLog(miIndex);
			Log.e("GameActivity==", "毁灭星星+5");
			System.out.println("毁灭");
		}
		if (params.get("toolsAlias").equals("tools3")) {
			miIndex = 1;
			diaLog(miIndex);
			Log.e("GameActivity==", "魔法星星+5");
			System.out.println("2222222222");
		}
		// Gift pack: slots 0, 1 and 2 grow by 1, 2 and 1, then message 23 is posted and progress
		// saved.
		if (params.get("toolsAlias").equals("tools4")) {
			int[] a = GameCanvas.getPropsNum();
			a[0] += 1;
			GameCanvas.setPropsNum(0, a[0]);
			int[] b = GameCanvas.getPropsNum();
			b[1] += 2;
			GameCanvas.setPropsNum(1, b[1]);
			int[] c = GameCanvas.getPropsNum();
			c[2] += 1;
			GameCanvas.setPropsNum(2, c[2]);
			InfoTool.info.sendEmptyMessage(23);
			GameCanvas.JieDuan = true;
			Log.e("GameActivity==", "幻彩大礼包+5");
			BaseCanvas.save();
			System.out.println("3333333333");
		}
		// Slots 0 and 1 grow by 1 and 2, with message 24.
		if (params.get("toolsAlias").equals("tools12")) {
			int[] a = GameCanvas.getPropsNum();
			a[0] += 1;
			GameCanvas.setPropsNum(0, a[0]);
			int[] b = GameCanvas.getPropsNum();
			b[1] += 2;
			GameCanvas.setPropsNum(1, b[1]);
			InfoTool.info.sendEmptyMessage(24);
			Log.e("GameActivity==", "道具特惠包+5");
			BaseCanvas.save();
			System.out.println("4444444");
		}
		if (params.get("toolsAlias").equals("tools14")) {
			int[] a = GameCanvas.getPropsNum();
			a[2] += 99;
			GameCanvas.setPropsNum(2, a[2]);
			InfoTool.info.sendEmptyMessage(25);
			BaseCanvas.save();
			System.out.println("5555555");
		}

		// Runs for every alias, matched or not.
		Play.mode2Time = false;
		song = false;
		AudioTool.startBGM();
	}

	/**
	 * Same grant as the tools12 alias, but also returns the canvas to state 4.
	 */
	public void dxSdkDJ(HashMap params) {
		System.out.println("=========play==========");
		int[] a = GameCanvas.getPropsNum();
		a[0] += 1;
		GameCanvas.setPropsNum(0, a[0]);
		int[] b = GameCanvas.getPropsNum();
		b[1] += 2;
		GameCanvas.setPropsNum(1, b[1]);
		InfoTool.info.sendEmptyMessage(24);
		GameCanvas.baseState.setState((byte) 4);
		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();
	}

	/**
	 * 点心sdk
	 */
	public void dxSdk_5z(HashMap params) {
		System.out.println("=========play==========");
		int[] a = GameCanvas.getPropsNum();
		a[0] += 1;
		GameCanvas.setPropsNum(0, a[0]);
		int[] b = GameCanvas.getPropsNum();
		b[1] += 2;
		GameCanvas.setPropsNum(1, b[1]);
		int[] c = GameCanvas.getPropsNum();
		c[2] += 1;
		GameCanvas.setPropsNum(2, c[2]);
		GameCanvas.dlb1 = true;
		// dlb4 records the level only on the first such grant; once dlb3 is true, later calls keep
		// that first level.
		if (!GameCanvas.dlb3) {
			GameCanvas.dlb4 = GameCanvas.getLevel();
		}
		GameCanvas.dlb3 = true;
		Log.e("GameActivity", "dxSdk_5z=36");
		InfoTool.info.sendEmptyMessage(36);
		// The empty branch skips mode 0 without is_bs, and any purchase already marked. For
		// example, in mode 1 with is_buy false, is_buy becomes true and is_buy2 copies fk_num; in
		// mode 0 with is_bs false nothing changes.
		if ((GameCanvas.getMode() == 0 && !Play.is_bs) || GameCanvas.is_buy)
			;
		else {
			GameCanvas.is_buy = true;
			GameCanvas.is_buy2 = GameCanvas.fk_num;
		}
		GameCanvas.JieDuan = true;
		GameCanvas.baseState.setState((byte) 4);
		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();
	}

	/**
	 * 点心sdk2
	 */
	public void dxSdk_5z2(HashMap params) {
		System.out.println("=========rank==========");
		int[] a = GameCanvas.getPropsNum();
		a[0] += 1;
		GameCanvas.setPropsNum(0, a[0]);
		int[] b = GameCanvas.getPropsNum();
		b[1] += 2;
		GameCanvas.setPropsNum(1, b[1]);
		int[] c = GameCanvas.getPropsNum();
		c[2] += 1;
		GameCanvas.setPropsNum(2, c[2]);
		GameCanvas.JieDuan = true;
		InfoTool.info.sendEmptyMessage(36);
		// Unlike the play-screen grants, this sends the canvas to state 13 instead of 4.
		GameCanvas.baseState.setState((byte) 13);

		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();
	}

	/**
	 * 点心sdk3 主菜单
	 */
	public void dxSdk_5z3(HashMap params) {
		System.out.println("=========主菜单==========");
		int[] a = GameCanvas.getPropsNum();
		// The largest grant: 25, 25 and 50 to slots 0, 1 and 2, then state 3 through the static
		// GameCanvas.setState.
		a[0] += 25;
		GameCanvas.setPropsNum(0, a[0]);
		int[] b = GameCanvas.getPropsNum();
		b[1] += 25;
		GameCanvas.setPropsNum(1, b[1]);
		int[] c = GameCanvas.getPropsNum();
		c[2] += 50;
		GameCanvas.setPropsNum(2, c[2]);
		GameCanvas.JieDuan = true;
		MainMenu.is_fuli_fufei = true;
		GameCanvas.setState((byte) 3);
		InfoTool.info.sendEmptyMessage(37);
		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();
	}

	/**
	 * 点心sdk4
	 */
	public void dxSdk_99(HashMap params) {
		System.out.println("=========play==========");
		int[] c = GameCanvas.getPropsNum();
		c[2] += 99;
		GameCanvas.setPropsNum(2, c[2]);
		InfoTool.info.sendEmptyMessage(35);
		GameCanvas.dlb1 = true;
		if (!GameCanvas.dlb3) {
			GameCanvas.dlb4 = GameCanvas.getLevel();
		}
		GameCanvas.dlb3 = true;

		if ((GameCanvas.getMode() == 0 && !Play.is_bs) || GameCanvas.is_buy)
			;
		else {
			GameCanvas.is_buy = true;
			GameCanvas.is_buy2 = GameCanvas.fk_num;
		}
		GameCanvas.baseState.setState((byte) 4);
		BaseCanvas.save();
		song = false;
		AudioTool.startBGM();
	}

	/**
	 * 点心sdk5
	 */

	public void dxSdk_BS(HashMap params) {
		// Clears both game-over flags and the touch flag so play can continue, and takes 20 from
		// ss_num.
		Play.bs_Touch = false;
		Play.bs_Fh_2 = true;
		Play.if_over = false;
		Play.if_over2 = false;
		Play.ss_num -= 20;
		song = false;
		AudioTool.startBGM();
	}

	/**
	 * 点心sdk6
	 */
	public void dxSdk_Mode(HashMap params) {
		Play.isSDKF2 = true;
		song = false;
		AudioTool.startBGM();
	}

	/**
	 * 点心sdk7
	 */

	public void dxSdk_Mode2(HashMap params) {
		// The time added is getFramesPerSecond(20000f) multiplied by getSleepTime(); xc_Fh_Num
		// counts each use.
		GameCanvas.addTime(GlobalConstant.getFramesPerSecond(20000f) * GlobalConstant
				.getSleepTime());
		Play.xc_Fh2 = false;
		Play.is_Fever = true;
		Play.if_over = false;
		Play.if_over2 = false;
		Play.xc_Fh_Num++;
		song = false;
		AudioTool.startBGM();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initActivity must run before setContentView because it requests window features; the
		// canvas is created only after GlobalConstant has its screen data.
		super.onCreate(savedInstanceState);
		// 初始化游戏设置
		initActivity();
		thisActivity = this;
		mContext = this;
		gameCanvas = new GameCanvas(this);
		setContentView(gameCanvas);
		/** 点心sdk **/
		decode.init(this, this, "YOUR_DX_APP_ID", "YOUR_DX_CHANNEL_ID");

		/** 基准的渠道注册 **/
		Cfg LocalCfg = new Cfg();
		LocalCfg.mChannelID = "YOUR_CHANNEL_ID";
		M.c(this, LocalCfg);
		/** 打开应用统计 **/
		M.ism(this, "YOUR_STATS_APP_ID",
				"YOUR_STATS_APP_KEY");
		/** 基准能力初始化 **/
		M.itd(this, "YOUR_STD_APP_ID",
				"YOUR_STD_APP_KEY", new IStdListener() {
					@Override
					public void notifyPreInitDone() {
					}

					@Override
					public void notifyInitFail() {
					}

					@Override
					public void notifyInitDone() {
						Log.e("GameActivity==>", "uu初始化完成");
						// isShow takes the result of SP.iR for SpotId; the listener is registered
						// only after this init reports done.
						isShow = SP.iR(instance.mContext, SpotId);
						SP.l(mContext, SpotId, spotListener);
					}

					@Override
					public void notifyFirstInit() {

					}
				});
		/** 小米 **/
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId("YOUR_MI_APP_ID");
		appInfo.setAppKey("YOUR_MI_APP_KEY");
		MiCommplatform.Init(this, appInfo);
		// Login at startup; the result is only logged, and miPay starts another login if none
		// succeeded.
		MiCommplatform.getInstance().miLogin(this,
				new OnLoginProcessListener() {

					@Override
					public void finishLoginProcess(int code,
							MiAccountInfo arg1) {
						switch (code) {
						case -102:
							Log.e("miLogin:", "failLogin");
							break;
						case -12:
							Log.e("miLogin:", "cancelLogin");
							break;
						case 0:
							Log.e("miLogin:", "successLogin");
							break;
						default:
							break;
						}
					}
				});

		/** 友盟游戏统计 **/
		// 游戏初始化
		UMGameAgent.init(this);
		// 设置玩家等级
		UMGameAgent.setPlayerLevel(1);
		// 场景打点
		MobclickAgent.setScenarioType(mContext,
				MobclickAgent.EScenarioType.E_UM_GAME);

		// Saved data is loaded after the canvas exists; both volumes are then set to 100.
		BaseCanvas.load();
		BaseCanvas.setBGMVolume(100f);
		BaseCanvas.setSEVolume(100f);

		if (isOpen) {
			isOpen = false;
		}
		song = false;
		if (FLAG_LOG)
			LogTool.logD("onCreate...");
		MainMenu.is_fuli2 = true;
		MainMenu.is_fuli4 = true;

		GameCanvas.setPlayTip(PlayTip.TIP_GG2, true);
		GameCanvas.setPlayTip(PlayTip.TIP_GG, true);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (FLAG_LOG)
			LogTool.logD("onDestroy...");
		// Cleared so that nothing relies on the activity after it is gone.
		isShow = false;
	}

	@Override
	protected void onPause() {
		// Set before the music pauses so that other code sees the paused state; onRestart and
		// onResume both clear it, so returning from stopped calls startBGM twice.
		song = true;
		AudioTool.pausedBGM();
		super.onPause();
		if (FLAG_LOG)
			LogTool.logD("onPause...");
		UMGameAgent.onPause(mContext);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (FLAG_LOG)
			LogTool.logD("onRestart...");
		song = false;
		AudioTool.startBGM();
	}

	@Override
	protected void onResume() {
		song = false;
		AudioTool.startBGM();
		super.onResume();
		if (FLAG_LOG)
			LogTool.logD("onResume...");
		UMGameAgent.onResume(mContext);
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (FLAG_LOG)
			LogTool.logD("onStart...");
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (FLAG_LOG)
			LogTool.logD("onStop...");
	}

	/************************** UU **********************************/
	/**
	 * 加载并展示插屏广告
	 */
	public void showUU() {
		// Registers the listener again before the show call, so the ad callbacks reach
		// spotListener even if SDK init never finished.
		SP.l(mContext, SpotId, spotListener);
		SP.sL(this, SpotId);
	}

	/************* 小米方法体 ****************/
	private static void loginXiaomi() {
		MiCommplatform.getInstance().miLogin(instance,
				new OnLoginProcessListener() {

					@Override
					public void finishLoginProcess(int code,
							MiAccountInfo arg1) {
						switch (code) {
						case -102:
							Log.e("miLogin:", "failLogin");
							break;
						case -12:
							Log.e("miLogin:", "cancelLogin");
							break;
						case 0:
							Log.e("miLogin:", "successLogin");
							break;
						default:
							break;
						}
					}
				});
	}
}
