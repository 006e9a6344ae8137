/*
 * Abstract page container that a hosting Activity drives: the Activity forwards back presses,
 * activity results and each lifecycle step to it, and the container reports creation, failure,
 * errors and destruction to its registered ContainerLifecycleListener.
 */
package com.obradex.android.container.core;

import android.content.Intent;

/**
 * 页面容器基类：由承载它的Activity转发返回键、页面结果与生命周期
 */
public abstract class Container {

    public abstract String getContainerId();

    /**
     * @return true - 容器已处理返回键
     */
    public abstract boolean onBackPressed();

    public abstract void setLifecycleListener(ContainerLifecycleListener listener);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onActivityCreate();

    public abstract void onActivityStart();

    public abstract void onActivityPause();

    public abstract void onActivityResume();

    public abstract void onActivityStop();

    public abstract void onActivityDestroy();
}
