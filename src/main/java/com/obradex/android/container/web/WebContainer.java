/*
 * Builds, finds and removes web containers. Each container is a WebFragment added under a random
 * UUID tag, either to an activity's support fragment manager or to a fragment's child manager.
 * Creator gathers the host, URI, data, target view, bound and listener. create adds a new fragment
 * under a fresh ID, restore wraps an existing fragment found by that tag, and destroy removes it.
 * A WebContainer passes back presses, listener changes and activity results on to its fragment,
 * and its activity lifecycle hooks do nothing.
 */
package com.obradex.android.container.web;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.obradex.android.container.core.Bound;
import com.obradex.android.container.core.Container;
import com.obradex.android.container.core.ContainerLifecycleListener;
import com.obradex.android.toolkit.utility.StringUtil;

import java.util.UUID;

/**
 * Web容器，对接 WindVane
 */

public class WebContainer extends Container {

    /**
     * Random UUID assigned by create, and also the fragment's tag, so it is the key that restore
     * and destroy use to find the fragment again.
     */
    private String mContainerId;

    private WebFragment mFragment;

    /**
     * Each constructor sets exactly one host, and bound starts as new Bound(0, 0, 0, 0) until the
     * caller replaces it.
     */
    public static class Creator {
        private FragmentActivity hostActivity;
        private Fragment hostFragment;
        private String uri;
        private String data;
        private View containerView;
        private Bound bound;
        private ContainerLifecycleListener lifecycleListener;

        public Creator(FragmentActivity hostActivity) {
            this.hostActivity = hostActivity;
            this.bound = new Bound(0, 0, 0, 0);
        }

        public Creator(Fragment hostFragment) {
            this.hostFragment = hostFragment;
            this.bound = new Bound(0, 0, 0, 0);
        }

        public Creator uri(String uri) {
            this.uri = uri;
            return this;
        }

        public Creator data(String data) {
            this.data = data;
            return this;
        }

        public Creator containerView(View containerView) {
            this.containerView = containerView;
            return this;
        }

        public Creator bound(Bound bound) {
            this.bound = bound;
            return this;
        }

        public Creator lifecycleListener(ContainerLifecycleListener listener) {
            this.lifecycleListener = listener;
            return this;
        }

        /**
         * Returns null when no host is set. The fragment gets its ID, URI and listener before the
         * transaction, so they are in place when its onCreateView loads the page.
         */
        public WebContainer create() {
            WebContainer container = new WebContainer();
            container.mContainerId = UUID.randomUUID().toString();
            container.mFragment = new WebFragment();
            container.mFragment.setContainerId(container.mContainerId);
            container.mFragment.setUri(this.uri);
            container.mFragment.setData(this.data);
            container.mFragment.setBound(this.bound);
            container.mFragment.setLifecycleListener(this.lifecycleListener);
            FragmentTransaction transaction;
            if (this.hostActivity != null) {
                transaction = this.hostActivity.getSupportFragmentManager().beginTransaction();
            } else if (this.hostFragment != null) {
                transaction = this.hostFragment.getChildFragmentManager().beginTransaction();
            } else {
                return null;
            }
            // The fragment goes into a view only when that view has an ID. For example, a view
            // whose getId() returns View.NO_ID takes the else branch, and the fragment is added
            // under its tag with no parent view.
            if (this.containerView != null && this.containerView.getId() != View.NO_ID) {
                transaction.add(this.containerView.getId(), container.mFragment, container.mContainerId);
            } else {
                transaction.add(container.mFragment, container.mContainerId);
            }
            // commitAllowingStateLoss still commits after the host has saved its state, and the
            // commit runs later, so the fragment is not attached yet when create returns.
            transaction.commitAllowingStateLoss();
            // The host references are cleared after a successful create. A second create call on
            // the same Creator therefore finds no host and returns null.
            this.hostFragment = null;
            this.hostActivity = null;
            return container;
        }

        /**
         * 恢复现有容器
         *
         * @param containerId 容器Id
         * @return
         */
        public WebContainer restore(String containerId) {
            // Returns null for an empty ID, for no host, or for a tag that is missing or held by
            // something other than a WebFragment. Only that last case clears the host references.
            WebContainer container = null;
            if (StringUtil.isEmpty(containerId)) {
                return container;
            }
            Fragment fragment;
            if (this.hostActivity != null) {
                fragment = this.hostActivity.getSupportFragmentManager().findFragmentByTag(containerId);
            } else if (this.hostFragment != null) {
                fragment = this.hostFragment.getChildFragmentManager().findFragmentByTag(containerId);
            } else {
                return container;
            }
            if (fragment == null || !(fragment instanceof WebFragment)) {
                this.hostFragment = null;
                this.hostActivity = null;
                return container;
            }
            container = new WebContainer();
            container.mContainerId = containerId;
            container.mFragment = (WebFragment) fragment;
            // The found fragment takes this Creator's uri, data, bound and listener, replacing
            // what it held. The listener applies at once, but the URI is loaded only the next time
            // the fragment's view is created.
            container.mFragment.setContainerId(container.mContainerId);
            container.mFragment.setUri(this.uri);
            container.mFragment.setData(this.data);
            container.mFragment.setBound(this.bound);
            container.mFragment.setLifecycleListener(this.lifecycleListener);
            return container;
        }

        /**
         * Removes the WebFragment tagged containerId from the host's manager. An empty ID, no
         * host, or a tag held by another fragment type is ignored, and the host references are
         * kept.
         */
        public void destroy(String containerId) {
            if (StringUtil.isEmpty(containerId)) {
                return;
            }
            Fragment fragment;
            if (this.hostActivity != null) {
                fragment = this.hostActivity.getSupportFragmentManager().findFragmentByTag(containerId);
            } else if (this.hostFragment != null) {
                fragment = this.hostFragment.getChildFragmentManager().findFragmentByTag(containerId);
            } else {
                return;
            }
            if (fragment != null && fragment instanceof WebFragment) {
                FragmentTransaction transaction;
                if (this.hostActivity != null) {
                    transaction = this.hostActivity.getSupportFragmentManager().beginTransaction();
                } else if (this.hostFragment != null) {
                    transaction = this.hostFragment.getChildFragmentManager().beginTransaction();
                } else {
                    return;
                }
                transaction.remove(fragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * 取得容器ID
     * @return  容器ID
     */
    @Override
    public String getContainerId() {
        return this.mContainerId;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when there is no fragment. Otherwise it returns true only when the web
        // view had history and went back.
        if (this.mFragment == null) {
            return false;
        }
        return this.mFragment.onBackPressed();
    }

    /**
     * 设置声明周期监听
     * @param listener
     */
    @Override
    public void setLifecycleListener(ContainerLifecycleListener listener) {
        // Without a fragment the listener is dropped.
        if (this.mFragment != null) {
            this.mFragment.setLifecycleListener(listener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.mFragment != null) {
            this.mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * These activity hooks are empty; the fragment follows its host's lifecycle through the
     * fragment manager.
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
}
