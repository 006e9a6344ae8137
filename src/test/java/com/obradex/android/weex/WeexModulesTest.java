/*
 * Calls the Weex modules' page-facing handlers directly and checks what reaches the page through
 * the success and error callbacks and what appears on screen. module() gives every module a fresh
 * WXSDKInstance over a resumed Robolectric activity, and args() builds the argument maps. Both
 * callbacks record every payload in order. After handlers that post to the main looper, the looper
 * is idled. Handlers meant for the JS thread run on a thread that is joined before the asserts.
 */
package com.obradex.android.weex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obradex.android.container.weex.WeexActivity;
import com.obradex.android.scanner.ScannerActivity;
import com.obradex.android.weex.module.*;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Examples of the Weex modules' @JSMethod handlers called as the Weex bridge calls them. */
@RunWith(RobolectricTestRunner.class)
public class WeexModulesTest {

    /**
     * Records every payload in call order; the modules are expected to pass a map whose "data"
     * entry holds the result.
     */
    static class Callback implements JSCallback {
        final List<Map<String, Object>> calls = new ArrayList<>();

        @Override
        public void invoke(Object data) {
            calls.add((Map<String, Object>) data);
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // Kept-alive calls are recorded the same way, so a listener answered several times
            // adds one entry per answer.
            invoke(data);
        }

        Object lastData() {
            // Reads the latest call; with no call recorded it throws IndexOutOfBoundsException, so
            // asserting on it also proves a call came.
            return calls.get(calls.size() - 1).get("data");
        }
    }

    private final Callback ok = new Callback();
    private final Callback err = new Callback();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private <T extends WXModule> T module(T module) {
        // Every module gets its own instance over the test activity, which is where the tests then
        // look for started activities, dialogs and results.
        module.mWXSDKInstance = new WXSDKInstance(activity);
        return module;
    }

    private static HashMap<String, Object> args(Object... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        // Keys and values alternate: args("key", "seat", "value", "12A") gives {key=seat,
        // value=12A}; an odd count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** uiThread=false methods run on the bridge's JS thread */
    private static void onJsThread(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call);
        thread.start();
        // join() lets the calls finish before the asserts; an exception thrown in the thread is
        // not rethrown here, so it shows only as missing callbacks.
        thread.join();
    }

    @Test
    public void storageSetsGetsAndRemoves() throws Exception {
        final MUStorageModule storage = module(new MUStorageModule());
        onJsThread(() -> {
            storage.setItem(args("key", "seat", "value", "12A", "scope", "global"), ok, err);
            storage.getItem(args("key", "seat", "scope", "global"), ok, err);
            storage.removeItem(args("key", "seat", "scope", "global"), ok, err);
            storage.getItem(args("key", "seat", "scope", "global"), ok, err);
        });
        assertEquals("12A", ok.calls.get(1).get("data"));
        // a missing key still succeeds, without a value
        assertEquals(4, ok.calls.size());
        assertFalse(ok.lastData() instanceof String);
        assertTrue(err.calls.isEmpty());
    }

