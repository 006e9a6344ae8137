// Stand-in for the AliHA adapter (remote logging service, not served): writes to Logcat.
package com.alibaba.ha.adapter;

import android.util.Log;

public class AliHaAdapter {
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    public final TLogService tLogService = new TLogService();

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void updateUserNick(String nick) {
        Log.i("AliHaAdapter", "user nick " + nick);
    }
}
