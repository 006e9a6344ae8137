/*
 * Shows a modal prompt with a title, a scrollable message, an input field of up to four lines and
 * confirm/cancel buttons, and reports the outcome through OnCertainButtonClickListener. Settings
 * are kept in plain fields, set through the long constructor or the setters. onCreate then builds
 * the views and copies those fields into them in a fixed order: find views, fill data, wire
 * clicks, apply cancel options. The fields are read only during onCreate, so setters must be
 * called before the dialog is first shown to have any effect. Confirm passes the trimmed input to
 * the listener and dismisses; cancel and, when cancelable, the back key notify the listener and
 * dismiss as well.
 */
package com.obradex.android.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obradex.android.widget.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PromptDialog extends Dialog {
    private static final String TAG = "PromptDialog";

    private Button mConfirmBtn;

    private Button mCancelBtn;

    private View mCancelLine;

    private EditText mInputMsg;

    private TextView mTitleTv;

    private TextView mMessage;

    private ScrollView mMsgScroll;

    private Context mContext;

    /**
     * Optional: every callback site checks it for null, so a dialog without a listener still
     * dismisses on each button.
     */
    private OnCertainButtonClickListener mOnCertainButtonClickListener;

    /**
     * An empty string keeps the text from the layout, since initDatas only overrides a view whose
     * string is non-empty; the same holds for the other text fields below.
     */
    private String mTitleStr = "";

    private String mMessageStr = "";

    private String mInputHintStr = "";

    /**
     * Maximum input length in characters; 0 leaves the field without a LengthFilter.
     */
    private int mInputLimitNb = 0;

    private String mConfirmBtnTvStr = "";

    private String mCancelBtnTvStr = "";

    /**
     * When true, initDatas removes the cancel button and its divider and gives the confirm button
     * the single-button background.
     */
    private boolean mCancelButtonHidden = false;

    /**
     * Read once in initOptions; the default does not cancel on an outside touch.
     */
    private boolean mcancelOnTouchOutside = false;

    /**
     * Gates the back-key handling in onKeyDown and, when false, makes initOptions call
     * setCancelable(false).
     */
    private boolean mCancelable = true;

    public PromptDialog(Context context) {
        super(context, R.style.com_obradex_android_widget_dialog_alertdialog_style);
        mContext = context;
    }

    /**
     * Stores values only; nothing touches the views until onCreate. The cancel text comes before
     * the confirm text in the parameter order.
     */
    public PromptDialog(Context context, String title, String message, String inputHint, int limitNb, String cancelbtn, String confirmbtn) {
        super(context, R.style.com_obradex_android_widget_dialog_alertdialog_style);
        mContext = context;
        mTitleStr = title;
        mMessageStr = message;
        mInputHintStr = inputHint;
        mInputLimitNb = limitNb;
        mConfirmBtnTvStr = confirmbtn;
        mCancelBtnTvStr = cancelbtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because findViewById resolves against it,
        // and every later step uses the views found there.
        setContentView(R.layout.com_obradex_android_widget_dialog_promptdialog_layout);
        initViews();
        initDatas();
        initEvents();
        initOptions();
    }

    private void initViews() {
        mTitleTv = (TextView) findViewById(R.id.alertdialogconfirm_title);
        mMsgScroll = (ScrollView) findViewById(R.id.alertdialogconfirm_message_scroll);
        mMessage = (TextView) findViewById(R.id.alertdialogconfirm_message);
        mInputMsg = (EditText) findViewById(R.id.alertdialogconfirm_input);
        mConfirmBtn = (Button) findViewById(R.id.alertdialogconfirm_confirm);
        mCancelBtn = (Button) findViewById(R.id.alertdialogconfirm_cancel);
        mCancelLine = findViewById(R.id.cancel_line);
    }

    private void initOptions() {
        // setCancelable is called only with false, so otherwise the platform's default cancelable
        // state is left as it is.
        setCanceledOnTouchOutside(mcancelOnTouchOutside);
        if (mCancelable == false) {
            setCancelable(mCancelable);
        }
    }

    private void initDatas() {
        if (!TextUtils.isEmpty(mTitleStr)) {
            mTitleTv.setText(mTitleStr);
        }
        if (!TextUtils.isEmpty(mMessageStr)) {
            mMessage.setText(mMessageStr);
        }
        // The hint is wrapped in a size span so its size is fixed independently of the size of the
        // typed text.
        if (!TextUtils.isEmpty(mInputHintStr)) {
            SpannableString ss = new SpannableString(mInputHintStr);
            // AbsoluteSizeSpan(14,true)：true，字体单位为dp； AbsoluteSizeSpan(14)：false，字体单位为px
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mInputMsg.setHint(new SpannableString(ss));
        }
        // For example, 20 stops typing or pasting past 20 characters. setFilters replaces any
        // filters the layout defined.
        if (mInputLimitNb != 0) {
            mInputMsg.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mInputLimitNb) });
        }
        // The cursor stays hidden until the first touch-down on the field. Returning false from
        // onTouch lets the EditText still handle that touch, so focus and the keyboard work as
        // usual.
        mInputMsg.setCursorVisible(false);
        mInputMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mInputMsg.setCursorVisible(true);
                }
                return false;
            }
        });
        mInputMsg.setMaxLines(4);
        mInputMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (!TextUtils.isEmpty(mConfirmBtnTvStr)) {
            mConfirmBtn.setText(mConfirmBtnTvStr);
        }
        if (!TextUtils.isEmpty(mCancelBtnTvStr)) {
            mCancelBtn.setText(mCancelBtnTvStr);
        }
        if (mCancelButtonHidden) {
            mCancelBtn.setVisibility(View.GONE);
            mCancelLine.setVisibility(View.GONE);
            mConfirmBtn.setBackgroundResource(R.drawable.com_obradex_android_widget_dialog_confirm_one_btn_bg);
        }
        // FrameLayout params center the message horizontally within its parent.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        mMessage.setLayoutParams(lp);

        // mContext must be an Activity here, or this cast throws ClassCastException. Screens 480
        // pixels wide or narrower get a 15sp message.
        DisplayMetrics display = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(display);
        if (display.widthPixels <= 480) {
            mMessage.setTextSize(15);
        }
        final int screenHeight = display.heightPixels;
        // The scroll view is the screen width minus the margin dimension on each side, e.g. 1080 -
        // 2 * 40 = 1000 px, and its height starts as wrap_content.
        LinearLayout.LayoutParams msgScrollLP = new LinearLayout.LayoutParams(display.widthPixels - mContext.getResources().getDimensionPixelOffset
                (R.dimen.com_obradex_android_widget_dialog_alertdialog_confirm_margin_dimen) * 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        mMsgScroll.setLayoutParams(msgScrollLP);
        // Posted so it runs after layout, when getMeasuredHeight is known. A message taller than
        // half the screen, e.g. 1300 px on a 2000 px screen, is capped at 1000 px and scrolls;
        // otherwise wrap_content is kept.
        mMsgScroll.post(new Runnable() {
            @Override
            public void run() {
                if (mMsgScroll.getMeasuredHeight() > screenHeight / 2) {
                    LinearLayout.LayoutParams msgScrollLP = new LinearLayout.LayoutParams(display.widthPixels - mContext.getResources()
                            .getDimensionPixelOffset(R.dimen.com_obradex_android_widget_dialog_alertdialog_confirm_margin_dimen) * 2, screenHeight / 2);
                    mMsgScroll.setLayoutParams(msgScrollLP);
                } else {
                    LinearLayout.LayoutParams msgScrollLP = new LinearLayout.LayoutParams(display.widthPixels - mContext.getResources()
                            .getDimensionPixelOffset(R.dimen.com_obradex_android_widget_dialog_alertdialog_confirm_margin_dimen) * 2,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    mMsgScroll.setLayoutParams(msgScrollLP);
                }
            }
        });
    }

    private void initEvents() {
        // Reads the input before dismissing, then dismisses whether or not a listener is set; the
        // instrumentation enter and exit calls bracket the handler.
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnCertainButtonClickListener != null) {
                    mOnCertainButtonClickListener.onConfirmButtonClick(getInputMsg());
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cancel does not read the input; it only notifies the listener and dismisses.
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnCertainButtonClickListener != null) {
                    mOnCertainButtonClickListener.onCancleButtonClick();
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, a cancelable dialog calls onDismissListener and dismisses itself; a
        // non-cancelable one does neither here. super.onKeyDown still runs for every key, back
        // included.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mCancelable) {
                    if (mOnCertainButtonClickListener != null) {
                        mOnCertainButtonClickListener.onDismissListener();
                    }
                    this.dismiss();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnCertainButtonClickListener(OnCertainButtonClickListener onCertainButtonClickListener) {
        mOnCertainButtonClickListener = onCertainButtonClickListener;
    }

    /**
     * Works only after onCreate has created the buttons; before that the field is null and the
     * call does nothing. setConfirmBtnColor behaves the same way.
     */
    public void setCancelBtnColor() {
        if (mCancelBtn != null) {
            mCancelBtn.setTextColor(mContext.getResources().getColor(R.color.com_obradex_android_widget_dialog_alertdialog_confirm_title_color));
        }
    }

    public void setConfirmBtnColor() {
        if (mConfirmBtn != null) {
            mConfirmBtn.setTextColor(mContext.getResources().getColor(R.color.com_obradex_android_widget_dialog_alertdialog_confirm_title_color));
        }
    }

    /**
     * Like the other setters below, this only stores the value; it reaches the view only if set
     * before onCreate runs, i.e. before the first show.
     */
    public void setTitle(String title) {
        mTitleStr = title;
    }

    public void setMessage(String msg) {
        mMessageStr = msg;
    }

    public void setInputHint(String hint) {
        mInputHintStr = hint;
    }

    public void setInputLimitNb(int limitNb) {
        mInputLimitNb = limitNb;
    }

    public void setConfirmBtn(String btn) {
        mConfirmBtnTvStr = btn;
    }

    public void setCancelBtn(String btn) {
        mCancelBtnTvStr = btn;
    }

    public void setTouchOutside(boolean isTouch) {
        mcancelOnTouchOutside = isTouch;
    }

    /**
     * Passing false both blocks the back-key handling in onKeyDown and makes initOptions call
     * setCancelable(false).
     */
    public void setCancel(boolean isCanCancle) {
        mCancelable = isCanCancle;
    }

    /**
     * Trimmed, so "  abc " becomes "abc"; returns an empty string before onCreate has found the
     * field.
     */
    public String getInputMsg() {
        return (mInputMsg != null) ? mInputMsg.getText().toString().trim() : "";
    }

    /**
     * onConfirmButtonClick receives the trimmed input, onCancleButtonClick fires on the cancel
     * button, and onDismissListener fires only on the back key of a cancelable dialog.
     */
    public interface OnCertainButtonClickListener {
        void onConfirmButtonClick(String inputText);

        void onCancleButtonClick();

        void onDismissListener();
    }
}
