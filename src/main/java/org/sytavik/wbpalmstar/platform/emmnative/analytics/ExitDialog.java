/*
 * Full-screen, untitled dialog whose Back key ends the whole app process instead of dismissing the
 * dialog. Back is consumed on key down, so the default dismissal never runs, and the process is
 * killed on key up. Every other key takes the normal Dialog path.
 */
package org.sytavik.wbpalmstar.platform.emmnative.analytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;

public final class ExitDialog extends Dialog {

    public ExitDialog(Context context) {
        super(context, android.R.style.Theme);
        // no title
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Because of this cast, the context passed in must be an Activity, or construction throws
        // ClassCastException.
        setOwnerActivity((Activity) context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean value = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                value = true;
                break;
            default:
                value = super.onKeyDown(keyCode, event);
                break;
        }
        return value;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean value = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Killing this process's own pid ends every activity and service running in it,
                // not only the dialog.
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                value = true;
                break;
            default:
                value = super.onKeyUp(keyCode, event);
                break;
        }
        return value;
    }
}
