/*
 * Drives the app's message features under Robolectric: AppTests signs in against one backend
 * shared by the whole class, and the home screen's message dialog (a DialogFragment found by an
 * empty tag) is read until its list fills. The first test switches the dialog's all, read and
 * unread filters, confirms the unread message in a popup, and then opens MessageListActivity from
 * the toolbar to check the badge. The second test restarts the backend first, so the read mark set
 * by the other test is gone whichever order JUnit runs them in. It then checks that an answer
 * arriving while the screen is stopped still brings up the dialog.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obradex.airprotection.ui.activity.MessageListActivity;
import com.obradex.airprotection.ui.activity.SearchListActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Messages: the list dialog that an unread message opens on the home list, and the toolbar's message list. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * One backend serves every test of the class, so a message marked read in one test stays read
     * for the next unless the server is restarted.
     */
    @ClassRule
    public static final AppTests.Backend backend = new AppTests.Backend();

    @Test
    public void anUnreadMessageOpensTheListWhereConfirmingMarksItRead() {
        Activity home = AppTests.loggedIn();
        // The dialog is not there right after login, so the test polls the fragment manager until
        // it is.
        AppTests.waitFor(() -> dialog(home) != null);
        View dialog = dialog(home).getView();
        RecyclerView list = dialog.findViewById(R.id.rv_message_list);
        TextView unread = dialog.findViewById(R.id.point);
        // Before any filter is picked the list holds one item, the same count the badge shows.
        AppTests.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", unread.getText().toString());
        // Two messages in all, one read and one unread; each filter click changes the list at
        // once, as no wait follows.
        dialog.findViewById(R.id.rb_all).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        dialog.findViewById(R.id.rb_read).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        dialog.findViewById(R.id.rb_unread).performClick();
        assertEquals(1, list.getAdapter().getItemCount());

        // A view holder exists only after a layout pass, so the test waits for it before clicking.
        AppTests.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail opens as a PopupWindow, not a dialog, so it is taken from Robolectric's
        // record of the latest popup.
        View detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("MU5102 航班安全员调整, 请确认排班。",
                ((TextView) detail.findViewById(R.id.tv_message_content)).getText().toString());
        detail.findViewById(R.id.tv_message_confirm).performClick();
        // The badge hides only after the confirmation is processed; the unread filter is still
        // selected, so the list is then empty.
        AppTests.waitFor(() -> unread.getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getItemCount());

        home.findViewById(R.id.ll_toolbar_message).performClick();
        Activity messages = AppTests.next(home);
        assertTrue(messages instanceof MessageListActivity);
        RecyclerView all = messages.findViewById(R.id.rv_message_list);
        // The full list still shows both messages, and its badge stays hidden because none is
        // unread any more.
        AppTests.waitFor(() -> all.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, messages.findViewById(R.id.point).getVisibility());
    }

    /** The answer comes after the home list was left: the list dialog opens when it comes back. */
    @Test
    public void anAnswerAfterTheScreenWasLeftOpensTheListOnReturn() throws Exception {
        backend.server.stop(); // the message is unread again
        backend.server = AppTests.startServer();
        Intent intent = AppTests.login(AppTests.start(), AppTests.USER, AppTests.PASSWORD);
        ActivityController<? extends Activity> home;
        synchronized (backend.server) { // the stand-in answers nothing until the screen is stopped
            home = Robolectric.buildActivity(SearchListActivity.class, intent).setup().pause().saveInstanceState(new Bundle()).stop();
        }
        AppTests.messagesAnswered();
        // Checks that an answer arriving after saveInstanceState and stop is not lost: the dialog
        // must be present once the activity restarts and resumes.
        home.restart().resume();
        assertNotNull(dialog(home.get()));
    }

    /**
     * Returns the dialog added under the empty tag, or null while it is not shown; the cast
     * requires the home activity to be a FragmentActivity.
     */
    private static DialogFragment dialog(Activity home) {
        return (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("");
    }
}
