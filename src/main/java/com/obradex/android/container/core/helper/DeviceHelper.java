/*
 * Static helpers that change an Activity window's status bar and translucency. Icon colour is
 * toggled through the decor view's system UI flag, which exists only from API 23, so older devices
 * are left unchanged. Immersive mode uses a transparent bar from API 21 and a translucent one
 * before that. Translucency uses the public method from API 30 and otherwise a hidden Activity
 * method found by name through reflection.
 */
package com.obradex.android.container.core.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 设备相关：状态栏样式与模式、窗口透明
 */
public class DeviceHelper {

    private static final String TAG = "DeviceHelper";

    /**
     * 深色状态栏图标（浅色背景）
     */
    public static void adjustDarkStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps every visibility flag already set and adds only the light-status-bar
            // bit.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 浅色状态栏图标（深色背景）
     */
    public static void adjustLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // Masking with the complement clears just the light-status-bar bit and leaves the
            // other flags intact.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setNormalStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 沉浸模式：内容延伸到透明的状态栏下
     */
    public static void setImmersiveStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Full-screen is cleared first so the status bar is shown, with content laid out beneath
        // it rather than the bar being hidden.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21) {
            // This flag is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setHiddenStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        setTranslucent(activity, false, "convertFromTranslucent");
    }

    public static void convertActivityToTranslucent(Activity activity) {
        setTranslucent(activity, true, "convertToTranslucent");
    }

    /**
     * Android 11 起有公开的 Activity.setTranslucent，之前只能反射调用隐藏方法
     */
    private static void setTranslucent(Activity activity, boolean translucent, String hiddenMethod) {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                activity.setTranslucent(translucent);
                return;
            }
            for (Method method : Activity.class.getDeclaredMethods()) {
                if (method.getName().equals(hiddenMethod)) {
                    method.setAccessible(true);
                    // The hidden method receives one null argument per declared parameter, so any
                    // extra parameter gets null.
                    method.invoke(activity, new Object[method.getParameterTypes().length]);
                    return;
                }
            }
        } catch (Exception e) {
            // Any failure, or no method of that name, only logs or does nothing; the window keeps
            // its current translucency.
            Log.w(TAG, hiddenMethod, e);
        }
    }
}
