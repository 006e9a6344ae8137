/*
 * Wraps a DaoSession to hand out the flight record DAO and to wipe every table in one call.
 */
package com.obradex.airprotection.db;

import com.obradex.airprotection.gen.DaoSession;
import com.obradex.airprotection.gen.FlyRecordDBInfoDao;

import org.greenrobot.greendao.AbstractDao;

/**
 * 本地数据库的清理入口
 */
public class DBManager {

    private final DaoSession daoSession;

    public DBManager(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * 飞行记录表 record_info
     */
    public FlyRecordDBInfoDao getRecordDao() {
        return daoSession.getFlyRecordDBInfoDao();
    }

    /**
     * 清空所有表(设备被停用时)
     */
    public void clearAll() {
        for (AbstractDao<?, ?> dao : daoSession.getAllDaos()) {
            dao.deleteAll();
        }
        // Clearing the session after the deletes drops its cached entity instances, so stale
        // objects are not served from cache once their rows are gone.
        daoSession.clear();
    }
}
