/*
 * Runs the game's frame loop by posting itself to the view's message queue every
 * GlobalConstant.getSleepTime() ms (50). Each frame runs the static menu, then invalidates, so
 * onDraw scales the canvas from layout units to screen pixels and draws that menu. Touches and
 * keys go to the same static menu, which subclasses can swap between frames. The static save and
 * load keep prop counts and flags in the SharedPreferences file "save" through the context
 * captured in the constructor, so a BaseCanvas must be built before either is called.
 */
package belsavia.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.InfoTool;

import garvilix.GameCanvas;
import garvilix.menu.MainMenu;

/**
 * The game's view: every GlobalConstant.getSleepTime() ms it runs the menu on screen and redraws
 * the layout stretched over the view; touches and keys go to that menu.
 */
public class BaseCanvas extends View implements Runnable {
	/** The menu on screen, or null. */
	protected static SimpleMenu menu;
	/**
	 * Application context of the last view built; save and load throw a NullPointerException while
	 * it is still null.
	 */
	private static Context context;

	public BaseCanvas(Context context0) {
		super(context0);
		// The application context is kept rather than the activity, since this static field
		// outlives the view.
		context = context0.getApplicationContext();
		setFocusable(true);
		setFocusableInTouchMode(true);
		// Focus is needed for onKeyDown to receive keys such as back.
		requestFocus();
		// The first frame runs one sleep time after construction.
		postDelayed(this, GlobalConstant.getSleepTime());
	}

	/** One frame. */
	@Override
	public void run() {
		// With no menu the frame still invalidates, so the screen keeps redrawing.
		if (menu != null) {
			menu.runFrame();
		}
		invalidate();
		// Re-posting after the frame's work keeps one pending callback per view;
		// onDetachedFromWindow removes it.
		postDelayed(this, GlobalConstant.getSleepTime());
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Without this the runnable would keep re-posting itself after the view leaves the window.
		removeCallbacks(this);
	}

	@Override
	protected void onDraw(Canvas g) {
		if (menu != null) {
			// Cross scale is layout over screen, so its inverse maps layout to pixels: a 720-wide
			// layout on a 320-pixel screen gives 2.25, then 1/2.25 ≈ 0.444, and layout x 720 lands
			// at pixel 320.
			g.scale(1 / GlobalConstant.getCrossScale(), 1 / GlobalConstant.getVerticalScale());
			// When the flag is off, the menu draws over what is already there with no black fill.
			if (menu.isCleanBeforeMenu()) {
				g.drawColor(0xff000000);
			}
			menu.draw(g, 0, 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (menu != null) {
			// Only down, move and up are forwarded; others such as ACTION_CANCEL are dropped, so a
			// menu can see a down with no up.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				menu.onDown(event);
				break;
			case MotionEvent.ACTION_MOVE:
				menu.onMove(event);
				break;
			case MotionEvent.ACTION_UP:
				menu.onUp(event);
				break;
			}
		}
		// Returning true even with no menu keeps the gesture's later move and up events coming to
		// this view.
		return true;
	}

	/** A back key that the menu does not take opens the platform's exit dialog. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu gets the key first; only keys it declines fall through.
		if (menu != null && menu.onKey(keyCode)) {
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed here, so it never reaches the default handling that would
			// finish the activity.
			InfoTool.qudaoExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Keeps the game's data in the app's private storage. */
	public static void save() {
		SharedPreferences.Editor editor = context.getSharedPreferences("save", Context.MODE_PRIVATE).edit();
		int[] props = GameCanvas.getPropsNum();
		for (int i = 0; i < props.length; i++) {
			// Keys props0, props1 and so on follow the array index; load reads the same keys, so
			// the array's order must not change.
			editor.putInt("props" + i, props[i]);
		}
		// apply commits to memory at once and writes the file in the background.
		editor.putBoolean("JieDuan", GameCanvas.JieDuan).putBoolean("dlb1", GameCanvas.dlb1)
				.putBoolean("dlb3", GameCanvas.dlb3).putInt("dlb4", GameCanvas.dlb4)
				.putBoolean("is_buy", GameCanvas.is_buy).putInt("is_buy2", GameCanvas.is_buy2)
				.putBoolean("is_cg", GameCanvas.is_cg).putBoolean("is_fuli3", MainMenu.is_fuli3)
				.putBoolean("is_fuli_fufei", MainMenu.is_fuli_fufei).apply();
	}

	/** Brings back what save() kept; a value never saved stays as it is. */
	public static void load() {
		SharedPreferences data = context.getSharedPreferences("save", Context.MODE_PRIVATE);
		int[] props = GameCanvas.getPropsNum();
		for (int i = 0; i < props.length; i++) {
			// The current count is the default, so a key never saved leaves it as it is.
			GameCanvas.setPropsNum(i, data.getInt("props" + i, props[i]));
		}
		GameCanvas.JieDuan = data.getBoolean("JieDuan", GameCanvas.JieDuan);
		GameCanvas.dlb1 = data.getBoolean("dlb1", GameCanvas.dlb1);
		GameCanvas.dlb3 = data.getBoolean("dlb3", GameCanvas.dlb3);
		GameCanvas.dlb4 = data.getInt("dlb4", GameCanvas.dlb4);
		GameCanvas.is_buy = data.getBoolean("is_buy", GameCanvas.is_buy);
		GameCanvas.is_buy2 = data.getInt("is_buy2", GameCanvas.is_buy2);
		GameCanvas.is_cg = data.getBoolean("is_cg", GameCanvas.is_cg);
		MainMenu.is_fuli3 = data.getBoolean("is_fuli3", MainMenu.is_fuli3);
		MainMenu.is_fuli_fufei = data.getBoolean("is_fuli_fufei", MainMenu.is_fuli_fufei);
	}

	/** 100 is full volume. */
	public static void setBGMVolume(float volume) {
		// No range check: 50 gives 0.5, and 150 would give 1.5. The playing music only takes this
		// value on the next AudioTool.startBGM call.
		AudioTool.bgmVolume = volume / 100;
	}

	public static void setSEVolume(float volume) {
		// Read on every setSE call, so it applies from the next effect on.
		AudioTool.seVolume = volume / 100;
	}
}
