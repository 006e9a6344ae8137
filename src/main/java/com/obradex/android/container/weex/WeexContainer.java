/*
 * Wraps a WeexFragment as a Container that a host activity or fragment can add, look up again and
 * remove by a string id. A Creator collects the host, bundle URI, JSON data, placement view,
 * bounds and lifecycle listener. Its create commits a new fragment tagged with a random UUID,
 * restore rebinds an existing fragment found under that tag, and destroy removes it. Back presses,
 * activity results and listener changes are forwarded to the fragment. The activity lifecycle
 * hooks stay empty because the fragment gets those events from its fragment manager.
 */
package com.obradex.android.container.weex;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.obradex.android.container.core.Bound;
import com.obradex.android.container.core.Container;
import com.obradex.android.container.core.ContainerLifecycleListener;
import com.obradex.android.toolkit.utility.StringUtil;

import java.util.UUID;

public class WeexContainer extends Container {

    /**
     * Set only by the Creator; every forwarding method below treats null as having no fragment and
     * does nothing.
     */
    private WeexFragment mFragment;
    /**
     * Doubles as the fragment's tag in the host's fragment manager, which is how restore and
     * destroy find the fragment again.
     */
    private String mContainerId;

    /**
     * Each constructor sets one host, and that host decides which fragment manager create, restore
     * and destroy use: the activity's support manager or the fragment's child manager.
     */
    public static class Creator {
        private FragmentActivity hostActivity;
        private Fragment hostFragment;

        private String uri;
        private String data;
        private View containerView;
        private Bound bound;
        private ContainerLifecycleListener lifecycleListener;

        public Creator(@NonNull FragmentActivity activity) {
            hostActivity = activity;
            // Zero bounds give no padding in the viewport until bound() replaces them. bound(null)
            // is tolerated too, since the fragment falls back to a default Bound.
            bound = new Bound(0, 0, 0, 0);
        }

        public Creator(@NonNull Fragment fragment) {
            hostFragment = fragment;
            bound = new Bound(0, 0, 0, 0);
        }

        public Creator uri(String value) {
            uri = value;
            return this;
        }

        public Creator data(String value) {
            data = value;
            return this;
        }

        public Creator containerView(View value) {
            containerView = value;
            return this;
        }

        public Creator bound(Bound value) {
            bound = value;
            return this;
        }

        public Creator lifecycleListener(ContainerLifecycleListener value) {
            lifecycleListener = value;
            return this;
        }


        public WeexContainer create() {
            WeexContainer container = new WeexContainer();
            // A random UUID keeps the tags of several containers in one host apart. Callers keep
            // it through getContainerId to restore or destroy the container later.
            container.mContainerId = UUID.randomUUID().toString();
            container.mFragment = new WeexFragment();
            container.mFragment.setContainerId(container.mContainerId);
            container.mFragment.setUri(uri);
            container.mFragment.setData(data);
            container.mFragment.setBound(bound);
            container.mFragment.setLifecycleListener(lifecycleListener);

            FragmentTransaction transaction = null;
            // Only when the constructor was handed a null host does create return null, and then
            // no fragment is added.
            if (hostActivity != null) {
                transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            }
            else if (hostFragment != null) {
                transaction = hostFragment.getChildFragmentManager().beginTransaction();
            }
            else {
                return null;
            }
            // A view with an id receives the fragment's view. Without one, the fragment is added
            // with no container, so its view is not placed anywhere on screen.
            if (containerView != null && containerView.getId() != View.NO_ID) {
                transaction.add(containerView.getId(), container.mFragment, container.mContainerId);
            }
            else {
                transaction.add(container.mFragment, container.mContainerId);
            }
            // Commits asynchronously and tolerates a host whose state is already saved, though the
            // addition can then be lost when that state is restored. The fragment's onCreate and
            // rendering run later, not inside create.
            transaction.commitAllowingStateLoss();

            return container;
        }

        /**
         * Rebinds a container to a fragment still held by the host under containerId, for example
         * after the host is recreated. An empty id, an unknown tag or a fragment of another type
         * gives null.
         */
        public WeexContainer restore(String containerId) {
            if (StringUtil.isEmpty(containerId)) {
                return null;
            }

            Fragment fragment = null;
            if (hostActivity != null) {
                fragment = hostActivity.getSupportFragmentManager().findFragmentByTag(containerId);
            }
            else if (hostFragment != null) {
                fragment = hostFragment.getChildFragmentManager().findFragmentByTag(containerId);
            }
            else {
                return null;
            }
            if (fragment == null || !(fragment instanceof WeexFragment)) {
                return null;
            }

            WeexContainer container = new WeexContainer();
            container.mContainerId = containerId;
            container.mFragment = (WeexFragment)fragment;
            // Every Creator value is pushed onto the fragment again, so values never set overwrite
            // the fragment's with null or zero bounds. The fragment reads them at its next render
            // or refresh.
            container.mFragment.setContainerId(container.mContainerId);
            container.mFragment.setUri(uri);
            container.mFragment.setData(data);
            container.mFragment.setBound(bound);
            container.mFragment.setLifecycleListener(lifecycleListener);

            return container;
        }

        /**
         * Removes the WeexFragment tagged containerId, whose onDestroy then reports
         * onContainerDestroyed to its listener. An empty id or a tag that does not match a
         * WeexFragment does nothing.
         */
        public void destroy(String containerId) {
            if (StringUtil.isEmpty(containerId)) {
                return;
            }

            Fragment fragment = null;
            if (hostActivity != null) {
                fragment = hostActivity.getSupportFragmentManager().findFragmentByTag(containerId);
            }
            else if (hostFragment != null) {
                fragment = hostFragment.getChildFragmentManager().findFragmentByTag(containerId);
            }
            else {
                return;
            }
            if (fragment == null || !(fragment instanceof WeexFragment)) {
                return;
            }
            FragmentTransaction transaction = null;
            if (hostActivity != null) {
                transaction = hostActivity.getSupportFragmentManager().beginTransaction();
            }
            else if (hostFragment != null) {
                transaction = hostFragment.getChildFragmentManager().beginTransaction();
            }
            else {
                return;
            }
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public String getContainerId() {
        return mContainerId;
    }

    @Override
    public boolean onBackPressed() {
        // False when no fragment is attached, so the host can handle the back press itself.
        return mFragment == null ? false : mFragment.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Left empty because the added fragment receives these events through its fragment manager and
     * passes them to the Weex instance.
     */
    @Override
    public void onActivityCreate() {
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void setLifecycleListener(ContainerLifecycleListener lifecycleListener) {
        // With no fragment, the listener is dropped rather than kept for later.
        if (mFragment != null) {
            mFragment.setLifecycleListener(lifecycleListener);
        }
    }
}
