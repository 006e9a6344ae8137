/*
 * Starts the native sandbox layer once per process and connects it to broadcast control. The first
 * getInstance call stores the application context and a main-looper ShareHandler in static fields.
 * startSandbox then gets a device id from native code and passes it, with the package name, key,
 * storage path, user and custom key, to JniMain2, exiting the process if that fails. On success it
 * registers SandboxBroadcastReceiver instances for per-package control actions and for media
 * mounts.
 */
package com.nq.sandboxImpl.jni;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import com.nq.sandbox.feature.ShareHandler;
import com.nq.sandbox.service.SandboxBroadcastReceiver;
import com.nq.sandboxImpl.util.Logger;

public class H {
    /**
     * Process-wide singleton, created at most once, under the class lock in getInstance.
     */
    private static H instance = null;
    /**
     * Set by getInstance before startSandbox runs, which skips everything while this is null.
     */
    private static Context m_context = null;
    private static String customKey = null;
    private static int hookFlag = 0;
    private static boolean enabled = true;
    private static ShareHandler handler;

    public native static int JniDeleteAllFiles();

    public native static int JniDeleteGarbageFiles();

    public native static int JniEnableNetwork(int flag);

    public native static int JniEnableCamera(int flag);

    public native static void JniSetClipboardShare(int flag);

    public native static int JniUpdateSdcards();

    public native static int JniEnableMic(int flag);

    public native static String JniGetDeviceId(Context paramContext);

    public native static void JniHookBluetoothService();

    /**
     * Called once from startSandbox with the device id, package name, key, storage path as uid,
     * user, custom key, Build.MODEL, hook flag and context; a negative result ends the process.
     */
    public native static int JniMain2(String str1, String str2, String str3, String uid, String user, String canYouWhisper, String model, int hookFlag, Context c);

    public static Context getContext() {
        return m_context;
    }

    public static boolean isEnabled() {
        return enabled;
    }


    /**
     * Only the first call does any work. Later calls return the same instance and ignore both
     * arguments, so the native side only ever sees the first caller's hookFlag.
     */
    public static synchronized H getInstance(Context c, int hookFlag) {
        if (instance == null) {
            Logger.info("H", "initNative(), package:" + c.getPackageName());
            // The application context is preferred because it is held in a static field for the
            // life of the process.
            Context context = c.getApplicationContext();
            if (context != null) {
                c = context;
            }
            instance = new H();
            handler = new ShareHandler(Looper.getMainLooper());
            m_context = c;
            String key = "1234";
            instance.startSandbox(key, hookFlag);
        }
        return instance;
    }

    private void startSandbox(String key, int hookFlag) {
        if (null != m_context) {
            Logger.info("H", "====start==key==" + key + "  needHookApi:" + hookFlag);
            final String deviceID = JniGetDeviceId(m_context);
            final String uid = Environment.getExternalStorageDirectory().toString();
            final String packageName = m_context.getPackageName();
            final String user = "public_user";
            customKey = "AcmeSandbox";
            int ret = JniMain2(deviceID, packageName, key, uid, user, customKey, Build.MODEL, hookFlag, m_context);
            if (ret < 0) {
                Logger.info("H", "JniMain error, " + ret);
                // The native error code becomes the exit status, and no receivers are registered.
                System.exit(ret);
            }
            Logger.info("H", "deviceId:" + deviceID);
            Logger.info("H", "packageName: " + packageName);
            Logger.info("H", "sdcardDir: " + uid);
            Logger.info("H", "current user: " + user);
            Logger.info("H", "current customKey: " + customKey);
            SandboxBroadcastReceiver receiver = new SandboxBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            // The package-name suffix makes each app's receiver match only broadcasts aimed at
            // that package.
            filter.addAction("com.nq.sandbox.action.SHARE_CUT." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_NETWORK." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_CAMERA." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_SHARE." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_SHARE_DATA." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_MIC." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_BLUETOOTH." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_OPENIN." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_SCREENSHOT." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_CAPTURESTAT." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_LOCATION." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_MEDIASTORE." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_CALL." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_SMS." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_CALLLOGS." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_CONTACTS." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_LINENUMBER." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_NOTIFICATION." + packageName);
            filter.addAction("com.nq.sandbox.action.ENABLE_AUTOEXIT." + packageName);
            // This action has no suffix, so every app that registers it receives it.
            filter.addAction("com.nq.sandbox.action.UPDATE_USER");
            m_context.registerReceiver(receiver, filter);

            SandboxBroadcastReceiver mediaReceiver = new SandboxBroadcastReceiver();
            IntentFilter mediaFilter = new IntentFilter();
            mediaFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            // MEDIA_MOUNTED broadcasts carry a file: data URI, and a filter with no data scheme
            // would not match them.
            mediaFilter.addDataScheme("file");
            m_context.registerReceiver(mediaReceiver, mediaFilter);
        }
    }

    static {
        // Runs when H is first initialised, so the native methods are bound before getInstance
        // calls them.
        System.loadLibrary("as");
    }
}
