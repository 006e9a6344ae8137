/*
 * Creates a popup whose transparent background drawable is set in the constructor, so callers need
 * only enable outside touches and show it.
 */
package com.obradex.airprotection.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 带透明背景的弹窗, 有背景时 setOutsideTouchable 点击外部才能关闭
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
