/*
 * Binds ManualDataActivity to its layout. The constructor fills target's view fields from source
 * and keeps each clickable view both in target and in this binding. Every click goes through one
 * onViewClicked call, which receives the view so the activity can decide the action. unbind
 * empties target's fields and the listeners in one pass, and throws if it is called again.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ManualDataActivity's thirteen views. Only the settings icon, the file-type row and the
 * search icon send clicks to target.onViewClicked.
 */
public class ManualDataActivity_ViewBinding<T extends ManualDataActivity> implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    protected T target;

    /**
     * Held only so unbind can reach the view after target's copy has been nulled.
     */
    private View viewIvToolbarSetting;

    private View viewLlManualDataFileType;

    private View viewIvManualDataSearch;

    @UiThread
    public ManualDataActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        // The back text is bound here without a listener, unlike in MainActivity and
        // MessageListActivity, so a tap on it does not reach onViewClicked through this binding.
        target.mTvToolbarBack = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
        // The description names both the field and the method, so the exception for a missing view
        // says which binding needed it.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting' and method 'onViewClicked'");
        target.mIvToolbarSetting = Utils.castView(view, R.id.iv_toolbar_setting, "field 'mIvToolbarSetting'", ImageView.class);
        viewIvToolbarSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvManualDataTypeTip = Utils.findRequiredViewAsType(source, R.id.tv_manual_data_type_tip, "field 'mTvManualDataTypeTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_manual_data_file_type, "field 'mLlManualDataFileType' and method 'onViewClicked'");
        target.mLlManualDataFileType = Utils.castView(view, R.id.ll_manual_data_file_type, "field 'mLlManualDataFileType'", LinearLayout.class);
        viewLlManualDataFileType = view;
        // Like the others, this listener ignores a click that arrives while an earlier debounced
        // click is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The search field itself has no listener; only the icon bound next sends clicks.
        target.mEtManualDataSearch = Utils.findRequiredViewAsType(source, R.id.et_manual_data_search, "field 'mEtManualDataSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_manual_data_search, "field 'mIvManualDataSearch' and method 'onViewClicked'");
        target.mIvManualDataSearch = Utils.castView(view, R.id.iv_manual_data_search, "field 'mIvManualDataSearch'", ImageView.class);
        viewIvManualDataSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list, type text, toolbar, offline icon, refresh layout and manual icon are stored
        // without listeners.
        target.mRvManualDataList = Utils.findRequiredViewAsType(source, R.id.rv_manual_data_list, "field 'mRvManualDataList'", RecyclerView.class);
        target.mTvManualDataType = Utils.findRequiredViewAsType(source, R.id.tv_manual_data_type, "field 'mTvManualDataType'", TextView.class);
        target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'mTbAirProtection'", Toolbar.class);
        target.mIvToolBarOffLine = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'mIvToolBarOffLine'", ImageView.class);
        // castView requires the layout to declare SmartRefreshLayout or a subclass under
        // refreshLayout, or it throws IllegalStateException.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivToolbarManual = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_manual, "field 'ivToolbarManual'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvToolbarTitle = null;
        target.mTvToolbarBack = null;
        target.mIvToolbarSetting = null;
        target.mTvManualDataTypeTip = null;
        target.mLlManualDataFileType = null;
        target.mEtManualDataSearch = null;
        target.mIvManualDataSearch = null;
        target.mRvManualDataList = null;
        target.mTvManualDataType = null;
        target.mTbAirProtection = null;
        target.mIvToolBarOffLine = null;
        target.refreshLayout = null;
        target.ivToolbarManual = null;

        // The listeners capture target, so they are detached through the stored views before
        // target is dropped.
        viewIvToolbarSetting.setOnClickListener(null);
        viewIvToolbarSetting = null;
        viewLlManualDataFileType.setOnClickListener(null);
        viewLlManualDataFileType = null;
        viewIvManualDataSearch.setOnClickListener(null);
        viewIvManualDataSearch = null;

        // Cleared last, so any later call fails the guard above.
        this.target = null;
    }
}
