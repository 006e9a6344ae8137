/*
 * Tests the manuals screen opened from the home toolbar against the test backend. It covers
 * captions by type and page, load-more across types, search, offline mode reading stored records,
 * and the download button that turns into an open button. Captions of the laid-out rows are joined
 * with | and compared with the expected strings, waiting until they match. OkDownload's task map
 * is cleared before each test and again to act out a restart, so the state shown after that must
 * come from stored records and files.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.obradex.airprotection.db.model.ManualDataDBInfo;
import com.obradex.airprotection.gen.ManualDataDBInfoDao;
import com.obradex.airprotection.ui.activity.ManualDataActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The manuals screen from the home toolbar: types, pages, search, offline, download and open. */
@RunWith(RobolectricTestRunner.class)
public class ManualsTest {
    /**
     * Expected captions of the first type and of the training type, in list order, joined by | as
     * captions() builds them.
     */
    private static final String RULES = "航空安全员工作手册|客舱安全管理规定";
    private static final String TRAINING = "机上应急处置培训|客舱失压处置程序";
    @ClassRule
    public static final AppTests.Backend backend = new AppTests.Backend();

    @Before
    public void newProcess() {
        // a new process knows no download tasks but those that DownloadManager restores
        OkDownload.getInstance().getTaskMap().clear();
    }

    /** The manuals screen, opened with the toolbar's manual button of the screen after login. */
    private static ManualDataActivity manuals(Activity home) {
        home.findViewById(R.id.ll_toolbar_manual).performClick();
        // AppTests.next returns the activity the home screen started, here the manuals screen.
        return (ManualDataActivity) AppTests.next(home);
    }

    /** Waits (15 s at most) until the list shows these captions, joined by "|". */
    private static void assertShows(Activity manuals, String captions) {
        // A timeout is turned into an assertEquals, so a failure shows the expected and the shown
        // captions instead of a bare timeout.
        try {
            AppTests.waitFor(() -> captions.equals(captions(manuals)));
        } catch (AssertionError timedOut) {
            assertEquals(captions, captions(manuals));
        }
    }

    private static String captions(Activity manuals) {
        RecyclerView list = manuals.findViewById(R.id.rv_manual_data_list);
        StringBuilder all = new StringBuilder();
        // The adapter is read on each pass and may be null before the first load, which gives an
        // empty string. Rows not yet laid out add an empty caption, so the joined text matches
        // only once every row is attached. For example, two items with only the first attached
        // give the first caption followed by a lone |.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = list.getChildAt(i);
            all.append(i == 0 ? "" : "|").append(row == null ? "" : text(row, R.id.tv_item_manual_list_title));
        }
        return all.toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(Activity manuals, int index) {
        return ((RecyclerView) manuals.findViewById(R.id.rv_manual_data_list)).getChildAt(index);
    }

