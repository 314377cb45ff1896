// Stand-in for androidx.viewbinding (view binding runtime), which no registry serves.
package androidx.viewbinding;

import android.view.View;

/**
 * Implemented by every generated binding class: it gives the root view of the bound layout.
 */
public interface ViewBinding {
    View getRoot();
}
