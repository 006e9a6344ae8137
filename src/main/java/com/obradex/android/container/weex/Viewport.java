/*
 * Mutable viewport for a Weex page: virtual and real width and height, plus left, top, right and
 * bottom padding, each an int written through its own setter. Fields left unset stay zero, and the
 * class has no getters, so reading the values back needs field-level access such as reflection.
 */
package com.obradex.android.container.weex;

/**
 * Weex页面视口，作为渲染参数 muweex.viewport 传给页面
 */
public class Viewport {

    private int virtualWidth;
    private int virtualHeight;
    private int width;
    private int height;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public void setVirtualWidth(int virtualWidth) {
        this.virtualWidth = virtualWidth;
    }

    public void setVirtualHeight(int virtualHeight) {
        this.virtualHeight = virtualHeight;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }
}