    /** Pulls the list up past the footer, as a finger does, and lets the load-more animation end. */
    private static void pullUp(Activity manuals) {
        View layout = manuals.findViewById(R.id.refreshLayout);
        float x = layout.getWidth() / 2f;
        // The finger goes down at y 400, moves to 300 and then to -200, a drag of 600 pixels
        // upward that passes the footer. The 1500 ms idle lets the load and its animation end
        // before the list is read.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x, -200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x, -200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** The offline box of the settings popup, opened with the toolbar's settings button. */
    private static View offlineBox(Activity screen) {
        screen.findViewById(R.id.iv_toolbar_setting).performClick();
        AppTests.waitFor(() -> true);
        // The settings popup is the application's latest popup window, and its offline check box
        // is returned for clicking.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cb_setting_offline);
    }

    /** Picks a type from the type popup. */
    private static void pickType(Activity manuals, int index) {
        manuals.findViewById(R.id.ll_manual_data_file_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_manual_data_list_type);
        // The popup's type rows may not exist yet when it opens, so the test waits for the wanted
        // row before clicking it.
        AppTests.waitFor(() -> types.getChildCount() > index);
        types.getChildAt(index).performClick();
    }

    @Test
    public void browsesTypesPageByPageSearchesAndKeepsThemOffline() throws Exception {
        Activity home = AppTests.loggedIn();
        ManualDataActivity manuals = manuals(home);
        assertShows(manuals, RULES);
        // an older version of a manual stored earlier is brought up to date by the next load
        ManualDataDBInfoDao stored = App.getInstance().daoSession.getManualDataDBInfoDao();
        ManualDataDBInfo older = stored.loadAll().get(1);
        older.setCaption("客舱安全管理规定(旧版)");
        stored.update(older);
        // load-more walks on through the types once the screen is switched online
        View offlineBox = offlineBox(manuals);
        // Two clicks leave the box in its starting state after the setting has changed both ways.
        offlineBox.performClick();
        offlineBox.performClick();
        // The first pull-up adds nothing to the list, and only the second brings in the training
        // type.
        pullUp(manuals);
        assertShows(manuals, RULES);
        pullUp(manuals);
        assertShows(manuals, RULES + "|" + TRAINING);
        // emptying the search box before any search keeps every loaded type
        ((EditText) manuals.findViewById(R.id.et_manual_data_search)).setText("培");
        ((EditText) manuals.findViewById(R.id.et_manual_data_search)).setText("");
        assertShows(manuals, RULES + "|" + TRAINING);

        ((EditText) manuals.findViewById(R.id.et_manual_data_search)).setText("培训");
        // Only a click on the search icon filters; the query matches only the first training
        // caption. Clearing the box afterwards brings every loaded type back.
        manuals.findViewById(R.id.iv_manual_data_search).performClick();
        assertShows(manuals, "机上应急处置培训");
        ((EditText) manuals.findViewById(R.id.et_manual_data_search)).setText("");
        assertShows(manuals, RULES + "|" + TRAINING);

        // offline, without the server, the stored types and manuals show
        offlineBox.performClick();
        // The single click above turned offline on before this screen is finished and the server
        // stopped.
        manuals.finish();
        backend.server.stop();
        try {
            ManualDataActivity offline = manuals(home);
            // Type 0 lists every stored manual and type 2 only the training ones, both read
            // without the server.
            pickType(offline, 0);
            assertShows(offline, RULES + "|" + TRAINING);
            pickType(offline, 2);
            assertShows(offline, TRAINING);
        } finally {
            backend.server = AppTests.startServer();
        }
    }

    @Test
    public void downloadsAManualOpensItAndKnowsItAfterARestart() throws Exception {
        Activity home = AppTests.loggedIn();
        ManualDataActivity manuals = manuals(home);
        assertShows(manuals, RULES);
        View download = row(manuals, 0).findViewById(R.id.tv_item_manual_litst_item_download);
        assertEquals("下载", ((TextView) download).getText().toString());
        download.performClick();
        // The button text changes to open when the download completes. The progress bar is then
        // full and the file holds the same bytes as the server's.
        AppTests.waitFor(() -> "打开".equals(text(row(manuals, 0), R.id.tv_item_manual_litst_item_download)));
        assertEquals(100, ((ProgressBar) row(manuals, 0).findViewById(R.id.pb_item_manual_litst_item)).getProgress());
        File file = new File(manuals.getFilesDir(), "data/manual/security-handbook.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/files/security-handbook.pdf").toPath()), Files.readAllBytes(file.toPath()));
        // The other row keeps its download button, and the download itself starts no viewer.
        assertEquals("下载", text(row(manuals, 1), R.id.tv_item_manual_litst_item_download));
        assertNull(shadowOf(manuals).getNextStartedActivity());
        manuals.finish();

        // after a restart the record shows the file as downloaded, and the button opens it
        OkDownload.getInstance().getTaskMap().clear();
        ManualDataActivity again = manuals(home);
        assertShows(again, RULES);
        assertEquals("打开", text(row(again, 0), R.id.tv_item_manual_litst_item_download));
        row(again, 0).findViewById(R.id.tv_item_manual_litst_item_download).performClick();
        // The open click may start its viewer Intent only after the looper runs, so the test waits
        // before taking it.
        AppTests.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent view = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(view.getData().toString().endsWith("security-handbook.pdf"));
    }

    @Test
    public void aDownloadThatTheServerRefusesWritesNoFileAndOpensNothing() {
        ManualDataActivity manuals = manuals(AppTests.loggedIn());
        assertShows(manuals, RULES);
        pickType(manuals, 2);
        assertShows(manuals, TRAINING);
        // the server has no file for this manual and answers 400
        row(manuals, 1).findViewById(R.id.tv_item_manual_litst_item_download).performClick();
        // @Before cleared the task map, so the only task in it is the one this click created.
        DownloadTask task = OkDownload.getInstance().getTaskMap().values().iterator().next();
        AppTests.waitFor(() -> task.progress.status == Progress.ERROR);
        // After the error the row falls back to the download button, and neither a file nor a
        // viewer appears.
        assertEquals("下载", text(row(manuals, 1), R.id.tv_item_manual_litst_item_download));
        assertFalse(new File(manuals.getFilesDir(), "data/manual/decompression.pdf").exists());
        assertNull(shadowOf(manuals).getNextStartedActivity());
    }
}
