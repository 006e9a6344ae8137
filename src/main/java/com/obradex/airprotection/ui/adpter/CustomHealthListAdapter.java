/*
 * Binds ResListInfo rows into item_customer_number rows of a passenger health list.
 * onCreateDefViewHolder saves the parent's Context, which bindHealthItem later uses to resolve
 * colors. For each row, bindHealthItem either blanks the answer columns, decodes the
 * pipe-separated questionnaire string into yes or no labels and a symptom text, or marks the row
 * as declared. Rows then alternate between two backgrounds by adapter position.
 */
package com.obradex.airprotection.ui.adpter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.obradex.airprotection.R;
import com.obradex.airprotection.db.model.ResListInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Desc:旅客健康清单
 */

public class CustomHealthListAdapter extends BaseQuickAdapter {
    /**
     * Null until the first holder is created. bindHealthItem calls ContextCompat.getColor with it,
     * so binding relies on holders coming through onCreateDefViewHolder.
     */
    Context context;

    public CustomHealthListAdapter(@Nullable List data) {
        super(R.layout.item_customer_number, data);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Throws ClassCastException if the data list holds anything other than ResListInfo.
        bindHealthItem(helper, (ResListInfo) item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Saved before the holder is built, so it is ready by the time convert runs for that
        // holder.
        context = parent.getContext();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void bindHealthItem(BaseViewHolder helper, ResListInfo rowsBean) {
        // ifWrite must be non-null, and so must questionnaires whenever ifWrite is "1", because
        // both are compared with equals directly. A null or empty gender becomes "".
        String questionnaires = rowsBean.getQuestionnaires();
        String gender = rowsBean.getGender();
        String fullName = rowsBean.getFullName();
        String seatNo = rowsBean.getSeatNo();
        String ifWrite = rowsBean.getIfWrite();
        if (TextUtils.isEmpty(gender)) {
            gender = "";
        }
        // Any ifWrite other than exactly "1" takes the last branch, which shows "是" in the declare
        // column with its icon.
        if (ifWrite.equals("1")) {
            //1、问卷  2、拒绝登机
            if (questionnaires.equals("-1")) {
                helper.setText(R.id.tv_custom_name, fullName)
                        .setText(R.id.tv_custom_sex, gender)
                        .setText(R.id.tv_custom_seatno, seatNo)
                        .setText(R.id.tv_custom_via_hubei, "")
                        .setText(R.id.tv_custom_touch,  "")
                        .setText(R.id.tv_custom_symptom, "")
                        .setText(R.id.tv_custom_declare, "");
                helper.setVisible(R.id.img_custom_declare, false);
                helper.setVisible(R.id.img_via_hubei, false);
                helper.setVisible(R.id.img_custom_touch, false);
                helper.setVisible(R.id.img_custom_symptom, false);
            } else {
                // The pipe is escaped because split takes a regex. At least three segments are
                // needed, or reading splitValue[2] throws ArrayIndexOutOfBoundsException.
                String[] splitValue = questionnaires.split("\\|");
                String hubei = splitValue[0];
                // The first two characters of the segment are dropped, so the segment needs length
                // two or more. For example, "ab1" becomes "1" and "ab" becomes "".
                hubei = hubei.substring(2, hubei.length());
                //到访湖北
                String vialhubei = "";
                // Only an exact "1" counts as yes. Any other remainder shows "否".
                if (hubei.equals("1")) {
                    vialhubei = "是";
                    helper.setVisible(R.id.img_via_hubei, true);
                    // The color is set on both branches because holders are recycled. Without the
                    // white reset, a reused row would keep red text from an earlier row.
                    helper.setTextColor(R.id.tv_custom_via_hubei, ContextCompat.getColor(context, R.color.red));
                } else {
                    vialhubei = "否";
                    helper.setVisible(R.id.img_via_hubei, false);
                    helper.setTextColor(R.id.tv_custom_via_hubei, ContextCompat.getColor(context, R.color.white));
                }

                // Decoded the same way as the first segment: two leading characters dropped, then
                // "1" means "是".
                String touch = splitValue[1];
                touch = touch.substring(2, touch.length());
                //接触疑似病例和确诊病例
                String touchNumber = "";
                if (touch.equals("1")) {
                    touchNumber = "是";
                    helper.setVisible(R.id.img_custom_touch, true);
                    helper.setTextColor(R.id.tv_custom_touch, ContextCompat.getColor(context, R.color.red));
                } else {
                    touchNumber = "否";
                    helper.setVisible(R.id.img_custom_touch, false);
                    helper.setTextColor(R.id.tv_custom_touch, ContextCompat.getColor(context, R.color.white));
                }

                // Worked example: for "ab1|ab0|c@V1V3#extra", the third segment gives symptomText
                // "@V1V3#extra". That has V1 and V3 but not V2, so the text becomes "发热 干咳 \n"
                // plus "extra".
                String symptomlis = splitValue[2];
                //是否有以下症状
                String symptom = "";
                String symptomText = symptomlis.substring(1, symptomlis.length());
                // The "@" in the remainder is what marks symptoms as present. Combinations are
                // checked before single codes, so the first true test picks the label.
                if (symptomText.contains("@")) {
                    if (symptomlis.contains("V1")
                            && symptomlis.contains("V2")
                            && symptomlis.contains("V3")) {
                        symptom += "发热 乏力 干咳 ";
                    } else if (symptomlis.contains("V1")
                            && symptomlis.contains("V2")) {
                        symptom += "发热 乏力  ";
                    } else if (symptomlis.contains("V1")
                            && symptomlis.contains("V3")) {
                        symptom += "发热 干咳 \n";
                    } else if (symptomlis.contains("V2")
                            && symptomlis.contains("V3")) {
                        symptom += "乏力 干咳 ";
                    } else if (symptomText.contains("V1")) {
                        symptom += "发热 ";
                    } else if (symptomText.contains("V2")) {
                        symptom += "乏力 ";
                    } else if (symptomText.contains("V3")) {
                        symptom += "干咳 ";
                    }
                    if (symptomText.contains("#")) {
                        // The -1 limit keeps trailing empty strings, so "...#" yields "" at index
                        // 1 instead of throwing. Only the text between the first and a second "#"
                        // is appended.
                        String[] splitSymptom = symptomText.split("#", -1);
                        symptom +=splitSymptom[1];
                    }
                    helper.setVisible(R.id.img_custom_symptom, true);
                    helper.setTextColor(R.id.tv_custom_symptom, ContextCompat.getColor(context, R.color.red));
                }else{
                    // With no "@", the symptom column shows "无症状" in white and its icon is hidden.
                    symptom = "无症状";
                    helper.setVisible(R.id.img_custom_symptom, false);
                    helper.setTextColor(R.id.tv_custom_symptom, ContextCompat.getColor(context, R.color.white));
                }

                helper.setText(R.id.tv_custom_name, fullName)
                        .setText(R.id.tv_custom_sex, gender)
                        .setText(R.id.tv_custom_seatno, seatNo)
                        .setText(R.id.tv_custom_via_hubei, vialhubei)
                        .setText(R.id.tv_custom_touch, touchNumber)
                        .setText(R.id.tv_custom_symptom, symptom)
                        .setText(R.id.tv_custom_declare, "");
                // Together with the visibility calls above, every branch sets all seven texts and
                // all four icons, so nothing carries over from a recycled holder.
                helper.setVisible(R.id.img_custom_declare, false);
            }
        } else {
            helper.setText(R.id.tv_custom_name, fullName)
                    .setText(R.id.tv_custom_sex, gender)
                    .setText(R.id.tv_custom_seatno, seatNo)
                    .setText(R.id.tv_custom_via_hubei, "")
                    .setText(R.id.tv_custom_touch,  "")
                    .setText(R.id.tv_custom_symptom, "")
                    .setText(R.id.tv_custom_declare, "是");
            helper.setVisible(R.id.img_custom_declare, true);
            helper.setVisible(R.id.img_via_hubei, false);
            helper.setVisible(R.id.img_custom_touch, false);
            helper.setVisible(R.id.img_custom_symptom, false);
        }
        //背景颜色交叉显示。
        if (helper.getAdapterPosition() % 2 == 0) {
            // Even positions (0, 2, 4…) get item_touch_bg and odd positions get item_touch_white.
            helper.setBackgroundRes(R.id.ll_custom_list, R.drawable.item_touch_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_custom_list, R.drawable.item_touch_white);
        }
    }
}
