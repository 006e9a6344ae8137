package com.obradex.airprotection.ui.fragment;

import android.widget.TextView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.ui.base.BaseFragment;

/**
 * 航班信息: 显示当前所选航班的计划/预计/实际时间, 飞机号, 机型和安全员
 */
public class FlightInformationFragment extends BaseFragment {

    TextView tvPlanDepartTime;
    TextView tvPlanArrtime;
    TextView tvActualDptTime;
    TextView tvActualArrTime;
    TextView mTvflightInformationDeptgate;
    TextView mTvFlightInformationBggwait;
    TextView mTvFlightInformationDeptacloc;
    TextView mTvFlightInformationRefresh;
    TextView mTvEstDeptTime;
    TextView mTvRealDeptTime;
    TextView mTvEstArrTime;
    TextView mTvRealArrTime;
    TextView mTvFlightInformationPassCount;
    TextView mTvFlightInformationSecuName;
    TextView mTvFlightInformationRefreshSecu;
    TextView mTvFlightInformationTime;
    TextView mTvFlightAcNo;
    TextView mTvFlightAcType;
    TextView mTvPredictDepartTime;
    TextView mTvPredictArrTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flight_information;
    }

    @Override
    protected void initEventAndData() {
        refreshFlightInfo();
    }

    /**
     * 主界面切换航班后调用; 页面还没创建时不做事, 创建时 initEventAndData 会再显示
     */
    public void refreshFlightInfo() {
        if (tvPlanDepartTime == null || mActivity.getIntent().getExtras() == null) {
            return;
        }
        FlightDBInfo flight = (FlightDBInfo) mActivity.getIntent().getExtras().getSerializable("flightInfo");
        if (flight == null) {
            flight = new FlightDBInfo();
        }
        mTvFlightInformationTime.setText(flight.getFlightDate());
        tvPlanDepartTime.setText(flight.getPlanDepartTime());
        tvPlanArrtime.setText(flight.getPlanArrTime());
        mTvEstDeptTime.setText(flight.getEstDeptTime());
        mTvEstArrTime.setText(flight.getEstArrTime());
        mTvPredictDepartTime.setText(flight.getEstDeptTime());
        mTvPredictArrTime.setText(flight.getEstArrTime());
        tvActualDptTime.setText(flight.getActualDptTime());
        tvActualArrTime.setText(flight.getActualArrTime());
        mTvRealDeptTime.setText(flight.getActualDptTime());
        mTvRealArrTime.setText(flight.getActualArrTime());
        mTvFlightAcNo.setText(flight.getAcNo());
        mTvFlightAcType.setText(flight.getAcTypeCode());
        mTvFlightInformationSecuName.setText(flight.getStewardName());
    }
}
