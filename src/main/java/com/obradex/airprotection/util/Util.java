/*
 * Stateless static helpers that query device, permission, storage and display state through
 * Android system services, and convert between pixels and dp using the screen density of App.b()'s
 * resources.
 */
package com.obradex.airprotection.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.obradex.airprotection.App;

public class Util
{
    
    /**
     * Returns Build.SERIAL and logs it at debug level under the tag serial; the HardwareIds
     * suppression covers reading that hardware identifier.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String serial = Build.SERIAL;
        Log.d("serial","serial: "+serial);
        return serial;
    }

    /**
     * 判断是否有权限
     */
    public static boolean isPermissionGranted(Context context, String permission)
    {
        // checkSelfPermission only reports the current grant state and requests nothing, so a
        // denied permission keeps returning false until it is granted elsewhere.
        int check = ActivityCompat.checkSelfPermission(context, permission);
        return check == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断外部存储是否可写
     */
    public static boolean isExternalStorageWritable()
    {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as writable; a read-only mount, which
        // isExternalStorageReadable accepts, returns false here.
        if (Environment.MEDIA_MOUNTED.equals(state))
        {
            return true;
        }
        return false;
    }

    /**
     * 判断外部存储是否可读
     */
    public static boolean isExternalStorageReadable()
    {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
        {
            return true;
        }
        return false;
    }

    /**
     * Both size getters fill fresh DisplayMetrics from the default display on every call and
     * return pixels, not dp.
     */
    public static int getScreenWidth(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        final float scale = App.b().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 75 px at density 2.0
        // gives 37.5 + 0.5, truncated to 38 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dipValue) {
        final float scale = App.b().getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 10 dp at density 1.5 gives 15.0 + 0.5, truncated
        // to 15 px.
        return (int) (dipValue * scale + 0.5f);
    }
}
