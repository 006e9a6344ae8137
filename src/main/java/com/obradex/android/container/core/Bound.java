/*
 * Holds a container's display edges in pixels as four ints, set only through the four-argument
 * constructor; the no-argument constructor leaves all four at zero.
 */
package com.obradex.android.container.core;

/**
 * 容器显示边界（像素）
 */
public class Bound {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public Bound() {
    }

    public Bound(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
