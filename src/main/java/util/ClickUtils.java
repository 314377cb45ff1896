/*
 * Static helper that sets the given listener as the view's click listener.
 */
package util;

import android.view.View;

public final class ClickUtils {

    public static void click(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
