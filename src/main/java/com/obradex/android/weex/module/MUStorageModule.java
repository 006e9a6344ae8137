/*
 * Gives Weex JavaScript key-value storage through DataStorage, looked up per call by namespace and
 * the Weex context. The three bridge methods share one pattern. Each reads key, scope, group,
 * owner and namespace from the data map and picks the global, group or owner variant of a
 * DataStorage call by scope. It reports success or failure according to whether a StorageData came
 * back. Scope defaults to "owner". Group is passed for both the group and owner scopes, owner only
 * for the owner scope. All three run with uiThread = false.
 */
package com.obradex.android.weex.module;

import android.util.Log;

import com.obradex.android.storage.DataStorage;
import com.obradex.android.storage.Storage;
import com.obradex.android.storage.model.StorageData;
import com.obradex.android.toolkit.utility.MapUtil;
import com.obradex.android.toolkit.utility.StringUtil;
import com.obradex.android.weex.base.WXBaseModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;

public class MUStorageModule extends WXBaseModule {

    /**
     * 获取应用的本地存储数据对象
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void getItem(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("getItem", data);
            // Entries are hard-cast to String, so a number or object here throws and reaches the
            // failure callback with the exception's message.
            String key = (String) MapUtil.getValue("key", data);
            String scope = MapUtil.getValue("scope", data, "owner");
            String group = (String) MapUtil.getValue("group", data);
            String owner = (String) MapUtil.getValue("owner", data);
            String namespace = (String) MapUtil.getValue("namespace", data);
            // The DataStorage is fetched on every call from the namespace given. This module keeps
            // no storage reference between calls.
            DataStorage dataStorage = Storage.getInstance().dataStorage(mWXSDKInstance.getContext(), namespace);

            // An unrecognized scope, e.g. "user", matches no branch. storageData stays null, so
            // the call reports failure without querying storage.
            StorageData storageData = null;
            if (StringUtil.isEqual("global", scope)) {
                storageData = dataStorage.queryGlobal(key);
            } else if (StringUtil.isEqual("group", scope)) {
                storageData = dataStorage.queryGroup(group, key);
            } else if (StringUtil.isEqual("owner", scope)) {
                storageData = dataStorage.queryOwner(group, owner, key);
            }

            // A null StorageData is reported as failure with no message. Otherwise only getValue()
            // goes back, as the callback's data argument, not the whole StorageData.
            if (storageData == null) {
                failureCallback(failureCallback, null, null);
            } else {
                successCallback(successCallback, null, storageData.getValue());
            }
            // postExecute runs after either callback but is skipped when an exception is thrown.
            postExecute("getItem", data);
        } catch (Exception e) {
            Log.e(TAG, "getItem", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 设置应用本地存储对象的数据
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void setItem(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("setItem", data);
            String key = (String) MapUtil.getValue("key", data);
            // The value must be a String as well. Objects sent from JS make the cast throw instead
            // of being serialized.
            String value = (String) MapUtil.getValue("value", data);
            String scope = MapUtil.getValue("scope", data, "owner");
            String group = (String) MapUtil.getValue("group", data);
            String owner = (String) MapUtil.getValue("owner", data);
            String namespace = (String) MapUtil.getValue("namespace", data);
            DataStorage dataStorage = Storage.getInstance().dataStorage(mWXSDKInstance.getContext(), namespace);

            // Same scope dispatch as getItem, calling the save variants. The save call's result
            // decides the outcome.
            StorageData storageData = null;
            if (StringUtil.isEqual("global", scope)) {
                storageData = dataStorage.saveGlobal(key, value);
            } else if (StringUtil.isEqual("group", scope)) {
                storageData = dataStorage.saveGroup(group, key, value);
            } else if (StringUtil.isEqual("owner", scope)) {
                storageData = dataStorage.saveOwner(group, owner, key, value);
            }

            if (storageData == null) {
                failureCallback(failureCallback, null, null);
            } else {
                // Success carries no data. It only confirms that the save returned a StorageData.
                successCallback(successCallback, null, null);
            }
            postExecute("setItem", data);
        } catch (Exception e) {
            Log.e(TAG, "setItem", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

    /**
     * 移出应用指定的本地存储对象
     *
     * @param data
     * @param successCallback
     * @param failureCallback
     */
    @JSMethod(uiThread = false)
    public void removeItem(HashMap<String, Object> data, JSCallback successCallback, JSCallback failureCallback) {
        try {
            preExecute("removeItem", data);
            String key = (String) MapUtil.getValue("key", data);
            String scope = MapUtil.getValue("scope", data, "owner");
            String group = (String) MapUtil.getValue("group", data);
            String owner = (String) MapUtil.getValue("owner", data);
            String namespace = (String) MapUtil.getValue("namespace", data);
            DataStorage dataStorage = Storage.getInstance().dataStorage(mWXSDKInstance.getContext(), namespace);

            // Same scope dispatch again, using the remove variants. A null StorageData from the
            // remove call is reported as failure.
            StorageData storageData = null;
            if (StringUtil.isEqual("global", scope)) {
                storageData = dataStorage.removeGlobal(key);
            } else if (StringUtil.isEqual("group", scope)) {
                storageData = dataStorage.removeGroup(group, key);
            } else if (StringUtil.isEqual("owner", scope)) {
                storageData = dataStorage.removeOwner(group, owner, key);
            }

            if (storageData == null) {
                failureCallback(failureCallback, null, null);
            } else {
                successCallback(successCallback, null, null);
            }
            postExecute("removeItem", data);
        } catch (Exception e) {
            Log.e(TAG, "removeItem", e);
            failureCallback(failureCallback, e.getMessage(), null);
        }
    }

}
