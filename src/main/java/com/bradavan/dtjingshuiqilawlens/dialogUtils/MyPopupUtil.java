/*
 * Builds a fresh device-menu popup on each show, wires its two items to the caller's listeners,
 * and keeps only the latest window for dismissPopup.
 */
package com.bradavan.dtjingshuiqilawlens.dialogUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradavan.dtjingshuiqilawlens.R;

/**
 * The device menu: filter reset and reset history, dropped below its anchor.
 */
public class MyPopupUtil {

    private PopupWindow popupWindow;

    public void showLocationPopup(Context context, View parent, View anchor,
                                  View.OnClickListener resetListener, View.OnClickListener historyListener) {
        // parent only supplies layout parameters and is not attached to; it must be a ViewGroup or
        // the cast throws.
        View content = LayoutInflater.from(context).inflate(R.layout.popup_device_menu, (ViewGroup) parent, false);
        content.findViewById(R.id.tv_filter_reset).setOnClickListener(resetListener);
        content.findViewById(R.id.tv_reset_history).setOnClickListener(historyListener);
        // Focusable and outside-touchable, so a touch outside or the back key closes the popup.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Does nothing if no popup was shown or the last one is already closed.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
