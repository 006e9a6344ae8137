/*
 * Drives one config round trip in-process. A local HTTPS config server on port 18616 serves
 * POLICY, and a broadcast triggers the fetch. The test polls the main looper until the watermark
 * appears, then checks the request, the saved file and the effect of a clear broadcast.
 */
package com.nq.sandboxImpl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import configserver.ConfigServer;

/**
 * Remote config: the resume broadcast makes ConfigReceiver fetch from the config server stand-in;
 * the sandbox policy it delivers is saved and applied by SandboxConfigReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, which trusts the stand-in's certificate via javax.net.ssl.trustStore
public class ConfigSandboxTest {
    private static final String POLICY = "{\"wrapConfig\":{\"isDefault\":false,\"enableCamera\":\"false\","
            + "\"enableCaptureStat\":\"false\",\"enableFileShare\":\"0\"},"
            + "\"watermarkConf\":{\"enableWatermark\":1,\"contentType\":[1,2]},"
            + "\"deviceInfo\":{\"name\":\"Crew One\",\"loginId\":\"c001\"},\"enableApp\":1,\"clearData\":\"1\"}";
    private ConfigServer server;

    @Before
    public void startServer() throws Exception {
        server = new ConfigServer(18616, POLICY, "10", "{}");
        // These properties make the JDK's TLS trust the server's certificate; stopServer clears
        // them so other tests see the defaults.
        System.setProperty("javax.net.ssl.trustStore", server.trustStore());
        System.setProperty("javax.net.ssl.trustStorePassword", ConfigServer.PASSWORD);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
    }

    @Test
    public void resumeFetchesSavesAndAppliesTheSandboxPolicy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits delivery to the app's own receivers.
        app.sendBroadcast(new Intent("com.nq.sandbox.resume.load.config").setPackage(app.getPackageName()));
        File saved = new File(app.getExternalCacheDir(), "sandboxConfig.cfg");
        // At most 200 passes of 50 ms, about 10 s; each pass runs queued main-thread work and
        // gives the background fetch time.
        for (int i = 0; i < 200 && WatermarkManager.getInstance().text.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Only the first recorded request is checked: its functionCode and the package name inside
        // data.
        JSONObject request = new JSONObject(server.requests.get(0));
        assertEquals(16003, request.getInt("functionCode"));
        assertEquals(app.getPackageName(), request.getJSONObject("data").getString("pkgName"));
        assertTrue(saved.exists());
        // Both sides are re-serialized through JSONObject, so spacing in the file does not matter.
        assertEquals(new JSONObject(POLICY).toString(), new JSONObject(new String(Files.readAllBytes(saved.toPath()), "UTF-8")).toString());
        // the watermark part of the policy reached the watermark manager
        assertEquals("Crew One c001", WatermarkManager.getInstance().text);
        // The expected watermark text above is deviceInfo's name and loginId joined by a space.
        app.sendBroadcast(new Intent("com.nq.sandbox.clear.local.config").setPackage(app.getPackageName()));
        // One idle is enough, because the clear is handled on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
    }
}
