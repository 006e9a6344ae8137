/*
 * Attaches MainActivity's toolbar, tab strip, pager, flight search list and toolbar icons to
 * fields of target. The back text, search button, settings icon and manual icon are hooked to
 * target.onViewClicked. The constructor runs on the main thread with source as the view tree to
 * search. unbind clears the fields and then the listeners, and may be called only once.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
 * Binds MainActivity's eleven views. Four of them send clicks to target.onViewClicked, which must
 * branch on the view id.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Null only after unbind.
     */
    protected T target;

    /**
     * Copies of the clickable views. unbind nulls the target fields first, so it uses these copies
     * to clear the listeners.
     */
    private View viewTvToolbarBack;

    private View viewIbSearch;

    private View viewIvToolbarSetting;

    private View viewIvToolbarManual;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing from source or the view has another type, so a layout change surfaces as soon as
        // the activity binds.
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
        // castView checks against the com.flyco CommonTabLayout class, so the layout must use that
        // widget or a subclass under table_right.
        target.tableRight = Utils.findRequiredViewAsType(source, R.id.table_right, "field 'tableRight'", CommonTabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        // The anonymous listener holds the final target, which is why unbind must detach it before
        // the activity can be released.
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
        target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        viewIbSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_setting, "field 'ivToolbarSetting' and method 'onViewClicked'");
        target.ivToolbarSetting = Utils.castView(view, R.id.iv_toolbar_setting, "field 'ivToolbarSetting'", ImageView.class);
        viewIvToolbarSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_manual, "field 'ivToolbarManual' and method 'onViewClicked'");
        target.ivToolbarManual = Utils.castView(view, R.id.iv_toolbar_manual, "field 'ivToolbarManual'", ImageView.class);
        viewIvToolbarManual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The offline icon is found on the same id the other activities use, but here it gets no
        // listener, so taps on it do not reach onViewClicked through this binding.
        target.ivToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'ivToolbarOffline'", ImageView.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.mRvFlightSearch = Utils.findRequiredViewAsType(source, R.id.rv_flight_search, "field 'mRvFlightSearch'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTbAirProtection = null;
        target.mTvToolbarBack = null;
        target.tableRight = null;
        target.mVpContent = null;
        target.ibSearch = null;
        target.ivToolbarSetting = null;
        target.ivToolbarManual = null;
        target.ivToolbarOffline = null;
        target.llTab = null;
        target.mRvFlightSearch = null;

        // Detached in the order they were attached; any order works, since each uses its own
        // stored view.
        viewTvToolbarBack.setOnClickListener(null);
        viewTvToolbarBack = null;
        viewIbSearch.setOnClickListener(null);
        viewIbSearch = null;
        viewIvToolbarSetting.setOnClickListener(null);
        viewIvToolbarSetting = null;
        viewIvToolbarManual.setOnClickListener(null);
        viewIvToolbarManual = null;

        this.target = null;
    }
}
