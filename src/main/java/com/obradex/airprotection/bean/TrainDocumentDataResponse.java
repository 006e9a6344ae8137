/*
 * Pairs a BaseTrainDocumentRequest with a list of QuerySecuCheckListResponse.CheckListBean
 * entries. Both start as null, and the getters return the stored objects themselves, not copies.
 */
package com.obradex.airprotection.bean;

import java.util.List;

public class TrainDocumentDataResponse {

    private BaseTrainDocumentRequest userInfo;
    private List<QuerySecuCheckListResponse.CheckListBean> checkList;

    public BaseTrainDocumentRequest getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BaseTrainDocumentRequest userInfo) {
        this.userInfo = userInfo;
    }

    public List<QuerySecuCheckListResponse.CheckListBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<QuerySecuCheckListResponse.CheckListBean> checkList) {
        this.checkList = checkList;
    }
}
