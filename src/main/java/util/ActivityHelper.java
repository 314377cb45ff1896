/*
 * Static helper that finishes the given activity by calling its finish().
 */
package util;

import android.app.Activity;

public final class ActivityHelper {

    public static void finish(Activity activity) {
        activity.finish();
    }
}
