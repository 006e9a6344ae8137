// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): picks a row type per item and the layout
// registered for each type.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T item);

    public final int getItemViewType(T item) {
        return getItemType(item);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public final int getLayoutId(int viewType) {
        // Unregistered types give 0; the library returns a not-found code.
        return layouts.get(viewType);
    }
}
