/*
 * Exposes the dark and light dialog theme ids for picking a dialog style.
 */
package app.resources.groupS2;

import com.seltavik.ld.dict.R;

/**
 * Holds style resource ids.
 */
public abstract class StyleIds {
    public static int dark_dialog_theme = R.style.DarkDialogTheme;
    public static int light_dialog_theme = R.style.LightDialogTheme;
}
