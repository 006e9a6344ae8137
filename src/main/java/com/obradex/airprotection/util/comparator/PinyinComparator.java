package com.obradex.airprotection.util.comparator;

import com.obradex.airprotection.bean.DangerUserInfo;
import com.github.promeg.a.a_2;

import java.util.Comparator;

public class PinyinComparator implements Comparator {
    /**
     * Orders by the first character of each name after conversion by a_2.a.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        int s = 0;
        try {
            DangerUserInfo.DataBean s1 = (DangerUserInfo.DataBean) lhs;
            DangerUserInfo.DataBean s2 = (DangerUserInfo.DataBean) rhs;
            // 所有的中文将被转换为拼音 所以我们可以比较拼音
            s = a_2.a(s1.getName().charAt(0)).compareTo(a_2.a(s2.getName().charAt(0)));
        } catch (Exception e) {
            //ignore
        }
        return s;
    }

}
