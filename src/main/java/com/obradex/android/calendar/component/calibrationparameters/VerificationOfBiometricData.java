/*
 * Validates a map of calendar parameters key by key and returns the first error message, or an
 * empty string when every entry passes. traversalJudgmentData walks the map and hands each key,
 * its value and the whole map to judgingDataType. That method sorts the key into a group (date,
 * mode string, boolean, date list, metadataUrl, number) and applies that group's checks, and any
 * unknown key fails. Error text is the key name plus a fixed suffix or a specific message, so
 * callers treat any non-empty result as failure. The selectedDates check also reads pickerMode
 * from the same map to decide how many dates are allowed.
 */
package com.obradex.android.calendar.component.calibrationparameters;

import android.text.TextUtils;
import android.util.Log;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 根据参数是类型，校验参数数据类型正确性
 */

public class VerificationOfBiometricData {
    /**
     * Suffix appended to the offending key name in the generic error messages; an empty string
     * returned elsewhere means success.
     */
    private static final String PARAMERER_ERROR = "参数错误";

    /**
     * 验证日历传递参数
     */
    public static String verificationOfBiometricData(HashMap map) {
        String verification;
        verification = traversalJudgmentData(map);
        return verification;
    }

    /**
     * 遍历map key value 集合匹配key是否必须必须传参数，值是否符合其规则
     */
    public static String traversalJudgmentData(HashMap map) {
        // Starts empty, so an empty map yields "" (no error).
        String messageError = "";
        Set<String> keys = map.keySet();
        for (String key : keys) {
            Object value = map.get(key);
            // Stops at the first failing key. HashMap iteration order is unspecified, so with two
            // bad keys either message may come back.
            messageError = judgingDataType(key, value, map);
            if (!TextUtils.isEmpty(messageError)) {
                return messageError;
            }
        }
        return messageError;
    }

