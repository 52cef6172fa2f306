/*
 * Exposes the home menu's resource id through a mutable static field.
 */
package app.resources.groupS2;

import com.seltavik.ld.dict.R;

/**
 * Holds menu resource ids.
 */
public abstract class MenuIds {
    public static int homeMenu = R.menu.home_menu;
}
