/*
 * Activity that hosts a web container: after recreation it first tries to restore the container
 * whose ID was saved in the state bundle, and otherwise builds a new one from the inherited URI,
 * data and content layout, registering itself as lifecycle listener.
 */
package com.obradex.android.container.web;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obradex.android.container.core.Container;
import com.obradex.android.container.core.ContainerActivity;

/**
 * 承载Web容器的页面（Navigator的默认Web页面）
 */
public class WebActivity extends ContainerActivity {

    /**
     * 有保存的容器ID时先恢复已有的WebFragment，否则新建
     */
    @Override
    protected Container onCreateContainer(@Nullable Bundle savedInstanceState) {
        Container container = null;
        if (savedInstanceState != null) {
            container = newCreator().restore(savedInstanceState.getString(STORE_KEY_SAVED_CONTAINER_ID));
        }
        return container != null ? container : newCreator().create();
    }

    private WebContainer.Creator newCreator() {
        return new WebContainer.Creator(this).uri(mUri).data(mData).containerView(mContentLayout).lifecycleListener(this);
    }
}
