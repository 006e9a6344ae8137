// Stand-in for SmartRefreshLayout 1.0.x (not served): a ViewGroup around one content view. Pulling the
// content down past the header starts a refresh, pulling it up past the footer starts a load-more;
// autoRefresh() starts a refresh from code. Each start calls the listener; finishRefresh/finishLoadmore
// (optionally after a delay) put the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private RefreshHeader header;
    private final TextView footer;
    private View content;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableLoadmoreWhenContentNotFull;
    private boolean loadmoreFinished;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener onRefreshListener;
    private OnLoadmoreListener onLoadmoreListener;
    private float downY;
    private int offset;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // The library's XML attributes, such as srlEnableLoadmore, are not read here; only the
        // setters change behaviour.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, padding, 0, padding);
        footer.setText("上拉加载更多");
        addView(footer);
        setRefreshHeader(new ClassicsHeader(context));
    }

    /** A RefreshHeader child replaces the header; the first other child is the content. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader) {
            if (header != null && header.getView() != child) {
                removeView(header.getView());
            }
            header = (RefreshHeader) child;
        } else if (content == null && child != footer) {
            content = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == content) {
            content = null;
        }
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        addView(refreshHeader.getView());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        onLoadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        enableLoadmoreWhenContentNotFull = enable;
    }

    /** The bounce is an animation only; pulls behave the same either way. */
    public void setEnableOverScrollBounce(boolean enable) {
    }

    /** While finished, pulling up starts no load-more. */
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        footer.setText(finished ? "没有更多数据了" : "上拉加载更多");
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        // The header opens at once, with no animation, while the library animates it open.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    refreshing = false;
                    moveTo(0);
                }
            }
        });
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        runAfter(delayed, new Runnable() {
            @Override
            public void run() {
                if (loading) {
                    loading = false;
                    moveTo(0);
                }
            }
        });
        return this;
    }

    private void runAfter(int delayed, Runnable action) {
        if (delayed <= 0) {
            action.run();
        } else {
            handler.postDelayed(action, delayed);
        }
    }

    private void startRefresh() {
        refreshing = true;
        moveTo(header.getView().getMeasuredHeight());
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        moveTo(-footer.getMeasuredHeight());
        onLoadmoreListener.onLoadmore(this);
    }

    private boolean canRefresh() {
        return enableRefresh && content != null && !content.canScrollVertically(-1);
    }

    private boolean canLoadmore() {
        return enableLoadmore && !loadmoreFinished && onLoadmoreListener != null && content != null
                && !content.canScrollVertically(1)
                && (enableLoadmoreWhenContentNotFull || content.canScrollVertically(-1));
    }

    private void moveTo(int newOffset) {
        // Offsets jump straight to their new value, including the return to 0; the library
        // animates these moves.
        offset = newOffset;
        header.onStateChanged(refreshing ? RefreshHeader.STATE_REFRESHING
                : offset >= header.getView().getMeasuredHeight() && offset > 0 ? RefreshHeader.STATE_RELEASE
                : offset > 0 ? RefreshHeader.STATE_PULL : RefreshHeader.STATE_IDLE);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** Takes the gesture from the content once it pulls past the edge that allows a refresh or load-more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (refreshing || loading) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = ev.getY() - downY;
            if ((dy > touchSlop && canRefresh()) || (dy < -touchSlop && canLoadmore())) {
                dragging = true;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
        }
        return dragging ? drag(ev) : super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean drag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The pull has no upper limit and grows with the finger: 200 px of movement gives
                // an offset of 100. The library caps a pull at a multiple of the header height.
                float dy = (ev.getY() - downY) / 2;
                moveTo(dy > 0 ? (canRefresh() ? (int) dy : 0) : (canLoadmore() ? (int) dy : 0));
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (offset > 0 && offset >= header.getView().getMeasuredHeight()) {
                    startRefresh();
                } else if (offset < 0 && -offset >= footer.getMeasuredHeight()) {
                    startLoadmore();
                } else {
                    moveTo(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moveTo(0);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int exactWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        header.getView().measure(exactWidth, wrap);
        footer.measure(exactWidth, wrap);
        if (content != null) {
            content.measure(exactWidth, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View headerView = header.getView();
        headerView.layout(left, top - headerView.getMeasuredHeight(), left + headerView.getMeasuredWidth(), top);
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        if (refreshing) {
            moveTo(headerView.getMeasuredHeight());
        }
    }
}
