/*
 * Carries request results back to listeners through the Android message queue. sendResult wraps a
 * result string and a callback code in a Message; empty results for content callbacks are replaced
 * first. handleMessage runs on this handler's looper thread, turns obj back into a String, and
 * calls the matching EMMListener method on each listener in the manager's listenerList. Codes
 * without a case, such as WHAT_CB_ERROR, 12 and 13, are received but notify nobody.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONStringer;

public final class EMMHandler extends Handler {

    public static final int WHAT_CB_STARTREPORT = 0, WHAT_CB_GETLOGINPROPERTY = 1,
            WHAT_CB_REGIST = 2, WHAT_CB_LOGIN = 3, WHAT_CB_SSO = 4,
            WHAT_CB_BINDRELATION = 5, WHAT_CB_VALIDATECODE = 6, WHAT_CB_BINDOTHERINFO = 7,
            WHAT_CB_VALIDATEBINDCODE = 8, WHAT_CB_LOGOUT = 9, WHAT_CB_ERROR = 10,
            WHAT_CB_GETTOKEN = 11;

    /**
     * Status and info values for the default failure JSON that resolveMessageText builds.
     */
    private static final String RESULT_FAIL = "fail", RESULT_NETWORK_NOTFOUND = "无法连接至服务器，请检查网络";

    /**
     * Owner whose listenerList is read again on every dispatch, so listeners added after a send
     * still get that message.
     */
    final EMMMgr manager;

    public EMMHandler(EMMMgr manager) {
        this.manager = manager;
    }

    /**
     * Code 1 (WHAT_CB_GETLOGINPROPERTY) gets an empty string. Every other code gets
     * {"status":"fail","info":RESULT_NETWORK_NOTFOUND}. If building the JSON throws, the input
     * value is returned unchanged.
     */
    private static String resolveMessageText(String json, Message msg) {
        try {
            if (msg.what == 1) {
                json = "";
            } else {
                JSONStringer st = new JSONStringer();
                json = st.object().key("status").value(RESULT_FAIL)
                        .key("info").value(RESULT_NETWORK_NOTFOUND).endObject().toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public final void sendResult(String mResult, int msgWhat) {
        Message msg = Message.obtain();
        msg.what = msgWhat;
        msg.obj = mResult;
        // request callbacks with an empty result get a default failure message
        boolean isContentMessage = (msgWhat != WHAT_CB_ERROR && msgWhat != WHAT_CB_GETTOKEN
                && msgWhat != 12 && msgWhat != 13 && msgWhat != WHAT_CB_STARTREPORT);
        // isEmpty is true for both null and "". So sendResult(null, WHAT_CB_LOGIN) posts the fail
        // JSON, and sendResult(null, WHAT_CB_GETLOGINPROPERTY) posts "" instead of null.
        if (isContentMessage && TextUtils.isEmpty(mResult)) {
            msg.obj = resolveMessageText(mResult, msg);
        }
        sendMessage(msg);
    }

    @Override
    public final void handleMessage(Message msg) {
        // cb stays null when no result was attached, and listeners then receive null.
        String cb = null;
        if (msg.obj != null) {
            cb = (String) msg.obj;
        }
        // WHAT_CB_STARTREPORT also logs, and its callback takes no argument. For WHAT_CB_GETTOKEN,
        // an empty result reaches listeners as is, because sendResult exempts that code from
        // substitution.
        switch (msg.what) {
            case WHAT_CB_STARTREPORT:
                NativeLog.info(EMMMgr.TAG, "start report success!");
                // List elements are cast to EMMListener; registerListener only accepts that type.
                // Listeners are called in insertion order.
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbStartReportCompleted();
                }
                break;
            case WHAT_CB_GETLOGINPROPERTY:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbGetLoginProperty(cb);
                }
                break;
            case WHAT_CB_REGIST:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbRegist(cb);
                }
                break;
            case WHAT_CB_LOGIN:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbLogin(cb);
                }
                break;
            case WHAT_CB_SSO:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbSsoLogin(cb);
                }
                break;
            case WHAT_CB_BINDRELATION:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbBindUserRelation(cb);
                }
                break;
            case WHAT_CB_VALIDATECODE:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbValidateCode(cb);
                }
                break;
            case WHAT_CB_VALIDATEBINDCODE:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbValidateBindCode(cb);
                }
                break;
            case WHAT_CB_BINDOTHERINFO:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbBoundOtherInfo(cb);
                }
                break;
            case WHAT_CB_LOGOUT:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbLogout(cb);
                }
                break;
            case WHAT_CB_GETTOKEN:
                for (int i = 0; i < manager.listenerList.size(); i++) {
                    ((EMMListener) (manager.listenerList.get(i))).cbGetAccessToken(cb);
                }
                break;
        }
    }
}
