/*
 * Shows a full-screen seat map. It takes the passenger list from the "user" extra and the aircraft
 * type from "acType", builds a FlightSeatView from them and puts it into the scroll view.
 */
package com.obradex.airprotection.ui.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.ui.base.BaseActivity;
import com.obradex.airprotection.util.ToastUtil;
import com.obradex.android.flightseat.FlightSeatView;
import com.obradex.android.flightseat.SecuUsersInfo;

/**
 * 全屏座位图: 机型 acType, 座位旅客 user
 */
public class FullSeatViewActivity extends BaseActivity {

    RelativeLayout mRlSeat;
    ScrollView mSvSeat;
    ImageView mIvExit;

    @Override
    protected int getLayout() {
        return R.layout.activity_full_seat_view;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        SecuUsersInfo users = getIntent().getParcelableExtra("user");
        // A missing extra or an empty person list closes the screen, and the return stops the seat
        // view from being built on that data.
        if (users == null || users.getPerson() == null || users.getPerson().size() == 0) {
            ToastUtil.shortShow("座位数据为空!");
            finish();
            return;
        }
        // Tapping a seat shows that passenger's full name in a toast.
        FlightSeatView seatView = new FlightSeatView(mContext, getIntent().getStringExtra("acType"), users,
                (person, x, y) -> ToastUtil.shortShow(person.getFullname()));
        seatView.setGravity(Gravity.CENTER_HORIZONTAL);
        seatView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // ScrollView accepts only one direct child, so the seat view must be the only view added
        // here.
        mSvSeat.addView(seatView);
    }

    @Override
    protected void offLineModeChange() {
    }

    public void onViewClicked() {
        finish();
    }
}
