/*
 * Scales a ScrollView evenly so its drawn width equals the width of its root view.
 */
package com.obradex.android.flightseat;

import android.widget.ScrollView;

public class ScaleUtil {
    /**
     * 按根布局宽度与ScrollView宽度之比缩放ScrollView
     *
     * @param scaleView 要被缩放的ScrollView
     * @param widthStr  未使用
     */
    public static void scale(ScrollView scaleView, String widthStr) {

        int scaleViewWidth = scaleView.getWidth(); // ScrollView的布局宽度

        int rootWidth = scaleView.getRootView().getWidth(); // 根布局的宽度

        // For example, a root 1080 wide and a view 720 wide give 1.5; both widths are 0 before
        // layout.
        float scale = rootWidth * 1f / scaleViewWidth; // ScrollView的缩放比例

        scaleView.setScaleX(scale);
        scaleView.setScaleY(scale);
    }
}
