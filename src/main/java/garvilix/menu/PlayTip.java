/*
 * Shows an in-game tutorial overlay in which a static tip index, one of 23 constants, selects what
 * draw paints, how run animates it on each tick, and what a finger release does. Outside code
 * picks a tip with setTipIndex, which also seeds the shared pointer position and banner start. run
 * first steps an intro timer built from scale, rotate and alpha, then per tip slides banners,
 * blinks a pointer or moves a panel. Releases are ignored until that intro clears the in-flag.
 * After that, onUp steps between tips or hands off through GameCanvas state changes and handler
 * messages. The full-screen dims and hit boxes use a 720 by 1280 layout.
 */
package garvilix.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

import com.iokfa.eiafx.wugm.std.SP;
import com.theKezi.decode;
import com.yxwg.tgmxx.mi.R;

import belsavia.expand.menu.SimpleMenu;
import belsavia.tools.AlgorithmTool;
import belsavia.tools.AudioTool;
import belsavia.tools.GlobalConstant;
import belsavia.tools.ImageTool;
import belsavia.tools.InfoTool;
import belsavia.tools.PolygonTool;

import garvilix.GameActivity;
import garvilix.GameCanvas;

public class PlayTip extends SimpleMenu{
	/**
	 * TIP_HOW_TO_PLAY:游戏"怎样玩", 	TIP_PROP_MAGIC_BOX：道具指引
	 */
	
	public static final byte TIP_HOW_TO_PLAY = 0, TIP_PROP_MAGIC_BOX = 1,	
	TIP_PROP_MAGIC_CLEAR = 2, TIP_PROP_MAGIC_STAR = 3, TIP_MODE2 = 4,
	TIP_MODE3 = 5, TIP_HOW_TO_PLAY2 = 6, TIP_HOW_TO_PLAY1 = 7, TIP_PROP_MAGIC_BOX2 = 8,
	TIP_MODE2_1=9, TIP_MODE3_1=10, TIP_dlb1 = 11, TIP_dlb2 = 12,TIP_OPEN=13,TIP_HOW_TO_PLAY3=14
	,TIP_SangSheng=15,TIP_OVER=16,TIP_RANK=17,TIP_dlb3 = 18,TIP_FuLi=19,TIP_TeHui=20,TIP_GG=21,TIP_GG2=22;
	/** 存储单词当前的指引ID */
	private static int tipIndex;

	/**
	 * One-element direction flag and counter for a value that run bounces between 0 and 255 once
	 * the intro has finished.
	 */
	private boolean[] usingBoolean = new boolean[1];
	private short[] usingIndex = new short[1];
		
	/**
	 * Static so the static setTipIndex can seed them: (250,1220) for PROP_MAGIC_BOX, and (450,655)
	 * for HOW_TO_PLAY2 and HOW_TO_PLAY3. Only HOW_TO_PLAY3 moves and draws the pointer from these
	 * values.
	 */
	private static int finger_x;
	private static int finger_y;
	
	/**
	 * 初始化指引菜单
	 */
	public PlayTip() {
		super();
		setCleanBeforeMenu(false);
		
		// Starts in the intro phase; run clears this flag only after scale, rotate and alpha all
		// reach their caps, and onUp ignores releases until then.
		setIn(true);		
		// Starting at 0.01 lets the 0.99 that run adds over the intro land exactly on the 1.0 cap.
		scale = 0.01f;
		rotate = 0;
		alpha = 0;
	}

	//*******************************************************************
	
