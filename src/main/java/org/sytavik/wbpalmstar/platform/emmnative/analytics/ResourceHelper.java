/*
 * Looks up layout and string resources by name in the package given to init. init must run first,
 * because every lookup uses the static fields it sets.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHelper {

    public static String packageName;

    public static Resources resources;
    public static Context appContext;

    public static int getLayoutId(String layoutName) {
        return resources
                .getIdentifier(layoutName, "layout", packageName);
    }

    public static void init(Context context) {
        packageName = context.getPackageName();
        resources = context.getResources();
        appContext = context.getApplicationContext();
    }

    /**
     * An unknown name gives identifier 0, and getString(0) then throws
     * Resources.NotFoundException.
     */
    public static String getString(String stringName) {
        int resId = resources
                .getIdentifier(stringName, "string", packageName);
        return resources.getString(resId);
    }

}
