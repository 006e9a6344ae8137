/*
 * Bridges Weex JavaScript navigation calls to the Navigator library and to Android Activity
 * results, with every JS method marked uiThread = true. forward and forwardForResult read page
 * options from the data map, turn the "data" entry into a single string and invert the requested
 * status bar style before building a Navigator request. forwardForResult keeps its success
 * callback in a field, and onActivityResult answers it later for request code 1. backWithResult
 * puts its string under the "data" extra, the key onActivityResult reads, then finishes the
 * hosting Activity. Each JS method calls preExecute first and postExecute only after the work
 * completes without an exception.
 */
package com.obradex.android.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obradex.android.navigator.Navigator;
import com.obradex.android.toolkit.utility.JsonUtil;
import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.toolkit.utility.StringUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MUNavigatorModule extends WXBaseModule {

    /**
     * Holds the successCallback of the latest forwardForResult call. It is invoked from
     * onActivityResult, not when the page opens, and each new call replaces it. The first result
     * with request code 1 clears it.
     */
    private JSCallback forwardForResultCallback;

    /**
     * 前进跳转
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void forward(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("forward", data);
            // These are hard casts: a value of another type, e.g. a number for path or a string
            // for animated, throws ClassCastException, and the catch turns that into a failure
            // callback.
            String path = (String) MapUtil.getValue("path", data);
            String title = (String) MapUtil.getValue("title", data);
            Boolean animated = (Boolean) MapUtil.getValue("animated", data);
            Boolean browserMode = (Boolean) MapUtil.getValue("browserMode", data);
            String orientation = (String) MapUtil.getValue("screenOrientation", data);
            String statusBarMode = (String) MapUtil.getValue("statusBarMode", data);
            // The "light" default feeds the inversion below, so a call without statusBarStyle ends
            // up passing "dark" to Navigator.
            String statusBarStyle = MapUtil.getValue("statusBarStyle", data, "light");
            Object object = MapUtil.getValue("data", data);
            // The page receives either null or one string. A String passes unchanged, fastjson
            // objects and arrays are serialized with toJSONString, and any other value goes
            // through JsonUtil.parseJson.
            String parameter = "";
            if (object == null) {
                parameter = null;
            } else if (object instanceof String) {
                parameter = (String) object;
            } else if (object instanceof JSONObject) {
                parameter = ((JSONObject) object).toJSONString();
            } else if (object instanceof JSONArray) {
                parameter = ((JSONArray) object).toJSONString();
            } else {
                parameter = JsonUtil.parseJson(object);
            }

            // The requested style is inverted: "light" becomes "dark" and "dark" becomes "light".
            // Any other value, e.g. "auto", becomes "dark".
            if (StringUtil.isEqual("light", statusBarStyle)) {
                statusBarStyle = "dark";
            } else if (StringUtil.isEqual("dark", statusBarStyle)) {
                statusBarStyle = "light";
            } else {
                statusBarStyle = "dark";
            }

            // The builder is created from the Weex instance's context. All options are set before
            // forward(path), which is the last call in the chain.
            Navigator.from(mWXSDKInstance.getContext())
                    .animated(animated)
                    .browserMode(browserMode)
                    .statusBarStyle(statusBarStyle)
                    .statusBarMode(statusBarMode)
                    .screenOrientation(orientation)
                    .title(title)
                    .data(parameter)
                    .forward(path);
            // Success is sent as soon as Navigator.forward returns, and postExecute follows it.
            successCallback(successCallback, null, null);
            postExecute("forward", data);
        } catch (Exception e) {
            Log.e(TAG, "forward", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 回调跳转
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void forwardForResult(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("forwardForResult", data);
            String path = (String) MapUtil.getValue("path", data);
            String title = (String) MapUtil.getValue("title", data);
            Boolean animated = (Boolean) MapUtil.getValue("animated", data);
            Boolean browserMode = (Boolean) MapUtil.getValue("browserMode", data);
            String orientation = (String) MapUtil.getValue("screenOrientation", data);
            String statusBarMode = (String) MapUtil.getValue("statusBarMode", data);
            String statusBarStyle = MapUtil.getValue("statusBarStyle", data, "light");
            Object object = MapUtil.getValue("data", data);

            // Saved before the navigation is attempted. No success callback fires in this method;
            // the result arrives later through onActivityResult.
            forwardForResultCallback = successCallback;
            String parameter = "";
            if (object == null) {
                parameter = null;
            } else if (object instanceof String) {
                parameter = (String) object;
            } else if (object instanceof JSONObject) {
                parameter = ((JSONObject) object).toJSONString();
            } else if (object instanceof JSONArray) {
                parameter = ((JSONArray) object).toJSONString();
            } else {
                parameter = JsonUtil.parseJson(object);
            }

            if (StringUtil.isEqual("light", statusBarStyle)) {
                statusBarStyle = "dark";
            } else if (StringUtil.isEqual("dark", statusBarStyle)) {
                statusBarStyle = "light";
            } else {
                statusBarStyle = "dark";
            }

            // Same option handling as forward. The only difference is request code 1, the value
            // onActivityResult checks before using the stored callback.
            Navigator.from(mWXSDKInstance.getContext())
                    .animated(animated)
                    .browserMode(browserMode)
                    .statusBarStyle(statusBarStyle)
                    .statusBarMode(statusBarMode)
                    .screenOrientation(orientation)
                    .title(title)
                    .data(parameter)
                    .forwardForResult(path, 1);
            postExecute("forwardForResult", data);
        } catch (Exception e) {
            Log.e(TAG, "forwardForResult", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 返回
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void back(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("back", data);
            // Success is sent before back() runs, so JS is answered while the page is still open.
            successCallback(successCallback, null, null);
            Navigator.from(mWXSDKInstance.getContext()).back();
            postExecute("back", data);
        } catch (Exception e) {
            Log.e(TAG, "back", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 返回回调
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void backWithResult(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("backWithResult", data);
            // Unlike forward, there is no String branch here, so a String value is handed to
            // JsonUtil.parseJson like any other object.
            Object object = MapUtil.getValue("data", data);
            String parameter = "";
            if (object == null) {
                parameter = null;
            } else if (object instanceof JSONObject) {
                parameter = ((JSONObject) object).toJSONString();
            } else if (object instanceof JSONArray) {
                parameter = ((JSONArray) object).toJSONString();
            } else {
                parameter = JsonUtil.parseJson(object);
            }

            // The success callback fires before the Activity result is set and the Activity
            // finishes.
            successCallback(successCallback, null, null);

            // Outside an Activity context no result is set and nothing closes, although success
            // has already been sent.
            if (mWXSDKInstance.getContext() instanceof Activity) {
                Activity activity = (Activity) mWXSDKInstance.getContext();
                Intent intent = new Intent();
                // With no data entry, parameter is null, and the "data" extra is still added
                // holding a null string.
                intent.putExtra("data", parameter);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            postExecute("backWithResult", data);
        } catch (Exception e) {
            Log.e(TAG, "backWithResult", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 创建里程碑
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void createMilestone(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("createMilestone", data);
            // For the three milestone calls, success is sent only after the Navigator call
            // returns. A throw there sends failure instead.
            Navigator.from(mWXSDKInstance.getContext()).createMilestone();
            successCallback(successCallback, null, null);
            postExecute("createMilestone", data);
        } catch (Exception e) {
            Log.e(TAG, "createMilestone", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 删除里程碑
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void removeMilestone(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("removeMilestone", data);
            Navigator.from(mWXSDKInstance.getContext()).removeMilestone();
            successCallback(successCallback, null, null);
            postExecute("removeMilestone", data);
        } catch (Exception e) {
            Log.e(TAG, "removeMilestone", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 返回里程碑
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void backToMilestone(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("backToMilestone", data);
            Navigator.from(mWXSDKInstance.getContext()).backToMilestone();
            successCallback(successCallback, null, null);
            postExecute("backToMilestone", data);
        } catch (Exception e) {
            Log.e(TAG, "backToMilestone", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 延迟 500 毫秒后重新挂载到根页面
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void attachToRoot(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("attachToRoot", data);
            successCallback(successCallback, null, null);
            // The handler posts to the main looper, so attachToRoot runs 500 ms later on the UI
            // thread. By then success and postExecute have already run, and an exception thrown
            // inside run is outside this method's try block.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mWXSDKInstance is read when the runnable executes, not when it was posted.
                    Navigator.from(mWXSDKInstance.getContext()).attachToRoot();
                }
            }, 500);
            postExecute("attachToRoot", data);
        } catch (Exception e) {
            Log.e(TAG, "attachToRoot", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 回退到根页面
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = true)
    public void backToRoot(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("backToRoot", data);
            // As in back, success goes out before Navigator.backToRoot runs.
            successCallback(successCallback, null, null);
            Navigator.from(mWXSDKInstance.getContext()).backToRoot();
            postExecute("backToRoot", data);
        } catch (Exception e) {
            Log.e(TAG, "backToRoot", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 页面回调处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // preExecute gets null here because there is no JS argument map for an Activity
            // result.
            preExecute("onActivityResult", null);
            super.onActivityResult(requestCode, resultCode, data);
            // A result with request code 1 takes the stored callback, which answers the caller only
            // for RESULT_OK with a non-null intent. Any other result gets no callback at all.
            JSCallback callback = this.forwardForResultCallback;
            if (requestCode == 1) {
                this.forwardForResultCallback = null;
            }
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && callback != null) {
                Map<String, Object> params = new HashMap<>();
                // Without a "data" extra, the callback gets an empty map. A JSON object string
                // becomes a HashMap, a JSON array string becomes an ArrayList, and any other
                // string is passed as is, so "{\"id\":1}" reaches JS as an object and "ok" as a
                // string.
                if (data.hasExtra("data")) {
                    String string = data.getStringExtra("data");
                    if (JsonUtil.isJsonObject(string)) {
                        HashMap resultMap = JsonUtil.parseBean(string, HashMap.class);
                        params.put("data", resultMap);
                    } else if (JsonUtil.isJsonArray(string)) {
                        ArrayList resultList = JsonUtil.parseBean(string, ArrayList.class);
                        params.put("data", resultList);
                    } else {
                        params.put("data", string);
                    }
                }
                // The stored callback is invoked directly with params, not through the
                // successCallback helper used elsewhere. postExecute runs only on this
                // delivered-result path.
                callback.invoke(params);
                postExecute("onActivityResult", null);
            }
        } catch (Exception e) {
            // Errors here are only logged. forwardForResult keeps no failure callback, so JS
            // receives no error for a failed result.
            Log.e(TAG, "onActivityResult", e);
        }
    }

}
