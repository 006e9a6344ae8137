/*
 * Binds DangerUserInfo.DataBean passengers into item_passenger rows. It masks the name and takes
 * gender, age and home region from a valid 18-digit certificate number when one is present,
 * otherwise from the bean's own fields. Region names come from three AreaDBInfoDao lookups per
 * bound row. It also formats risk-type codes, tints a risk marker from a color string, shows the
 * selection state as the row background, and registers ll_event_num for child-click events.
 */
package com.obradex.airprotection.ui.adpter;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.obradex.airprotection.App;
import com.obradex.airprotection.R;
import com.obradex.airprotection.bean.DangerUserInfo;
import com.obradex.airprotection.db.model.AreaDBInfo;
import com.obradex.airprotection.gen.AreaDBInfoDao;
import com.obradex.airprotection.util.StringUtil;
import com.obradex.airprotection.util.idcard.IdCardUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Desc:旅客危险人员列表
 */

public class DangerAdapter extends BaseQuickAdapter {

    public DangerAdapter(List data) {
        super(R.layout.item_passenger, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Throws ClassCastException if the list holds anything other than DangerUserInfo.DataBean.
        bindDangerUser(helper, (DangerUserInfo.DataBean) item);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void bindDangerUser(BaseViewHolder holder, DangerUserInfo.DataBean userInfo) {
        holder.setText(R.id.tv_seat_no, userInfo.getSeatNo());
        TextView name = holder.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(userInfo.getName())) {
            // Mask the name: Chinese names keep only the first character
            StringBuilder builder = new StringBuilder(userInfo.getName());
            // A name whose first character is Chinese keeps only that character plus "*". Other
            // names keep the first and last characters around "*", so "ABCD" becomes "A*D". With
            // "AB", replace(1,1,…) only inserts, giving "A*B". A single character is shown
            // unchanged.
            if (builder.length() > 1) {
                boolean isChinese = StringUtil.isChinese(builder.charAt(0));
                String result = isChinese ?
                        builder.replace(1, builder.length(), "*").toString() :
                        builder.replace(1, builder.length() - 1, "*").toString();
                holder.setText(R.id.tv_name, result);
            } else {
                holder.setText(R.id.tv_name, builder.toString());
            }

        } else {
            holder.setText(R.id.tv_name, "");
        }

        // A valid 18-digit certificate takes priority over the sex field for gender.
        if (IdCardUtil.validateIdCard18(userInfo.getCertificateNum())) {
            holder.setText(R.id.tv_sex, IdCardUtil.getGenderByIdCard(userInfo.getCertificateNum()));
        } else {
            if (!TextUtils.isEmpty(userInfo.getSex()))
                holder.setText(R.id.tv_sex, userInfo.getSex());
            else
                holder.setText(R.id.tv_sex, "");
        }

        if (!TextUtils.isEmpty(userInfo.getHcbdjgdm())) {
            // Example: "A,BC,D" pads one-character codes with an ideographic space and joins with
            // another. trim strips only ASCII-range whitespace, so those full-width spaces survive
            // it.
            String[] strings = userInfo.getHcbdjgdm().split(",");
            String str = "";
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].length() == 1) {
                    strings[i] = strings[i] + "　";
                }

                if (i != strings.length - 1) {
                    str += strings[i] + "　";
                } else {
                    str += strings[i];
                }
            }
            str = str.trim();
            TextView tvDengerType = holder.getView(R.id.tv_danger_type);
            // More than three codes are left-aligned, and three or fewer are centered.
            if (strings.length > 3) {
                tvDengerType.setGravity(Gravity.LEFT);
            } else {
                tvDengerType.setGravity(Gravity.CENTER);
            }
            holder.setText(R.id.tv_danger_type, str);
        } else {
            holder.setText(R.id.tv_danger_type, "");
        }

        // The age comes from birthdate first, then from a valid certificate, and is otherwise
        // blank.
        if (!TextUtils.isEmpty(userInfo.getBirthdate())) {
            holder.setText(R.id.tv_birth, IdCardUtil.changeBirthDate2Age(userInfo.getBirthdate()));
        } else {
            if (IdCardUtil.validateIdCard18(userInfo.getCertificateNum())) {
                holder.setText(R.id.tv_birth, IdCardUtil.getAgeByIdCard(userInfo.getCertificateNum()));
            } else {
                holder.setText(R.id.tv_birth, "");
            }
        }

        if (IdCardUtil.validateIdCard18(userInfo.getCertificateNum())) {
            // For a certificate starting "123456", the lookup codes are "120000", "123400" and
            // "123456".
            String provinceId = userInfo.getCertificateNum().substring(0, 2) + "0000";
            String cityid = userInfo.getCertificateNum().substring(0, 4) + "00";
            String townID = userInfo.getCertificateNum().substring(0, 6);

            String city = "";
            String area = "";
            String province = "";

            // Each query runs synchronously on the binding thread. Only the first match's trimmed
            // name is used. A missing row or a null name leaves the value "".
            List<AreaDBInfo> cities = App.getInstance().daoSession.getAreaDBInfoDao()
                    .queryBuilder()
                    .where(AreaDBInfoDao.Properties.Code.eq(cityid))
                    .build().list();
            if (cities.size() != 0) {
                if (cities.get(0) != null) {
                    if (cities.get(0).getCity() != null)
                        city = cities.get(0).getCity().trim();
                }
            }
            List<AreaDBInfo> towns = App.getInstance().daoSession.getAreaDBInfoDao()
                    .queryBuilder()
                    .where(AreaDBInfoDao.Properties.Code.eq(townID))
                    .build().list();
            if (towns.size() != 0) {
                if (towns.get(0) != null) {
                    if (towns.get(0).getArea() != null)
                        area = towns.get(0).getArea().trim();
                }
            }
            List<AreaDBInfo> provice = App.getInstance().daoSession.getAreaDBInfoDao()
                    .queryBuilder()
                    .where(AreaDBInfoDao.Properties.Code.eq(provinceId))
                    .build().list();
            if (provice.size() != 0) {
                if (provice.get(0) != null) {
                    if (provice.get(0).getProvince() != null)
                        province = provice.get(0).getProvince().trim();
                }
            }
            // Area is compared with the city before the city can be cleared. So province "X", city
            // "X", area "Y" shows "XY", and city "Y", area "Y" drops the area.
            if (TextUtils.equals(city, area)) {
                area = "";
            }
            if (TextUtils.equals(province, city)) {
                city = "";
            }
            String nation = province + city + area;
            TextView tvNation = holder.getView(R.id.tv_nation);
            // The text size steps down with length: 18 or more gives 6, 15 to 17 gives 7, 13 to 14
            // gives 8, 11 to 12 gives 9, and otherwise 10. setTextSize(float) uses scaled pixels.
            if (nation.length() > 17) {
                tvNation.setTextSize(6);
            } else if (nation.length() > 14) {
                tvNation.setTextSize(7);
            } else if (nation.length() > 12) {
                tvNation.setTextSize(8);
            } else if (nation.length() > 10) {
                tvNation.setTextSize(9);
            } else {
                tvNation.setTextSize(10);
            }
            holder.setText(R.id.tv_nation, province + city + area);
        } else {
            holder.setText(R.id.tv_nation, "");
        }

        if (!TextUtils.isEmpty(userInfo.getNationality())) {
            holder.setText(R.id.tv_nationality, userInfo.getNationality());
        } else {
            // "中国" is filled in only when nationality is empty and the certificate is valid.
            if (IdCardUtil.validateIdCard18(userInfo.getCertificateNum())) {
                holder.setText(R.id.tv_nationality, "中国");
            } else {
                holder.setText(R.id.tv_nationality, "");
            }
        }

        if (!TextUtils.isEmpty(userInfo.getRiskTypeCodeColor())) {
            // Only the first comma-separated entry is used, and the color is the part after its
            // first "@". For "T1@#FF0000,T2@#00FF00", that is "#FF0000". A string of only commas
            // splits to an empty array. Color.parseColor throws IllegalArgumentException on an
            // unrecognized color.
            String[] riskTypeColor = userInfo.getRiskTypeCodeColor().split(",");
            if (riskTypeColor.length != 0) {
                String value = riskTypeColor[0];
                String[] colors = value.split("@");
                if (colors.length > 1) {
                    String color = colors[1];
                    holder.setVisible(R.id.iv_danger_type, true);
                    holder.setBackgroundColor(R.id.iv_danger_type, Color.parseColor(color));
                } else {
                    holder.setVisible(R.id.iv_danger_type, false);
                    holder.setBackgroundRes(R.id.iv_danger_type, 0);
                }
            } else {
                holder.setVisible(R.id.iv_danger_type, false);
                holder.setBackgroundRes(R.id.iv_danger_type, 0);
            }
        } else {
            // When the field is empty, only the background is cleared and visibility is not
            // changed here.
            holder.setBackgroundRes(R.id.iv_danger_type, 0);
        }

        if (userInfo.getSafeEvent() != null) {
            // A null safe event shows "0".
            holder.setText(R.id.tv_event_num, userInfo.getSafeEvent().getEventCount() + "");
        } else {
            holder.setText(R.id.tv_event_num, "0");
        }

        // Both outcomes set the row background so a recycled holder shows the current item's
        // checked state.
        if (userInfo.getIschecked()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_btn_danger_select);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_btn_danger_normal);
        }

        if (!TextUtils.isEmpty(userInfo.getWeight())) {
            holder.setText(R.id.tv_weight, userInfo.getWeight() + "KG");
        } else {
            holder.setText(R.id.tv_weight, "-");
        }

        if (!TextUtils.isEmpty(userInfo.getBaggage())) {
            holder.setText(R.id.tv_piece, userInfo.getBaggage());
        } else {
            holder.setText(R.id.tv_piece, "-");
        }
        // Taps on ll_event_num go to the adapter's item-child-click listener, not the row's
        // item-click listener.
        holder.addOnClickListener(R.id.ll_event_num);

        holder.setText(R.id.tv_class, userInfo.getCompartment());
    }
}
