/*
 * Toggles four header views between two states with one flag: the list state shows search and
 * report, the detail state shows back and the event id.
 */
package com.obradex.airprotection.ui.newevent;

import android.view.View;
import android.widget.TextView;

/**
 * 特殊事件顶部按钮切换: 列表页显示"搜索事件""新增事件", 详情页显示"返回"和事件编号
 */
public class ChangControlParam {

    public static void setControlText(TextView search, TextView report, TextView back, TextView eventId, boolean listPage) {
        search.setVisibility(listPage ? View.VISIBLE : View.GONE);
        report.setVisibility(listPage ? View.VISIBLE : View.GONE);
        back.setVisibility(listPage ? View.GONE : View.VISIBLE);
        eventId.setVisibility(listPage ? View.GONE : View.VISIBLE);
    }
}
