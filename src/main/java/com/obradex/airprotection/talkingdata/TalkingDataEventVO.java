/*
 * Serializable holder for a TalkingData event's key-value list. The list is null until setKv is
 * called, and userEvent creates one when it finds it null.
 */
package com.obradex.airprotection.talkingdata;

import java.io.Serializable;
import java.util.List;

/**
 * @desc TalkingData 事件参数VO
 */
public class TalkingDataEventVO implements Serializable {

    private static final long serialVersionUID = -1402429647370789485L;

    /**
     * 参数key-value 默认为空
     */
    private List<TalkingDataKvVO> kv;

    public List<TalkingDataKvVO> getKv() {
        return kv;
    }

    public void setKv(List<TalkingDataKvVO> kv) {
        this.kv = kv;
    }

}
