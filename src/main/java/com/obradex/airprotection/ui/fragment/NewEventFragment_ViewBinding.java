/*
 * Binds a NewEventFragment to its inflated layout with Butter Knife. The constructor looks up each
 * required view in source, casts it and stores it on the target's fields, and it routes seven
 * clickable views to the target's single onViewClicked handler. unbind() undoes all of this. Each
 * clickable view is also kept in a private field of this binder, so unbind() can remove its
 * listener after the target's own field has been nulled. A second unbind() throws.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

/**
 * Works for NewEventFragment or any subclass. Because the target's fields are assigned directly,
 * they must be visible from this package.
 */
public class NewEventFragment_ViewBinding<T extends NewEventFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind(); a null value is how a repeated unbind()
   * is detected.
   */
  protected T target;

  /**
   * The view behind mBtnNewEventNewPeople, kept only so unbind() can detach its click listener
   * from the same object.
   */
  private View viewNewPeople;

  /**
   * This and the following view fields follow the same pattern, one for each clickable view wired
   * in the constructor.
   */
  private View viewTypeBig;

  private View viewTypeSmall;

  private View viewAttachment;

  private View viewSave;

  private View viewReport;

  private View viewOccurrenceTime;

  /**
   * Must run on the main thread because it touches views and sets listeners. source is the root of
   * the fragment's view hierarchy, and every id looked up below must exist in it.
   */
  @UiThread
  public NewEventFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing, using the quoted
    // description to name the field, so the cast and setOnClickListener below always get a view.
    view = Utils.findRequiredView(source, R.id.btn_new_event_new_people, "field 'mBtnNewEventNewPeople' and method 'onViewClicked'");
    // castView checks the view against Button, so a layout that uses another widget for this id
    // fails here rather than at first use.
    target.mBtnNewEventNewPeople = Utils.castView(view, R.id.btn_new_event_new_people, "field 'mBtnNewEventNewPeople'", Button.class);
    viewNewPeople = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // gives one onViewClicked call. All seven listeners pass the clicked view, so onViewClicked
    // has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a handler use findRequiredViewAsType, which does the lookup and the type check
    // in one call.
    target.eventTypeListId = Utils.findRequiredViewAsType(source, R.id.event_type_list_id, "field 'eventTypeListId'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.li_event_type_big_id, "field 'liEventTypeBigId' and method 'onViewClicked'");
    target.liEventTypeBigId = Utils.castView(view, R.id.li_event_type_big_id, "field 'liEventTypeBigId'", LinearLayout.class);
    viewTypeBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_event_type_small_id, "field 'liEventTypeSmallId' and method 'onViewClicked'");
    target.liEventTypeSmallId = Utils.castView(view, R.id.li_event_type_small_id, "field 'liEventTypeSmallId'", LinearLayout.class);
    viewTypeSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_attachment, "field 'btnAttachment' and method 'onViewClicked'");
    target.btnAttachment = Utils.castView(view, R.id.btn_attachment, "field 'btnAttachment'", Button.class);
    viewAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
    target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text and input views from here on get no listeners; each lookup is independent, so their
    // order does not matter.
    target.tvEventNumberId = Utils.findRequiredViewAsType(source, R.id.tv_event_number_id, "field 'tvEventNumberId'", TextView.class);
    target.tvEventFlightInfId = Utils.findRequiredViewAsType(source, R.id.tv_event_flight_inf_id, "field 'tvEventFlightInfId'", EditText.class);
    target.tvNeweventTypeBig = Utils.findRequiredViewAsType(source, R.id.tv_newevent_type_big, "field 'tvNeweventTypeBig'", TextView.class);
    target.imNeweventTypeBig = Utils.findRequiredViewAsType(source, R.id.im_newevent_type_big, "field 'imNeweventTypeBig'", ImageView.class);
    target.tvNeweventTypeSmall = Utils.findRequiredViewAsType(source, R.id.tv_newevent_type_small, "field 'tvNeweventTypeSmall'", TextView.class);
    target.imNeweventTypeSmall = Utils.findRequiredViewAsType(source, R.id.im_newevent_type_small, "field 'imNeweventTypeSmall'", ImageView.class);
    target.tvNeweventBgEtGray = Utils.findRequiredViewAsType(source, R.id.tv_newevent_bg_et_gray, "field 'tvNeweventBgEtGray'", TextView.class);
    // The occurrence-time TextView is the only non-button, non-row view that also receives clicks,
    // and it goes to the same shared handler.
    view = Utils.findRequiredView(source, R.id.tv_new_event_occurrence_time, "field 'mTvNewEventOccurrenceTime' and method 'onViewClicked'");
    target.mTvNewEventOccurrenceTime = Utils.castView(view, R.id.tv_new_event_occurrence_time, "field 'mTvNewEventOccurrenceTime'", TextView.class);
    viewOccurrenceTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSiteOfTheIncidentId = Utils.findRequiredViewAsType(source, R.id.tv_site_of_the_incident_id, "field 'tvSiteOfTheIncidentId'", EditText.class);
    target.edNeweventVictimsId = Utils.findRequiredViewAsType(source, R.id.ed_newevent_victims_id, "field 'edNeweventVictimsId'", EditText.class);
    target.edResonOfTheIncidentId = Utils.findRequiredViewAsType(source, R.id.ed_reson_of_the_incident_id, "field 'edResonOfTheIncidentId'", EditText.class);
    target.edCourseOfTheIncidentId = Utils.findRequiredViewAsType(source, R.id.ed_course_of_the_incident_id, "field 'edCourseOfTheIncidentId'", EditText.class);
    target.edRespondingToEmergenciesId = Utils.findRequiredViewAsType(source, R.id.ed_responding_to_emergencies_id, "field 'edRespondingToEmergenciesId'", EditText.class);
    target.edEffectOfTheIncidentId = Utils.findRequiredViewAsType(source, R.id.ed_effect_of_the_incident_id, "field 'edEffectOfTheIncidentId'", EditText.class);
    target.tvInformantId = Utils.findRequiredViewAsType(source, R.id.tv_informant_id, "field 'tvInformantId'", TextView.class);
    target.tvContactNumberId = Utils.findRequiredViewAsType(source, R.id.tv_contact_number_id, "field 'tvContactNumberId'", TextView.class);
    target.tvZbtrId = Utils.findRequiredViewAsType(source, R.id.tv_zbtr_id, "field 'tvZbtrId'", TextView.class);
    target.imPzP = Utils.findRequiredViewAsType(source, R.id.im_pz_p, "field 'imPzP'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the check and all the clears below act on one reference.
    T target = this.target;
    // Only one unbind() is allowed per binding, and a cleared target means it has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the discarded view tree be collected while the fragment
    // instance lives on; any later access sees null.
    target.mBtnNewEventNewPeople = null;
    target.eventTypeListId = null;
    target.liEventTypeBigId = null;
    target.liEventTypeSmallId = null;
    target.btnAttachment = null;
    target.btnSave = null;
    target.btnReport = null;
    target.tvEventNumberId = null;
    target.tvEventFlightInfId = null;
    target.tvNeweventTypeBig = null;
    target.imNeweventTypeBig = null;
    target.tvNeweventTypeSmall = null;
    target.imNeweventTypeSmall = null;
    target.tvNeweventBgEtGray = null;
    target.mTvNewEventOccurrenceTime = null;
    target.tvSiteOfTheIncidentId = null;
    target.edNeweventVictimsId = null;
    target.edResonOfTheIncidentId = null;
    target.edCourseOfTheIncidentId = null;
    target.edRespondingToEmergenciesId = null;
    target.edEffectOfTheIncidentId = null;
    target.tvInformantId = null;
    target.tvContactNumberId = null;
    target.tvZbtrId = null;
    target.imPzP = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener. This depends on the seven view fields still being set, which holds
    // because they are assigned only in the constructor and cleared only here.
    viewNewPeople.setOnClickListener(null);
    viewNewPeople = null;
    viewTypeBig.setOnClickListener(null);
    viewTypeBig = null;
    viewTypeSmall.setOnClickListener(null);
    viewTypeSmall = null;
    viewAttachment.setOnClickListener(null);
    viewAttachment = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewOccurrenceTime.setOnClickListener(null);
    viewOccurrenceTime = null;

    // Cleared last, so the check at the top rejects any further call.
    this.target = null;
  }
}
