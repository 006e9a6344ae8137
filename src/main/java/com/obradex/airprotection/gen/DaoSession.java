/*
 * Builds one database session that owns a data-access object for each of nineteen entity tables
 * and hands them out through getters. The constructor starts from a shared map of per-DAO
 * configurations. For each entry it copies the config, gives the copy an identity scope of the
 * requested type, builds the DAO on that copy with this session as its owner, and registers the
 * DAO under its entity class. Registration lets the base session's generic entity operations find
 * the right DAO. Getters return the same DAO instances for the whole life of the session, and
 * clear() empties every cached-entity scope at once.
 */
package com.obradex.airprotection.gen;

import com.obradex.airprotection.db.model.AreaDBInfo;
import com.obradex.airprotection.db.model.ArrTempDBInfo;
import com.obradex.airprotection.db.model.EventPeople;
import com.obradex.airprotection.db.model.FlightDBInfo;
import com.obradex.airprotection.db.model.FlightFullInfoDBInfo;
import com.obradex.airprotection.db.model.FlightInformationDBInfo;
import com.obradex.airprotection.db.model.FlightNewDBInfo;
import com.obradex.airprotection.db.model.FlightPassCountDBInfo;
import com.obradex.airprotection.db.model.FlyRecordDBInfo;
import com.obradex.airprotection.db.model.InfoForIncreDBInfo;
import com.obradex.airprotection.db.model.ManualDataDBInfo;
import com.obradex.airprotection.db.model.ManualTypeDBInfo;
import com.obradex.airprotection.db.model.PassengerDBInfo;
import com.obradex.airprotection.db.model.ResListInfo;
import com.obradex.airprotection.db.model.RiskMapDBInfo;
import com.obradex.airprotection.db.model.RiskMapFileDBInfo;
import com.obradex.airprotection.db.model.SafetyEvent;
import com.obradex.airprotection.db.model.SafetyEventInfo;
import com.obradex.airprotection.db.model.SensitivePassengerDBInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configurations from the constructor's map. Each copy
     * holds the identity scope for its table, so these copies, not the map entries, are what
     * clear() empties.
     */
    private final DaoConfig flightDBInfoDaoConfig;
    private final DaoConfig resListInfoDaoConfig;
    private final DaoConfig areaDBInfoDaoConfig;
    private final DaoConfig manualDataDBInfoDaoConfig;
    private final DaoConfig flyRecordDBInfoDaoConfig;
    private final DaoConfig flightInformationDBInfoDaoConfig;
    private final DaoConfig riskMapFileDBInfoDaoConfig;
    private final DaoConfig safetyEventInfoDaoConfig;
    private final DaoConfig arrTempDBInfoDaoConfig;
    private final DaoConfig infoForIncreDBInfoDaoConfig;
    private final DaoConfig flightFullInfoDBInfoDaoConfig;
    private final DaoConfig manualTypeDBInfoDaoConfig;
    private final DaoConfig passengerDBInfoDaoConfig;
    private final DaoConfig eventPeopleDaoConfig;
    private final DaoConfig flightNewDBInfoDaoConfig;
    private final DaoConfig riskMapDBInfoDaoConfig;
    private final DaoConfig flightPassCountDBInfoDaoConfig;
    private final DaoConfig sensitivePassengerDBInfoDaoConfig;
    private final DaoConfig safetyEventDaoConfig;

    /**
     * There is one DAO per entity type, created once in the constructor and never reassigned. Each
     * is bound to the matching config field above and to this session.
     */
    private final FlightDBInfoDao flightDBInfoDao;
    private final ResListInfoDao resListInfoDao;
    private final AreaDBInfoDao areaDBInfoDao;
    private final ManualDataDBInfoDao manualDataDBInfoDao;
    private final FlyRecordDBInfoDao flyRecordDBInfoDao;
    private final FlightInformationDBInfoDao flightInformationDBInfoDao;
    private final RiskMapFileDBInfoDao riskMapFileDBInfoDao;
    private final SafetyEventInfoDao safetyEventInfoDao;
    private final ArrTempDBInfoDao arrTempDBInfoDao;
    private final InfoForIncreDBInfoDao infoForIncreDBInfoDao;
    private final FlightFullInfoDBInfoDao flightFullInfoDBInfoDao;
    private final ManualTypeDBInfoDao manualTypeDBInfoDao;
    private final PassengerDBInfoDao passengerDBInfoDao;
    private final EventPeopleDao eventPeopleDao;
    private final FlightNewDBInfoDao flightNewDBInfoDao;
    private final RiskMapDBInfoDao riskMapDBInfoDao;
    private final FlightPassCountDBInfoDao flightPassCountDBInfoDao;
    private final SensitivePassengerDBInfoDao sensitivePassengerDBInfoDao;
    private final SafetyEventDao safetyEventDao;

    /**
     * The map must contain an entry for every DAO class used below. A missing key makes get return
     * null, and the clone call after it then throws a NullPointerException. Adding an entity
     * therefore means adding it to the map as well as to each list here. The type argument decides
     * what initIdentityScope sets up for every table: IdentityScopeType.None gives no entity
     * cache, while Session caches loaded entities by key for this session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database handle for its own session-wide operations.
        super(db);

        // Cloning gives this session a private config, so the identity scope created on the next
        // line belongs to this session only. Other sessions built from the same map do not share
        // its cached entities.
        flightDBInfoDaoConfig = daoConfigMap.get(FlightDBInfoDao.class).clone();
        // This must run before the DAO is constructed further down, because the DAO picks up the
        // config's identity scope when it is created. Scoping the config afterwards would leave
        // that DAO without the cache.
        flightDBInfoDaoConfig.initIdentityScope(type);

        resListInfoDaoConfig = daoConfigMap.get(ResListInfoDao.class).clone();
        resListInfoDaoConfig.initIdentityScope(type);

        areaDBInfoDaoConfig = daoConfigMap.get(AreaDBInfoDao.class).clone();
        areaDBInfoDaoConfig.initIdentityScope(type);

        manualDataDBInfoDaoConfig = daoConfigMap.get(ManualDataDBInfoDao.class).clone();
        manualDataDBInfoDaoConfig.initIdentityScope(type);

        flyRecordDBInfoDaoConfig = daoConfigMap.get(FlyRecordDBInfoDao.class).clone();
        flyRecordDBInfoDaoConfig.initIdentityScope(type);

        flightInformationDBInfoDaoConfig = daoConfigMap.get(FlightInformationDBInfoDao.class).clone();
        flightInformationDBInfoDaoConfig.initIdentityScope(type);

        riskMapFileDBInfoDaoConfig = daoConfigMap.get(RiskMapFileDBInfoDao.class).clone();
        riskMapFileDBInfoDaoConfig.initIdentityScope(type);

        safetyEventInfoDaoConfig = daoConfigMap.get(SafetyEventInfoDao.class).clone();
        safetyEventInfoDaoConfig.initIdentityScope(type);

        arrTempDBInfoDaoConfig = daoConfigMap.get(ArrTempDBInfoDao.class).clone();
        arrTempDBInfoDaoConfig.initIdentityScope(type);

        infoForIncreDBInfoDaoConfig = daoConfigMap.get(InfoForIncreDBInfoDao.class).clone();
        infoForIncreDBInfoDaoConfig.initIdentityScope(type);

        flightFullInfoDBInfoDaoConfig = daoConfigMap.get(FlightFullInfoDBInfoDao.class).clone();
        flightFullInfoDBInfoDaoConfig.initIdentityScope(type);

        manualTypeDBInfoDaoConfig = daoConfigMap.get(ManualTypeDBInfoDao.class).clone();
        manualTypeDBInfoDaoConfig.initIdentityScope(type);

        passengerDBInfoDaoConfig = daoConfigMap.get(PassengerDBInfoDao.class).clone();
        passengerDBInfoDaoConfig.initIdentityScope(type);

        eventPeopleDaoConfig = daoConfigMap.get(EventPeopleDao.class).clone();
        eventPeopleDaoConfig.initIdentityScope(type);

        flightNewDBInfoDaoConfig = daoConfigMap.get(FlightNewDBInfoDao.class).clone();
        flightNewDBInfoDaoConfig.initIdentityScope(type);

        riskMapDBInfoDaoConfig = daoConfigMap.get(RiskMapDBInfoDao.class).clone();
        riskMapDBInfoDaoConfig.initIdentityScope(type);

        flightPassCountDBInfoDaoConfig = daoConfigMap.get(FlightPassCountDBInfoDao.class).clone();
        flightPassCountDBInfoDaoConfig.initIdentityScope(type);

        sensitivePassengerDBInfoDaoConfig = daoConfigMap.get(SensitivePassengerDBInfoDao.class).clone();
        sensitivePassengerDBInfoDaoConfig.initIdentityScope(type);

        // The last config follows the same clone-then-scope pattern. Each config is a separate
        // object, so the order among them does not change the result.
        safetyEventDaoConfig = daoConfigMap.get(SafetyEventDao.class).clone();
        safetyEventDaoConfig.initIdentityScope(type);

        // By this point every config above has already been cloned and scoped. The second argument
        // lets each DAO reach back to this session.
        flightDBInfoDao = new FlightDBInfoDao(flightDBInfoDaoConfig, this);
        resListInfoDao = new ResListInfoDao(resListInfoDaoConfig, this);
        areaDBInfoDao = new AreaDBInfoDao(areaDBInfoDaoConfig, this);
        manualDataDBInfoDao = new ManualDataDBInfoDao(manualDataDBInfoDaoConfig, this);
        flyRecordDBInfoDao = new FlyRecordDBInfoDao(flyRecordDBInfoDaoConfig, this);
        flightInformationDBInfoDao = new FlightInformationDBInfoDao(flightInformationDBInfoDaoConfig, this);
        riskMapFileDBInfoDao = new RiskMapFileDBInfoDao(riskMapFileDBInfoDaoConfig, this);
        safetyEventInfoDao = new SafetyEventInfoDao(safetyEventInfoDaoConfig, this);
        arrTempDBInfoDao = new ArrTempDBInfoDao(arrTempDBInfoDaoConfig, this);
        infoForIncreDBInfoDao = new InfoForIncreDBInfoDao(infoForIncreDBInfoDaoConfig, this);
        flightFullInfoDBInfoDao = new FlightFullInfoDBInfoDao(flightFullInfoDBInfoDaoConfig, this);
        manualTypeDBInfoDao = new ManualTypeDBInfoDao(manualTypeDBInfoDaoConfig, this);
        passengerDBInfoDao = new PassengerDBInfoDao(passengerDBInfoDaoConfig, this);
        eventPeopleDao = new EventPeopleDao(eventPeopleDaoConfig, this);
        flightNewDBInfoDao = new FlightNewDBInfoDao(flightNewDBInfoDaoConfig, this);
        riskMapDBInfoDao = new RiskMapDBInfoDao(riskMapDBInfoDaoConfig, this);
        flightPassCountDBInfoDao = new FlightPassCountDBInfoDao(flightPassCountDBInfoDaoConfig, this);
        sensitivePassengerDBInfoDao = new SensitivePassengerDBInfoDao(sensitivePassengerDBInfoDaoConfig, this);
        safetyEventDao = new SafetyEventDao(safetyEventDaoConfig, this);

        // These calls map each entity class to its DAO inside the base session. The session's
        // generic methods, such as insert, update, delete and load, pick the DAO from the entity's
        // class through this mapping. An entity class left out here would not be found by those
        // methods, even though its DAO getter still works.
        registerDao(FlightDBInfo.class, flightDBInfoDao);
        registerDao(ResListInfo.class, resListInfoDao);
        registerDao(AreaDBInfo.class, areaDBInfoDao);
        registerDao(ManualDataDBInfo.class, manualDataDBInfoDao);
        registerDao(FlyRecordDBInfo.class, flyRecordDBInfoDao);
        registerDao(FlightInformationDBInfo.class, flightInformationDBInfoDao);
        registerDao(RiskMapFileDBInfo.class, riskMapFileDBInfoDao);
        registerDao(SafetyEventInfo.class, safetyEventInfoDao);
        registerDao(ArrTempDBInfo.class, arrTempDBInfoDao);
        registerDao(InfoForIncreDBInfo.class, infoForIncreDBInfoDao);
        registerDao(FlightFullInfoDBInfo.class, flightFullInfoDBInfoDao);
        registerDao(ManualTypeDBInfo.class, manualTypeDBInfoDao);
        registerDao(PassengerDBInfo.class, passengerDBInfoDao);
        registerDao(EventPeople.class, eventPeopleDao);
        registerDao(FlightNewDBInfo.class, flightNewDBInfoDao);
        registerDao(RiskMapDBInfo.class, riskMapDBInfoDao);
        registerDao(FlightPassCountDBInfo.class, flightPassCountDBInfoDao);
        registerDao(SensitivePassengerDBInfo.class, sensitivePassengerDBInfoDao);
        // The nineteen registrations match the nineteen DAOs one to one, each entity class paired
        // with the DAO built for it above.
        registerDao(SafetyEvent.class, safetyEventDao);
    }
    
    /**
     * Drops every entity cached in the nineteen identity scopes. After this, an object loaded
     * earlier is no longer handed back from the cache, and the next load by key builds a new
     * instance from the current row. Rows in the database are not touched.
     */
    public void clear() {
        flightDBInfoDaoConfig.clearIdentityScope();
        resListInfoDaoConfig.clearIdentityScope();
        areaDBInfoDaoConfig.clearIdentityScope();
        manualDataDBInfoDaoConfig.clearIdentityScope();
        flyRecordDBInfoDaoConfig.clearIdentityScope();
        flightInformationDBInfoDaoConfig.clearIdentityScope();
        riskMapFileDBInfoDaoConfig.clearIdentityScope();
        safetyEventInfoDaoConfig.clearIdentityScope();
        arrTempDBInfoDaoConfig.clearIdentityScope();
        infoForIncreDBInfoDaoConfig.clearIdentityScope();
        flightFullInfoDBInfoDaoConfig.clearIdentityScope();
        manualTypeDBInfoDaoConfig.clearIdentityScope();
        passengerDBInfoDaoConfig.clearIdentityScope();
        eventPeopleDaoConfig.clearIdentityScope();
        flightNewDBInfoDaoConfig.clearIdentityScope();
        riskMapDBInfoDaoConfig.clearIdentityScope();
        flightPassCountDBInfoDaoConfig.clearIdentityScope();
        sensitivePassengerDBInfoDaoConfig.clearIdentityScope();
        safetyEventDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the instances created in the constructor. Repeated calls yield the same DAO,
     * which shares its identity scope with every earlier caller.
     */
    public FlightDBInfoDao getFlightDBInfoDao() {
        return flightDBInfoDao;
    }

    public ResListInfoDao getResListInfoDao() {
        return resListInfoDao;
    }

    public AreaDBInfoDao getAreaDBInfoDao() {
        return areaDBInfoDao;
    }

    public ManualDataDBInfoDao getManualDataDBInfoDao() {
        return manualDataDBInfoDao;
    }

    public FlyRecordDBInfoDao getFlyRecordDBInfoDao() {
        return flyRecordDBInfoDao;
    }

    public FlightInformationDBInfoDao getFlightInformationDBInfoDao() {
        return flightInformationDBInfoDao;
    }

    public RiskMapFileDBInfoDao getRiskMapFileDBInfoDao() {
        return riskMapFileDBInfoDao;
    }

    public SafetyEventInfoDao getSafetyEventInfoDao() {
        return safetyEventInfoDao;
    }

    public ArrTempDBInfoDao getArrTempDBInfoDao() {
        return arrTempDBInfoDao;
    }

    public InfoForIncreDBInfoDao getInfoForIncreDBInfoDao() {
        return infoForIncreDBInfoDao;
    }

    public FlightFullInfoDBInfoDao getFlightFullInfoDBInfoDao() {
        return flightFullInfoDBInfoDao;
    }

    public ManualTypeDBInfoDao getManualTypeDBInfoDao() {
        return manualTypeDBInfoDao;
    }

    public PassengerDBInfoDao getPassengerDBInfoDao() {
        return passengerDBInfoDao;
    }

    public EventPeopleDao getEventPeopleDao() {
        return eventPeopleDao;
    }

    public FlightNewDBInfoDao getFlightNewDBInfoDao() {
        return flightNewDBInfoDao;
    }

    public RiskMapDBInfoDao getRiskMapDBInfoDao() {
        return riskMapDBInfoDao;
    }

    public FlightPassCountDBInfoDao getFlightPassCountDBInfoDao() {
        return flightPassCountDBInfoDao;
    }

    public SensitivePassengerDBInfoDao getSensitivePassengerDBInfoDao() {
        return sensitivePassengerDBInfoDao;
    }

    /**
     * This is the last getter. A new entity needs a config field, a DAO field, a clone-and-scope
     * step, a registration, a clear call and a getter like these.
     */
    public SafetyEventDao getSafetyEventDao() {
        return safetyEventDao;
    }

}
