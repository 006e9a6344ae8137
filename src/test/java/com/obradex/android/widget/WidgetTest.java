/*
 * Exercises the widget library's dialogs and toasts under Robolectric, each built on a fresh
 * activity. The dialog tests show a dialog, read or fill its views by id and press its buttons,
 * recording the listener calls in clicks in the order they happen. The toast tests read the latest
 * Toast from ShadowToast. They find the floating UToast among the views the window manager's
 * shadow records, since it adds and removes its view there itself.
 */
package com.obradex.android.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obradex.android.widget.dialog.AlertDialog;
import com.obradex.android.widget.dialog.LoadingDialog;
import com.obradex.android.widget.dialog.PromptDialog;
import com.obradex.android.widget.toast.MUToast;
import com.obradex.android.widget.toast.UToast;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Examples of the dialogs and toasts as MUDialogModule, MULoadingModule and MUToastModule use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The first test compares the whole list, so any extra call, such as a dismiss callback, fails
     * it.
     */
    private final List<String> clicks = new ArrayList<>();

    /**
     * Reads a TextView's text in a shown dialog by id; a wrong id gives a null view and a
     * NullPointerException.
     */
    private String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogsReportTheButtonPressed() {
        AlertDialog alert = new AlertDialog(activity);
        alert.setTitle("航班变更");
        alert.setMessage("MU5101 改为 10:30 起飞");
        alert.setOnCertainButtonClickListener(new AlertDialog.OnCertainButtonClickListener() {
            public void onConfirmButtonClick() { clicks.add("alert confirm"); }
            public void onDismissListener() { clicks.add("alert back"); }
        });
        // An alert given only a title and a message shows no cancel button.
        alert.show();
        assertEquals("航班变更", text(alert, R.id.alertdialogconfirm_title));
        assertEquals(View.GONE, alert.findViewById(R.id.alertdialogconfirm_cancel).getVisibility());
        // Confirm calls the listener and dismisses the dialog without calling onDismissListener,
        // since clicks later holds no "alert back".
        alert.findViewById(R.id.alertdialogconfirm_confirm).performClick();
        assertFalse(alert.isShowing());

        PromptDialog prompt = new PromptDialog(activity);
        prompt.setInputLimitNb(4);
        prompt.setOnCertainButtonClickListener(new PromptDialog.OnCertainButtonClickListener() {
            public void onConfirmButtonClick(String input) { clicks.add("prompt " + input); }
            public void onCancleButtonClick() { clicks.add("prompt cancel"); }
            public void onDismissListener() { clicks.add("prompt back"); }
        });
        prompt.show();
        ((EditText) prompt.findViewById(R.id.alertdialogconfirm_input)).setText(" 12A34");
        // The limit of 4 cuts the entered " 12A34" to " 12A", and the confirm callback gets it
        // trimmed as "12A"; neither cancel nor back is called.
        prompt.findViewById(R.id.alertdialogconfirm_confirm).performClick();

        assertEquals(List.of("alert confirm", "prompt 12A"), clicks);
    }

    @Test
    public void loadingDialogShowsMessageAndClosesOnBack() {
        LoadingDialog loading = new LoadingDialog(activity);
        loading.setContent("同步航班数据");
        loading.show();
        assertEquals("同步航班数据", text(loading, R.id.tvcontent));
        // Back is sent straight to onKeyDown, and it dismisses the loading dialog.
        loading.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(loading.isShowing());
    }

    @Test
    public void toastsShowTextAndStyleIcon() {
        // With a style argument the icon view has a background, and the LONG duration is kept.
        MUToast.showText(activity, "已保存", Toast.LENGTH_LONG, "1");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("已保存", ((TextView) toast.getView().findViewById(R.id.tv_toast_text)).getText().toString());
        assertNotNull(toast.getView().findViewById(R.id.iv_toast_img).getBackground());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());

        // Without a style there is no icon view at all, and a duration of 2000 gives LENGTH_SHORT.
        MUToast.showText(activity, "提示", 2000);
        toast = ShadowToast.getLatestToast();
        assertNull(toast.getView().findViewById(R.id.iv_toast_img));
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        UToast floating = UToast.makeText(activity, "离线模式", "3");
        floating.show();
        // UToast adds its own view to the window manager rather than showing a Toast, so it is
        // found as the last view added there.
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        View shown = views.get(views.size() - 1);
        assertEquals("离线模式", ((TextView) shown.findViewById(R.id.tv_toast_text)).getText().toString());
        // setText changes the view already shown, without adding another.
        floating.setText("在线模式");
        assertEquals("在线模式", ((TextView) shown.findViewById(R.id.tv_toast_text)).getText().toString());
        floating.cancel();
        // cancel removes the view from the window manager.
        assertFalse(windows.getViews().contains(shown));
        floating.setText("离线模式"); // after cancel: nothing to change
    }
}
