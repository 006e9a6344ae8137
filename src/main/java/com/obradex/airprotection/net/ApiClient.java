/*
 * Thin singleton facade that names a few RetrofitHelper endpoints for the login, manual and
 * equipment screens. Each method returns an unsent Call<String> for the caller to enqueue.
 */
package com.obradex.airprotection.net;

import com.obradex.airprotection.http.RetrofitHelper;

import retrofit2.Call;

/**
 * 登录、规章手册和应急设备接口
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public Call<String> login(String userName, String password) {
        return RetrofitHelper.getInstance().checkObradexIDMAuth(userName, password);
    }

    /**
     * 全部规章类型
     */
    public Call<String> getManualBookTypes() {
        // An empty bookType is what this facade sends to request every type.
        return RetrofitHelper.getInstance().querySecuManageManualBookTypes("");
    }

    public Call<String> getManualList(String bookType, String userCode, int page) {
        return RetrofitHelper.getInstance().querySecuManageManualsList(bookType, userCode, page);
    }

    public Call<String> getEquipInfo(String acNo) {
        return RetrofitHelper.getInstance().queryEquipInfoByAcNo(acNo);
    }
}
