/*
 * Exposes the app icon's drawable id through a mutable static field.
 */
package app.resources.groupS2;

import com.seltavik.ld.dict.R;

/**
 * Holds drawable resource ids.
 */
public abstract class DrawableIds {
    public static int app_icon = R.drawable.app_icon;
}
