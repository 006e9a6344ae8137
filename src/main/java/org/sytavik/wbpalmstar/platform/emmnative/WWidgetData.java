/*
 * Holds one widget's data in two sets of fields: single-letter fields that travel through a Parcel
 * in a fixed order, and named fields that stay in memory only, because writeToParcel writes none
 * of them.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

import android.os.Parcel;
import android.os.Parcelable;

import org.sytavik.wbpalmstar.platform.emmnative.analytics.AppInfo;

/**
 * Widget (app) data. The letter fields are the parcelled widget record (WidgetDataCreator reads
 * them in this order; d = appId, i = name, as in the widget table); the named fields are what
 * EMMMgr fills and the requests read. AnalysisManager.start copies appId/appName into d/i.
 */
public class WWidgetData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new WidgetDataCreator();

    public int a, q, s, u, v, w, x;
    public String b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, r, t, B;
    public String[] y, z, A;

    public String appId, appKey, mainAppKey, appName;
    public AppInfo appInfo;
    public int appType, widgetFlag, spaceStatus, tokenMode;
    public String[] disablePlugins, disableWindows, disableCompleteWindows;

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order is the wire format: a, b through p, q, r, s, t, u through x, the three
        // arrays, then B. A reader must take the values back in exactly this order.
        parcel.writeInt(a);
        for (String str : new String[]{b, c, d, e, f, g, h, i, j, k, l, m, n, o, p}) {
            parcel.writeString(str);
        }
        parcel.writeInt(q);
        parcel.writeString(r);
        parcel.writeInt(s);
        parcel.writeString(t);
        parcel.writeInt(u);
        parcel.writeInt(v);
        parcel.writeInt(w);
        parcel.writeInt(x);
        parcel.writeStringArray(y);
        parcel.writeStringArray(z);
        parcel.writeStringArray(A);
        parcel.writeString(B);
    }
}
