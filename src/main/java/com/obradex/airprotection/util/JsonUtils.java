/*
 * Parses a JSON response string and, when a nested list field holds a single object instead of an
 * array, wraps that value in a one-element JSONArray so callers can read it as an array. getObject
 * descends querySecuManageManualsListResult, then secuManageManualsList, then SecuManageManual,
 * where the two outer levels are JSON text stored as string values. conversionEventJSONData
 * descends data, then DictCode, where data is a real object. Both return null and log the message
 * when parsing fails or the target key is absent.
 */
package com.obradex.airprotection.util;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@NBSInstrumented
public class JsonUtils {
    private static final String TAG = "JsonUtils";

    /**
     * 获取监控规范json串，单个对象时转换为json数组
     */
    public static JSONObject getObject(String json) {
        // Any missing outer key, or a string value that is not valid JSON object text, throws
        // JSONException and ends in the catch below.
        try {
            //最外层的json对象。存放的是静态值：String类型
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            //字符串格式的json转换成jsonObject
            JSONObject json2 = NBSJSONObjectInstrumentation.init(jsonObject.getString("querySecuManageManualsListResult"));
            //字符串格式的json转换成jsonObject
            JSONObject json3 = NBSJSONObjectInstrumentation.init(json2.getString("secuManageManualsList"));
            //判断json3是否包含key:SecuManageManual
            if (json3.has("SecuManageManual")) {
                // getString gives an object or array value as its JSON text, so the tokenizer can
                // re-parse it to learn its type.
                String manual = json3.getString("SecuManageManual");
                //不是json数组时包装成数组
                if (!(new JSONTokener(manual).nextValue() instanceof JSONArray)) {
                    // For example, {"id":1} becomes [{"id":1}], which parses as a one-element
                    // array.
                    String json4 = "[" + manual + "]";
                    //移除json3的原值
                    json3.remove("SecuManageManual");
                    //添加一个key为SecuManageManual，value为json4的json数组
                    json3.put("SecuManageManual", NBSJSONArrayInstrumentation.init(json4));
                    //移除json2的secuManageManualsList
                    json2.remove("secuManageManualsList");
                    //添加新的json3到json2中
                    json2.put("secuManageManualsList", json3);//JsonObject
                    //移除jsonObject的querySecuManageManualsListResult
                    jsonObject.remove("querySecuManageManualsListResult");
                    //添加新的json2到jsonObject中
                    jsonObject.put("querySecuManageManualsListResult", json2);//JsonObject
                    Log.i("json", "jsonObject=====" + NBSJSONObjectInstrumentation.toString(jsonObject));
                }
                // When the value was already an array, nothing is rewritten and the two outer
                // levels stay as JSON strings, unlike the wrapped case where they become nested
                // objects.
                return jsonObject;
            } else {
                return null;
            }
        } catch (JSONException e) {
            Log.d(TAG, "getObject: " + e.getMessage());
        }
        // Reached only after a JSONException.
        return null;
    }

    /**
     * 监控事件json串,当事件数量为1的时候，转换为json数组
     */
    public static JSONObject conversionEventJSONData(String json) {
        try {
            //最外层的json对象。存放的是静态值：String类型
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(json);
            jsonObject.optString("data", "");
            // Throws JSONException if data is missing or is not an object, which also leads to a
            // null result.
            JSONObject dataJson = jsonObject.getJSONObject("data");
            if (dataJson.has("DictCode")) {
                String delJson = dataJson.optString("DictCode", "");
                Log.i("DictCode", "===" + delJson);
                // nextValue yields a JSONArray only when the text begins with '['.
                if (!(new JSONTokener(delJson).nextValue() instanceof JSONArray)) {
                    // A single dictionary object {"code":"A"} becomes [{"code":"A"}].
                    String json4 = "[" + dataJson.optString("DictCode", "") + "]";
                    dataJson.remove("DictCode");
                    dataJson.put("DictCode", NBSJSONArrayInstrumentation.init(json4));
                    jsonObject.remove("data");
                    // With a non-null value, putOpt stores it just as put would.
                    jsonObject.putOpt("data", dataJson);
                }
                return jsonObject;
            }

        } catch (JSONException e) {
            Log.d(TAG, "conversionEventJSONData: " + e.getMessage());
        }
        // Reached when data has no DictCode key or a JSONException was caught.
        return null;
    }
}
