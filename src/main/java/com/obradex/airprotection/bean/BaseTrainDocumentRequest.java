package com.obradex.airprotection.bean;

/**
 * 培训检查的人员信息(TrainDocumentDataResponse.userInfo)
 */
public class BaseTrainDocumentRequest {
}
