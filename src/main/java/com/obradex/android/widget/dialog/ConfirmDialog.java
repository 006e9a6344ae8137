/*
 * Confirmation dialog built on PromptDialog: the input field is hidden once the parent has built
 * its layout, and a listener without input text is adapted onto the parent's listener type.
 */
package com.obradex.android.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.obradex.android.widget.R;

/**
 * 确认框：标题、信息、取消与确定两个按钮（PromptDialog 去掉输入框）
 */
public class ConfirmDialog extends PromptDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the parent's layout is in place before the input view is
        // looked up.
        findViewById(R.id.alertdialogconfirm_input).setVisibility(View.GONE);
    }

    public void setOnCertainButtonClickListener(final OnCertainButtonClickListener listener) {
        // A null listener is passed through as null rather than wrapped; the typed text given to
        // onConfirmButtonClick is dropped.
        super.setOnCertainButtonClickListener(listener == null ? null : new PromptDialog.OnCertainButtonClickListener() {
            @Override
            public void onConfirmButtonClick(String inputText) {
                listener.onConfirmButtonClick();
            }

            @Override
            public void onCancleButtonClick() {
                listener.onCancleButtonClick();
            }

            @Override
            public void onDismissListener() {
                listener.onDismissListener();
            }
        });
    }

    /**
     * 确定、取消按钮与返回键关闭时的回调
     */
    public interface OnCertainButtonClickListener {
        void onConfirmButtonClick();

        void onCancleButtonClick();

        void onDismissListener();
    }
}
