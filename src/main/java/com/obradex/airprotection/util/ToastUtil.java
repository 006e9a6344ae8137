/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.obradex.airprotection.util;

import android.widget.Toast;

import com.obradex.airprotection.App;

public class ToastUtil {

    public static void shortShow(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
