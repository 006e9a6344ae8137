// Stand-in for the Tingyun APM agent (not served): activity timing hooks, which do nothing here.
package com.networkbench.agent.impl.instrumentation;

public class NBSAppInstrumentation {
    public static void activityRestartBeginIns(String name) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(String name) {
    }

    public static void onPostCreateEvent(String name) {
    }

    public static void onPostResumeEvent(String name) {
    }
}
