/*
 * Keeps one process-wide record of live activities, fed by lifecycle callbacks registered once in
 * init. Created activities are appended and destroyed ones removed from both the page list and the
 * milestone list, so list order is creation order. Navigation helpers only call finish; finished
 * activities leave the lists later, when destroyed.
 */
package com.obradex.android.basic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 应用上下文：宿主在 Application.onCreate 中调用 init，之后通过 Activity 生命周期回调维护页面栈
 */
public class ApplicationContext {

    private Application mApplication;

    private final ActivityManager mActivityManager = new ActivityManager();

    private ApplicationContext() {
    }

    /**
     * The holder class gives lazy, thread-safe creation through class initialization.
     */
    private static class SingletonHolder {
        public static final ApplicationContext sInstance = new ApplicationContext();
    }

    public static ApplicationContext getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * 初始化（只生效一次）
     *
     * @param application 宿主Application
     */
    public void init(Application application) {
        // Later calls are ignored, which also keeps the callbacks from being registered twice and
        // every activity from being added twice.
        if (mApplication == null) {
            mApplication = application;
            application.registerActivityLifecycleCallbacks(mActivityManager);
        }
    }

    public ActivityManager getActivityManager() {
        return mActivityManager;
    }

    /**
     * 页面栈：按创建顺序保存存活的Activity，里程碑为栈中被标记的页面
     */
    public static class ActivityManager implements Application.ActivityLifecycleCallbacks {

        private final LinkedList<Activity> mActivities = new LinkedList<>();

        private final LinkedList<Activity> mMilestones = new LinkedList<>();

        /**
         * 栈顶页面，没有时返回null
         */
        public Activity peek() {
            return mActivities.peekLast();
        }

        /**
         * 栈顶下面的页面，没有时返回null
         */
        public Activity peekPrevious() {
            // Example: with pages A, B, C, returns B.
            return mActivities.size() > 1 ? mActivities.get(mActivities.size() - 2) : null;
        }

        /**
         * 将栈顶页面标记为里程碑
         */
        public void createMilestone() {
            Activity activity = peek();
            if (activity != null) {
                mMilestones.add(activity);
            }
        }

        /**
         * 移除最近的里程碑
         */
        public void removeMilestone() {
            mMilestones.pollLast();
        }

        /**
         * 关闭最近里程碑之上的所有页面
         */
        public void popToMilestone() {
            Activity milestone = mMilestones.peekLast();
            if (milestone != null) {
                finishAbove(milestone);
            }
        }

        /**
         * 关闭栈顶以下的所有页面，栈顶页面成为根页面
         */
        public void attachToRoot() {
            Activity top = peek();
            // Iterates over a copy so a removal by onActivityDestroyed cannot disturb the loop.
            for (Activity activity : new ArrayList<>(mActivities)) {
                if (activity != top) {
                    activity.finish();
                }
            }
        }

        /**
         * 关闭根页面之上的所有页面
         */
        public void popToRoot() {
            // The root is the oldest live activity, the first one created.
            Activity root = mActivities.peekFirst();
            if (root != null) {
                finishAbove(root);
            }
        }

        private void finishAbove(Activity target) {
            // Walks from the top down to just above the target; with A, B, C, D and target B, it
            // finishes D, then C, and the target stays.
            for (int i = mActivities.size() - 1; i > mActivities.indexOf(target); i--) {
                mActivities.get(i).finish();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mActivities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing from both lists keeps milestones among the live activities, so
            // popToMilestone never targets a destroyed page.
            mActivities.remove(activity);
            mMilestones.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
