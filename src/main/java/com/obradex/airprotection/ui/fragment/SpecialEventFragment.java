/*
 * Hosts a two-page pager for special events: page 0 is a NewSearchFragment and page 1 a
 * NewEventFragment, each created once and kept in fields. Setup reads the flight passed in the
 * host activity's intent, attaches the pager adapter, sets the "key_caream" preference to "0",
 * shows the search page and starts fetching event types. The header's search and new-event
 * controls switch pages, and each child is handed the pager, both fragments and the header views.
 * Event types arrive in two asynchronous steps: the big-type list is cached and parsed, then a
 * small-type list is requested and cached for each big-type code.
 */
package com.obradex.airprotection.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.DownDropModel.DownDropInfo;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.http.RetrofitHelper;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.ui.adpter.FragmentListAdapter;
import com.obradex.airprotection.ui.base.BaseFragment;
import com.obradex.airprotection.ui.newevent.ChangControlParam;
import com.obradex.airprotection.ui.view.CustomViewPager;
import com.obradex.airprotection.util.IsNetAvailableUtils;
import com.obradex.airprotection.util.SharedPreferencesManager;
import com.obradex.airprotection.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@NBSInstrumented
public class SpecialEventFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_update_search_event)
    TextView tvUpdateSearchEvent;
    @BindView(R.id.ereport_id)
    TextView ereportId;
    @BindView(R.id.click_button_id)
    LinearLayout clickButtonId;
    @BindView(R.id.vp_special_record)
    CustomViewPager vpSpecialRecord;
    @BindView(R.id.event_id1)
    TextView eventId1;
    @BindView(R.id.tv_back)
    TextView tvBack;

    private String flightNo;
    NewSearchFragment searchFragment;
    NewEventFragment newEventFragment;
    /**
     * The adapter is built over this list, so its order fixes the page indices: 0 is search and 1
     * is the new event.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;
    /**
     * Holds the "flightInfo" Serializable extra from the host activity's intent, or null when
     * there is no activity or intent.
     */
    FlightDBInfo flightInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_specia_event;
    }

    @Override
    protected void initEventAndData() {
        TalkingData.userEvent("\u7a7a\u4fdd\u52e4\u52a1\u901a", "\u7a7a\u4fdd\u52e4\u52a1\u901a",
            "\u7279\u6b8a\u4e8b\u4ef6", "\u7279\u6b8a\u4e8b\u4ef6\u521d\u59cb\u5316", mContext);

        if (getActivity() != null && getActivity().getIntent() != null) {
            flightInfo =
                (FlightDBInfo) getActivity().getIntent().getExtras().getSerializable("flightInfo");
        } else {
            flightInfo = null;
        }

        ChangControlParam.setControlText(tvUpdateSearchEvent, ereportId, tvBack, eventId1, true);

        // Must come before the adapter is built and before showSearchPage(), because both use the
        // child fragments that initFragments() creates and the list it fills.
        initFragments();
        tvUpdateSearchEvent.setOnClickListener(this);
        ereportId.setOnClickListener(this);
        // The child fragment manager is used because the pages are nested inside this fragment and
        // follow its lifecycle.
        pagerAdapter = new FragmentListAdapter(fragments, getChildFragmentManager());
        vpSpecialRecord.setAdapter(pagerAdapter);
        // The listener only reports page selections to the NBS instrumentation; both scroll
        // callbacks are empty.
        vpSpecialRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The "0" written here is what onResume() checks before it forces page 0 and clears the
        // new-event page's perpetrator lists.
        SharedPreferencesManager.build().set("key_caream", "0");
        vpSpecialRecord.setCurrentItem(0);

        // The first display passes false as canFinsh, whereas a click on the search control passes
        // true.
        showSearchPage(false);

        loadEventTypes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first branch runs only when flightNo is already non-empty, and it then replaces
        // flightNo with the number from flightInfo.
        if (!TextUtils.isEmpty(flightNo)) {
            flightNo = flightInfo.getFlightNo();
        } else {
            // Runs only while the pager is bound and the preference reads "0", compared without
            // regard to case.
            if (vpSpecialRecord != null && "0".equalsIgnoreCase(
                SharedPreferencesManager.build().get("key_caream"))) {
                vpSpecialRecord.setCurrentItem(0);
                // Returning to page 0 empties both perpetrator lists of the new-event page, so
                // entries from an earlier form do not carry over.
                if (newEventFragment != null && newEventFragment.perpetrators != null) {
                    newEventFragment.perpetrators.clear();
                    newEventFragment.deletedPerpetrators.clear();
                }
                SharedPreferencesManager.build().set("key_caream", "0");
            }
        }
    }

    /**
     * The small types are requested from inside the big-type response, so this one call sets off
     * both steps.
     */
    public void loadEventTypes() {
        loadBigEventTypes();
    }

    public void loadBigEventTypes() {
        TalkingData.userEvent("\u7a7a\u4fdd\u52e4\u52a1\u901a", "\u7a7a\u4fdd\u52e4\u52a1\u901a",
            "\u8bf7\u6c42\u63a5\u53e3", "\u5b89\u5168\u4e8b\u4ef6\u9875\u67e5\u8be2\u5927\u7c7b\u5217\u8868",
            mContext);
        // enqueue runs the request asynchronously; Retrofit on Android delivers the callback on
        // the main thread, so the caching and parsing run there.
        RetrofitHelper.getInstance().querySafetyEventTypeB().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body, as Retrofit returns for an unsuccessful response, skips both
                // caching and parsing.
                if (response.body() != null) {
                    Log.i("onResponse",response.body());
                    // The raw JSON is cached under "BIG_EVENT_TYPE" before it is parsed, so it is
                    // stored even if parsing then fails.
                    SharedPreferencesManager.build().set("BIG_EVENT_TYPE", response.body());
                    parseBigEventTypes(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Parses bigData into DownDropInfo with Gson, then starts one small-type request per entry of
     * data.dictCode, using each entry's codeKey. For example, three codes start three requests,
     * and each response is cached under its own code. Any exception, such as a null data or code
     * list, is caught and logged and stops the loop; requests started before it still complete.
     */
    public void parseBigEventTypes(String bigData) {
        try {
            // The TypeToken captures DownDropInfo as a reflected Type for Gson; for this
            // non-generic class it matches DownDropInfo.class.
            java.lang.reflect.Type beanType = new TypeToken<DownDropInfo>() {
            }.getType();
            Gson gson = new Gson();
            String json = bigData.toString();
            DownDropInfo downDropInfo = (DownDropInfo) NBSGsonInstrumentation.fromJson(gson, json, beanType);
            for (int i = 0; i < downDropInfo.getData().getDictCode().size(); i++) {
                loadSmallEventTypes(downDropInfo.getData().getDictCode().get(i).getCodeKey());
            }
        } catch (Exception e) {
            Log.d("SpecialEventFragment", "bigData: " + e.getMessage());
        }
    }

    /**
     * typeCode is final because the callback uses it as the cache key once the response arrives.
     * Responses may come back in any order, but each one writes only its own key.
     */
    public void loadSmallEventTypes(final String typeCode) {
        TalkingData.userEvent("\u7a7a\u4fdd\u52e4\u52a1\u901a", "\u7a7a\u4fdd\u52e4\u52a1\u901a",
            "\u8bf7\u6c42\u63a5\u53e3", "\u67e5\u8be2\u5b89\u5168\u4e8b\u4ef6\u5c0f\u7c7b\u5217\u8868", mContext);
        RetrofitHelper.getInstance().querySafetyEventTypeS(typeCode).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    try {
                        // The small-type list is cached under its big-type code
                        SharedPreferencesManager.build().set(typeCode, response.body());
                    } catch (Exception e) {
                        Log.d("SpecialEventFragment", "onResponse: " + e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Passes the refresh-mode change to whichever child fragments exist; the null checks matter
     * only before initFragments() has run.
     */
    @Override
    public void changeRefreshMode() {
        if (searchFragment != null) {
            searchFragment.changeRefreshMode();
        }
        if (newEventFragment != null) {
            newEventFragment.changeRefreshMode();
        }
    }

    /**
     * Clearing first keeps the list at exactly two entries if this runs again, and the null checks
     * reuse the existing children instead of replacing them.
     */
    private void initFragments() {
        fragments.clear();
        if (searchFragment == null) {
            searchFragment = new NewSearchFragment();
        }
        if (newEventFragment == null) {
            newEventFragment = new NewEventFragment();
        }
        fragments.add(searchFragment);
        fragments.add(newEventFragment);
    }

    /**
     * Each click is wrapped in NBS enter and exit calls, and clicks from any other view reach the
     * exit call without effect.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_update_search_event) {
            // Offline or without network, only a toast is shown and the page does not switch.
            if (!IsNetAvailableUtils.getOfflineOrNoNet("true".equals(SharedPreferencesManager.build().get("isOffline")))) {
                TalkingData.userEvent("\u7a7a\u4fdd\u52e4\u52a1\u901a", "\u7a7a\u4fdd\u52e4\u52a1\u901a",
                    "\u641c\u7d22\u4e8b\u4ef6", "\u641c\u7d22\u4e8b\u4ef6", mContext);
                vpSpecialRecord.setCurrentItem(0);
                showSearchPage(true);
            }else{
                ToastUtil.shortShow("离线状态下，不能使用事件搜素功能");
            }
        } else if (view.getId() == R.id.ereport_id) {
            // The new-event page clears its pending flag, the pager moves to page 1, the page is
            // handed the pager and header views, and only then is its form reset.
            TalkingData.userEvent("\u7a7a\u4fdd\u52e4\u52a1\u901a", "\u7a7a\u4fdd\u52e4\u52a1\u901a",
                "\u65b0\u589e\u4e8b\u4ef6", "\u65b0\u589e\u4e8b\u4ef6", mContext);
            newEventFragment.setPending(false);
            vpSpecialRecord.setCurrentItem(1);
            showNewEventPage();
            newEventFragment.resetForm();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Relies on initFragments() having set searchFragment; canFinsh is passed through unchanged
     * along with the pager, both fragments and the four header views.
     */
    public void showSearchPage(boolean canFinsh) {
        searchFragment.bindViews(vpSpecialRecord, newEventFragment, searchFragment, canFinsh, tvUpdateSearchEvent, ereportId, tvBack, eventId1);
    }

    /**
     * Same hand-off for the new-event page, without the canFinsh flag; newEventFragment must
     * already exist.
     */
    public void showNewEventPage() {
        newEventFragment.setupTabs(vpSpecialRecord, newEventFragment, searchFragment, tvUpdateSearchEvent, ereportId, tvBack, eventId1);
    }
}
