/*
 * Registered once per Application as a lifecycle listener. It stamps the time of every activity
 * pause and compares that stamp on the next resume against SESSION_TIMEOUT. It then starts
 * LockActivity only for a logged-in user on a screen other than login or lock. register also
 * re-initializes the update dialog for each activity that calls it.
 */
package com.obradex.airprotection.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.obradex.airprotection.App;
import com.obradex.airprotection.ui.activity.LockActivity;
import com.obradex.airprotection.ui.activity.LoginActivity;
import com.obradex.airprotection.update.UpdateAlertDialog;
import com.lzy.okserver.task.XExecutor;

/**
 * 会话监视: 登录界面打开时检查应用升级, 并在应用离开前台超过 SESSION_TIMEOUT 后回到前台时显示锁屏
 */
public class SessionWatcher implements Application.ActivityLifecycleCallbacks {
    //离开前台多久后锁屏(毫秒)
    public static final long SESSION_TIMEOUT = 5 * 60 * 1000L;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile SessionWatcher instance;
    private Application application;
    //最近一次界面暂停的时间, 0 表示还没有
    private long pausedAt;

    private SessionWatcher() {
    }

    public static SessionWatcher getInstance() {
        if (instance == null) {
            synchronized (SessionWatcher.class) {
                if (instance == null) {
                    instance = new SessionWatcher();
                }
            }
        }
        return instance;
    }

    public void register(Activity activity, XExecutor.OnAllTaskEndListener onAllTaskEndListener) {
        UpdateAlertDialog.getInstance().init(activity, onAllTaskEndListener);
        // Callbacks are added only when the Application changes, so calls from later activities do
        // not register duplicate listeners; the pause stamp restarts at zero.
        if (application != activity.getApplication()) {
            application = activity.getApplication();
            pausedAt = 0;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // screen-off time counts toward the timeout.
        pausedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //界面之间切换时暂停和恢复紧挨着; 间隔超时说明应用曾在后台或屏幕关闭
        boolean timedOut = pausedAt != 0 && SystemClock.elapsedRealtime() - pausedAt >= SESSION_TIMEOUT;
        // Example: paused at 1,000,000 ms and resumed at 1,300,000 ms gives 300,000 ms, exactly
        // the timeout, so the lock screen opens.
        if (timedOut && App.loginUserInfo != null
                && !(activity instanceof LoginActivity) && !(activity instanceof LockActivity)) {
            activity.startActivity(new Intent(activity, LockActivity.class));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
