/*
 * Registers the general notification channel once, using the application instance from
 * GlobalApplication, so callers need no Context of their own.
 */
package g3;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.seltavik.ld.dict.archit.GlobalApplication;

/**
 * The app's notification channels.
 */
public class NotificationChannels {
    /**
     * Channel id that notifications must name to be posted on this channel.
     */
    public static final String GENERAL = "dict_app_notifications";

    /** Creates the general channel when it doesn't exist yet; the daily one is made by its notifier. */
    public static void init() {
        NotificationManager manager = (NotificationManager) GlobalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The null check means an existing channel with this id is left as it is and not created
        // again.
        if (manager.getNotificationChannel(GENERAL) == null) {
            manager.createNotificationChannel(new NotificationChannel(GENERAL, "App Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
