// Stand-in for SmartRefreshLayout 1.0.x (not served): a header view that shows the pull state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** States passed to onStateChanged. */
    int STATE_IDLE = 0, STATE_PULL = 1, STATE_RELEASE = 2, STATE_REFRESHING = 3;

    View getView();

    void onStateChanged(int state);
}
