/*
 * Builds a loading dialog in code, with a spinner above the message in a centered vertical layout;
 * callers show and dismiss the returned dialog themselves.
 */
package com.obradex.airprotection.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: 转圈加提示文字
 */
public class CustomLoadingDialog {

    public static Dialog createLoadingDialog(Context context, String msg) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels, e.g. 48 px at density 2.0; the cast drops any fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView tipText = new TextView(context);
        tipText.setText(msg);
        layout.addView(tipText);
        Dialog loadingDialog = new Dialog(context);
        loadingDialog.setContentView(layout);
        // Touches outside do not close it, but the dialog stays cancelable, so the back key still
        // can.
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }
}
