/*
 * Hosts a tabbed flight-record screen: six text tabs sit above a paging view whose pages come from
 * fragmentList, which initFragments fills with the special-event page alone, though it creates all
 * six page fragments. initEventAndData builds the list, gives it to the pager through a child
 * fragment manager, listens for page changes and styles the tabs for page 0. Tab clicks go to
 * onViewClicked, which asks the pager for a page index. Page selection then calls updateTabStyles,
 * which highlights one tab and greys the rest. changeRefreshMode forwards to the special-event
 * page, so initFragments must have run before it.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.ui.adpter.FlyRecordPagerAdapter;
import com.obradex.airprotection.ui.base.BaseFragment;
import com.obradex.airprotection.ui.view.CustomViewPager;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * 飞行记录
 */
public class FlyRecordFragment extends BaseFragment {

    /**
     * Tab labels filled in by the view binder, which also routes their clicks to onViewClicked and
     * nulls them on unbind, so they can only be used between binding and unbinding.
     */
    @BindView(R.id.tv_advance_preparation)
    TextView mTvAdvancePreparation;
    @BindView(R.id.tv_direct_preparation)
    TextView mTvDirectPreparation;
    @BindView(R.id.tv_flight_implementing_phase)
    TextView mTvFlightImplementingPhase;
    @BindView(R.id.tv_after_flight)
    TextView mTvAfterFlight;
    @BindView(R.id.tv_mission)
    TextView mTvMission;
    @BindView(R.id.tv_update_special_event)
    TextView mTvUpdateSpecialEvent;
    /**
     * Pager showing the entries of fragmentList; its selected index drives updateTabStyles through
     * the page listener.
     */
    @BindView(R.id.vp_fly_record)
    CustomViewPager mVpFlyRecord;
    /**
     * Pages in pager order, passed to the pager adapter; initFragments clears it before adding, so
     * calling it again does not stack duplicates.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Rebuilt on each initEventAndData call over fragmentList and the child fragment manager.
     */
    private FlyRecordPagerAdapter pagerAdapter;

