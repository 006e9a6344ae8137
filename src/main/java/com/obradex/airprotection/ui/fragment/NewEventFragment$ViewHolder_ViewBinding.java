/*
 * Binds each widget of the add-person dialog layout to the matching field of a
 * NewEventFragment.ViewHolder, and can release those bindings again. The constructor looks up all
 * thirteen views under the given root by resource id and stores them in the holder. unbind nulls
 * the same thirteen fields and then drops the holder, so each binding can be cleared only once.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.airprotection.R;

public class NewEventFragment$ViewHolder_ViewBinding<T extends NewEventFragment.ViewHolder> implements Unbinder {
  /**
   * Holder that receives the views. It becomes null after unbind, and the guard in unbind uses
   * that to detect a second call.
   */
  protected T target;

  @UiThread
  public NewEventFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.etAddPeopleName = Utils.findRequiredViewAsType(source, R.id.et_add_people_name, "field 'etAddPeopleName'", EditText.class);
    target.cbAddPeopleMan = Utils.findRequiredViewAsType(source, R.id.cb_add_people_man, "field 'cbAddPeopleMan'", CheckBox.class);
    target.cbAddPeopleWoman = Utils.findRequiredViewAsType(source, R.id.cb_add_people_woman, "field 'cbAddPeopleWoman'", CheckBox.class);
    // The birth field is typed as a TextView, matching the holder's declared field. The fragment
    // fills it from a date picker rather than from typing.
    target.etAddPeopleBirth = Utils.findRequiredViewAsType(source, R.id.et_add_people_birth, "field 'etAddPeopleBirth'", TextView.class);
    target.etAddPeopleNation = Utils.findRequiredViewAsType(source, R.id.et_add_people_nation, "field 'etAddPeopleNation'", EditText.class);
    target.etAddPeopleNationality = Utils.findRequiredViewAsType(source, R.id.et_add_people_nationality, "field 'etAddPeopleNationality'", EditText.class);
    target.etAddPeopleAddress = Utils.findRequiredViewAsType(source, R.id.et_add_people_address, "field 'etAddPeopleAddress'", EditText.class);
    target.etNewPeopleIdNumber = Utils.findRequiredViewAsType(source, R.id.et_new_people_id_number, "field 'etNewPeopleIdNumber'", EditText.class);
    target.etAddPeopleWorkUnit = Utils.findRequiredViewAsType(source, R.id.et_add_people_work_unit, "field 'etAddPeopleWorkUnit'", EditText.class);
    target.etAddPeopleOccupation = Utils.findRequiredViewAsType(source, R.id.et_add_people_occupation, "field 'etAddPeopleOccupation'", EditText.class);
    target.etAddPeopleCriminalRecord = Utils.findRequiredViewAsType(source, R.id.et_add_people_criminal_record, "field 'etAddPeopleCriminalRecord'", EditText.class);
    target.btnNewPeopleCancel = Utils.findRequiredViewAsType(source, R.id.btn_new_people_cancel, "field 'btnNewPeopleCancel'", Button.class);
    target.btnNewPeopleSure = Utils.findRequiredViewAsType(source, R.id.btn_new_people_sure, "field 'btnNewPeopleSure'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly instead of nulling fields on a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddPeopleName = null;
    target.cbAddPeopleMan = null;
    target.cbAddPeopleWoman = null;
    target.etAddPeopleBirth = null;
    target.etAddPeopleNation = null;
    target.etAddPeopleNationality = null;
    target.etAddPeopleAddress = null;
    target.etNewPeopleIdNumber = null;
    target.etAddPeopleWorkUnit = null;
    target.etAddPeopleOccupation = null;
    target.etAddPeopleCriminalRecord = null;
    target.btnNewPeopleCancel = null;
    target.btnNewPeopleSure = null;

    // Clearing the reference lets the holder be released and makes the guard above fire on any
    // later call.
    this.target = null;
  }
}