	/**
	 * 设置指引的ID
	 * @param id : 指引的ID值
	 */
	public static void setTipIndex(int id){
		// Only tips with an animated entry get seeds here; any other id just changes tipIndex and
		// keeps the pointer and tg_y values that were last set.
		tipIndex = id;
		switch(id){
		case TIP_PROP_MAGIC_BOX:
			finger_x=250;
			finger_y=1220;
			break;
			case TIP_HOW_TO_PLAY:
				// run lowers this by 96 per tick down to 480: 960, 864, 768, 672, 576, 480, which
				// is five ticks.
				tg_y=960;
				break;
			case TIP_HOW_TO_PLAY2:
				finger_x=450;
				finger_y=655;
				break;
			case TIP_HOW_TO_PLAY3:
				finger_x=450;
				finger_y=655;
				break;
			case TIP_MODE2:
				// run lowers this by 86 per tick to 505, again five steps from 935.
				tg_y=935;
				break;
			case TIP_MODE3:
				// run lowers this by 106 per tick to 455, five steps from 985.
				tg_y=985;
				break;
			}
	}	private static final String TAG = PlayTip.class.getSimpleName();
	/**
	 * Passed as the x coordinate of the banner's text cell in draw; it is public and static so
	 * setTipIndex can reset it.
	 */
	public static int tg_y;
	private float touchX;
	private float touchY;	private float scale;
	private int rotate;
	private int alpha;
	private int button_index;
	Paint paint=new Paint();
	Matrix matrix=new Matrix();
	/**
	 * Starts at 0 and run lowers it by 144 per tick to -720, taking five ticks; draw uses it as
	 * the horizontal scale factor about pivot x 720 for image 280.
	 */
	public int tg_scale;
	/**
	 * run adds 38 per tick while this is below 224, giving 0, 38, 76, 114, 152, 190, 228; the next
	 * tick snaps it to 244, where it stays. draw offsets image 202 from it.
	 */
	public int tg_x;
	protected static final String SpotId = "YOUR_SPOT_ID";
	/**
	 * Fade level for the second pointer frame: run subtracts 17 per tick, so 255 reaches 0 after
	 * 15 ticks and is then restored to 255.
	 */
	private int alpha2=255;
	private int angle=0;
	/**
	 * finger_num counts ticks before and during a fade, and finger_next flips between 0 and 1
	 * after each completed fade.
	 */
	private int finger_num=0;
	private int finger_next=0;
	private int countEnemy;
	@Override
	public void draw(Canvas g, float offX, float offY) {
		// Dimming cases set the paint alpha to 190 and fill rectangles around the area the player
		// should touch, then restore 255 before drawing images so those stay opaque.
		switch(tipIndex){
		case TIP_HOW_TO_PLAY:
			Log.e(TAG, "draw0");
			matrix.setTranslate(0, -132);
			matrix.postTranslate(AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight()/2+140);
			matrix.postScale(tg_scale, 1,720, AlgorithmTool.getScreenHeight()/2+140);
			ImageTool.drawImage_matrix(g, 280, matrix);
			ImageTool.drawImage(g, 202, tg_x-156, AlgorithmTool.getScreenHeight()/2+110, (byte) 3);
			ImageTool.drawCutImage(g, 275, 0, 0, 478, 154, tg_y, AlgorithmTool.getScreenHeight()/2+140, (byte) 3);
			break;
		
		case TIP_PROP_MAGIC_BOX:
			Log.e(TAG, "draw1");
			this.paint.setAlpha(190);
			// These five rectangles leave a 72 by 72 cell at (288,647) undimmed, plus the band
			// below y 1151 left of x 514, where the pointer at (250,1220) sits.
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 647);
			PolygonTool.drawFillRect(g, paint, 0,
					719, 720, 432);
			PolygonTool.drawFillRect(g, paint,
					514, 1151, 288, 250);
			PolygonTool.drawFillRect(g, paint,
					0, 647, 288, 72);
			PolygonTool.drawFillRect(g, paint,
					360, 647, 360, 72);
			this.paint.setAlpha(255);
			//箱子
			ImageTool.drawImage(g, 276, 260, 960, (byte) 3);
			ImageTool.drawCutImage(g, 283, 0, 0, 425, 163, 260, 965, (byte) 3);
			//战士
			ImageTool.drawImage(g, 284, 565, 1067, (byte) 3);			
			// With button_index 0 the first 119 by 137 cell of image 279 is drawn; otherwise the
			// adjacent 130 by 106 cell is drawn with alpha2, so the pointer alternates between a
			// solid frame and a fading one.
			if (button_index == 0) {
				ImageTool.drawCutImage(g, 279, 0, 0, 119, 137,
						250, 1220, (byte) 20);
			} else {
				paint.setAlpha(alpha2);
				ImageTool.drawCutImage_paint(g, 279, 119, 0, 130, 106,
						250, 1220, (byte) 20, paint);
				this.paint.setAlpha(255);
			}
			break;

		case TIP_PROP_MAGIC_CLEAR:
			Log.e(TAG, "draw2");
			this.paint.setAlpha(190);
			// These rectangles leave a 130 by 135 opening at x 435 to 565 and y 290 to 425, around
			// the pointer drawn at (500,360).
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 290);
			PolygonTool.drawFillRect(g, paint, 0,
					425, 720, 855);
			PolygonTool.drawFillRect(g, paint,
					0, 290, 435, 135);
			PolygonTool.drawFillRect(g, paint,
					565, 290, 200, 135);
			this.paint.setAlpha(255);
			//箱子
			ImageTool.drawImage(g, 276, 450, 550, (byte) 3);
			ImageTool.drawCutImage(g, 283, 0, 166, 425, 167, 450, 550, (byte) 3);
			//箭头
			ImageTool.drawImage(g, 197, 345, 375, (byte) 3);
			if (button_index == 0) {
				ImageTool.drawCutImage(g, 279, 0, 0, 119, 137,
						500, 360, (byte) 20);
			} else {
				paint.setAlpha(alpha2);
				ImageTool.drawCutImage_paint(g, 279, 119, 0, 130, 106,
						500, 360, (byte) 20, paint);
				this.paint.setAlpha(255);
			}
			break;

