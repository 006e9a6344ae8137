/*
 * Holds dictionary entries as codeKey and codeName pairs under data.
 */
package com.obradex.airprotection.bean.DownDropModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 下拉选项(事件类型等)字典
 */
public class DownDropInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The key DictCode starts with a capital letter, so SerializedName maps it to the
         * lower-case field. Without the annotation, Gson would look for a key named dictCode and
         * leave the list null.
         */
        @SerializedName("DictCode")
        private List<DictCodeBean> dictCode;

        public List<DictCodeBean> getDictCode() {
            return dictCode;
        }

        public static class DictCodeBean {

            private String codeKey;
            private String codeName;

            public String getCodeKey() {
                return codeKey;
            }

            public String getCodeName() {
                return codeName;
            }
        }
    }
}
