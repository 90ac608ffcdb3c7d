package belsavia.expand.menu;

import android.graphics.Canvas;
import android.view.MotionEvent;

import belsavia.tools.GlobalConstant;

/**
 * A screen that BaseCanvas drives: run() every frame, draw(), the touches and the keys.
 */
public abstract class SimpleMenu {
	/** The menu's offset. */
	public int x, y;
	private boolean cleanBeforeMenu = true;
	private boolean in;
	private int runTime;

	public void setCleanBeforeMenu(boolean cleanBeforeMenu) {
		this.cleanBeforeMenu = cleanBeforeMenu;
	}

	public boolean isCleanBeforeMenu() {
		return cleanBeforeMenu;
	}

	/** The intro flag. */
	public void setIn(boolean in) {
		this.in = in;
	}

	public boolean isIn() {
		return in;
	}

	/** Milliseconds since the menu opened. */
	public int getRunTime() {
		return runTime;
	}

	public abstract void draw(Canvas g, float offX, float offY);

	public abstract boolean onDown(MotionEvent event);

	public abstract boolean onMove(MotionEvent event);

	public abstract boolean onUp(MotionEvent event);

	/** Whether the menu took the key. */
	protected abstract boolean keyDown(int keyCode);

	protected void run() {
		runTime += GlobalConstant.getSleepTime();
	}

	/** One frame, for BaseCanvas. */
	public final void runFrame() {
		run();
	}

	/** A key, for BaseCanvas. */
	public final boolean onKey(int keyCode) {
		return keyDown(keyCode);
	}
}
