/*
 * Returns the equipment as InfoForIncreDBInfo records, the same type the local database model
 * package uses, under data.infoForIncreList.
 */
package com.obradex.airprotection.bean;

import com.obradex.airprotection.db.model.InfoForIncreDBInfo;
import java.util.List;

/**
 * 机号对应的应急设备
 */
public class EquipInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<InfoForIncreDBInfo> infoForIncreList;

        public List<InfoForIncreDBInfo> getInfoForIncreList() {
            return infoForIncreList;
        }
    }
}
