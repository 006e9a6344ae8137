/*
 * A themed confirm dialog that shows a title, a scrollable message and a confirm button, with an
 * optional cancel button. The constructors and setters store text and options in fields. onCreate
 * reads those fields once: it sets the layout, then runs initViews, initDatas, initEvents and
 * initOptions in that order, so setters only take effect if called before the dialog is first
 * created. Both the confirm button and the back key notify the single registered
 * OnCertainButtonClickListener before dismissing. The message area is sized from the host
 * Activity's screen metrics and capped at half the screen height.
 */
package com.obradex.android.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obradex.android.widget.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 确认框
 *
 * 可含标题、信息、两个按钮（一个按钮，两个按钮）
 *
 * 默认一个带标题、带信息、一个按钮的dialog
 *
 */
public class AlertDialog extends android.app.AlertDialog {
    private static final String TAG = AlertDialog.class.getSimpleName();
    /**
     * Used to read resources, and cast to Activity in initDatas to get screen metrics, so it must
     * be an Activity.
     */
    private Context mContext;

    private TextView mTitleTv;
    private ScrollView mMsgScroll;
    private TextView mMessage;
    private View mCancelLine;
    private Button mConfirmBtn;
    private Button mCancelBtn;


    /**
     * An empty string means the layout's own text is kept, because initDatas only overwrites views
     * for non-empty values.
     */
    private String mTitleStr = ""; // 标题
    private String mMessageStr = ""; // 信息
    private String mConfirmBtnTvStr = ""; // 确认按钮文字
    private String mCancelBtnTvStr = ""; // 取消按钮文字

    /**
     * When true, initDatas hides the cancel button and its divider line and gives the confirm
     * button the single-button background.
     */
    private boolean mCancelButtonHidden = true; //取消按钮隐藏(默认为true,隐藏取消按钮)

    private boolean mcancelOnTouchOutside = false; // cancel touch outside
    /**
     * Read by initOptions and by onKeyDown; false stops the back key from closing the dialog.
     */
    private boolean mCancelable = true; // cancel by back key touch

    public AlertDialog(Context context) {
        super(context, R.style.com_obradex_android_widget_dialog_alertdialog_style);
        mContext = context;
    }

    /**
     * The fourth argument becomes the confirm button's text, not the cancel button's.
     */
    public AlertDialog(Context context, String titleStr, String messageStr, String cancelStr) {
        super(context, R.style.com_obradex_android_widget_dialog_alertdialog_style);
        mContext = context;
        mTitleStr = titleStr;
        mMessageStr = messageStr;
        mConfirmBtnTvStr = cancelStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews looks up the views that initDatas and
        // initEvents then use.
        setContentView(R.layout.com_obradex_android_widget_dialog_alertdialog_layout);
        initViews();
        initDatas();
        initEvents();
        initOptions();

    }

    private void initViews() {
        mTitleTv = (TextView) findViewById(R.id.alertdialogconfirm_title);
        mMsgScroll = (ScrollView) findViewById(R.id.alertdialogconfirm_message_scroll);
        mMessage = (TextView) findViewById(R.id.alertdialogconfirm_message);
        mConfirmBtn = (Button) findViewById(R.id.alertdialogconfirm_confirm);
        mCancelBtn = (Button) findViewById(R.id.alertdialogconfirm_cancel);

        mCancelLine = findViewById(R.id.cancel_line);
    }

    private void initOptions(){
        /* 点击界面空白处关闭dialog (点击dialog界面以外的地方) */
        this.setCanceledOnTouchOutside(mcancelOnTouchOutside);
        /* 可否点击返回键关闭dialog */
        if(!mCancelable){
            // setCancelable is only called for false, so a true value leaves the dialog's default
            // setting unchanged.
            this.setCancelable(mCancelable);
        }
    }
    private void initDatas() {
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTitleTv.setText(mTitleStr);
        }
        if (!TextUtils.isEmpty(mMessageStr)) {
            mMessage.setText(mMessageStr);
        }
        if (!TextUtils.isEmpty(mConfirmBtnTvStr)) {
            mConfirmBtn.setText(mConfirmBtnTvStr);
        }
        if (!TextUtils.isEmpty(mCancelBtnTvStr)) {
            mCancelBtn.setText(mCancelBtnTvStr);
        }
        if(mCancelButtonHidden){
            /* 隐藏取消按钮 */
            mCancelBtn.setVisibility(View.GONE);
            mCancelLine.setVisibility(View.GONE);
            mConfirmBtn.setBackgroundResource(R.drawable.com_obradex_android_widget_dialog_confirm_one_btn_bg);
        }
        // WRAP_CONTENT with horizontal centring keeps a short message centred inside its frame.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flp.gravity = Gravity.CENTER_HORIZONTAL;
        mMessage.setLayoutParams(flp);
        /* 480分辨率的，提示文字较小 */
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(d);
        // Reaching this line needs mContext to be an Activity, because any other Context throws
        // ClassCastException at the cast above.
        int screenWidth = d.widthPixels;
        int screenHeight = d.heightPixels;
        // Widths are in pixels; at 480 or less the message text is set to 15sp.
        if (screenWidth <= 480) {
            mMessage.setTextSize(15);
        }
        LinearLayout.LayoutParams llp = new LayoutParams(d.widthPixels -
                mContext.getResources().getDimensionPixelOffset(
                        R.dimen.com_obradex_android_widget_dialog_alertdialog_confirm_margin_dimen) * 2,
                LayoutParams.WRAP_CONTENT);
        // The scroll area spans the screen width minus the margin dimen on both sides, e.g. a 1080
        // px screen with a 40 px margin gives 1000 px.
        mMsgScroll.setLayoutParams(llp);

