/*
 * Connects LockActivity to its layout. The constructor looks up five views under source by id and
 * stores each in a field of target. Clicks on the password icon and the unlock button are routed
 * to target.onViewClicked. unbind reverses all of this and can succeed only once, because it
 * leaves target null and a later call then throws.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class LockActivity_ViewBinding<T extends LockActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can still reach this view to detach its listener after target's field has
     * already been nulled.
     */
    private View viewIvLockPwd;

    private View viewIvbLockUnlock;

    @UiThread
    public LockActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is absent from source or the view is not an
        // EditText; the quoted text names the field in that message.
        target.mEtLockPwd = Utils.findRequiredViewAsType(source, R.id.et_lock_pwd, "field 'mEtLockPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_lock_pwd, "field 'mIvLockPwd' and method 'onViewClicked'");
        target.mIvLockPwd = Utils.castView(view, R.id.iv_lock_pwd, "field 'mIvLockPwd'", ImageView.class);
        viewIvLockPwd = view;
        // Both listeners call the same onViewClicked with the clicked view, so the activity tells
        // the icon from the unlock button by that view. The debouncing base drops a click arriving
        // before an earlier one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRlLockUnclok = Utils.findRequiredViewAsType(source, R.id.rl_lock_unclok, "field 'mRlLockUnclok'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ivb_lock_unlock, "field 'mIvbLockUnlock' and method 'onViewClicked'");
        target.mIvbLockUnlock = Utils.castView(view, R.id.ivb_lock_unlock, "field 'mIvbLockUnlock'", ImageButton.class);
        viewIvbLockUnlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvLockUsername = Utils.findRequiredViewAsType(source, R.id.tv_lock_username, "field 'mTvLockUsername'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mEtLockPwd = null;
        target.mIvLockPwd = null;
        target.mRlLockUnclok = null;
        target.mIvbLockUnlock = null;
        target.mTvLockUsername = null;

        // The anonymous listeners capture target, so leaving them attached would keep the activity
        // reachable from its views.
        viewIvLockPwd.setOnClickListener(null);
        viewIvLockPwd = null;
        viewIvbLockUnlock.setOnClickListener(null);
        viewIvbLockUnlock = null;

        this.target = null;
    }
}
