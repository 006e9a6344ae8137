package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds MainActivity's twelve views. Three of them send clicks to target.onViewClicked, which must
 * branch on the view id.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    private View viewTvToolbarBack;

    private View viewIbSearch;

    private View viewBtnShowCustomerHealth;

    /**
     * This must run on the main thread. Every lookup below throws if source lacks the id or the
     * view has another type.
     */
    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'mTbAirProtection'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'mTvToolbarBack' and method 'onViewClicked'");
        target.mTvToolbarBack = Utils.castView(view, R.id.tv_toolbar_back, "field 'mTvToolbarBack'", TextView.class);
        viewTvToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tableRight must be a CommonTabLayout in the layout, or the cast throws.
        target.tableRight = Utils.findRequiredViewAsType(source, R.id.table_right, "field 'tableRight'", CommonTabLayout.class);
        // The field name does not follow the id here: mTvTable_left is filled from table_left.
        target.mTvTable_left = Utils.findRequiredViewAsType(source, R.id.table_left, "field 'mTvTable_left'", TextView.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
        target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        viewIbSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivToolbarSetting = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_setting, "field 'ivToolbarSetting'", ImageView.class);
        target.ivToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'ivToolbarOffline'", ImageView.class);
        // mLlToolBarDownload is filled from ll_toolbar_train, and the next line fills
        // mRvFlightSearch from rv_flight_crew_members. Renaming either id means changing these
        // lookups.
        target.mLlToolBarDownload = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_train, "field 'mLlToolBarDownload'", LinearLayout.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.mRvFlightSearch = Utils.findRequiredViewAsType(source, R.id.rv_flight_crew_members, "field 'mRvFlightSearch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_show_customerHealth, "field 'btnShowCustomerHealth' and method 'onViewClicked'");
        target.btnShowCustomerHealth = Utils.castView(view, R.id.btn_show_customerHealth, "field 'btnShowCustomerHealth'", Button.class);
        viewBtnShowCustomerHealth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here because target is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTbAirProtection = null;
        target.mTvToolbarBack = null;
        target.tableRight = null;
        target.mTvTable_left = null;
        target.mVpContent = null;
        target.ibSearch = null;
        target.ivToolbarSetting = null;
        target.ivToolbarOffline = null;
        target.mLlToolBarDownload = null;
        target.llTab = null;
        target.mRvFlightSearch = null;
        target.btnShowCustomerHealth = null;

        // Removing the listeners drops their reference to target, so the views stop holding the
        // activity.
        viewTvToolbarBack.setOnClickListener(null);
        viewTvToolbarBack = null;
        viewIbSearch.setOnClickListener(null);
        viewIbSearch = null;
        viewBtnShowCustomerHealth.setOnClickListener(null);
        viewBtnShowCustomerHealth = null;

        this.target = null;
    }
}
