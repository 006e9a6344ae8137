/*
 * Runs a browser screen on top of WebActivity. On creation it makes the inherited content layout
 * visible. It finishes the push animation at once and leaves the translucency conversions empty.
 * Each lifecycle override reports the activity's class name to the NBS tracing agent before or
 * around the superclass call.
 */
package com.obradex.android.container.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 浏览器访问Activity
 */
@NBSInstrumented
public class WebBrowserActivity extends WebActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // startTracing here is paired with exitMethod at the end of this method, so the whole
        // creation, including the superclass setup, is traced.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        mContentLayout.setVisibility(View.VISIBLE);
        NBSTraceEngine.exitMethod();
    }

    @Override
    protected void executePushAnimation() {
        // Calls the completion step directly, so no push animation runs before the activity counts
        // as shown.
        super.executePushAnimationComplete();
    }

    /**
     * These two overrides are left empty, so this activity's window translucency is never changed
     * in either direction.
     */
    @Override
    protected void convertActivityFromTranslucent() {
    }

    @Override
    protected void convertActivityToTranslucent() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        // The restart is bracketed by begin and end calls, while resume below reports only its
        // beginning.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
