package belsavia.tools;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.yxwg.tgmxx.mi.R;

/**
 * The looping music (res/raw/bgm) and the sound effects (res/raw/se + id). Volumes run from 0 to 1.
 */
public class AudioTool {
	public static float bgmVolume = 1f, seVolume = 1f;
	private static MediaPlayer bgm;
	private static SoundPool soundPool;
	private static final int[] se = new int[Byte.MAX_VALUE + 1];

	/** Starts the music, or resumes it where it was paused. */
	public static void startBGM() {
		if (bgm == null) {
			bgm = MediaPlayer.create(GlobalConstant.activity, R.raw.bgm);
			bgm.setLooping(true);
		}
		bgm.setVolume(bgmVolume, bgmVolume);
		bgm.start();
	}

	public static void pausedBGM() {
		if (bgm != null && bgm.isPlaying()) {
			bgm.pause();
		}
	}

	/** Plays effect id once. */
	public static void setSE(byte id) {
		if (soundPool == null) {
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		}
		if (se[id] == 0) {
			se[id] = soundPool.load(GlobalConstant.activity, GlobalConstant.activity.getResources()
					.getIdentifier("se" + id, "raw", GlobalConstant.activity.getPackageName()), 1);
		}
		soundPool.play(se[id], seVolume, seVolume, 1, 0, 1f);
	}
}
