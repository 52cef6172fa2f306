/*
 * Gives code a static handle on the notification color resource id.
 */
package resources;

import com.seltavik.ld.dict.R;

/**
 * Holds color resource ids.
 */
public abstract class ColorIds {
    public static int notificationColor = R.color.notification_color;
}
