/*
 * Returns the RetrofitHelper calls for the equipment queries without running them, so the caller
 * chooses execute or enqueue. Both answers arrive as raw strings for the caller to parse.
 */
package com.obradex.airprotection.api;

import com.obradex.airprotection.http.RetrofitHelper;

import retrofit2.Call;

/**
 * 应急设备查询: 机型列表、机型下的机号
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public Call<String> getEquipTypes(String orgCode) {
        return RetrofitHelper.getInstance().queryEquipAcTypeListByOrgCode(orgCode);
    }

    public Call<String> getFlightTypes(String acType) {
        return RetrofitHelper.getInstance().queryEquipAircraftByAcType(acType);
    }
}
