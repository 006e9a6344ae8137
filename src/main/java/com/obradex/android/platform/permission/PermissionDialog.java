/*
 * A centered dialog that the user cannot dismiss by tapping outside or pressing back, with a
 * title, subtitle, description and two buttons. The setters only store strings and listeners.
 * initialize copies them onto the views the first time show() is called, so they have to be set
 * before that call. Without listeners, both buttons just dismiss the dialog.
 */
package com.obradex.android.platform.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obradex.android.platform.R;
import com.obradex.android.toolkit.utility.StringUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PermissionDialog extends AppCompatDialog {
    private final String TAG = "PermissionDialog";

    private TextView mTitleTxt;
    private TextView mSubTitleTxt;
    private TextView mDescriptionTxt;
    private Button mCancelBtn;
    private Button mConfirmBtn;

    private String mTitle;
    private String mSubTitle;
    private String mDescription;
    private String mCancelText;
    private String mConfirmText;

    private View.OnClickListener mOnCancelListener;
    private View.OnClickListener mOnConfirmListener;

    /**
     * Cleared in createView and set by initialize. Because show() checks it, any setter called
     * after the first show does not change the views unless initialize is called again.
     */
    private boolean mInitialized;

    public PermissionDialog(Context context) {
        super(context);
        createView();
    }

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        createView();
    }
    public PermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        createView();
    }

    /**
     * Every constructor runs this, so the layout and view references exist before any setter or
     * show() call.
     */
    private void createView() {
        mInitialized = false;
        setContentView(R.layout.com_obradex_android_platform_permission_dialog);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Together with the line below, this makes the buttons the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        mTitleTxt = (TextView)findViewById(R.id.txt_title);
        mSubTitleTxt = (TextView)findViewById(R.id.txt_sub_title);
        mDescriptionTxt = (TextView)findViewById(R.id.txt_description);
        mCancelBtn = (Button)findViewById(R.id.btn_cancel);
        mConfirmBtn = (Button)findViewById(R.id.btn_confirm);
    }

    public void setOnCancelListener(View.OnClickListener listener) {
        mOnCancelListener = listener;
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        mOnConfirmListener = listener;
    }

    /**
     * Null or empty strings leave the text from the layout in place. A missing listener gets a
     * default that only dismisses the dialog, and a given listener is attached as is, so that
     * listener has to dismiss the dialog itself if it should close.
     */
    public void initialize() {
        if (mOnCancelListener != null) {
            mCancelBtn.setOnClickListener(mOnCancelListener);
        } else {
            mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        if (mOnConfirmListener != null) {
            mConfirmBtn.setOnClickListener(mOnConfirmListener);
        } else {
            mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        if (!StringUtil.isEmpty(mTitle)) {
            mTitleTxt.setText(mTitle);
        }
        if (!StringUtil.isEmpty(mSubTitle)) {
            mSubTitleTxt.setText(mSubTitle);
        }
        if (!StringUtil.isEmpty(mDescription)) {
            mDescriptionTxt.setText(mDescription);
        }

        if (!StringUtil.isEmpty(mCancelText)) {
            mCancelBtn.setText(mCancelText);
        }
        if (!StringUtil.isEmpty(mConfirmText)) {
            mConfirmBtn.setText(mConfirmText);
        }

        mInitialized = true;
    }

    /**
     * Builds the views lazily on the first show, so the settings made after construction still
     * reach them.
     */
    @Override
    public void show() {
        if (!mInitialized) {
            initialize();
        }
        super.show();
    }

    /**
     * Takes a String, so it overloads rather than overrides the dialog's setTitle(CharSequence). A
     * String argument resolves to this method, which only stores the text for the title view.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setCancelText(String text) {
        mCancelText = text;
    }

    public void setConfirmText(String text) {
        mConfirmText = text;
    }
}
