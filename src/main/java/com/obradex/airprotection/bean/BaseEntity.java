package com.obradex.airprotection.bean;

/**
 * 接口返回的公共基类(GetFlightCrewInfoResponse 继承)
 */
public class BaseEntity {
}
