/*
 * Checks the settings popup and toolbar buttons on the home flight list after logging in through
 * AppTests. One test switches offline and back, shows the about dialog and logs out. The other
 * registers apps that view a URI with the shadow package manager to decide what the video button
 * opens.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obradex.airprotection.ui.activity.LoginActivity;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.ut.device.UTDevice;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The settings popup and the toolbar of BaseActivity, on the home list after an online login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @ClassRule
    public static final AppTests.Backend backend = new AppTests.Backend();

    @Test
    public void settingsSwitchOfflineShowAboutAndLogOut() {
        Activity home = AppTests.loggedIn();
        RecyclerView flights = home.findViewById(R.id.rv_flight_crew_members);
        // Online, the home list fills with the two flights the backend returns.
        AppTests.waitFor(() -> flights.getAdapter().getItemCount() == 2);
        home.findViewById(R.id.iv_toolbar_setting).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        // Going offline sets BaseActivity's static flag, stores "true" under isOffline and shows
        // the offline icon. The list then shows saved flights, of which there are none yet.
        popup.findViewById(R.id.cb_setting_offline).performClick();
        assertTrue(BaseActivity.isOffLine);
        assertEquals("true", SharedPreferencesManager.build().get("isOffline"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_toolbar_offline).getVisibility());
        assertEquals(0, flights.getAdapter().getItemCount()); // offline: the saved flights (none yet)
        // Switching back stores "false", hides the icon and reloads the two flights.
        popup.findViewById(R.id.cb_setting_offline).performClick();
        assertEquals("false", SharedPreferencesManager.build().get("isOffline"));
        assertEquals(View.GONE, home.findViewById(R.id.iv_toolbar_offline).getVisibility());
        AppTests.waitFor(() -> flights.getAdapter().getItemCount() == 2);

        popup.findViewById(R.id.tv_setting_about_our).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("当前版本号:1.45.1", ((TextView) about.findViewById(R.id.tv_content)).getText().toString());
        // The about dialog shows the version, the UTDevice id for this context and a QR image.
        assertEquals("设备UUID:" + UTDevice.getUtdid(home), ((TextView) about.findViewById(R.id.tv_info)).getText().toString());
        assertNotNull(((ImageView) about.findViewById(R.id.qr_content)).getDrawable());
        about.findViewById(R.id.tv_dialog_true).performClick();
        assertFalse(about.isShowing());

        // Logging out starts LoginActivity, finishes the home screen and clears the stored
        // password.
        popup.findViewById(R.id.tv_setting_logout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", SharedPreferencesManager.build().get("userPwd"));
    }

    @Test
    public void videoCallOpensTheVideoAppOrElseItsDownloadPage() {
        Activity home = AppTests.loggedIn();
        // With checkActivities on, an intent that no registered activity can handle is not
        // started, so the install() calls decide which URI the video button can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String download = "https://apps.example/uploadsstore/pkgFiles/000305_1581786094397.apk";
        // When only the download URL can be viewed, the app opens that; once the vidyomobile
        // scheme can be viewed too, it opens the scheme instead.
        install(download);
        assertEquals(download, videoCall(home).getDataString());
        install("vidyomobile://com.vidyo.vidyomobile");
        assertEquals("vidyomobile://com.vidyo.vidyomobile", videoCall(home).getDataString());
    }

    /** Taps the toolbar's video button and confirms; returns what the app opened. */
    private static Intent videoCall(Activity home) {
        // The video button asks for confirmation first; after confirming, the intent it started is
        // read from the shadow activity.
        home.findViewById(R.id.ll_toolbar_muvideo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /** An app on the device that views the URI. */
    private static void install(String uri) {
        // Registers an activity named viewer.View as able to handle ACTION_VIEW for exactly this
        // URI.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }
}
