/*
 * Orders danger-user entries by getHcbdjgdm in ascending text order. Entries with an empty value
 * are still placed last.
 */
package com.obradex.airprotection.util.comparator;

import android.text.TextUtils;

import com.obradex.airprotection.bean.DangerUserInfo;

import java.util.Comparator;

public class SortComparatorOpposite implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        DangerUserInfo.DataBean u1 = (DangerUserInfo.DataBean) o1;
        DangerUserInfo.DataBean u2 = (DangerUserInfo.DataBean) o2;
        if (!TextUtils.isEmpty(u1.getHcbdjgdm()) || !TextUtils.isEmpty(u2.getHcbdjgdm())) {
            if (TextUtils.isEmpty(u1.getHcbdjgdm())) {
                return 1;
            }

            if (TextUtils.isEmpty(u2.getHcbdjgdm())) {
                return -1;
            }

            // Equal values skip this branch and return 0.
            if (!TextUtils.equals(u2.getHcbdjgdm(), u1.getHcbdjgdm())) {
                // Unlike SortComparator, the arguments are in natural order, so "A" sorts before
                // "B".
                return u1.getHcbdjgdm().compareTo(u2.getHcbdjgdm());
            }
        }

        return 0;
    }
}
