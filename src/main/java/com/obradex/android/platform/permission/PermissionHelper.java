/*
 * Opens a screen where the user can change this app's permissions, and checks and requests runtime
 * permissions. The settings path picks a vendor launcher by matching substrings of the lowercased
 * device manufacturer. It falls back to the standard app-details page when no vendor page starts
 * or an exception escapes. A permission request that is not already granted is handed to
 * PermissionActivity with a random transaction id and the permission data as JSON. The caller's
 * callback waits in a shared map under that id until requestPermissionComplete takes it out and
 * reports granted or denied.
 */
package com.obradex.android.platform.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.obradex.android.toolkit.utility.JsonUtil;
import com.obradex.android.toolkit.utility.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionHelper {

    /**
     * Extra keys under which both requestPermission overloads put the transaction id and the JSON
     * payload into the intent that starts PermissionActivity.
     */
    public static final String KEY_TRANSACTION = "KEY_TRANSACTION";
    public static final String KEY_PERMISSION_DATA = "KEY_PERMISSION_DATA";

    private final String TAG = "PermissionHelper";

    /**
     * Maps a transaction id to a soft reference to the caller's callback, so the callback can be
     * collected under memory pressure; completion then finds null and notifies nobody. Entries are
     * removed only in requestPermissionComplete, so a request whose completion never arrives stays
     * here.
     */
    private Map<String, SoftReference<PermissionCallback>> mCallbackRefMap;

    /**
     * Private so the only instance is the one built by SingletonHolder.
     */
    private PermissionHelper() {
        mCallbackRefMap = new ConcurrentHashMap<>();
    }

    /**
     * The holder class is initialised on the first call, and JVM class initialisation builds the
     * instance exactly once.
     */
    public static PermissionHelper getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Returns true when some settings screen was started. The chain of || stops at the first
     * vendor method that returns true. Example: manufacturer "Xiaomi" becomes "xiaomi"; if its
     * version check returns false, the remaining tests do not match and the app-details page is
     * tried.
     */
    public boolean forwardPermissionSetting(Context context) {
        boolean result;
        try {
            final String manufacturer = StringUtil.nvl(Build.MANUFACTURER).toLowerCase();
            // Each matching vendor page is tried in turn; the app details page is the fallback
            if ((manufacturer.contains("huawei") && forwardHuaweiSetting(context))
                    || (manufacturer.contains("xiaomi") && forwardXiaomiSetting(context))
                    || (manufacturer.contains("oppo") && forwardOppoSetting(context))
                    || (manufacturer.contains("vivo") && forwardVivoSetting(context))
                    || (manufacturer.contains("meizu") && forwardMeizuSetting(context))
                    || (manufacturer.contains("samsung") && forwardSamsungSetting(context))
                    || (manufacturer.contains("coolpad") && forwardCoolpadSetting(context))
                    || (manufacturer.contains("sony") && forwardSonySetting(context))
                    || (manufacturer.contains("lg") && forwardLGSetting(context))) {
                result = true;
            } else {
                result = forwardDefaultSetting(context);
            }
        } catch (Exception e) {
            // Any exception outside the vendor methods' own catches, such as from lowercasing,
            // still ends at the app-details page.
            Log.w(TAG, "forwardPermissionSetting", e);
            result = forwardDefaultSetting(context);
        }
        return result;
    }

    /**
     * Tries the standard app-details page first and opens the vendor permission manager only when
     * that fails. It returns true if either one started, and false only when the vendor launch
     * throws.
     */
    private boolean forwardHuaweiSetting(Context context) {
        boolean result = true;
        try {
            if (!forwardDefaultSetting(context)) {
                // The package name is only the intent action; the explicit component set below
                // decides which activity opens.
                final Intent intent = new Intent(context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                intent.setComponent(cn);
                context.startActivity(intent);
            }
        } catch (Exception e1) {
            Log.w(TAG, "forwardHuaweiSetting", e1);
            result = false;
        }
        return result;
    }

    private boolean forwardVivoSetting(Context context) {
        // Succeeds only when the named package is installed and has a launcher activity; otherwise
        // false, and the caller moves on.
        return forwardWithDevicePackageName(context, "com.bairenkeji.icaller");
    }

    private boolean forwardOppoSetting(Context context) {
        return forwardWithDevicePackageName(context, "com.coloros.safecenter");
    }

    private boolean forwardCoolpadSetting(Context context) {
        return forwardWithDevicePackageName(context, "com.yulong.android.security:remote");
    }

    private boolean forwardMeizuSetting(Context context) {
        boolean result;
        try {
            // Implicit action carrying this app's package as an extra; if no activity handles it,
            // startActivity throws, which becomes false.
            final Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", context.getPackageName());
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            Log.w(TAG, "forwardMeizuSetting", e);
            result = false;
        }
        return result;
    }

    /**
     * Chooses the editor activity by the system version string: "V6" or "V7" use
     * AppPermissionsEditorActivity, while "V8" or "V9" use PermissionsEditorActivity. Any other
     * value, including null, leaves result false. Example: "V10" matches neither, so the caller
     * goes on to its other checks.
     */
    private boolean forwardXiaomiSetting(Context context) {
        boolean result = false;
        try {
            final String miuiVersion = getMiuiVersion();
            if ("V6".equals(miuiVersion) || "V7".equals(miuiVersion)) {
                Intent intent = new Intent();
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(intent);
                result = true;
            } else if ("V8".equals(miuiVersion) || "V9".equals(miuiVersion)) {
                Intent intent = new Intent();
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity");
                intent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(intent);
                result = true;
            }
        } catch (Exception e) {
            Log.w(TAG, "forwardXiaomiSetting", e);
        }
        return result;
    }

    /**
     * Runs getprop as a child process and returns the first line it prints. Returns null if
     * starting the process or reading fails.
     */
    private String getMiuiVersion() {
        String version = null;
        BufferedReader bufferedReader = null;
        try {
            String line;
            Process process = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = bufferedReader.readLine();
            version = line;
        } catch (Exception e) {
            Log.w(TAG, "getMiuiVersion", e);
        }finally {
            // The reader is closed in finally so the process output stream is released even when
            // readLine throws.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.w(TAG, "getMiuiVersion.close", e);
                }
            }
        }
        return version;
    }

    private boolean forwardSamsungSetting(Context context) {
        // Returns false, so a matching manufacturer falls through to the remaining tests and then
        // the app-details page.
        return false;
    }

    /**
     * Opens one fixed explicit component; a missing activity or any other failure returns false.
     */
    private boolean forwardSonySetting(Context context) {
        boolean result;
        try {
            Intent intent = new Intent(context.getPackageName());
            ComponentName cn = new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");
            intent.setComponent(cn);
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            Log.w(TAG, "forwardSonySetting", e);
            result = false;
        }
        return result;
    }

    /**
     * Same pattern as forwardSonySetting, with a component inside the system settings package.
     */
    private boolean forwardLGSetting(Context context) {
        boolean result;
        try {
            Intent intent = new Intent(context.getPackageName());
            ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");
            intent.setComponent(cn);
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            Log.w(TAG, "forwardSonySetting", e);
            result = false;
        }
        return result;
    }

    /**
     * Standard app-details screen addressed by a "package:" URI for this app.
     * FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context. It is the last fallback of
     * forwardPermissionSetting and the first attempt in forwardHuaweiSetting.
     */
    private boolean forwardDefaultSetting(Context context) {
        boolean result;
        try {
            final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            Log.e(TAG, "forwardSonySetting", e);
            result = false;
        }
        return result;
    }

    private boolean forwardWithDevicePackageName(Context context, String resPackageName) {
        boolean result = false;
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException, which is logged and leaves
            // packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(resPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "forwardWithDevicePackageName", e);
        }
        if (packageInfo == null) {
            Log.w(TAG, "packageInfo is null");
        } else {
            // MAIN plus LAUNCHER restricted to that package finds its entry activities.
            Intent localIntent = new Intent("android.intent.action.MAIN", null);
            localIntent.addCategory("android.intent.category.LAUNCHER");
            localIntent.setPackage(packageInfo.packageName);
            List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(localIntent, 0);
            // Logs every resolved activity; this does not affect which one is launched.
            Log.e("PermissionPageManager", "resolveInfoList" + resolveInfoList.size());
            for (int i = 0; i < resolveInfoList.size(); i++) {
                Log.e("PermissionPageManager", resolveInfoList.get(i).activityInfo.packageName + resolveInfoList.get(i).activityInfo.name);
            }
            ResolveInfo resolveInfo = null;
            Iterator<ResolveInfo> it = resolveInfoList.iterator();
            // Only the first match, in the order queryIntentActivities returned, is started; an
            // empty list leaves result false.
            if (it.hasNext()) {
                resolveInfo = it.next();
            }
            if (resolveInfo != null) {
                try {
                    String packageName = resolveInfo.activityInfo.packageName;
                    String className = resolveInfo.activityInfo.name;
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    ComponentName cn = new ComponentName(packageName, className);
                    intent.setComponent(cn);
                    context.startActivity(intent);
                    result = true;
                } catch (Exception e) {
                    Log.w(TAG, "forwardWithDevicePackageName", e);
                }
            }
        }
        return result;
    }

    /**
     * When every listed permission is already granted, onGranted runs at once and no activity
     * starts.
     */
    @Deprecated
    public void requestPermission(Context context, PermissionData permissionData, PermissionCallback callback) {
        if (this.checkPermission(context, permissionData.getPermissionList())) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            // Sets the required flag on the caller's own object before it is serialised.
            permissionData.setRequired(true);
            // A random UUID keeps concurrent requests from sharing a map key.
            final String transaction = UUID.randomUUID().toString();
            final String json = JsonUtil.parseJson(permissionData);
            // With no callback, nothing is stored but the activity still starts, and completion
            // later finds no entry.
            if (callback != null) {
                SoftReference<PermissionCallback> softRef = new SoftReference<>(callback);
                mCallbackRefMap.put(transaction, softRef);
            }
            final Intent intent = new Intent();
            intent.setClass(context, PermissionActivity.class);
            intent.putExtra(KEY_TRANSACTION, transaction);
            intent.putExtra(KEY_PERMISSION_DATA, json);
            context.startActivity(intent);
        }
    }

    /**
     * Returns silently, with no callback, when context or form is null. Unlike the deprecated
     * overload, the data is serialised as given without setting the required flag.
     */
    public void requestPermission(Context context, PermissionForm permissionForm, PermissionCallback callback) {
        if (context == null || permissionForm == null) {
            return;
        }
        if (this.checkPermission(context, permissionForm.getPermissionData().getPermissionList())) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            final String transaction = UUID.randomUUID().toString();
            final String json = JsonUtil.parseJson(permissionForm.getPermissionData());
            if (callback != null) {
                SoftReference<PermissionCallback> softRef = new SoftReference<>(callback);
                mCallbackRefMap.put(transaction, softRef);
            }
            final Intent intent = new Intent();
            intent.setClass(context, PermissionActivity.class);
            intent.putExtra(KEY_TRANSACTION, transaction);
            intent.putExtra(KEY_PERMISSION_DATA, json);
            context.startActivity(intent);
        }
    }

    /**
     * Empty or unknown transactions are ignored. The entry is removed before any callback runs, so
     * a second completion for the same id does nothing. Example: completing "abc" with true calls
     * onGranted once; completing "abc" again finds no key.
     */
    protected void requestPermissionComplete(String transaction, boolean value) {
        if (!StringUtil.isEmpty(transaction) && mCallbackRefMap.containsKey(transaction)) {
            final SoftReference<PermissionCallback> softRef = mCallbackRefMap.get(transaction);
            this.mCallbackRefMap.remove(transaction);
            if (softRef != null) {
                final PermissionCallback callback = softRef.get();
                // The local variable already holds a strong reference, so clearing the soft
                // reference cannot lose the callback.
                softRef.clear();
                if (callback != null) {
                    if (value) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                }
            }
        }
    }

    /**
     * A null permission counts as granted; otherwise its code is checked as an Android permission
     * string.
     */
    public boolean checkPermission(Context context, Permission permission) {
        boolean result;
        if (permission == null) {
            result = true;
        } else if (ActivityCompat.checkSelfPermission(context, permission.getCode())
                == PackageManager.PERMISSION_GRANTED) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean checkPermission(Context context, List<Permission> permissionList) {
        boolean result = true;
        // A null or empty list counts as granted. The loop stops at the first permission not held.
        // Example: [A granted, B denied, C] returns false after B, and C is never checked.
        if (permissionList != null && !permissionList.isEmpty()) {
            for (Permission permission : permissionList) {
                if (ActivityCompat.checkSelfPermission(context, permission.getCode())
                        != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }

        }
        return result;
    }

    /**
     * Holder class for lazy, once-only creation of the shared instance.
     */
    private static class SingletonHolder {
        public static final PermissionHelper sInstance = new PermissionHelper();
    }


}