		case TIP_PROP_MAGIC_STAR:
			Log.e(TAG, "draw3");
			this.paint.setAlpha(190);
			// Here the opening spans x 579 to 709 and y 290 to 425, around the pointer at
			// (644,360).
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 290);
			PolygonTool.drawFillRect(g, paint, 0,
					425, 720, 855);
			PolygonTool.drawFillRect(g, paint,
					0, 290, 579, 135);
			PolygonTool.drawFillRect(g, paint,
					709, 290, 50, 135);
			this.paint.setAlpha(255);
			//箱子
			ImageTool.drawImage(g, 276, 450, 550, (byte) 3);
			ImageTool.drawCutImage(g, 283, 0, 332, 425, 166, 450, 550, (byte) 3);
			//箭头
			ImageTool.drawImage(g, 197, 489, 375, (byte) 3);
			if (button_index == 0) {
				ImageTool.drawCutImage(g, 279, 0, 0, 119, 137,
						644, 360, (byte) 20);
			} else {
				paint.setAlpha(alpha2);
				ImageTool.drawCutImage_paint(g, 279, 119, 0, 130, 106,
						644, 360, (byte) 20, paint);
				this.paint.setAlpha(255);
			}
			break;

		case TIP_MODE2:
			Log.e(TAG, "draw4");
			matrix.setTranslate(0, -132);
			matrix.postTranslate(AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight()/2+140);
			matrix.postScale(tg_scale, 1,720, AlgorithmTool.getScreenHeight()/2+140);
			ImageTool.drawImage_matrix(g, 280, matrix);
			ImageTool.drawImage(g, 202, tg_x-144, AlgorithmTool.getScreenHeight()/2+120, (byte) 3);
			// This is the same banner as TIP_HOW_TO_PLAY, with a different source cell of image
			// 275 for the text and image 202 shifted by -144 instead of -156.
			ImageTool.drawCutImage(g, 275, 0, 324, 430, 171, tg_y, AlgorithmTool.getScreenHeight()/2+140, (byte) 3);
			break;
		case TIP_MODE3:
			Log.e(TAG, "draw5");
			matrix.setTranslate(0, -132);
			matrix.postTranslate(AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight()/2+140);
			matrix.postScale(tg_scale, 1,720, AlgorithmTool.getScreenHeight()/2+140);
			ImageTool.drawImage_matrix(g, 280, matrix);
			ImageTool.drawImage(g, 202, tg_x-144, AlgorithmTool.getScreenHeight()/2+120, (byte) 3);
			ImageTool.drawCutImage(g, 275, 0, 154, 525, 170, tg_y, AlgorithmTool.getScreenHeight()/2+140, (byte) 3);
			break;
		case TIP_HOW_TO_PLAY2:
			Log.e(TAG, "draw6");
			this.paint.setAlpha(190);
			// The uncovered 144 by 72 cell at (288,575) is the box that onUp tests for
			// HOW_TO_PLAY2 and HOW_TO_PLAY3.
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 575);
			PolygonTool.drawFillRect(g, paint,
					0, 575, 288, 72);
			PolygonTool.drawFillRect(g, paint,
					432, 575, 288, 72);
			PolygonTool.drawFillRect(g, paint,
					0, 647, 720, 633);
			this.paint.setAlpha(255);
			if (button_index != 0) {
				paint.setAlpha(alpha2);
				this.paint.setAlpha(255);
			}
			break;
		case TIP_HOW_TO_PLAY1:
			Log.e(TAG, "draw7");
			this.paint.setAlpha(190);
			// Only x 0 to 625 and y 85 to 280 stay uncovered.
			PolygonTool.drawFillRect(g, paint, 0, 0, 720, 85);
			PolygonTool.drawFillRect(g, paint, 0, 280,
					720, 1000);
			PolygonTool.drawFillRect(g, paint,
					625, 85, 100, 195);
			this.paint.setAlpha(255);
			ImageTool.drawImage(g, 276, 300, 480, (byte) 3);
			ImageTool.drawCutImage(g, 282, 0, 112, 415, 81, 300, 480, (byte) 3);
			ImageTool.drawImage(g, 285, 350, 315, (byte) 3);
			break;
		case TIP_PROP_MAGIC_BOX2:
			Log.e(TAG, "draw8");
			this.paint.setAlpha(190);
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 647);
			PolygonTool.drawFillRect(g, paint, 0,
					719, 720, 432);
			PolygonTool.drawFillRect(g, paint,
					514, 1151, 288, 250);
			PolygonTool.drawFillRect(g, paint,
					0, 647, 288, 72);
			PolygonTool.drawFillRect(g, paint,
					360, 647, 360, 72);
			this.paint.setAlpha(255);
			//箱子
			ImageTool.drawImage(g, 276, 260, 960, (byte) 3);
			ImageTool.drawCutImage(g, 283, 0, 0, 425, 163, 260, 965, (byte) 3);
			//战士
			ImageTool.drawImage(g, 284, 565, 1067, (byte) 3);			
			if (button_index == 0) {
				ImageTool.drawCutImage(g, 279, 0, 0, 119, 137,
						308, 677, (byte) 20);
			} else {
				paint.setAlpha(alpha2);
				ImageTool.drawCutImage_paint(g, 279, 119, 0, 130, 106,
						308, 677, (byte) 20, paint);
				this.paint.setAlpha(255);
			}
			break;
		case TIP_MODE2_1:
			Log.e(TAG, "draw9");
			this.paint.setAlpha(190);
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 1280);
			this.paint.setAlpha(255);
			ImageTool.drawImage(g, 276, 465, 690, (byte) 3);
			ImageTool.drawCutImage(g, 282, 0, 304, 433, 111, 465, 690, (byte) 3);
			ImageTool.drawImage(g, 197, 118, 690, (byte) 3);
			break;
		case TIP_MODE3_1:
			Log.e(TAG, "draw9");
			this.paint.setAlpha(190);
			// The row at y 790 to 862 stays open at x 72 to 216 and x 360 to 432; everything else
			// is dimmed.
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 790);
			PolygonTool.drawFillRect(g, paint, 0, 790,
					72, 72);
			PolygonTool.drawFillRect(g, paint, 216, 790,
					144, 72);
			PolygonTool.drawFillRect(g, paint, 432, 790,
					288, 72);
			PolygonTool.drawFillRect(g, paint, 0, 862,
					720, 418);
			this.paint.setAlpha(255);
			ImageTool.drawImage(g, 276, 290, 685, (byte) 3);
			ImageTool.drawCutImage(g, 282, 0, 193, 414, 111, 290, 685, (byte) 3);
			ImageTool.drawImage(g, 284, 560, 845, (byte) 3);
			break;
		case TIP_dlb1:
			Log.e(TAG, "draw11");
			// Each cover dimension divides the screen size by isAnotherScaleMode for that axis,
			// the same factor applied to the halo pivot below.
			PolygonTool.drawTranslucentCover(g, paint, 0, 0, (int) (AlgorithmTool.getScreenWidth()/GlobalConstant.isAnotherScaleMode(0)), (int) (AlgorithmTool.getScreenHeight()/GlobalConstant.isAnotherScaleMode(1)), 150);
		//白色底板
			ImageTool.drawImage(g, 294, AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2, (byte) 3);
		//小箱子
			this.paint.setAlpha(255);
			// The first copy of image 295 is drawn at scale 1, shifted by (-116,-75) and then
			// placed at (170,495).
			matrix.setTranslate(-116, -75);
			matrix.postTranslate(170, 495);
			matrix.postScale(1,1, 170/GlobalConstant.isAnotherScaleMode(0), 495/GlobalConstant.isAnotherScaleMode(1));
			ImageTool.drawImage_paintAndMatrix(g, 295, this.paint, matrix);
			
			ImageTool.drawImage(g, 297, AlgorithmTool.getScreenWidth()/2, 1105, (byte) 3);
			// 小箱子外扩的渐隐光圈
			this.paint.setAlpha((int) (153.0f*(900.0f-this.getRunTime()%900.0f)/900.0f));
			matrix.setTranslate(-116, -75);
			matrix.postTranslate(170, 495);
			matrix.postScale(1+this.getRunTime()%900.0f/1800f,1+this.getRunTime()%900.0f/1800f, 170/GlobalConstant.isAnotherScaleMode(0), 495/GlobalConstant.isAnotherScaleMode(1));
			ImageTool.drawImage_paintAndMatrix(g, 295, this.paint, matrix);
			ImageTool.drawImage(g, 297, AlgorithmTool.getScreenWidth()/2, 1105, (byte) 3);
			break;
		case TIP_dlb3:
		case TIP_dlb2:
			Log.e(TAG, "draw12-18");
			PolygonTool.drawTranslucentCover(g, paint, 0, 0, (int) (AlgorithmTool.getScreenWidth()/GlobalConstant.isAnotherScaleMode(0)), (int) (AlgorithmTool.getScreenHeight()/GlobalConstant.isAnotherScaleMode(1)), 150);
			// On every draw of these tips a bitmap is decoded from R.drawable.libao and passed to
			// drawImageYtt together with image 296.
			ImageTool.drawImageYtt(g, 296,0, 0, (byte) 3, BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext), R.drawable.libao));
			break;
		case TIP_OPEN:
			Log.e(TAG, "draw13");
			// open_x starts at -720, so these images begin one layout width left of their resting
			// x values, 465 and 118, and slide in as run raises it.
			ImageTool.drawImage(g, 276, open_x+465, 690, (byte) 3);
			ImageTool.drawImage(g, 298, open_x+465, 690, (byte) 3);		
			ImageTool.drawImage(g, 197, open_x+118, 690, (byte) 3);
			break;	
		case TIP_HOW_TO_PLAY3:
			Log.e(TAG, "draw14");
			this.paint.setAlpha(190);
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 575);
			PolygonTool.drawFillRect(g, paint,
					0, 575, 288, 72);
			PolygonTool.drawFillRect(g, paint,
					432, 575, 288, 72);
			PolygonTool.drawFillRect(g, paint,
					0, 647, 720, 633);
			this.paint.setAlpha(255);
			Log.e(TAG, "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqq");
			 // A bitmap is decoded from R.drawable.touchq on each draw and passed with image 276;
			 // the pointer below follows the finger_x and finger_y values that run walks.
			 ImageTool.drawImageYt(g, 276, 260, AlgorithmTool.getScreenHeight()-290, (byte) 3, BitmapFactory.decodeResource(getResources(GameActivity.instance.mContext), R.drawable.touchq));
					Log.e(TAG, "this.button_index == 0");
					ImageTool.drawCutImage(g, 279, 0, 0, 119, 137, finger_x, finger_y, (byte) 20);
			break;
		case TIP_SangSheng:
			Log.e(TAG, "draw15");
			this.paint.setAlpha(190);
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 290);
			PolygonTool.drawFillRect(g, paint, 0,
					425, 720, 855);
			PolygonTool.drawFillRect(g, paint,
					0, 290, 435, 135);
			PolygonTool.drawFillRect(g, paint,
					565, 290, 200, 135);
			this.paint.setAlpha(255);
			//箱子
			ImageTool.drawImage(g, 276,open_x+465, 690, (byte) 3);
			ImageTool.drawCutImage(g, 307, 0, 0, 427, 111, open_x+465, 690, (byte) 3);
			//战士
			ImageTool.drawImage(g, 202, open_x+118, 690, (byte) 3);			
			if (button_index == 0) {
				ImageTool.drawCutImage(g, 279, 0, 0, 119, 137,
						500, 360, (byte) 20);
			} else {
				paint.setAlpha(alpha2);
				ImageTool.drawCutImage_paint(g, 279, 119, 0, 130, 106,
						500, 360, (byte) 20, paint);
				this.paint.setAlpha(255);
			}
			break;
			
		case TIP_OVER:
			Log.e(TAG, "draw16");
			ImageTool.drawImage(g, 276,open_x+465, 690, (byte) 3);
			ImageTool.drawCutImage(g, 307, 0, 111, 427, 121, open_x+465, 690, (byte) 3);	
			ImageTool.drawImage(g, 202, open_x+118, 690, (byte) 3);
			break;
		case TIP_RANK:
			Log.e(TAG, "draw17");
			this.paint.setAlpha(190);
			PolygonTool.drawFillRect(g, paint, 0, 0,
					720, 1280);
			this.paint.setAlpha(255);
			ImageTool.drawImage(g, 276,open_x+465, 690, (byte) 3);
			ImageTool.drawImage(g, 309,open_x+465, 690, (byte) 3);
			ImageTool.drawImage(g, 202,open_x+118, 690, (byte) 3);
			break;
			case TIP_FuLi:
				Log.e(TAG, "draw19");
				// This runs on every frame the tip is drawn, clearing MainMenu.is_fuli3 and
				// calling GameCanvas.save each time.
				MainMenu.is_fuli3=false;
				GameCanvas.save();
				this.paint.setAlpha(153);
				PolygonTool.drawFillRect(g, paint, 0, 0,
				720, 1280);
				this.paint.setAlpha(255);
				// 白色底板
				ImageTool.drawImage(g, 296,AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2,
				(byte) 3);
				ImageTool.drawImage(g, 297, AlgorithmTool.getScreenWidth()/2, 1105,
						(byte) 3);
				break;
			case TIP_TeHui:
				Log.e(TAG, "draw20");
				PolygonTool.drawTranslucentCover(g, paint, 0, 0, (int) (AlgorithmTool.getScreenWidth()/GlobalConstant.isAnotherScaleMode(0)), (int) (AlgorithmTool.getScreenHeight()/GlobalConstant.isAnotherScaleMode(1)), 150);
			//白色底板
				ImageTool.drawImage(g, 314, AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2, (byte) 3);
				break;
			case TIP_GG:
			case TIP_GG2:
				Log.e(TAG, "draw21-22");
				this.paint.setAlpha(153);
				PolygonTool.drawFillRect(g, paint, 0, 0,
						720, 1280);
				this.paint.setAlpha(255);				
				ImageTool.drawImage(g, 315, AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2, (byte) 3);
				break;
			default:
		}
		// Restores full opacity because the dlb1 halo leaves the paint at its fading alpha, and
		// later frames expect to start from 255.
		this.paint.setAlpha(255);
		if(!isIn()){
			switch(tipIndex){
			}
		}
	}
	
	/**
	 * A value of -720 hides the panel one layout width to the left; run adds 72 per tick, so it
	 * reaches 0 after ten ticks.
	 */
	private int open_x=-720;
	/**
	 * open_x2 counts the ticks TIP_OPEN holds at 0, and open_next is its slide phase; TIP_OVER
	 * resets all three.
	 */
	private int open_x2=0;
	private int open_next=0;
	private int runTime;

	/**
	 * Presses and drags are ignored in both phases; only onUp acts on touch.
	 */
	@Override
	public boolean onDown(MotionEvent event) {
		if(isIn()){
			
		}
		return false;
	}

	/**
	 * Supplies the Resources that draw passes to BitmapFactory.decodeResource.
	 */
	private Resources getResources(Context context) {
		return context.getResources();
	}

	@Override
	public boolean onMove(MotionEvent event) {
		if(isIn()){
			
		}
		return false;
	}

	@Override
	public boolean onUp(MotionEvent event) {
		// Releases count only after the intro. Touch points are scaled into layout coordinates
		// before the hit tests.
		if(!isIn()){
			touchX = event.getX() * GlobalConstant.getCrossScale();
			touchY = event.getY() * GlobalConstant.getVerticalScale();		
			Log.e("PlayTip==>", "tipIndex="+tipIndex);
			switch (tipIndex) {
			// Any release inside the screen rectangle moves HOW_TO_PLAY to HOW_TO_PLAY1, then
			// HOW_TO_PLAY1 to HOW_TO_PLAY3; HOW_TO_PLAY2 is not reached from this chain.
			case TIP_HOW_TO_PLAY:
					if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 0, 0, AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight(), 20)) {
						setTipIndex(TIP_HOW_TO_PLAY1);
					}
				break;
				case TIP_HOW_TO_PLAY1:
					if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 0, 0, AlgorithmTool.getScreenWidth(), AlgorithmTool.getScreenHeight(), 20)) {
						setTipIndex(TIP_HOW_TO_PLAY3);
					}
				break;
				case TIP_HOW_TO_PLAY2:
					if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 288, 575, 144, 72, 20)) {
						// State 4 is set and Play.is_play1 raised only when the release lands in
						// the cell left open by the dim rectangles.
						GameCanvas.baseState.setState((byte) 4);
						Play.is_play1=true;
					}
				break;
				case TIP_HOW_TO_PLAY3:
					if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 288, 575, 144, 72, 20)
							&&AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 288, 575, 144, 72, 20)) {
						GameCanvas.baseState.setState((byte) 4);
						Play.is_play1=true;
					}
				break;

			case TIP_PROP_MAGIC_BOX:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 254, 1226, 100, 150, 3)) {
					setTipIndex(TIP_PROP_MAGIC_BOX2);
				}
				break;
			case TIP_PROP_MAGIC_CLEAR:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 500 + x, 360 + y, 150, 150, 3)) {
					// Inside this branch isUseProp0 is false, so the ternary always yields true
					// and the flag is only ever switched on.
					if(!GameCanvas.isUseProp0()){
						GameCanvas.setUseProp0(GameCanvas.isUseProp0()?false:true);
					}
					
					GameCanvas.baseState.setState((byte) 4);					
				}
				break;
			case TIP_PROP_MAGIC_STAR:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 644+ x, 360+ y, 150, 150, 3)) {
					if(!GameCanvas.isUseProp1()){
					GameCanvas.setUseProp1(GameCanvas.isUseProp1()?false:true);
					}					
					GameCanvas.baseState.setState((byte) 4);
					// After the star prop is enabled, play resumes in state 4 and GameCanvas is
					// asked to show TIP_OPEN.
					GameCanvas.setPlayTip(TIP_OPEN, true);
				}	
				break;
			case TIP_PROP_MAGIC_BOX2:
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 308, 677, 100, 100, 3)) {
					if(!GameCanvas.isUseProp2()){
					GameCanvas.setUseProp2(GameCanvas.isUseProp2()?false:true);
					}
					GameCanvas.baseState.setState((byte) 4);
					GameCanvas.setPlayTip(TIP_OPEN, true);
				}
				break;
			// The mode tips need no hit: any release steps MODE2 to MODE2_1 and MODE3 to MODE3_1,
			// and either second screen goes on to TIP_OPEN.
			case TIP_MODE2:
				setTipIndex(TIP_MODE2_1);
				break;
			case TIP_MODE3:
				setTipIndex(TIP_MODE3_1);
				break;
			case TIP_MODE3_1:
				setTipIndex(TIP_OPEN);
				break;
			case TIP_MODE2_1:
				setTipIndex(TIP_OPEN);
				break;
			// TIP_OPEN ignores releases; it ends in run, once the panel has slid past 720.
			case TIP_OPEN:
				
				break;
			case TIP_dlb1:
				// A release in the 150 by 150 box at (635,275) sets state 4; releases in the
				// central panel box or the button box at y 1105, the same y as image 297, send
				// handler message 27.
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 635, 275, 150, 150, 3)) {
					GameCanvas.baseState.setState((byte) 4);
				}
				
				if(AlgorithmTool.isHit_pointToRectangle(touchX, touchY,AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2 , 1212/2, 1200/2,  3)){
					InfoTool.handler.sendEmptyMessage(27);
				}
				
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY,AlgorithmTool.getScreenWidth()/2, 2210/2 , 334, 120,  3)) {
					InfoTool.handler.sendEmptyMessage(27);
				}
				
			break;
			case TIP_dlb3:
				// Same layout as dlb1, but the corner box sets state 13 and the other two boxes
				// send message 29.
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 635, 275, 150, 150, 3)) {
					GameCanvas.baseState.setState((byte) 13);
				}
				
				if(AlgorithmTool.isHit_pointToRectangle(touchX, touchY,AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2 , 1212/2, 1200/2,  3)){
					InfoTool.handler.sendEmptyMessage(29);
				}
				
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY,AlgorithmTool.getScreenWidth()/2, 2210/2 , 334, 120,  3)) {
					InfoTool.handler.sendEmptyMessage(29);
				}
				
			break;
			case TIP_dlb2:
				// The second entry of decode.getSdkOpenNumber decides the branch: true calls
				// GameActivity.instance.showUU, and false sets state 4.
				boolean UUisOpen =decode.getSdkOpenNumber()[1];
				Log.e("PlayTip==>", "UUisOpen: decode.getSdkOpenNumber()[1]="+UUisOpen
						+"UU加载内容是否就绪="+SP.iR(GameActivity.instance.mContext, SpotId));
				if(UUisOpen){
					Log.e("PlayTip==>", "showUU");
					GameActivity. instance.showUU();
				}else
				{
					GameCanvas.baseState.setState((byte) 4);
				}
			break;
			case TIP_OVER:
				// Resets the slide counters so the next TIP_OPEN animation starts again from -720,
				// then switches to TIP_OPEN both here and through GameCanvas.setPlayTip with
				// false.
				setTipIndex(TIP_OPEN);
				open_next=0;
				open_x=-720;
				open_x2=0;
				GameCanvas.setPlayTip(TIP_OPEN, false);
			break;
			case TIP_SangSheng:
				// Uses the same hit box and prop handling as TIP_PROP_MAGIC_CLEAR.
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 500 + x, 360 + y, 150, 150, 3)) {
					if(!GameCanvas.isUseProp0()){
						GameCanvas.setUseProp0(GameCanvas.isUseProp0()?false:true);
					}
					GameCanvas.baseState.setState((byte) 4);					
				}
			break;
			case TIP_RANK:
				GameCanvas.baseState.setState((byte) 13);
				
			break;
			case TIP_FuLi:
				Log.e("PlayTip==", "回到主菜单");
				// State 3 is set on any release, before the message 33 checks run.
				GameCanvas.baseState.setState((byte) 3);				
				AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 635, 275, 150, 150, 3);
				if(AlgorithmTool.isHit_pointToRectangle(touchX, touchY,AlgorithmTool.getScreenWidth()/2, AlgorithmTool.getScreenHeight()/2 , 1212/2, 1200/2,  3)){
					InfoTool.handler.sendEmptyMessage(33);
				}
				
				if (AlgorithmTool.isHit_pointToRectangle(touchX, touchY,AlgorithmTool.getScreenWidth()/2, 2210/2 , 334, 120,  3)) {
					InfoTool.handler.sendEmptyMessage(33);
				}
			break;
			case TIP_TeHui:
				// Only the 100 by 100 box at (585,375) sets state 4; every other release sends
				// message 34.
				if(AlgorithmTool.isHit_pointToRectangle(touchX, touchY, 585, 375, 100, 100, 20) ){
					GameCanvas.baseState.setState((byte) 4);	
				}else {
					InfoTool.handler.sendEmptyMessage(34);
				}
			break;
			case TIP_GG:
				GameCanvas.baseState.setState((byte) 3);	
				break;
			case TIP_GG2:
				GameCanvas.baseState.setState((byte) 13);	
				break;
			default:
				break	;
			}
			
			// The sound effect plays on every release after the intro, whether or not any hit test
			// matched.
			AudioTool.setSE((byte)11);
			
		}
		return false;
	}
	
	/**
	 * No key is consumed by this overlay.
	 */
	@Override
