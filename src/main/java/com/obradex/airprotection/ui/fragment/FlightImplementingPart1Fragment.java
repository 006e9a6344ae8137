/*
 * Placeholder flight-record page for the flight-implementation stage; it only puts this stage's
 * title into the shared single-text layout.
 */
package com.obradex.airprotection.ui.fragment;

import android.widget.TextView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.ui.base.BaseFragment;

/**
 * 飞行记录: 飞行实施
 */
public class FlightImplementingPart1Fragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fly_record_page;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) mView.findViewById(R.id.tv_fly_record_page)).setText(R.string.fly_record_flight_implementing);
    }
}
