// Stand-in for the XPopup library's com.lxj.xpopup.core.BasePopupView (not served by any registry).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup that is its own content view. The first show() inflates getImplLayoutId() into it and
 * calls onCreate(); each show() then puts it in the dialog the subclass makes.
 */
public abstract class BasePopupView extends FrameLayout {

    private boolean created;
    private Dialog dialog;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Layout inflated into the popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the layout is inflated. */
    protected void onCreate() {
    }

    /** The window the popup appears in. */
    protected abstract Dialog createDialog();

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (getParent() != null) {
            // left over from an earlier show
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = createDialog();
        dialog.setContentView(this);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
