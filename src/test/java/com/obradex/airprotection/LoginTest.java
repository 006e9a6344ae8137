/*
 * Drives the login screen against the test backend through several cases: empty fields, a wrong
 * password, an account not authorised for this device, an unreachable server, a device status that
 * wipes local data, and offline login, which accepts only the credentials of the last online
 * login. AppTests.login returns null when the app stays on the login screen, so assertNull marks a
 * refused login. The latest toast or dialog then gives the reason.
 */
package com.obradex.airprotection;

import android.widget.TextView;

import com.obradex.airprotection.db.model.FlyRecordDBInfo;
import com.obradex.airprotection.ui.activity.LoginActivity;
import com.obradex.airprotection.ui.activity.SearchListActivity;
import com.obradex.airprotection.util.SharedPreferencesManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Shared by every test of the class. The test that stops it starts a new one in finally and
     * stores it back here.
     */
    @ClassRule
    public static final AppTests.Backend backend = new AppTests.Backend();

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

    @Test
    public void onlineLoginRefusesAWrongPasswordAnOtherDeviceAndNoServer() throws Exception {
        LoginActivity login = AppTests.start();
        assertNull(AppTests.login(login, AppTests.USER, "secu0000"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // lina's record authorises another iPad only
        assertNull(AppTests.login(login, "lina", "admin5678"));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The message ends with this device's code, which the test environment reports as unknown.
        assertEquals("请联系管理员添加该设备的登录权限，设备码:unknown", content.getText().toString());
        backend.server.stop();
        try {
            // With the server stopped, the same credentials that succeed elsewhere are refused
            // with the connection toast.
            assertNull(AppTests.login(login, AppTests.USER, AppTests.PASSWORD));
            assertEquals("无法连接到服务器,请检查网络状态!", ShadowToast.getTextOfLatestToast());
        } finally {
            backend.server = AppTests.startServer();
        }
    }

    @Test
    public void aDeviceThatIsNotNormalClearsTheDataAndExits() {
        LoginActivity login = AppTests.start();
        // A stored user name and a flight record are set up first, so this account's login is seen
        // to clear both.
        SharedPreferencesManager.build().set("userName", AppTests.USER);
        App.getInstance().dbManager.getRecordDao().insert(new FlyRecordDBInfo());
        AppTests.login(login, "wangqiang", "secu4321");
        assertEquals("", SharedPreferencesManager.build().get("userName"));
        assertEquals(0, App.getInstance().daoSession.getFlyRecordDBInfoDao().count());
        assertTrue(login.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void offlineLoginTakesTheLastOnlineUserOnly() {
        LoginActivity login = AppTests.start();
        login.findViewById(R.id.ll_offline_login).performClick();
        // Before any online login, offline login refuses even the right password.
        assertNull(AppTests.login(login, AppTests.USER, AppTests.PASSWORD));
        String mustEqual = login.getString(R.string.username_and_pwd_must_equal_last_time_login_online);
        assertEquals(mustEqual, ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ll_online_login).performClick();
        AppTests.open(AppTests.login(login, AppTests.USER, AppTests.PASSWORD));

        // Clearing the logged-in user and starting a new login screen acts as a fresh launch, so
        // the offline check runs against what the online login stored.
        App.loginUserInfo = null;
        LoginActivity again = AppTests.start();
        again.findViewById(R.id.ll_offline_login).performClick();
        assertNull(AppTests.login(again, AppTests.USER, "secu0000"));
        assertEquals(mustEqual, ShadowToast.getTextOfLatestToast());
        assertTrue(AppTests.open(AppTests.login(again, AppTests.USER, AppTests.PASSWORD)) instanceof SearchListActivity);
        // The offline path sets the user info again, with the same user code the online login
        // gave.
        assertEquals("100001", App.loginUserInfo.getData().getUserCode());
    }
}
