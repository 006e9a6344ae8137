/*
 * Lock screen for a signed-in session. It shows the stored user code and hides the password field
 * behind an unlock image until that image is tapped. It finishes itself when the typed password
 * matches the one saved in shared preferences at the last online login. One wrong password is
 * allowed; the second wipes the preferences and the record table and opens LoginActivity. Back
 * presses are ignored, so the password is the only way past this screen.
 */
package com.obradex.airprotection.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LockActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.tv_lock_username)
    TextView mTvLockUsername;
    @BindView(R.id.iv_lock_pwd)
    ImageView mIvLockPwd;
    @BindView(R.id.et_lock_pwd)
    EditText mEtLockPwd;
    @BindView(R.id.ivb_lock_unlock)
    ImageButton mIvbLockUnlock;
    @BindView(R.id.rl_lock_unclok)
    RelativeLayout mRlLockUnclok;
    /**
     * Wrong passwords entered since this activity was created; it only ever holds 0 or 1, because
     * the second miss ends the activity.
     */
    private int failedAttempts = 0;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        // Records an analytics event for the lock screen being opened.
        TalkingData.userEvent("空保勤务通", "空保勤务通", "锁屏", "锁屏界面", mContext);
        // If the global login info, its data or the code is missing, the label is set blank rather
        // than left with layout text.
        if (App.loginUserInfo != null && App.loginUserInfo.getData() != null) {
            if (TextUtils.isEmpty(App.loginUserInfo.getData().getOaCode())) {
                mTvLockUsername.setText("");
            } else {
                mTvLockUsername.setText(App.loginUserInfo.getData().getOaCode());
            }
        } else {
            mTvLockUsername.setText("");
        }
        // Enter on the password field submits it. Matching only ACTION_UP runs checkPassword once
        // per key press instead of on both the down and up events, and returning true consumes the
        // key.
        mEtLockPwd.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    checkPassword();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lock;
    }

    @OnClick({R.id.iv_lock_pwd, R.id.ivb_lock_unlock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_lock_pwd:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "锁屏", "解锁", mContext);
                checkPassword();
                break;
            case R.id.ivb_lock_unlock:
                TalkingData.userEvent("空保勤务通", "空保勤务通", "锁屏", "解锁图片", mContext);
                // Replaces the unlock image with the password panel; onResume swaps them back.
                mIvbLockUnlock.setVisibility(View.GONE);
                mRlLockUnclok.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void checkPassword() {
        // An empty field is rejected before comparing, so an empty input never counts as a wrong
        // attempt.
        if (TextUtils.isEmpty(mEtLockPwd.getText().toString())) {
            ToastUtil.shortShow("密码不能为空");
        } else if (SharedPreferencesManager.build().get("userPwd").equals(mEtLockPwd.getText().toString())) {
            finish();
        } else {
            // First miss: with failedAttempts at 0 the toast reports 1 remaining chance, then the
            // counter becomes 1.
            if (this.failedAttempts == 0) {
                ToastUtil.shortShow("密码错误,你还有" + (1 - this.failedAttempts) + "次机会");
                this.failedAttempts++;
            } else {
                // 第二次输错: 清除本地数据并回到登录界面
                Intent intent = new Intent(this, LoginActivity.class);
                // Second miss: LoginActivity is started and this one finished first; the clearing
                // below still runs, because finish only schedules destruction.
                startActivity(intent);
                finish();
                SharedPreferencesManager.build().clear();
                App.getInstance().dbManager.getRecordDao().deleteAll();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground collapses the panel back to the unlock image, so a
        // half-typed password panel is not shown again.
        mIvbLockUnlock.setVisibility(View.VISIBLE);
        mRlLockUnclok.setVisibility(View.GONE);
    }

    @Override
    protected void offLineModeChange() {

    }

    /**
     * Empty override swallows the back key, so the lock cannot be dismissed without the password.
     */
    @Override
    public void onBackPressedSupport() {

    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Instrumentation hooks report each lifecycle event before delegating to the superclass.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
