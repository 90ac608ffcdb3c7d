package garvilix.menu;

/** The play screen's flags; the screen is not part of this program. */
public class Play {
	public static boolean mode2Time, is_bs, bs_Touch, bs_Fh_2, if_over, if_over2, isSDKF2, xc_Fh2, is_Fever,
			is_play1;
	public static int ss_num, xc_Fh_Num;
}
