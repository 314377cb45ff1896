// Stand-in for the XPopup library's com.lxj.xpopup.core.BottomPopupView (not served by any registry).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A popup shown at the bottom of the screen, in Material's bottom sheet. */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected Dialog createDialog() {
        return new BottomSheetDialog(getContext());
    }
}
