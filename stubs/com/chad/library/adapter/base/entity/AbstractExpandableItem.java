// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): an item whose sub-items the adapter shows
// below it while it is expanded.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> {
    private boolean expanded;
    /**
     * Never null here; the library's list stays null until addSubItem.
     */
    private final List<T> subItems = new ArrayList<>();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public abstract int getLevel();
}
