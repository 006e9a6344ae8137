package com.obradex.airprotection;

import com.obradex.airprotection.ui.activity.LoginActivity;
import com.obradex.airprotection.ui.activity.SearchListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startsOnTheLoginScreenAndRefusesAnEmptyPassword() {
        LoginActivity login = AppTests.start();
        assertNull(AppTests.login(login, AppTests.USER, ""));
        assertEquals("账号&密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void onlineLoginOpensTheHomeList() {
        assertTrue(AppTests.loggedIn() instanceof SearchListActivity);
        assertEquals("100001", App.loginUserInfo.getData().getUserCode());
    }
}
