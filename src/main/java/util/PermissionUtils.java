package util;

import android.app.Activity;
import android.content.Context;

import permission.PermissionHelper;

/**
 * Runnable form of {@link PermissionHelper#request}; the context must be the asking activity.
 */
public final class PermissionUtils {

    public static void request(Context context, String reason, Runnable action, String... permissions) {
        PermissionHelper.request((Activity) context, reason, action::run, permissions);
    }

    /**
     * The tag names the asking screen in the log.
     */
    public static void requestWithTag(Context context, String reason, String tag, Runnable action, String... permissions) {
        android.util.Log.d(tag, reason);
        request(context, reason, action, permissions);
    }
}
