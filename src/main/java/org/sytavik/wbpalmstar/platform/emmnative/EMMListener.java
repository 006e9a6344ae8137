/*
 * Callbacks that EMMHandler calls on its looper thread, one per request kind. Each string is the
 * request's result or the default that sendResult supplied.
 */
package org.sytavik.wbpalmstar.platform.emmnative;

public interface EMMListener {

    void cbStartReportCompleted();

    void cbGetLoginProperty(String msg);

    void cbRegist(String msg);

    void cbLogin(String msg);

    void cbSsoLogin(String msg);

    void cbBindUserRelation(String msg);

    void cbValidateCode(String msg);

    void cbValidateBindCode(String msg);

    void cbBoundOtherInfo(String msg);

    void cbLogout(String msg);

    void cbGetAccessToken(String msg);
}