    @Test
    public void eventCenterDeliversEmittedData() {
        MUEventCenterModule events = module(new MUEventCenterModule());
        events.listen(args("name", "crewChanged"), ok, err);
        events.emit(args("name", "crewChanged", "channel", "other", "data", "lost"), ok, err);
        events.emit(args("name", "crewChanged", "data", "C1"), ok, err);
        // Idling runs whatever the module posted to the main looper, so deliveries have happened
        // before the payloads are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("C1", ok.lastData());
        assertEquals(3, ok.calls.size());
        // after cancelListen an emit reaches no listener: only the two calls' own successes follow
        events.cancelListen(args("name", "crewChanged"), ok, err);
        events.emit(args("name", "crewChanged", "data", "C2"), ok, err);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ok.calls.size());
    }

    @Test
    public void navigatorForwardsForResultAndReturnsIt() throws Exception {
        Thread.sleep(600); // outside the Navigator's protection time of earlier navigations
        MUNavigatorModule navigator = module(new MUNavigatorModule());
        // The path's _wx_tpl parameter is what the started page gets as its URI extra, as the next
        // assertions require.
        navigator.forwardForResult(args("path", "https://h.example/index?_wx_tpl=https://h.example/seat.js"), ok, err);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WeexActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("https://h.example/seat.js", started.intent.getStringExtra("__PARAM_KEY_URI"));

        // Replays the started page's result with its request code; the JSON string in the data
        // extra reaches the forwarding page parsed, as {"data":{"seat":"12A"}}.
        navigator.onActivityResult(started.requestCode, Activity.RESULT_OK, new Intent().putExtra("data", "{\"seat\":\"12A\"}"));
        assertEquals("{\"data\":{\"seat\":\"12A\"}}", JSON.toJSONString(ok.calls.get(0)));

        // The object passed as data comes back as a JSON string extra on the activity's result,
        // and the activity is left finishing.
        navigator.backWithResult(args("data", JSON.parseObject("{seat:'14C'}")), ok, err);
        assertTrue(activity.isFinishing());
        assertEquals("{\"seat\":\"14C\"}", shadowOf(activity).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void dialogToastAndLoadingShowWhatThePageAsks() {
        module(new MUDialogModule()).showConfirm(args("title", "Seat", "message", "Swap seats?",
                "confirmButtonTitle", "Yes", "cancelButtonTitle", "No"), ok, err);
        ShadowDialog.getLatestDialog().findViewById(com.obradex.android.widget.R.id.alertdialogconfirm_confirm).performClick();
        assertEquals("{type=confirm}", ok.lastData().toString());

        module(new MUToastModule()).showSuccess(args("message", "Saved"), ok, err);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.obradex.android.widget.R.id.tv_toast_text);
        assertEquals("Saved", text.getText().toString());

        MULoadingModule loading = module(new MULoadingModule());
        loading.show(args("message", "Loading"), ok, err);
        // The latest dialog after show() is taken as the loading dialog, and hide() must dismiss
        // that same one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        loading.hide(args(), ok, err);
        assertFalse(dialog.isShowing());
        assertTrue(err.calls.isEmpty());
    }

    @Test
    public void loggerTrackerApmAndErrorHandlerHandOn() {
        module(new MULoggerModule()).info(args("tag", "crew", "message", "boarded"), ok, err);
        module(new MUTrackerModule()).trackEvent(args("eventId", "scan", "eventLabel", "boarding",
                "eventData", JSON.parseObject("{seat:'12A'}")), ok, err);
        module(new MUApmModule()).handleCrashMessage(args("tag", "page", "message", "TypeError: x"), ok, err);
        module(new MUErrorHandlerModule()).handleError(args("errorMessage", "render failed"), ok, err);
        // Four calls give only three successes, so one of these handlers is expected not to answer
        // through ok.
        assertEquals(3, ok.calls.size());

        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Entries become tag:message, and the whole list is the failure message, so a failing
            // check prints every entry.
            logs.add(item.tag + ":" + item.msg);
        }
        assertTrue(logs.toString(), logs.contains("crew:[crew] boarded"));
        // The tracker module ends in the same TCAgent message as a labelled event in TrackerTest.
        assertTrue(logs.toString(), logs.contains("TCAgent:onEvent scan boarding {seat=12A}"));
        assertTrue(logs.toString(), logs.contains("page:[page] TypeError: x"));
        assertTrue(logs.toString(), logs.contains("MUErrorHandlerModule:render failed"));
    }

    @Test
    public void appLocaleChangeReachesThePage() {
        module(new MUApplicationGlobalListenerModule()).onAppLocaleChanged(args(), ok, err);
        // sendBroadcastSync delivers before it returns, so the page has been answered by the next
        // line; Locale.JAPAN arrives split into language ja and region JP.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent(
                MUApplicationGlobalListenerModule.ACTION_APPLICATION_LOCALE_CHANGED).putExtra("locale", Locale.JAPAN));
        assertEquals("{locale={language=ja, region=JP}}", ok.lastData().toString());
    }

    @Test
    public void scannerReturnsTheDecodedCode() throws Exception {
        MUScannerModule scanner = module(new MUScannerModule());
        // scan starts an activity for a result, and its recorded intent is used below to build
        // that activity.
        scanner.scan(args(), ok, err);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScannerActivity scannerActivity = Robolectric.buildActivity(ScannerActivity.class, started.intent).setup().get();
        // The preview surface is taken as the first child of the content view, and surfaceCreated
        // is called with its holder directly.
        SurfaceView surface = (SurfaceView) ((ViewGroup) scannerActivity.findViewById(android.R.id.content)).getChildAt(0);
        scannerActivity.surfaceCreated(surface.getHolder());
        // mCamera is private, so reflection reaches the camera the activity holds; its preview
        // size sets the frame size.
        Field field = ScannerActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scannerActivity);
        Camera.Size size = camera.getParameters().getPreviewSize();

        // one preview frame (NV21) showing a QR code
        BitMatrix code = new QRCodeWriter().encode("MU5101/12A", BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full-size luminance plane followed by interleaved chroma at half that size,
        // so 640x480 needs 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so after the loop only the luminance plane carries the picture.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark QR modules become 0 and the rest 255 in the luminance plane, one byte per
                // pixel, row by row.
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // Hands the frame to the camera's preview callback; decoding it is expected to finish the
        // activity with a result.
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(scannerActivity.isFinishing());

        scanner.onActivityResult(started.requestCode, shadowOf(scannerActivity).getResultCode(),
                shadowOf(scannerActivity).getResultIntent());
        // A TreeMap sorts the keys, so the string form does not depend on the map's iteration
        // order.
        assertEquals("{code=MU5101/12A, type=QR_CODE}", new java.util.TreeMap<>((Map) ok.lastData()).toString());
    }
}
