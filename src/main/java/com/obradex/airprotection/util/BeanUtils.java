/*
 * Moves data between objects. coverBean2Bean copies properties by reflection through matching
 * getter and setter pairs. The two JSON methods wrap Gson, routed through NBSGsonInstrumentation,
 * to parse text into a bean and to serialize a bean back to text. Every method logs its errors and
 * returns a fallback instead of throwing.
 */
package com.obradex.airprotection.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@NBSInstrumented
public class BeanUtils {

    private final static String TAG = "BeanUtils";

    //bean2bean
    public static Object coverBean2Bean(Object source, Object target) {
        Class<?> sourceClass = source.getClass();
        Class<?> targetClass = target.getClass();

        // Only fields declared on the target's own class drive the copy, so inherited target
        // fields are never visited. The source getter may still be inherited, because getMethod
        // searches public members up the hierarchy.
        Field[] fields = targetClass.getDeclaredFields();
        try {
            for (Field targetField : fields) {
                String targetFieldName = targetField.getName();
                // A field userName leads to getUserName on the source and setUserName on the
                // target. Boolean getters named isX are never looked up.
                String methodNameSuffix = targetFieldName.substring(0, 1).toUpperCase() + targetFieldName.substring(1);  //变成首字母大写
                String targetGetMethodName = "get" + methodNameSuffix;
                try {
                    Method targetGetMethod = sourceClass.getMethod(targetGetMethodName);
                    Object fieldValue = targetGetMethod.invoke(source); //执行get方法返回一个Object
                    String targetSetMethodName = "set" + methodNameSuffix;
                    try {
                        // The setter's parameter type must equal the getter's return type exactly,
                        // so an int getter does not match an Integer setter. A missing method or a
                        // failed invocation only skips that field.
                        Method targetSetMethod = targetClass.getMethod(targetSetMethodName, targetGetMethod.getReturnType());
                        targetSetMethod.invoke(target, fieldValue);
                    } catch (Exception e) {
                        continue;
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "coverBean2Bean: " + e.getMessage());
        }
        // The same target instance is returned, filled in place.
        return target;
    }

    /**
     * 把json字符串转为bean对象
     *
     * @param jsonData
     * @param classBean
     * @param <T>
     * @return
     */
    public static <T> T convertJson2Bean(String jsonData, Class<T> classBean) {
        // Null or empty input returns null before any Gson is built. Malformed JSON is logged and
        // also yields null.
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        Gson gson = new GsonBuilder().create();
        T bean = null;
        try {
            bean = NBSGsonInstrumentation.fromJson(gson, jsonData, classBean);
        } catch (Exception e) {
            Log.d(TAG, "convertJson2Bean: " + e.getMessage());
        } finally {
            bean = gson != null ? bean : null;
        }
        return bean;
    }

    /**
     * 把JsonBean对象转为json字符串
     *
     * @param beanObj
     * @param <T>
     * @return
     */
    public static <T> String convertBean2Json(T beanObj) {
        // serializeNulls writes null fields as explicit JSON nulls instead of omitting them. On
        // failure the result is an empty string.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String json = "";
        try {
            json = NBSGsonInstrumentation.toJson(gson, beanObj);
        } catch (Exception e) {
            Log.d(TAG, "convertBean2Json: " + e.getMessage());
        } finally {
            json = gson != null ? json : "";
        }
        return json;
    }

}
