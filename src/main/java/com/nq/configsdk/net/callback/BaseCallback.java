/*
 * Moves request outcomes from worker threads to the main thread. dispatch packs the result code
 * and the string "response=appId" into a Message for a main-looper Handler, which unpacks it and
 * calls the subclass's onSuccess or onFailure.
 */
package com.nq.configsdk.net.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nq.configsdk.util.Logger;

public abstract class BaseCallback implements ResponseCallback {

    /**
     * Bound to the main looper, so callbacks run on the main thread whichever thread builds this
     * object or calls dispatch.
     */
    private CallbackHandler handler = new CallbackHandler(Looper.getMainLooper());

    public final void dispatch(String appId, int resultCode, String jsonRsp) {
        Logger.logDebug("BaseCallback", "onResponse  status: " + resultCode + "  response: " + jsonRsp);
        Message msg = new Message();
        msg.what = resultCode;
        // The appId follows the last '=', so it can be split off even when the JSON contains '=';
        // an empty appId leaves a trailing '='.
        msg.obj = jsonRsp + "=" + appId;    // jsonRsp=appId
        this.handler.sendMessage(msg);
    }

    final class CallbackHandler extends Handler {


        CallbackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (msg == null) {
                Logger.logError("BaseCallback", "msg == null  just return");
                return;
            }
            int what = msg.what;
            String str = (String) msg.obj;    // jsonRsp=appId

            switch (what) {
                case 1:
                    // 按最后一个'='拆分，jsonRsp中可能含有'='
                    String[] strArr = str.split("=(?=[^=]*$)", -1);
                    if (strArr.length == 2) {
                        onSuccess(strArr[0], strArr[1]);
                    } else {
                        // 无appId
                        onSuccess(strArr[0], "");
                    }
                    break;
                case 201:
                    // Failure cases pass a fixed text instead of the message given to dispatch;
                    // codes without a case, such as 401, reach no callback.
                    onFailure(what, "Unknown error");
                    break;
                case 301:
                    onFailure(what, "Server error");
                    break;
                case 101:
                    onFailure(what, "Network is not available");
                    break;
                default:
                    break;
            }

        }
    }

    protected BaseCallback() {
    }
}
