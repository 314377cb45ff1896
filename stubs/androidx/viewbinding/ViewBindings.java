// Stand-in for androidx.viewbinding (view binding runtime), which no registry serves.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups used by the generated bindings' bind(View).
 */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * Returns the first descendant of rootView with the given id, searching child by child, or
     * null. rootView itself is not matched, and a rootView that is not a ViewGroup gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
