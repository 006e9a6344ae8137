package com.obradex.airprotection.util.comparator;

import com.obradex.airprotection.bean.DangerUserInfo;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Comparator;

public class PinyinComparator implements Comparator {
    /**
     * Orders by the first character of each name after conversion by Pinyin.toPinyin.
     */
    @Override
    public int compare(Object lhs, Object rhs) {
        int s = 0;
        try {
            DangerUserInfo.DataBean s1 = (DangerUserInfo.DataBean) lhs;
            DangerUserInfo.DataBean s2 = (DangerUserInfo.DataBean) rhs;
            // 所有的中文将被转换为拼音 所以我们可以比较拼音
            s = Pinyin.toPinyin(s1.getName().charAt(0)).compareTo(Pinyin.toPinyin(s2.getName().charAt(0)));
        } catch (Exception e) {
            //ignore
        }
        return s;
    }

}
