/*
 * Declares the config fetch call and its listeners: a fetch ends in onSuccess with a JSON string,
 * or in onFailure with an error code.
 */
package com.nq.configsdk.api;

/**
 * 加载应用配置的接口
 */
public interface ConfigService {


    void fetchAppConfigs(String appId, FetchListener listener);


    interface FailureListener {
        void onFailure(int errorCode, String errorMsg);
    }

    interface FetchListener extends FailureListener {
        void onSuccess(String jsonResult);
    }

    interface ErrorListener extends FailureListener {
    }
}
