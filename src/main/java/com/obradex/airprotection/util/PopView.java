/*
 * A PopupWindow whose constructors only delegate to the platform ones. Both showAsDropDown forms
 * are overridden so that on API level 24 the popup is placed with showAtLocation at coordinates
 * computed from the anchor's position in its window, instead of using the platform drop-down
 * placement. On every other API level both methods defer to PopupWindow unchanged.
 */
package com.obradex.airprotection.util;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 *7.0修改popwindow显示位置
 */

public class PopView extends PopupWindow {

    public PopView(Context context) {
        super(context);
    }

    public PopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PopView(Context context, AttributeSet attrs, int defStyle,
                   int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public PopView() {
        super();
    }

    public PopView(View contentView) {
        super(contentView);
    }

    public PopView(int width, int height) {
        super(width, height);
    }

    public PopView(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public PopView(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * 根据 sdk 的版本分别调用
     * showAtLocation
     * showAsDropDown
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // y is the anchor's top in window coordinates plus its height plus yoff, so the popup's
        // top sits just below the anchor. With a top of 200, a height of 48 and yoff 10, y is 258.
        // x is xoff alone, measured from the window's left edge rather than from the anchor.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Same placement as above with both offsets zero, so the popup is flush below the anchor
        // at the window's left edge.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight() + 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }
}