    /**
     * 判断参数类型以及数据正确与否
     */
    public static String judgingDataType(String key, Object value, HashMap map) {
        //若有null、或等于null字符串，直接视为参数错误
        try {
            // Groups are tested in this order, so a key matching one group never reaches later
            // ones. Key comparisons are case-insensitive, so "MINPICKERDATE" counts as a date key.
            if (doesItContainTheCurrentKey(key)) {   //先判断是否为日期类型
                // A null value is rejected before toString is called on it.
                if (!TextUtils.isEmpty(checkWhetherHashHasNullObjects(key, value))) {
                    return key + PARAMERER_ERROR;
                }
                if (!determineWhetherItIsADateType(key, value)) {
                    return key + PARAMERER_ERROR;
                }
            } else if (stringType(key)) {//再判断是否为字符串类型
                String checkNullOfStringType = checkWhetherHashHasNullObjects(key, value);
                if (!TextUtils.isEmpty(checkNullOfStringType)) {
                    return key + PARAMERER_ERROR;
                }
                // stringType matches only two keys, so pickerMode must pass the single/range check
                // and calendarMode goes through the picker/display check instead.
                if ("pickerMode".equalsIgnoreCase(key)) {
                    if (!CalibrationOfParameters.detectWhetherTheStringIsSingleOrRange(value.toString())) {
                        return key + PARAMERER_ERROR;
                    }
                } else {
                    if (!CalibrationOfParameters.detectWhetherTheStringIsPickerOrDisplay(value.toString())) {
                        return key + PARAMERER_ERROR;
                    }
                }
            } else if (booleanType(key)) { //再判断是否为boolean类型
                if (!TextUtils.isEmpty(checkWhetherHashHasNullObjects(key, value))) {
                    return key + PARAMERER_ERROR;
                }
                // Only an actual Boolean passes; the string "true" is rejected.
                if (!(value instanceof Boolean)) {
                    return key + PARAMERER_ERROR;
                }
            } else if (objectType(key)) { //最后判断是否为特殊日期类型
                if ("selectedDates".equalsIgnoreCase(key)) {
                    if (value == null) {
                        return key + PARAMERER_ERROR;
                    }
                    String checkNullOfObjectType2 = checkWhetherHashHasNullObjects(key, value);
                    if (!TextUtils.isEmpty(checkNullOfObjectType2)) {
                        return key + PARAMERER_ERROR;
                    }
                    // Rejected only when the text contains none of "[", "date" or "]"; a value
                    // whose toString has any one of them passes this step.
                    if (!value.toString().contains("[")
                            && !value.toString().contains("date")
                            && !value.toString().contains("]")) {
                        return key + PARAMERER_ERROR;
                    }
                    List datas;
                    try {
                        datas = (List) value;
                    } catch (Exception e) {
                        return key + PARAMERER_ERROR;
                    }

                    Object pickerMode = map.get("pickerMode");
                    int size = datas.size();
                    // With the empty case refused just below, only one or two dates get past here.
                    if (size > 2 || size < 0) {
                        return key + PARAMERER_ERROR;
                    }
                    if (datas.size() == 0) {
                        return key + PARAMERER_ERROR;
                    }
                    //单个日期返回值不为1
                    if (pickerMode != null && "single".equals(pickerMode.toString()) && size != 1) {
                        return key + "单个日期选择dateArray只能传单个日期";
                    }
                    if (pickerMode != null && "range".equals(pickerMode.toString()) && size != 2) {
                        return key + "区间选择dateArray只能传两个日期";
                    }
                    //不传入则默认单个日期
                    if (pickerMode == null && size == 2) {
                        return key + "区间选择dateArray只能传两个日期";
                    }
                    // Each element's "date" entry is validated next; its result becomes this key's
                    // result.
                    return judgeDisabledDatesAndDateArray(key, value, false);
                }
                if ("disabledDates".equalsIgnoreCase(key)) {
                    if (value == null) {
                        return key + PARAMERER_ERROR;
                    }
                    String checkNullOfObjectType2 = checkWhetherHashHasNullObjects(key, value);
                    if (!TextUtils.isEmpty(checkNullOfObjectType2)) {
                        return key + PARAMERER_ERROR;
                    }
                    if (!value.toString().contains("[")
                            && !value.toString().contains("date")
                            && !value.toString().contains("]")) {
                        return key + PARAMERER_ERROR;
                    }

                    // Unlike selectedDates there is no upper bound on the count. A value that is
                    // not a List throws here and is reported through the outer catch.
                    List disabledDates = (List) value;
                    if (disabledDates.size() == 0) {
                        return key + PARAMERER_ERROR;
                    }
                    return judgeDisabledDatesAndDateArray(key, value, true);
                }
            } else if (key.equalsIgnoreCase("metadataUrl")) {
                if (!TextUtils.isEmpty(checkWhetherHashHasNullObjects(key, value))) {
                    return key + PARAMERER_ERROR;
                }
                if (!CalibrationOfParameters.checkURLFormat(value.toString())) {
                    return key + PARAMERER_ERROR;
                }
            } else if (numberType(key)) { //判断是否为数字类型
                if (!TextUtils.isEmpty(checkWhetherHashHasNullObjects(key, value))) {
                    return key + PARAMERER_ERROR;
                }
                // Any Number subclass passes, such as Integer 100 or Double 12.5.
                if (!(value instanceof Number)) {
                    return key + PARAMERER_ERROR;
                }
            } else {
                // A key outside every group is itself an error, so callers must send only
                // recognised keys.
                return key + PARAMERER_ERROR;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            Log.i("judgingDataType", "e" + e.getMessage());
            return key + PARAMERER_ERROR;
        }

        return "";
    }

    /**
     * 校验不可用日期以及单个区间日期以及多选校验
     */
    public static String judgeDisabledDatesAndDateArray(String key, Object value, boolean isDisabledDates) {
        ArrayList<Map<String, Object>> dates;
        try {
            // The cast is unchecked: a List that is not an ArrayList fails here, but elements that
            // are not maps fail later inside the loop and reach judgingDataType's catch.
            dates = (ArrayList<Map<String, Object>>) value;
        } catch (Exception e) {
            return key + PARAMERER_ERROR;
        }
        for (int i = 0; i < dates.size(); i++) {
            Map<String, Object> obj = dates.get(i);
            //Obj.get()来取得map里面的值，里面参数为map的key
            //通过这种方法就能取得map里面每个键所对应的值
            if (!CalibrationOfParameters.checkWhetherItIsADate((String) obj.get("date"))) {
                if (isDisabledDates) {
                    return key + PARAMERER_ERROR;
                }
                return key + PARAMERER_ERROR;
            }
        }
        return "";
    }

    /**
     * 日期类型判断，并返回是否为日期类型
     *
     * @return 返回true为日期类型，否则非
     */
    public static boolean determineWhetherItIsADateType(String key, Object value) {
        // value must be non-null here; judgingDataType checks that before calling.
        if (!CalibrationOfParameters.checkWhetherItIsADate(value.toString())) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否包含当前日期key
     */
    public static boolean doesItContainTheCurrentKey(String key) {
        // The four keys whose values are single date strings.
        if ("minCalendarDate".equalsIgnoreCase(key)
                || "maxCalendarDate".equalsIgnoreCase(key)
                || "minPickerDate".equalsIgnoreCase(key)
                || "maxPickerDate".equalsIgnoreCase(key)
                ) {
            return true;
        }
        return false;
    }

    /**
     * Keys whose values must be Number instances.
     */
    public static boolean numberType(String key) {
        if ("x".equalsIgnoreCase(key)
                || "y".equalsIgnoreCase(key)
                || "width".equalsIgnoreCase(key)
                || "height".equalsIgnoreCase(key)
                ) {
            return true;
        }
        return false;
    }

    public static boolean stringType(String key) {
        if ("pickerMode".equalsIgnoreCase(key)
                || "calendarMode".equalsIgnoreCase(key)
                ) {
            return true;
        }
        return false;
    }

    public static boolean booleanType(String key) {
        if ("isShowTop".equalsIgnoreCase(key)
                || "showWork".equalsIgnoreCase(key)
                ) {
            return true;
        }
        return false;
    }

    /**
     * Keys whose values are lists of date maps.
     */
    public static boolean objectType(String key) {
        if ("selectedDates".equalsIgnoreCase(key)
                || "disabledDates".equalsIgnoreCase(key)
                ) {
            return true;
        }
        return false;
    }

    public static String checkWhetherHashHasNullObjects(String key, Object value) {
        // Rejects a null value, a null key, and the literal key "null" in any case. It returns
        // error text rather than a boolean, so callers test it with TextUtils.isEmpty.
        if (key == null || "null".equalsIgnoreCase(key) || value == null) {
            return key + PARAMERER_ERROR;
        }
        return "";
    }
}
