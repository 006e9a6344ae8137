/*
 * Touch listener for the seat map that tells taps from drags. A gesture counts as a tap until the
 * finger travels farther than the system touch slop from its down point; after that every move
 * reports a direction and offsets from the down point, and lifting ends the drag with moveOver.
 * Lifting without crossing the slop reports a tap at the up position.
 */
package com.obradex.android.flightseat;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 座位图的触摸监听：点击时回调Touch(x, y)（View内坐标），拖动时回调移动方向和距离，抬起时回调moveOver
 */
public abstract class MoveListerner implements View.OnTouchListener {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;

    private final int mTouchSlop;
    private final int mMaxHeight;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public MoveListerner(Activity activity) {
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        // Screen height in pixels, handed to moveUpAndDownDistance as its limit.
        mMaxHeight = activity.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                // Once set, the drag flag stays true until the next down, so moving back inside
                // the slop never turns the gesture back into a tap.
                if (!mMoved && Math.hypot(dx, dy) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved) {
                    // The larger axis wins and a tie goes vertical: dx 30, dy -30 gives UP.
                    int type = Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? RIGHT : LEFT) : (dy > 0 ? DOWN : UP);
                    moveDirection(v, type, dx, dy);
                    moveUpAndDownDistance(event, (int) dy, mMaxHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mMoved) {
                    moveOver();
                } else {
                    Touch(event.getX(), event.getY());
                }
                return true;
            default:
                return false;
        }
    }

    public abstract void moveDirection(View v, int type, float dx, float dy);

    public abstract void moveUpAndDownDistance(MotionEvent event, int moveDistance, int maxHeight);

    public abstract void moveOver();

    public abstract void Touch(float x, float y);
}
