/*
 * Binds MessageListActivity to its layout. The back text and the three radio buttons for all, read
 * and unread send clicks to target.onViewClicked. The toolbar icons, message list, refresh layout,
 * radio group and mPoint text are stored without listeners. Every lookup is required, so the
 * constructor fails with IllegalStateException if the layout lacks any id. unbind nulls all
 * fifteen target fields, detaches the four listeners through this binding's stored views and
 * clears target, so a second call throws.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind.
     */
    protected T target;

    /**
     * These four fields mirror the clickable target fields so their listeners can be removed after
     * those fields are nulled.
     */
    private View viewTvToolbarBack;

    private View viewRbAll;

    private View viewRbRead;

    private View viewRbUnread;

    @UiThread
    public MessageListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are looked up untyped first, so the same View can be cast for target,
        // stored here and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack' and method 'onViewClicked'");
        target.mTvToolbarBack = Utils.castView(view, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
        viewTvToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        // Stored without listeners, so taps on these toolbar views do not reach onViewClicked
        // through this binding.
        target.mIvToolbarSetting = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting'", ImageView.class);
        target.mIvToolbarMessage = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_message, "field 'mIvToolbarMessage'", ImageView.class);
        target.mIvToolbarManual = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_manual, "field 'mIvToolbarManual'", ImageView.class);
        target.mIvToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'mIvToolbarOffline'", ImageView.class);
        target.mLlToolbarTrain = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_train, "field 'mLlToolbarTrain'", LinearLayout.class);
        target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'mTbAirProtection'", Toolbar.class);
        target.mRvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'mRvMessageList'", RecyclerView.class);
        target.mSrlMessageList = Utils.findRequiredViewAsType(source, R.id.srl_message_list, "field 'mSrlMessageList'", SmartRefreshLayout.class);
        // The radio buttons get click listeners rather than a check-change listener on
        // mRgMessageType. onViewClicked therefore fires on every tap, including a tap on the
        // button that is already checked.
        view = Utils.findRequiredView(source, R.id.rb_all, "field 'mRbAll' and method 'onViewClicked'");
        target.mRbAll = Utils.castView(view, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
        viewRbAll = view;
        // Debounced: a click on any debounced view that arrives before the previous one has been
        // handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_read, "field 'mRbRead' and method 'onViewClicked'");
        target.mRbRead = Utils.castView(view, R.id.rb_read, "field 'mRbRead'", RadioButton.class);
        viewRbRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_unread, "field 'mRbUnread' and method 'onViewClicked'");
        target.mRbUnread = Utils.castView(view, R.id.rb_unread, "field 'mRbUnread'", RadioButton.class);
        viewRbUnread = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Binding the group after its buttons is harmless, since each lookup searches the whole
        // source tree.
        target.mRgMessageType = Utils.findRequiredViewAsType(source, R.id.rg_message_type, "field 'mRgMessageType'", RadioGroup.class);
        target.mPoint = Utils.findRequiredViewAsType(source, R.id.point, "field 'mPoint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of touching the already-cleared
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvToolbarBack = null;
        target.mTvToolbarTitle = null;
        target.mIvToolbarSetting = null;
        target.mIvToolbarMessage = null;
        target.mIvToolbarManual = null;
        target.mIvToolbarOffline = null;
        target.mLlToolbarTrain = null;
        target.mTbAirProtection = null;
        target.mRvMessageList = null;
        target.mSrlMessageList = null;
        target.mRbAll = null;
        target.mRbRead = null;
        target.mRbUnread = null;
        target.mRgMessageType = null;
        target.mPoint = null;

        // The views are still attached to the activity, so removing the listeners drops their hold
        // on target.
        viewTvToolbarBack.setOnClickListener(null);
        viewTvToolbarBack = null;
        viewRbAll.setOnClickListener(null);
        viewRbAll = null;
        viewRbRead.setOnClickListener(null);
        viewRbRead = null;
        viewRbUnread.setOnClickListener(null);
        viewRbUnread = null;

        // Cleared last so the null check above marks this binding as spent.
        this.target = null;
    }
}