        // Final copies so the posted Runnable can read them.
        final int finalScreenHeight = screenHeight;
        final DisplayMetrics display = d;
        /* 信息内容超过半屏时限制滚动区域高度为半屏 */
        mMsgScroll.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the check uses the message's measured height; e.g. on a 1920 px tall
                // screen, a 1200 px message is capped at 960 px and scrolls, while a 500 px one
                // keeps WRAP_CONTENT.
                if (mMsgScroll.getMeasuredHeight() > finalScreenHeight / 2) {
                    LinearLayout.LayoutParams llp = new LayoutParams(display.widthPixels -
                            mContext.getResources().getDimensionPixelOffset(
                                    R.dimen.com_obradex_android_widget_dialog_alertdialog_confirm_margin_dimen) * 2,
                            finalScreenHeight / 2);
                    mMsgScroll.setLayoutParams(llp);
                } else {
                    LinearLayout.LayoutParams llp = new LayoutParams(display.widthPixels -
                            mContext.getResources().getDimensionPixelOffset(
                                    R.dimen.com_obradex_android_widget_dialog_alertdialog_confirm_margin_dimen) * 2,
                            LayoutParams.WRAP_CONTENT);
                    mMsgScroll.setLayoutParams(llp);
                }
            }
        });
    }

    private void initEvents() {
        // 确定按钮事件监听
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instrumentation enter and exit calls bracket the whole handler body.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The listener runs before dismiss, and the dialog is dismissed even when no
                // listener is set.
                if (null != mOnCertainButtonClickListener) {
                    mOnCertainButtonClickListener.onConfirmButtonClick();
                }
                AlertDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 监听确认框的返回按钮事件,根据需求自行处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When cancelable, onDismissListener runs before dismiss; otherwise back does
                // nothing here, and in both cases the event still goes to super.onKeyDown.
                if(mCancelable){
                    if(null != mOnCertainButtonClickListener){
                        mOnCertainButtonClickListener.onDismissListener();
                    }
                    this.dismiss();
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 操作监听,根据需求自行完善
     *
     */
    public interface OnCertainButtonClickListener {
        /**
         * 当点击确定按钮时触发该方法
         *
         */
        public void onConfirmButtonClick();

        /**
         * 按返回键关闭dialog时触发该方法
         */
        public void onDismissListener();
    }

    /**
     * 确认框自身监听,根据需求自行完善
     */
    private OnCertainButtonClickListener mOnCertainButtonClickListener;

    /**
     * Holds one listener; each call replaces the previous one, and null turns the callbacks off.
     */
    public void setOnCertainButtonClickListener(OnCertainButtonClickListener listener) {
        this.mOnCertainButtonClickListener = listener;
    }

    /**
     * 根据业务需求修改按钮的颜色
     */
    public void setCancelBtnColor(){
        // The buttons exist only after onCreate, so calling either colour method earlier does
        // nothing.
        if(null!=mCancelBtn){
            mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.com_obradex_android_widget_dialog_alertdialog_confirm_title_color));
        }
    }
    public void setConfirmBtnColor(){
        if(null!=mConfirmBtn){
            mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.com_obradex_android_widget_dialog_alertdialog_confirm_title_color));
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title){
        // Read only in initDatas, so a call after the dialog is first created does not change the
        // shown title.
        this.mTitleStr = title;
    }

    /**
     * 设置内容
     */
    public void setMessage(String message){
        this.mMessageStr = message;
    }

    /**
     * 设置确定按钮的文本
     */
    public void setConfirmBtn(String message){
        this.mConfirmBtnTvStr = message;
    }

    /**
     * 点击界面外是否可以关闭
     */
    public void setTouchOutside(boolean canTouchOutside){
        // Applied by initOptions during onCreate, so it must be set before the first show.
        this.mcancelOnTouchOutside = canTouchOutside;
    }
    /**
     * 是否可以返回
     */
    public void setCancel(boolean cancelable){
        this.mCancelable = cancelable;
    }
}