    private AdvancePreparationFragment advancePreparationFragment;//提前准备
    private DirectPreparation1Fragment directPreparationFragment;//直接准备
    private FlightImplementingPart1Fragment flightImplementingFragment;//飞行实施
    private AfterPart1Fragment afterFlightFragment;//飞行后
    private MissionFragment missionFragment;//任务
    private SpecialEventFragment specialEventFragment;//上报特殊事件

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fly_record;
    }

    /**
     * Order matters here: the page list must be filled before the adapter is built, and the
     * listener must be attached before the pager changes page, so that the tab styles follow it.
     */
    @Override
    protected void initEventAndData() {
        //读取Activity传来的flightInfo
        if (getActivity() != null && getActivity().getIntent() != null) {
            FlightDBInfo flightDbInfo = (FlightDBInfo) getActivity().getIntent().getExtras().getSerializable("flightInfo");
        }

        initFragments();

        // The child fragment manager makes the pages nested fragments of this one, so their
        // lifecycle follows this fragment rather than the activity.
        pagerAdapter = new FlyRecordPagerAdapter(fragmentList, getChildFragmentManager());
        mVpFlyRecord.setAdapter(pagerAdapter);

        // Only onPageSelected does work; the scroll callbacks are left empty.
        mVpFlyRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The tracing enter and exit calls bracket the handler body; keep the style update
                // between them so the pair stays matched.
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Restyles the tabs for the page the pager settled on, whether it was reached by a
                // swipe or by onViewClicked.
                updateTabStyles(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The pager already starts on page 0, so this selection fires no onPageSelected; the
        // explicit call below applies the styles for page 0 instead.
        mVpFlyRecord.setCurrentItem(0);
        updateTabStyles(0);
    }

    /**
     * Creates each page fragment only while its field is still null, so repeated calls reuse the
     * same six instances. The list is cleared first and then gets only the special-event page,
     * which makes it page 0 and the sole page.
     */
    private void initFragments() {
        fragmentList.clear();

        if (advancePreparationFragment == null) {
            advancePreparationFragment = new AdvancePreparationFragment();
        }

        if (directPreparationFragment == null) {
            directPreparationFragment = new DirectPreparation1Fragment();
        }

        if (flightImplementingFragment == null) {
            flightImplementingFragment = new FlightImplementingPart1Fragment();
        }

        if (afterFlightFragment == null) {
            afterFlightFragment = new AfterPart1Fragment();
        }

        if (missionFragment == null) {
            missionFragment = new MissionFragment();
        }

        if (specialEventFragment == null) {
            specialEventFragment = new SpecialEventFragment();
        }

        // 当前只显示特殊事件页
        fragmentList.add(specialEventFragment);
    }

    /**
     * Relies on specialEventFragment being set by initFragments; if this is called before
     * initEventAndData, it dereferences a null field.
     */
    @Override
    public void changeRefreshMode() {
        specialEventFragment.changeRefreshMode();
    }

    /**
     * Maps each tab to a pager index: the advance-preparation and special-event tabs both ask for
     * 0, and the others ask for 1 to 4. ViewPager clamps an index past its last page to that page.
     * While fragmentList holds one entry and the adapter counts one page per entry, every tab
     * therefore lands on page 0. A click made while page 0 is already shown fires no
     * onPageSelected, so the tab styles stay as they are.
     */
    @OnClick({R.id.tv_advance_preparation, R.id.tv_direct_preparation, R.id.tv_flight_implementing_phase
            , R.id.tv_after_flight, R.id.tv_mission, R.id.tv_update_special_event})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_advance_preparation:
                mVpFlyRecord.setCurrentItem(0);
                break;
            case R.id.tv_direct_preparation:
                mVpFlyRecord.setCurrentItem(1);
                break;
            case R.id.tv_flight_implementing_phase:
                mVpFlyRecord.setCurrentItem(2);
                break;
            case R.id.tv_after_flight:
                mVpFlyRecord.setCurrentItem(3);
                break;
            case R.id.tv_mission:
                mVpFlyRecord.setCurrentItem(4);
                break;
            // Shares index 0 with the advance-preparation tab; page 0 is the special-event page,
            // and updateTabStyles highlights that tab for position 0.
            case R.id.tv_update_special_event:
                mVpFlyRecord.setCurrentItem(0);
                break;
        }
    }

    //按钮状态修改
    private void updateTabStyles(int position) {
        // Position to highlighted tab: 0 special event, 1 direct preparation, 2 flight
        // implementing, 3 after flight, 4 mission, 5 advance preparation. Every case sets all six
        // tabs, the selected one with bg_et_record_select and white text and the others with
        // bg_et_record_normal and gray_999, so no styling from the previous page survives. A
        // position outside 0 to 5 changes nothing.
        switch (position) {
            case 0:
                // Example for position 0: the first five tabs turn grey on the normal background,
                // and only the special-event tab below gets the selected look.
                mTvAdvancePreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAdvancePreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvDirectPreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvDirectPreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvFlightImplementingPhase.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvFlightImplementingPhase.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvAfterFlight.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAfterFlight.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvMission.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvMission.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvUpdateSpecialEvent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_select));
                mTvUpdateSpecialEvent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                // Each case rewrites the special-event label from the string resource, so any text
                // set on this tab elsewhere is replaced on every style update.
                mTvUpdateSpecialEvent.setText(getString(R.string.report_on_special_events));
                break;
            case 1:
                mTvAdvancePreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAdvancePreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvDirectPreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_select));
                mTvDirectPreparation.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                mTvFlightImplementingPhase.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvFlightImplementingPhase.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvAfterFlight.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAfterFlight.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvMission.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvMission.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvUpdateSpecialEvent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvUpdateSpecialEvent.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
                mTvUpdateSpecialEvent.setText(getString(R.string.report_on_special_events));
                break;
            case 2:
                mTvAdvancePreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAdvancePreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvDirectPreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvDirectPreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvFlightImplementingPhase.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_select));
                mTvFlightImplementingPhase.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                mTvAfterFlight.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAfterFlight.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvMission.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvMission.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvUpdateSpecialEvent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvUpdateSpecialEvent.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
                mTvUpdateSpecialEvent.setText(getString(R.string.report_on_special_events));
                break;
            case 3:
                mTvAdvancePreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAdvancePreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvDirectPreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvDirectPreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvFlightImplementingPhase.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvFlightImplementingPhase.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvAfterFlight.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_select));
                mTvAfterFlight.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                mTvMission.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvMission.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvUpdateSpecialEvent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvUpdateSpecialEvent.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
                mTvUpdateSpecialEvent.setText(getString(R.string.report_on_special_events));
                break;
            case 4:
                mTvAdvancePreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAdvancePreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvDirectPreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvDirectPreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvFlightImplementingPhase.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvFlightImplementingPhase.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvAfterFlight.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAfterFlight.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvMission.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_select));
                mTvMission.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                mTvUpdateSpecialEvent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvUpdateSpecialEvent.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
                mTvUpdateSpecialEvent.setText(getString(R.string.report_on_special_events));
                break;
            case 5:
                mTvAdvancePreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_select));
                mTvAdvancePreparation.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                mTvDirectPreparation.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvDirectPreparation.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvFlightImplementingPhase.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvFlightImplementingPhase.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvAfterFlight.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvAfterFlight.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvMission.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvMission.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                mTvUpdateSpecialEvent.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_et_record_normal));
                mTvUpdateSpecialEvent.setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
                mTvUpdateSpecialEvent.setText(getString(R.string.report_on_special_events));
                break;
        }
    }
}
