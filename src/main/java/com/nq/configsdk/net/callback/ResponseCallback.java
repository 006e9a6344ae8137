/*
 * Result methods that BaseCallback's handler calls on the main thread.
 */
package com.nq.configsdk.net.callback;

public interface ResponseCallback {

    void onSuccess(String response, String appId);

    void onFailure(int status, String errorMsg);
}
