package com.obradex.airprotection.bean;

/**
 * 风险地图的一项勾选(DoUpdateRiskMapListRequest.riskMapMiddle 的元素)
 */
public class RiskItemInfo {
}
