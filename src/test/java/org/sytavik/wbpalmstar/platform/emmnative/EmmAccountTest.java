/*
 * Runs the EMM account calls (regist, login, logout) against a local EmmServer on a fixed port and
 * checks each answer the registered listener receives. Every callback pushes "name json" into a
 * queue. await() idles the main looper until an answer arrives, checks its name and parses the
 * rest. The server's request log shows what was posted.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import emmserver.EmmServer;

/** Behind the refused startup verification, the account calls reach the EMM server stand-in, signed, and their listener gets each answer. */
@RunWith(RobolectricTestRunner.class)
public class EmmAccountTest {
    private final EmmServer server;
    /**
     * The queue is thread-safe, so callbacks on any thread can add to it while await() polls.
     */
    private final LinkedBlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private EMMMgr mgr;

    public EmmAccountTest() throws Exception {
        server = new EmmServer(18615);
    }

    @After
    public void stop() {
        mgr.clear();
        server.stop();
    }

    private JSONObject await(String call) throws Exception {
        // Up to 200 rounds of 50 ms, about 10 seconds, idling the main looper each round so that
        // posted callbacks run.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        String answer = answers.poll();
        assertTrue(answer, answer.startsWith(call + " "));
        // Strips the name and one space: for "login {...}" the JSON starts after six characters.
        return new JSONObject(answer.substring(call.length() + 1));
    }

    @Test
    public void registLoginLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // behind the startup verification, which the server refuses
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // READ_PHONE_STATE is granted before getInstance and startWithAppKey run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        mgr = EMMMgr.getInstance(activity, "crewApp", "crewKey", EMMMgr.APP_TYPE_MAIN);
        mgr.startWithAppKey(activity, "masterKey", "crewApp", "crewKey", 0, 0);
        mgr.registerListener(new EmmStartupTest.EmptyListener() {
            @Override
            public void cbRegist(String msg) {
                answers.add("regist " + msg);
            }

            @Override
            public void cbLogin(String msg) {
                answers.add("login " + msg);
            }

            @Override
            public void cbLogout(String msg) {
                answers.add("logout " + msg);
            }
        });
        mgr.regist("{\"loginName\":\"crew1\",\"loginPass\":\"pw1\"}");
        assertEquals("ok", await("regist").getString("status"));
        mgr.login("{\"loginName\":\"crew1\",\"loginPass\":\"wrong\"}");
        // A wrong password still answers through cbLogin, with status fail.
        assertEquals("fail", await("login").getString("status"));
        mgr.login("{\"loginName\":\"crew1\",\"loginPass\":\"pw1\"}");
        String token = await("login").getJSONObject("info").getString("accessToken");
        // the token is kept encrypted under the app id
        String kept = app.getSharedPreferences("auth", 0).getString("crewApp", "");
        // The kept value must exist and must differ from the plain token.
        assertFalse(kept.isEmpty() || kept.equals(token));
        mgr.logout("{\"accessToken\":\"" + token + "\"}");
        assertEquals("ok", await("logout").getString("status"));
        // The server log, printed on failure, must hold at least one POST under /login/.
        assertTrue(server.requests.toString(), server.requests.stream().anyMatch(r -> r.startsWith("POST /login/")));
    }
}
