/*
 * A themed, slightly transparent loading dialog with an optional text label. The constructors and
 * setters store the text and options in fields, and onCreate applies them once through initView
 * and then initOptions, so setters must be called before the dialog is first created. The back key
 * dismisses the dialog only when it is cancelable and showing.
 */
package com.obradex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.obradex.android.widget.R;

/**
 * 加载框:是用来告诉用户当前正在操作,请耐心等待
 *
 */
public class LoadingDialog extends Dialog {

    private Context mContext;
    /**
     * An empty string keeps the label text from the layout.
     */
    private String mContent = "";
    private boolean mcancelOnTouchOutside = false; // cancel touch outside
    private boolean mCancelable = true; // cancel by back key touch

    public LoadingDialog(Context context) {
        super(context, R.style.com_obradex_android_widget_dialog_loadingdialog_style);
        mContext = context;
    }

    public LoadingDialog(Context context, String content) {
        super(context, R.style.com_obradex_android_widget_dialog_loadingdialog_style);
        mContext = context;
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initOptions();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 监听加载框的返回按钮事件,根据需求自行处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // isShowing prevents dismissing a dialog that is not on screen; the key event
                // still passes to super.onKeyDown.
                if(mCancelable && isShowing()){
                    this.dismiss();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        this.setContentView(R.layout.com_obradex_android_widget_dialog_loadingdialog_layout);
        // The label view is only looked up when there is text to set.
        if (!TextUtils.isEmpty(mContent)) {
            TextView mTitleTv = (TextView) findViewById(R.id.tvcontent);
            mTitleTv.setText(mContent);
        }
        // 设置透明度
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // 0.9 makes the whole dialog window 90% opaque.
        lp.alpha = 0.9f; // 透明度
        this.getWindow().setAttributes(lp);
    }

    private void initOptions(){
        /* 点击界面空白处关闭dialog (点击dialog界面以外的地方) */
        this.setCanceledOnTouchOutside(mcancelOnTouchOutside);
        /* 可否点击返回键关闭dialog */
        if(!mCancelable){
            // Only called for false, so true keeps the dialog's default cancelable state.
            this.setCancelable(mCancelable);
        }
    }
    /**
     * Read only in initView, so it must be called before the dialog is first shown.
     */
    public void setContent(String content){
        this.mContent = content;
    }

    /**
     * 点击界面外是否可以关闭
     */
    public void setTouchOutside(boolean canTouchOutside){
        this.mcancelOnTouchOutside = canTouchOutside;
    }
    /**
     * 是否可以返回
     */
    public void setCancel(boolean cancelable){
        this.mCancelable = cancelable;
    }
}
