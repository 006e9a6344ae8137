/*
 * Callbacks a container uses to report creation, creation failure, runtime errors and destruction,
 * each tagged with the container's ID.
 */
package com.obradex.android.container.core;

/**
 * 容器生命周期监听
 */
public interface ContainerLifecycleListener {

    void onContainerCreated(String containerId);

    void onContainerCreatedFailure(String containerId, String description);

    void onContainerErrorOccurred(String containerId, String description);

    void onContainerDestroyed(String containerId);
}