protected boolean keyDown(int keyCode) {
		return false;
	}

@Override
protected  void run(){
	super.run();
	// If getFramesPerSecond(300) returns the int 9, scale climbs 0.11 per tick and is capped at
	// 1.0 after nine ticks. rotate gains 120 per tick to 1080. alpha gains 255 / 9 = 28, so it
	// needs ten ticks before the 255 cap.
	scale += 0.99f / GlobalConstant.getFramesPerSecond(300);		//300代表300毫秒
	// Capping at exactly 1.0 is what lets the equality test below succeed despite float rounding.
	if (scale > 1.0f) {	
		scale = 1.0f;
	}
	rotate += 1080 / GlobalConstant.getFramesPerSecond(300);
	if (rotate > 1080) {
		rotate = 1080;
	}
	alpha += 255 / GlobalConstant.getFramesPerSecond(300);
	if (alpha > 255) {
		alpha = 255;
	}
	// All three values at their caps marks the end of the intro: the in-flag is cleared, which
	// enables onUp, and the counter starts bouncing.
	if(scale == 1.0f && rotate == 1080 && alpha == 255){
		if(isIn()){
			setIn(isIn() ? false : true);
		}
		if (!usingBoolean[0]) {
			// The counter rises by 10 from 0 to 260, clamps to 255 and flips direction. The fall
			// goes from 255 to -5, clamps to 0 and flips back.
			usingIndex[0] += 10;
			if (usingIndex[0] > 255) {
				usingIndex[0] = 255;
				usingBoolean[0] = usingBoolean[0] ? false : true;	
			}
		} 
		else {
			usingIndex[0] -= 10;																			
			if (usingIndex[0] < 0) {
				usingIndex[0] = 0;
				usingBoolean[0] = usingBoolean[0] ? false : true;
			}
		}
	}
	
	// These banner values advance on every tick whatever tipIndex is, including during the intro.
	if(tg_scale>-720){
		tg_scale-=144;
	}else {
		tg_scale=-720;
	}
	if(tg_x<224){
		tg_x+=38;
	}else{
		tg_x=244;
	}
	
	switch (tipIndex) {
	case TIP_HOW_TO_PLAY:
		if(tg_y>480){
			tg_y-=96;
		}else{
			tg_y=480;
		}
		break;
	case TIP_PROP_MAGIC_BOX2:
	case TIP_PROP_MAGIC_BOX:		
	case TIP_PROP_MAGIC_CLEAR:	
	case TIP_PROP_MAGIC_STAR:
			// Both finger_next cases run the same cycle. finger_num passes 10 on the 11th tick,
			// when fading starts. Fifteen decrements of 17 then take alpha2 from 255 to 0, after
			// which the counters reset and finger_next flips.
			switch (finger_next) {
			case 0:
				finger_num++;
				if (finger_num > 10) {
					button_index = 1;
				}
				if (button_index == 1) {
					alpha2 = alpha2 - 17;
					if (alpha2 <= 0) {
						finger_num = 0;
						button_index = 0;
						alpha2 = 255;
						finger_next += 1;
					}
				}
				break;
			case 1:
				finger_num++;
				if (finger_num > 10) {
					button_index = 1;
				}
				if (button_index == 1) {
					alpha2 = alpha2 - 17;
					if (alpha2 <= 0) {
						finger_num = 0;
						button_index = 0;
						alpha2 = 255;
						finger_next =0;
					}
				}
				break;
			}
		break;
	case TIP_MODE2:
		if(tg_y>505){
			tg_y-=86;
		}else{
			tg_y=505;
		}
		break;
	case TIP_MODE3:
		System.out.println(""+tg_y);
		if(tg_y>455){
			tg_y-=106;
		}else{
			tg_y=455;
		}
		break;
	case TIP_HOW_TO_PLAY2:
		switch (finger_next) {
		case 0:
			finger_num++;
			if (finger_num > 10) {
				button_index = 1;
			}
			if (button_index == 1) {
				alpha2 = alpha2 - 17;
				if (alpha2 <= 0) {
					finger_num = 0;
					button_index = 0;
					alpha2 = 255;
					finger_next += 1;
				}
			}
			break;
		case 1:
			finger_num++;
			if (finger_num > 10) {
				button_index = 1;
			}
			if (button_index == 1) {
				alpha2 = alpha2 - 17;
				if (alpha2 <= 0) {
					finger_num = 0;
					button_index = 0;
					alpha2 = 255;
					finger_next =0;
				}
			}
			break;
		}
	break;
	case TIP_HOW_TO_PLAY3:
		// The pointer walks 5 units per tick from (450,655) toward (400,605), about 71 units away,
		// so roughly 14 ticks. Once the two radius-2 circles overlap, it waits until finger_num
		// passes 5, fades over 15 ticks, then jumps back to the start.
		if(AlgorithmTool.isHit_circleToCircle(finger_x, finger_y, 2, 400 , 605, 2)){
			finger_num++;
			if (finger_num > 5) {
				button_index = 1;
			}
			if (button_index == 1) {
				alpha2 = alpha2 - 17;
				if (alpha2 <= 0) {
					finger_num = 0;
					button_index = 0;
					alpha2 = 255;
					finger_x=450;
					finger_y=655;
				}
			}
		}else{
			if(button_index == 0){
				angle=AlgorithmTool.checkPosition_circleToCircle(finger_x, finger_y, 400, 605);
				finger_x+=5*AlgorithmTool.sin(angle);
				finger_y-=5*AlgorithmTool.cos(angle);
			}
		}		
		
	break;
	case TIP_OPEN:
		// Phase 0 slides the panel in to 0 in ten steps of 72, then holds while open_x2 counts.
		// open_x2 passes 40 on the 41st held tick, and phase 1 moves the panel on to the right.
		switch (open_next) {
		case 0:	
			if(open_x < 0){
			open_x += 72*1;
		}else {
			open_x = 0;
			open_x2++;
			if(open_x2>40){
			open_next++;
			}
		}
			break;
		case 1:
			open_x += 72*1;
			break;			
		default:
			break;
		}
		// open_x first exceeds 720 on the 11th phase-1 step (0 + 11 × 72 = 792), which sets state
		// 4, raises GameCanvas.is_cg and saves.
		if(open_x>720){
		GameCanvas.baseState.setState((byte) 4);
		GameCanvas.is_cg=true;
		GameCanvas.save();
		}
	break;
	case TIP_SangSheng:
		// The panel slides in as in TIP_OPEN's first phase but stays at 0, and the pointer runs
		// the same two-step blink as the prop tips.
		switch (open_next) {
		case 0:	
			if(open_x < 0){
			open_x += 72*1;
		}else {
			open_x = 0;
		}
			break;	
		default:
			break;
		}
		switch (finger_next) {
		case 0:
			finger_num++;
			if (finger_num > 10) {
				button_index = 1;
			}
			if (button_index == 1) {
				alpha2 = alpha2 - 17;
				if (alpha2 <= 0) {
					finger_num = 0;
					button_index = 0;
					alpha2 = 255;
					finger_next += 1;
				}
			}
			break;
		case 1:
			finger_num++;
			if (finger_num > 10) {
				button_index = 1;
			}
			if (button_index == 1) {
				alpha2 = alpha2 - 17;
				if (alpha2 <= 0) {
					finger_num = 0;
					button_index = 0;
					alpha2 = 255;
					finger_next =0;
				}
			}
			break;
		}
break;
		
	case TIP_OVER:
	case TIP_RANK:
		// These tips only slide the panel in and then keep it at 0; leaving them is handled by
		// onUp.
		switch (open_next) {
		case 0:	
			if(open_x < 0){
			open_x += 72*1;
		}else {
			open_x = 0;
		}
			break;	
		default:
			break;
		}
		break;
	default:
		break;
	}
};

}
