/*
 * Wires LoginActivity's fourteen views from its layout into target fields, and sends clicks from
 * eight of them to the single target.onViewClicked. The online choice and the offline choice each
 * bind three clickable views: a check box, a label and a LinearLayout. The handler can therefore
 * receive any of the three as the clicked view. Each clickable view is also kept in a private
 * field of this binding, so that unbind can remove its listener. unbind must run once, after
 * construction.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    protected T target;

    /**
     * The eight view fields below hold the clickable views for unbind, which clears their
     * listeners after the matching target fields are already null.
     */
    private View viewCbOnlineLogin;

    private View viewTvOnlineLogin;

    private View viewLlOnlineLogin;

    private View viewCbOfflineLogin;

    private View viewTvOfflineLogin;

    private View viewLlOfflineLogin;

    private View viewBtnLogin;

    private View viewTvLoginExit;

    /**
     * Runs on the main thread. Every lookup is required, so a layout that lacks any of these ids,
     * or has one under another widget type, fails here with IllegalStateException instead of
     * leaving a null field.
     */
    @UiThread
    public LoginActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mIvLogoLogin = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'mIvLogoLogin'", ImageView.class);
        target.mEtUsernameLogin = Utils.findRequiredViewAsType(source, R.id.et_username_login, "field 'mEtUsernameLogin'", EditText.class);
        target.mEtPasswordLogin = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'mEtPasswordLogin'", EditText.class);
        // For clickable views the lookup and the cast are separate steps: the untyped View is kept
        // for the listener and the cleanup, while target's field gets the cast type.
        view = Utils.findRequiredView(source, R.id.cb_online_login, "field 'mCbOnlineLogin' and method 'onViewClicked'");
        target.mCbOnlineLogin = Utils.castView(view, R.id.cb_online_login, "field 'mCbOnlineLogin'", CheckBox.class);
        viewCbOnlineLogin = view;
        // The debouncing base drops a click on any debounced view that arrives before the previous
        // one has been handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_online_login, "field 'mTvOnlineLogin' and method 'onViewClicked'");
        target.mTvOnlineLogin = Utils.castView(view, R.id.tv_online_login, "field 'mTvOnlineLogin'", TextView.class);
        viewTvOnlineLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_online_login, "field 'mLlOnlineLogin' and method 'onViewClicked'");
        target.mLlOnlineLogin = Utils.castView(view, R.id.ll_online_login, "field 'mLlOnlineLogin'", LinearLayout.class);
        viewLlOnlineLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The offline group mirrors the online group, and all six views feed the same handler,
        // which gets the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.cb_offline_login, "field 'mCbOfflineLogin' and method 'onViewClicked'");
        target.mCbOfflineLogin = Utils.castView(view, R.id.cb_offline_login, "field 'mCbOfflineLogin'", CheckBox.class);
        viewCbOfflineLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_offline_login, "field 'mTvOfflineLogin' and method 'onViewClicked'");
        target.mTvOfflineLogin = Utils.castView(view, R.id.tv_offline_login, "field 'mTvOfflineLogin'", TextView.class);
        viewTvOfflineLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_offline_login, "field 'mLlOfflineLogin' and method 'onViewClicked'");
        target.mLlOfflineLogin = Utils.castView(view, R.id.ll_offline_login, "field 'mLlOfflineLogin'", LinearLayout.class);
        viewLlOfflineLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The id has an rl prefix but the cast is to LinearLayout. castView checks the runtime
        // type, so the layout must declare a LinearLayout (or subclass) under this id.
        target.mRlToggleLogin = Utils.findRequiredViewAsType(source, R.id.rl_toggle_login, "field 'mRlToggleLogin'", LinearLayout.class);
        // The login button and the exit text use the same handler as the mode views, making eight
        // sources for onViewClicked in all.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_exit, "field 'mTvLoginExit' and method 'onViewClicked'");
        target.mTvLoginExit = Utils.castView(view, R.id.tv_login_exit, "field 'mTvLoginExit'", TextView.class);
        viewTvLoginExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These last two views have no listener, so unbind only nulls them.
        target.mTvLoginVersionName = Utils.findRequiredViewAsType(source, R.id.tv_login_version_name, "field 'mTvLoginVersionName'", TextView.class);
        target.mRlLoginActivity = Utils.findRequiredViewAsType(source, R.id.rl_login_activity, "field 'mRlLoginActivity'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a repeated call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvLogoLogin = null;
        target.mEtUsernameLogin = null;
        target.mEtPasswordLogin = null;
        target.mCbOnlineLogin = null;
        target.mTvOnlineLogin = null;
        target.mLlOnlineLogin = null;
        target.mCbOfflineLogin = null;
        target.mTvOfflineLogin = null;
        target.mLlOfflineLogin = null;
        target.mRlToggleLogin = null;
        target.mBtnLogin = null;
        target.mTvLoginExit = null;
        target.mTvLoginVersionName = null;
        target.mRlLoginActivity = null;

        // The target fields are already null at this point; the listeners are reached through this
        // binding's own copies, which are still set.
        viewCbOnlineLogin.setOnClickListener(null);
        viewCbOnlineLogin = null;
        viewTvOnlineLogin.setOnClickListener(null);
        viewTvOnlineLogin = null;
        viewLlOnlineLogin.setOnClickListener(null);
        viewLlOnlineLogin = null;
        viewCbOfflineLogin.setOnClickListener(null);
        viewCbOfflineLogin = null;
        viewTvOfflineLogin.setOnClickListener(null);
        viewTvOfflineLogin = null;
        viewLlOfflineLogin.setOnClickListener(null);
        viewLlOfflineLogin = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvLoginExit.setOnClickListener(null);
        viewTvLoginExit = null;

        // Cleared last, so the guard above rejects any further call.
        this.target = null;
    }
}
