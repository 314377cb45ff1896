// Stand-in for the XPopup library's com.lxj.xpopup.XPopup (not served by any registry).
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Entry point: {@code new XPopup.Builder(ctx).asCustom(popup).show()}. */
public class XPopup {

    public static class Builder {

        public Builder(Context context) {
        }

        /** Returns the given popup, ready to show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}
