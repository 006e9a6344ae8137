/*
 * Turns flight and person records into the delimited strings a special-event submission sends.
 * Flight text comes either from the flightInfo extra of the current screen or from a saved event,
 * both built by flightLine; person text joins a fixed field order per person; deletion text lists
 * only ids the server knows. Ids longer than nine characters are treated as locally created and
 * are never sent.
 */
package com.obradex.airprotection.util;

import android.app.Activity;
import android.text.TextUtils;

import com.obradex.airprotection.db.model.EventPeople;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.SafetyEvent;

import java.util.ArrayList;

/**
 * 特殊事件提交参数拼接: 字段之间用 "#", 人员之间用 "@", 删除的人员编号之间用 ","
 */
public class SplicingParamUtils {

    /**
     * 当前界面的航班: 航班号 日期 起飞地-目的地
     */
    public static String newFlightInformationList(Activity activity) {
        FlightDBInfo flight = (FlightDBInfo) activity.getIntent().getSerializableExtra("flightInfo");
        if (flight == null) {
            // Without the extra the flight text is empty, rather than a line of blanks and a dash.
            return "";
        }
        return flightLine(flight.getFlightNo(), flight.getFlightDate(), flight.getDepartCode(), flight.getArrivalCode());
    }

    /**
     * 已保存事件的航班: 航班号 日期 起飞地-目的地
     */
    public static String flightInformation(SafetyEvent safetyEvent) {
        return flightLine(safetyEvent.getFlightNo(), safetyEvent.getFlightDateStr(), safetyEvent.getDeptAirport(), safetyEvent.getArrAirport());
    }

    private static String flightLine(String flightNo, String date, String dept, String arr) {
        // Null parts become empty, e.g. number AB1 with nothing else gives "AB1  -".
        return nn(flightNo) + " " + nn(date) + " " + nn(dept) + "-" + nn(arr);
    }

    /**
     * 行为人信息: 编号#姓名#性别#出生日期#民族#籍贯#证件号#工作单位#家庭住址#职业#违法记录,
     * 本地新增人员(时间戳编号, 超过 9 位)编号为空
     */
    public static String perpetratorInformationSplicing(ArrayList<EventPeople> people) {
        StringBuilder sb = new StringBuilder();
        for (EventPeople p : people) {
            if (sb.length() > 0) {
                sb.append("@");
            }
            String id = nn(p.getBehaviorPersonId());
            // Every person always yields eleven fields; a local id is blanked so the server sees a
            // new person. Any sex other than 男, null included, is sent as FEMALE.
            sb.append(id.length() > 9 ? "" : id).append("#")
                    .append(nn(p.getName())).append("#")
                    .append("男".equals(p.getSex()) ? "MALE" : "FEMALE").append("#")
                    .append(nn(p.getBirthdayStr())).append("#")
                    .append(nn(p.getNation())).append("#")
                    .append(nn(p.getNationality())).append("#")
                    .append(nn(p.getIdCode())).append("#")
                    .append(nn(p.getWorkUnit())).append("#")
                    .append(nn(p.getFamilyAddress())).append("#")
                    .append(nn(p.getCareer())).append("#")
                    .append(nn(p.getIllegalRecord()));
        }
        return sb.toString();
    }

    /**
     * 已从服务器删除的人员编号, 本地新增的和仍在列表中的不计
     */
    public static StringBuilder deletePersonInfoId(ArrayList<EventPeople> deleted, ArrayList<EventPeople> current) {
        StringBuilder sb = new StringBuilder();
        for (EventPeople p : deleted) {
            String id = p.getBehaviorPersonId();
            // Skips ids that are empty, local, or still in the current list, e.g. a person removed
            // and then added back.
            if (TextUtils.isEmpty(id) || id.length() > 9 || contains(current, id)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(id);
        }
        return sb;
    }

    private static boolean contains(ArrayList<EventPeople> people, String id) {
        for (EventPeople p : people) {
            if (id.equals(p.getBehaviorPersonId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps null to empty so an absent field still keeps its slot between delimiters.
     */
    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
