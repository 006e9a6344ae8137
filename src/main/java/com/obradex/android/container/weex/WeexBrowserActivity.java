/*
 * Hosts Weex content in an activity built on WeexActivity. Each lifecycle call is reported to the
 * NBS tracing agent before or around the parent's handling. The inherited content layout is made
 * visible right after the parent's onCreate. The push animation jumps straight to its completion
 * step, and both translucency conversions do nothing.
 */
package com.obradex.android.container.weex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class WeexBrowserActivity extends WeexActivity {
    /**
     * Trace handle for the NBS agent; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void executePushAnimation() {
        // Calls the parent's completion hook directly instead of the parent's push animation, so
        // whatever completion triggers happens at once.
        super.executePushAnimationComplete();
    }

    @Override
    protected void convertActivityFromTranslucent() {
    }

    @Override
    protected void convertActivityToTranslucent() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Forces the inherited content layout visible after the parent's setup, whatever
        // visibility that setup left it in.
        mContentLayout.setVisibility(View.VISIBLE);
        // Closes the trace opened at the top of onCreate; the two calls must stay paired.
        NBSTraceEngine.exitMethod();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        // Brackets super.onRestart so the agent can time the restart.
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
