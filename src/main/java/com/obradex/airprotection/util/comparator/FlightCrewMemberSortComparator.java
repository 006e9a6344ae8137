/*
 * Orders flight crew entries by position: "领队" first, then "安全员", then every other position.
 * Entries with the same position tie.
 */
package com.obradex.airprotection.util.comparator;

import android.text.TextUtils;

import com.obradex.airprotection.bean.GetFlightCrewInfoResponse;

import java.util.Comparator;

public class FlightCrewMemberSortComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        int a = -1;
        GetFlightCrewInfoResponse.DataBean.ArrayBean u1 = (GetFlightCrewInfoResponse.DataBean.ArrayBean) o1;
        GetFlightCrewInfoResponse.DataBean.ArrayBean u2 = (GetFlightCrewInfoResponse.DataBean.ArrayBean) o2;

        // Equal positions (two "领队" or two "安全员") compare as 0, so the sort keeps their order.
        if (TextUtils.equals(u1.getPosition(), u2.getPosition())) return 0;
        if (TextUtils.equals(u1.getPosition(), "领队")) {
            a = -1;
        } else if (TextUtils.equals(u2.getPosition(), "领队")) {
            a = 1;
        } else if (TextUtils.equals(u1.getPosition(), "安全员") && !TextUtils.equals(u2.getPosition(), "领队")) {
            a = -1;
        } else if (!TextUtils.equals(u1.getPosition(), "领队") && TextUtils.equals(u2.getPosition(), "安全员")) {
            a = 1;
        } else {
            // Neither position is one of the two ranked titles, for example two different other
            // titles, so they tie.
            a = 0;
        }
        return a;
    }
}
