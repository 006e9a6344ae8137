/*
 * Looks up the views of a CustomerHealthInfoActivity layout, stores them in the activity's fields,
 * and routes their clicks and focus changes to the activity's onViewClicked and onFocusChange. The
 * constructor does every lookup at once against the source view. Each view that gets a listener is
 * also kept in a private field so unbind can detach it later. unbind may run once: it nulls the
 * activity's view fields, removes the listeners and drops the target, and a second call throws.
 * Two views, btn_search and ib_search, are optional and may be absent from the layout.
 */
package com.obradex.airprotection.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets a subclass of the activity use this binding; target is the activity being filled,
 * non-null from construction until unbind.
 */
public class CustomerHealthInfoActivity_ViewBinding<T extends CustomerHealthInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received a listener are held here so unbind can clear exactly those listeners; the
   * required ones are never null between construction and unbind.
   */
  private View viewToolbarBack;

  private View viewCustomerName;

  private View viewCustomerNo;

  /**
   * Stays null when the layout has no btn_search, which is why unbind checks it before use.
   */
  private View viewBtnSearch;

  private View viewBtnShowList;

  /**
   * Stays null when the layout has no ib_search; unbind checks it for the same reason.
   */
  private View viewIbSearch;

  /**
   * Must run on the main thread. A required view that is missing or of the wrong class throws here
   * with the quoted description naming the field, so a layout change shows up at construction
   * rather than at first use.
   */
  @UiThread
  public CustomerHealthInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'tvToolbarBack'");
    target.tvToolbarBack = Utils.castView(view, R.id.tv_toolbar_back, "field 'tvToolbarBack'", TextView.class);
    viewToolbarBack = view;
    // The debouncing listener drops a click that arrives before the previous one's re-enable has
    // been posted to the main thread. That flag is shared by every such listener, so a fast double
    // tap across two buttons reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarSetting = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_setting, "field 'ivToolbarSetting'", ImageView.class);
    target.ivToolbarMessage = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_message, "field 'ivToolbarMessage'", ImageView.class);
    target.ivToolbarOffline = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_offline, "field 'ivToolbarOffline'", ImageView.class);
    target.llToolbarTrain = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_train, "field 'llToolbarTrain'", LinearLayout.class);
    target.tbAirProtection = Utils.findRequiredViewAsType(source, R.id.tb_air_protection, "field 'tbAirProtection'", Toolbar.class);
    target.tableLeft = Utils.findRequiredViewAsType(source, R.id.table_left, "field 'tableLeft'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvFlightDate = Utils.findRequiredViewAsType(source, R.id.tv_flight_date, "field 'tvFlightDate'", TextView.class);
    target.tvFlightno = Utils.findRequiredViewAsType(source, R.id.tv_flightno, "field 'tvFlightno'", TextView.class);
    target.tvAirplane = Utils.findRequiredViewAsType(source, R.id.tv_airplane, "field 'tvAirplane'", TextView.class);
    target.tvDepartCn = Utils.findRequiredViewAsType(source, R.id.tv_depart_cn, "field 'tvDepartCn'", TextView.class);
    target.tvArrCn = Utils.findRequiredViewAsType(source, R.id.tv_arr_cn, "field 'tvArrCn'", TextView.class);
    target.ivIsRisk = Utils.findRequiredViewAsType(source, R.id.iv_is_risk, "field 'ivIsRisk'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.ivItemFlightInfoDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_flight_info_delete, "field 'ivItemFlightInfoDelete'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", LinearLayout.class);
    target.itemMainLeft = Utils.findRequiredViewAsType(source, R.id.item_main_left, "field 'itemMainLeft'", RelativeLayout.class);
    // Both customer edit texts forward to the same onFocusChange, so that method receives the view
    // and has to tell the two fields apart from it.
    view = Utils.findRequiredView(source, R.id.et_customer_name, "field 'etCustomerName' and method 'onFocusChange'");
    target.etCustomerName = Utils.castView(view, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    viewCustomerName = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_customer_no, "field 'etCustomerNo' and method 'onFocusChange'");
    target.etCustomerNo = Utils.castView(view, R.id.et_customer_no, "field 'etCustomerNo'", EditText.class);
    viewCustomerNo = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // Plain findViewById instead of the required lookup: a missing btn_search yields null,
    // castView passes the null through, so btnSearch ends up null and no listener is set.
    view = source.findViewById(R.id.btn_search);
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    if (view != null) {
      viewBtnSearch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvCustomMembers = Utils.findRequiredViewAsType(source, R.id.rv_flight_crew_members, "field 'rvCustomMembers'", RecyclerView.class);
    target.srvFlightCrewMembers = Utils.findRequiredViewAsType(source, R.id.srv_custom_members, "field 'srvFlightCrewMembers'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_show_list, "field 'btnShowList'");
    target.btnShowList = Utils.castView(view, R.id.btn_show_list, "field 'btnShowList'", Button.class);
    viewBtnShowList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ib_search has no activity field; only its click is wired, and only if the layout contains
    // it.
    view = source.findViewById(R.id.ib_search);
    if (view != null) {
      viewIbSearch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any activity code that touches a view field sees null.
    target.tvToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivToolbarSetting = null;
    target.ivToolbarMessage = null;
    target.ivToolbarOffline = null;
    target.llToolbarTrain = null;
    target.tbAirProtection = null;
    target.tableLeft = null;
    target.llTab = null;
    target.tvFlightDate = null;
    target.tvFlightno = null;
    target.tvAirplane = null;
    target.tvDepartCn = null;
    target.tvArrCn = null;
    target.ivIsRisk = null;
    target.content = null;
    target.ivItemFlightInfoDelete = null;
    target.right = null;
    target.itemMainLeft = null;
    target.etCustomerName = null;
    target.etCustomerNo = null;
    target.btnSearch = null;
    target.llTitle = null;
    target.rvCustomMembers = null;
    target.srvFlightCrewMembers = null;
    target.btnShowList = null;

    // Required holders are dereferenced without a check because the constructor either set them or
    // threw.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewCustomerName.setOnFocusChangeListener(null);
    viewCustomerName = null;
    viewCustomerNo.setOnFocusChangeListener(null);
    viewCustomerNo = null;
    // Optional holders are null when the layout lacked the view, so they are checked first.
    if (viewBtnSearch != null) {
      viewBtnSearch.setOnClickListener(null);
      viewBtnSearch = null;
    }
    viewBtnShowList.setOnClickListener(null);
    viewBtnShowList = null;
    if (viewIbSearch != null) {
      viewIbSearch.setOnClickListener(null);
      viewIbSearch = null;
    }

    // Clearing target last is what makes the guard at the top fire on a repeat call.
    this.target = null;
  }
}
