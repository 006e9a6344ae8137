package com.obradex.airprotection.bean;

/**
 * 航班的机组分配与单位(FlyInformationInfo.data 的元素)
 */
public class CrewAssignAndOrgCodeCnInfo {
}
