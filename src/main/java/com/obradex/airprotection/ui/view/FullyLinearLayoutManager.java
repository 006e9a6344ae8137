/*
 * Linear layout manager that reports it cannot scroll vertically, so a nested list lays out all
 * rows and its parent does the scrolling.
 */
package com.obradex.airprotection.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在列表条目里的列表: 全部展开显示, 不自己滚动, 由外层列表滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
