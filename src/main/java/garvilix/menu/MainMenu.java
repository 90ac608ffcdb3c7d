package garvilix.menu;

/** The main menu's welfare flags; its screen is not part of this program. */
public class MainMenu {
	public static boolean is_fuli_fufei, is_fuli2, is_fuli3, is_fuli4;
}
