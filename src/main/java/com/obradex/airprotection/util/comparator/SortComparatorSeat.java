/*
 * Orders danger-user entries by getSeatNo, shorter seat numbers first and same-length ones by
 * text. A null entry or an empty seat number goes after any entry that has one.
 */
package com.obradex.airprotection.util.comparator;

import android.text.TextUtils;

import com.obradex.airprotection.bean.DangerUserInfo;

import java.util.Comparator;

public class SortComparatorSeat implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        DangerUserInfo.DataBean u1 = (DangerUserInfo.DataBean) o1;
        DangerUserInfo.DataBean u2 = (DangerUserInfo.DataBean) o2;
        if (u1 == null && u2 == null) {
            return 0;
        }

        // Two non-null entries that both lack a seat number tie.
        if (u1 != null && u2 != null && TextUtils.isEmpty(u1.getSeatNo()) && TextUtils.isEmpty(u2.getSeatNo())) {
            return 0;
        }

        if (u1 == null || TextUtils.isEmpty(u1.getSeatNo())) {
            return 1;
        }
        if (u2 == null || TextUtils.isEmpty(u2.getSeatNo())) {
            return -1;
        }
        // Length decides first, so "9C" (length 2) comes before "12A" (length 3).
        if (u1.getSeatNo().length() - u2.getSeatNo().length() != 0) {
            return u1.getSeatNo().length() - u2.getSeatNo().length() > 0 ? 1 : -1;
        } else {
            // At equal length the text decides, so "12A" comes before "12C".
            return u1.getSeatNo().compareTo(u2.getSeatNo());
        }
    }
}
