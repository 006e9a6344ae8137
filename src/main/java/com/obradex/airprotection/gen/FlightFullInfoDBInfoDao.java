/*
 * Maps FlightFullInfoDBInfo objects to rows of flight_full_info: a Long key in the autoincrement
 * _id column, forty-seven nullable TEXT columns, one NOT NULL integer infoType and two more TEXT
 * columns at the end, 51 in all. Properties fixes each field's ordinal and column name, and
 * createTable and dropTable manage the table. The two bindValues overloads copy an entity into
 * statement slots, and readKey and the readEntity pair rebuild keys and objects from a cursor row.
 * For every field, the ordinal, the bind slot minus one and the cursor offset must be the same
 * number (48 for infoType), and nothing checks this.
 */
package com.obradex.airprotection.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.obradex.airprotection.db.model.FlightFullInfoDBInfo;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * The columns correspond to the fields of the <strong>FlightFullInfoDBInfo.class</strong>.
 */
@NBSInstrumented
public class FlightFullInfoDBInfoDao extends AbstractDao<FlightFullInfoDBInfo, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "flight_full_info";

    /**
     * Properties of entity FlightFullInfoDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make id the primary key, held in column _id rather than an
         * upper-case name like the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals run from 0 to 50 without gaps. Inserting a property in the middle means
         * renumbering every later property, bind slot and cursor offset below.
         */
        public final static Property Actype = new Property(1, String.class, "actype", false, "ACTYPE");
        public final static Property ArrTerminal = new Property(2, String.class, "arrTerminal", false, "ARR_TERMINAL");
        /**
         * arrTimeZone and deptTimeZone (ordinals 3 and 15) are kept as text; this class does no
         * time-zone conversion on any time field.
         */
        public final static Property ArrTimeZone = new Property(3, String.class, "arrTimeZone", false, "ARR_TIME_ZONE");
        public final static Property Arracloc = new Property(4, String.class, "arracloc", false, "ARRACLOC");
        public final static Property Arrairport = new Property(5, String.class, "arrairport", false, "ARRAIRPORT");
        public final static Property Arrairportdisp = new Property(6, String.class, "arrairportdisp", false, "ARRAIRPORTDISP");
        public final static Property Arrgate = new Property(7, String.class, "arrgate", false, "ARRGATE");
        public final static Property Arrwthrcode = new Property(8, String.class, "arrwthrcode", false, "ARRWTHRCODE");
        public final static Property Bggwait = new Property(9, String.class, "bggwait", false, "BGGWAIT");
        public final static Property Carrier = new Property(10, String.class, "carrier", false, "CARRIER");
        /**
         * checkin is ordinal 11, so it binds at slot 12 and is read from offset + 11. All three
         * numbers must move together if the field ever moves.
         */
        public final static Property Checkin = new Property(11, String.class, "checkin", false, "CHECKIN");
        public final static Property Delayflag = new Property(12, String.class, "delayflag", false, "DELAYFLAG");
        public final static Property Deleteflag = new Property(13, String.class, "deleteflag", false, "DELETEFLAG");
        /**
         * The dept fields at ordinals 14 to 20 run parallel to the arr fields at 2 to 8, each
         * twelve higher: arrgate is 7 and deptgate is 19.
         */
        public final static Property DeptTerminal = new Property(14, String.class, "deptTerminal", false, "DEPT_TERMINAL");
        public final static Property DeptTimeZone = new Property(15, String.class, "deptTimeZone", false, "DEPT_TIME_ZONE");
        public final static Property Deptacloc = new Property(16, String.class, "deptacloc", false, "DEPTACLOC");
        public final static Property Deptairport = new Property(17, String.class, "deptairport", false, "DEPTAIRPORT");
        public final static Property Deptairportdisp = new Property(18, String.class, "deptairportdisp", false, "DEPTAIRPORTDISP");
        public final static Property Deptgate = new Property(19, String.class, "deptgate", false, "DEPTGATE");
        public final static Property Deptwthrcode = new Property(20, String.class, "deptwthrcode", false, "DEPTWTHRCODE");
        /**
         * Each time value here has a separate disp column (estarrtime 21 and estarrtimedisp 22,
         * and so on through realdepttimedisp 41). This class never derives one from the other, so
         * the caller must set both.
         */
        public final static Property Estarrtime = new Property(21, String.class, "estarrtime", false, "ESTARRTIME");
        public final static Property Estarrtimedisp = new Property(22, String.class, "estarrtimedisp", false, "ESTARRTIMEDISP");
        public final static Property Estdepttime = new Property(23, String.class, "estdepttime", false, "ESTDEPTTIME");
        public final static Property Estdepttimedisp = new Property(24, String.class, "estdepttimedisp", false, "ESTDEPTTIMEDISP");
        /**
         * flightdate and FlightDatePre at ordinal 50 are separate columns; nothing here copies one
         * to the other.
         */
        public final static Property Flightdate = new Property(25, String.class, "flightdate", false, "FLIGHTDATE");
        public final static Property Flightdatedisp = new Property(26, String.class, "flightdatedisp", false, "FLIGHTDATEDISP");
        public final static Property Flightno = new Property(27, String.class, "flightno", false, "FLIGHTNO");
        public final static Property Flightnodisp = new Property(28, String.class, "flightnodisp", false, "FLIGHTNODISP");
        public final static Property Intordom = new Property(29, String.class, "intordom", false, "INTORDOM");
        public final static Property Pcode2 = new Property(30, String.class, "pcode2", false, "PCODE2");
        public final static Property Pdesc = new Property(31, String.class, "pdesc", false, "PDESC");
        public final static Property Planarrtime = new Property(32, String.class, "planarrtime", false, "PLANARRTIME");
        public final static Property Planarrtimedisp = new Property(33, String.class, "planarrtimedisp", false, "PLANARRTIMEDISP");
        public final static Property Plandepttime = new Property(34, String.class, "plandepttime", false, "PLANDEPTTIME");
        public final static Property Plandepttimedisp = new Property(35, String.class, "plandepttimedisp", false, "PLANDEPTTIMEDISP");
        public final static Property Pname2 = new Property(36, String.class, "pname2", false, "PNAME2");
        public final static Property Rdesc = new Property(37, String.class, "rdesc", false, "RDESC");
        public final static Property Realarrtime = new Property(38, String.class, "realarrtime", false, "REALARRTIME");
        public final static Property Realarrtimedisp = new Property(39, String.class, "realarrtimedisp", false, "REALARRTIMEDISP");
        public final static Property Realdepttime = new Property(40, String.class, "realdepttime", false, "REALDEPTTIME");
        public final static Property Realdepttimedisp = new Property(41, String.class, "realdepttimedisp", false, "REALDEPTTIMEDISP");
        public final static Property Rname1 = new Property(42, String.class, "rname1", false, "RNAME1");
        public final static Property Rname2 = new Property(43, String.class, "rname2", false, "RNAME2");
        public final static Property Statuscode = new Property(44, String.class, "statuscode", false, "STATUSCODE");
        public final static Property Tailno = new Property(45, String.class, "tailno", false, "TAILNO");
        /**
         * timestamp is plain TEXT like the date and time fields, so SQL comparisons on it are
         * string comparisons, in which "9" sorts after "10".
         */
        public final static Property Timestamp = new Property(46, String.class, "timestamp", false, "TIMESTAMP");
        /**
         * codeFltno at ordinal 47 is the last text column before infoType, so the integer sits at
         * 48, between text columns rather than at the end.
         */
        public final static Property CodeFltno = new Property(47, String.class, "codeFltno", false, "CODE_FLTNO");
        /**
         * This is the only property of primitive type. int.class maps to an INTEGER NOT NULL
         * column, and the bind and read code below handles it without null checks.
         */
        public final static Property InfoType = new Property(48, int.class, "infoType", false, "INFO_TYPE");
        /**
         * The Java-side name FlightNoPre starts with a capital, unlike the rest. QueryBuilder code
         * must use Properties.FlightNoPre, while the column stays FLIGHT_NO_PRE.
         */
        public final static Property FlightNoPre = new Property(49, String.class, "FlightNoPre", false, "FLIGHT_NO_PRE");
        /**
         * Ordinal 50 is the last, so a row has 51 columns and the statements take 51 parameters.
         */
        public final static Property FlightDatePre = new Property(50, String.class, "FlightDatePre", false, "FLIGHT_DATE_PRE");
    }


    /**
     * Both constructors pass their arguments straight to the base class; nothing else is set up
     * here.
     */
    public FlightFullInfoDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FlightFullInfoDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS "flight_full_info", which does nothing on an
        // existing table. false makes an existing table an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"flight_full_info\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTYPE\" TEXT," + // 1: actype
                "\"ARR_TERMINAL\" TEXT," + // 2: arrTerminal
                "\"ARR_TIME_ZONE\" TEXT," + // 3: arrTimeZone
                "\"ARRACLOC\" TEXT," + // 4: arracloc
                "\"ARRAIRPORT\" TEXT," + // 5: arrairport
                "\"ARRAIRPORTDISP\" TEXT," + // 6: arrairportdisp
                "\"ARRGATE\" TEXT," + // 7: arrgate
                "\"ARRWTHRCODE\" TEXT," + // 8: arrwthrcode
                "\"BGGWAIT\" TEXT," + // 9: bggwait
                "\"CARRIER\" TEXT," + // 10: carrier
                "\"CHECKIN\" TEXT," + // 11: checkin
                "\"DELAYFLAG\" TEXT," + // 12: delayflag
                "\"DELETEFLAG\" TEXT," + // 13: deleteflag
                "\"DEPT_TERMINAL\" TEXT," + // 14: deptTerminal
                "\"DEPT_TIME_ZONE\" TEXT," + // 15: deptTimeZone
                "\"DEPTACLOC\" TEXT," + // 16: deptacloc
                "\"DEPTAIRPORT\" TEXT," + // 17: deptairport
                "\"DEPTAIRPORTDISP\" TEXT," + // 18: deptairportdisp
                "\"DEPTGATE\" TEXT," + // 19: deptgate
                "\"DEPTWTHRCODE\" TEXT," + // 20: deptwthrcode
                "\"ESTARRTIME\" TEXT," + // 21: estarrtime
                "\"ESTARRTIMEDISP\" TEXT," + // 22: estarrtimedisp
                "\"ESTDEPTTIME\" TEXT," + // 23: estdepttime
                "\"ESTDEPTTIMEDISP\" TEXT," + // 24: estdepttimedisp
                "\"FLIGHTDATE\" TEXT," + // 25: flightdate
                "\"FLIGHTDATEDISP\" TEXT," + // 26: flightdatedisp
                "\"FLIGHTNO\" TEXT," + // 27: flightno
                "\"FLIGHTNODISP\" TEXT," + // 28: flightnodisp
                "\"INTORDOM\" TEXT," + // 29: intordom
                "\"PCODE2\" TEXT," + // 30: pcode2
                "\"PDESC\" TEXT," + // 31: pdesc
                "\"PLANARRTIME\" TEXT," + // 32: planarrtime
                "\"PLANARRTIMEDISP\" TEXT," + // 33: planarrtimedisp
                "\"PLANDEPTTIME\" TEXT," + // 34: plandepttime
                "\"PLANDEPTTIMEDISP\" TEXT," + // 35: plandepttimedisp
                "\"PNAME2\" TEXT," + // 36: pname2
                "\"RDESC\" TEXT," + // 37: rdesc
                "\"REALARRTIME\" TEXT," + // 38: realarrtime
                "\"REALARRTIMEDISP\" TEXT," + // 39: realarrtimedisp
                "\"REALDEPTTIME\" TEXT," + // 40: realdepttime
                "\"REALDEPTTIMEDISP\" TEXT," + // 41: realdepttimedisp
                "\"RNAME1\" TEXT," + // 42: rname1
                "\"RNAME2\" TEXT," + // 43: rname2
                "\"STATUSCODE\" TEXT," + // 44: statuscode
                "\"TAILNO\" TEXT," + // 45: tailno
                "\"TIMESTAMP\" TEXT," + // 46: timestamp
                "\"CODE_FLTNO\" TEXT," + // 47: codeFltno
                "\"INFO_TYPE\" INTEGER NOT NULL ," + // 48: infoType
                "\"FLIGHT_NO_PRE\" TEXT," + // 49: FlightNoPre
                "\"FLIGHT_DATE_PRE\" TEXT);"; // 50: FlightDatePre
        // Only two columns carry constraints: _id, whose AUTOINCREMENT rowids are never reused,
        // and INFO_TYPE, which rejects NULL. Every other column is TEXT, so a null field is stored
        // as NULL and an empty string stays an empty string.
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The row data goes with the table. With ifExists false, a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"flight_full_info\"";
        // On success every row is gone, and createTable has to run again before this DAO can store
        // anything.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FlightFullInfoDBInfo entity) {
        // Bindings persist on a statement across executions. Without this clear, a null field
        // skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving slot 1 unbound for a null id stores NULL into _id on insert. SQLite then assigns
        // the next row id, which updateKeyAfterInsert copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actype = entity.getActype();
        if (actype != null) {
            // Slot numbers are the ordinal plus one because SQLite parameters start at 1: actype
            // has ordinal 1 and binds at 2.
            stmt.bindString(2, actype);
        }
 
        String arrTerminal = entity.getArrTerminal();
        if (arrTerminal != null) {
            // arrTerminal, ordinal 2, binds at 3; the matching deptTerminal at ordinal 14 binds at
            // 15.
            stmt.bindString(3, arrTerminal);
        }
 
        String arrTimeZone = entity.getArrTimeZone();
        if (arrTimeZone != null) {
            stmt.bindString(4, arrTimeZone);
        }
 
        String arracloc = entity.getArracloc();
        if (arracloc != null) {
            stmt.bindString(5, arracloc);
        }
 
        String arrairport = entity.getArrairport();
        if (arrairport != null) {
            // arrairport, ordinal 5, binds at 6, and readEntity takes it back from offset + 5.
            stmt.bindString(6, arrairport);
        }
 
        String arrairportdisp = entity.getArrairportdisp();
        if (arrairportdisp != null) {
            stmt.bindString(7, arrairportdisp);
        }
 
        String arrgate = entity.getArrgate();
        if (arrgate != null) {
            stmt.bindString(8, arrgate);
        }
 
        String arrwthrcode = entity.getArrwthrcode();
        if (arrwthrcode != null) {
            stmt.bindString(9, arrwthrcode);
        }
 
        String bggwait = entity.getBggwait();
        if (bggwait != null) {
            // bggwait takes slot 10. A wrong slot here would write bggwait into another field's
            // column and leave its own column NULL.
            stmt.bindString(10, bggwait);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            stmt.bindString(11, carrier);
        }
 
        String checkin = entity.getCheckin();
        if (checkin != null) {
            stmt.bindString(12, checkin);
        }
 
        String delayflag = entity.getDelayflag();
        if (delayflag != null) {
            stmt.bindString(13, delayflag);
        }
 
        String deleteflag = entity.getDeleteflag();
        if (deleteflag != null) {
            // No method in this class filters or removes rows on deleteflag or delayflag; both are
            // written and read back as ordinary text.
            stmt.bindString(14, deleteflag);
        }
 
        String deptTerminal = entity.getDeptTerminal();
        if (deptTerminal != null) {
            stmt.bindString(15, deptTerminal);
        }
 
        String deptTimeZone = entity.getDeptTimeZone();
        if (deptTimeZone != null) {
            stmt.bindString(16, deptTimeZone);
        }
 
        String deptacloc = entity.getDeptacloc();
        if (deptacloc != null) {
            stmt.bindString(17, deptacloc);
        }
 
        String deptairport = entity.getDeptairport();
        if (deptairport != null) {
            // deptairport binds at 18, which is arrairport's 6 plus twelve, keeping the two blocks
            // aligned.
            stmt.bindString(18, deptairport);
        }
 
        String deptairportdisp = entity.getDeptairportdisp();
        if (deptairportdisp != null) {
            stmt.bindString(19, deptairportdisp);
        }
 
        String deptgate = entity.getDeptgate();
        if (deptgate != null) {
            stmt.bindString(20, deptgate);
        }
 
        String deptwthrcode = entity.getDeptwthrcode();
        if (deptwthrcode != null) {
            // deptwthrcode, ordinal 20, binds at 21, which is arrwthrcode's slot 9 plus twelve.
            stmt.bindString(21, deptwthrcode);
        }
 
        String estarrtime = entity.getEstarrtime();
        if (estarrtime != null) {
            stmt.bindString(22, estarrtime);
        }
 
        String estarrtimedisp = entity.getEstarrtimedisp();
        if (estarrtimedisp != null) {
            stmt.bindString(23, estarrtimedisp);
        }
 
        String estdepttime = entity.getEstdepttime();
        if (estdepttime != null) {
            // estdepttime at 24 and estdepttimedisp at 25 follow estarrtime's pair at 22 and 23.
            stmt.bindString(24, estdepttime);
        }
 
        String estdepttimedisp = entity.getEstdepttimedisp();
        if (estdepttimedisp != null) {
            stmt.bindString(25, estdepttimedisp);
        }
 
        String flightdate = entity.getFlightdate();
        if (flightdate != null) {
            // flightdate and flightdatedisp go to slots 26 and 27 independently. A null in either
            // leaves that slot NULL without affecting the other.
            stmt.bindString(26, flightdate);
        }
 
        String flightdatedisp = entity.getFlightdatedisp();
        if (flightdatedisp != null) {
            stmt.bindString(27, flightdatedisp);
        }
 
        String flightno = entity.getFlightno();
        if (flightno != null) {
            stmt.bindString(28, flightno);
        }
 
        String flightnodisp = entity.getFlightnodisp();
        if (flightnodisp != null) {
            stmt.bindString(29, flightnodisp);
        }
 
        String intordom = entity.getIntordom();
        if (intordom != null) {
            // intordom binds at 30. From here through codeFltno at 48, every slot is still the
            // ordinal plus one.
            stmt.bindString(30, intordom);
        }
 
        String pcode2 = entity.getPcode2();
        if (pcode2 != null) {
            stmt.bindString(31, pcode2);
        }
 
        String pdesc = entity.getPdesc();
        if (pdesc != null) {
            // pdesc, ordinal 31, is at slot 32, with pcode2 just before it at 31.
            stmt.bindString(32, pdesc);
        }
 
        String planarrtime = entity.getPlanarrtime();
        if (planarrtime != null) {
            stmt.bindString(33, planarrtime);
        }
 
        String planarrtimedisp = entity.getPlanarrtimedisp();
        if (planarrtimedisp != null) {
            stmt.bindString(34, planarrtimedisp);
        }
 
        String plandepttime = entity.getPlandepttime();
        if (plandepttime != null) {
            // plandepttime at 35 and plandepttimedisp at 36 come after planarrtime's pair at 33
            // and 34.
            stmt.bindString(35, plandepttime);
        }
 
        String plandepttimedisp = entity.getPlandepttimedisp();
        if (plandepttimedisp != null) {
            stmt.bindString(36, plandepttimedisp);
        }
 
        String pname2 = entity.getPname2();
        if (pname2 != null) {
            stmt.bindString(37, pname2);
        }
 
        String rdesc = entity.getRdesc();
        if (rdesc != null) {
            // rdesc binds at 38; rname1 and rname2 follow later at 43 and 44, after the real time
            // pairs.
            stmt.bindString(38, rdesc);
        }
 
        String realarrtime = entity.getRealarrtime();
        if (realarrtime != null) {
            stmt.bindString(39, realarrtime);
        }
 
        String realarrtimedisp = entity.getRealarrtimedisp();
        if (realarrtimedisp != null) {
            stmt.bindString(40, realarrtimedisp);
        }
 
        String realdepttime = entity.getRealdepttime();
        if (realdepttime != null) {
            // realdepttime at 41 and realdepttimedisp at 42 end the run of time pairs that started
            // at slot 22.
            stmt.bindString(41, realdepttime);
        }
 
        String realdepttimedisp = entity.getRealdepttimedisp();
        if (realdepttimedisp != null) {
            stmt.bindString(42, realdepttimedisp);
        }
 
        String rname1 = entity.getRname1();
        if (rname1 != null) {
            stmt.bindString(43, rname1);
        }
 
        String rname2 = entity.getRname2();
        if (rname2 != null) {
            stmt.bindString(44, rname2);
        }
 
        String statuscode = entity.getStatuscode();
        if (statuscode != null) {
            // statuscode binds at 45 and is read back from offset + 44.
            stmt.bindString(45, statuscode);
        }
 
        String tailno = entity.getTailno();
        if (tailno != null) {
            stmt.bindString(46, tailno);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            // timestamp binds at 47, and codeFltno next at 48, the last text slot before the
            // integer column.
            stmt.bindString(47, timestamp);
        }
 
        String codeFltno = entity.getCodeFltno();
        if (codeFltno != null) {
            stmt.bindString(48, codeFltno);
        }
        // infoType is a primitive, so it is bound every time with no null check. Any int, 0
        // included, goes to slot 49, which keeps the NOT NULL column satisfied.
        stmt.bindLong(49, entity.getInfoType());
 
        String FlightNoPre = entity.getFlightNoPre();
        if (FlightNoPre != null) {
            // Slot 50 is ordinal 49 plus one. Nulls here and in slot 51 are left unbound and
            // stored as NULL because of the earlier clearBindings.
            stmt.bindString(50, FlightNoPre);
        }
 
        String FlightDatePre = entity.getFlightDatePre();
        if (FlightDatePre != null) {
            // Slot 51, for ordinal 50, is the last of the row's 51 columns.
            stmt.bindString(51, FlightDatePre);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FlightFullInfoDBInfo entity) {
        // This overload must bind the same slot for every field as the DatabaseStatement one
        // above. A field added, removed or moved has to change both, or rows written through one
        // of them land in the wrong columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actype = entity.getActype();
        if (actype != null) {
            stmt.bindString(2, actype);
        }
 
        String arrTerminal = entity.getArrTerminal();
        if (arrTerminal != null) {
            stmt.bindString(3, arrTerminal);
        }
 
        String arrTimeZone = entity.getArrTimeZone();
        if (arrTimeZone != null) {
            stmt.bindString(4, arrTimeZone);
        }
 
        String arracloc = entity.getArracloc();
        if (arracloc != null) {
            stmt.bindString(5, arracloc);
        }
 
        String arrairport = entity.getArrairport();
        if (arrairport != null) {
            stmt.bindString(6, arrairport);
        }
 
        String arrairportdisp = entity.getArrairportdisp();
        if (arrairportdisp != null) {
            stmt.bindString(7, arrairportdisp);
        }
 
        String arrgate = entity.getArrgate();
        if (arrgate != null) {
            stmt.bindString(8, arrgate);
        }
 
        String arrwthrcode = entity.getArrwthrcode();
        if (arrwthrcode != null) {
            stmt.bindString(9, arrwthrcode);
        }
 
        String bggwait = entity.getBggwait();
        if (bggwait != null) {
            stmt.bindString(10, bggwait);
        }
 
        String carrier = entity.getCarrier();
        if (carrier != null) {
            // carrier, ordinal 10, takes slot 11 here, exactly as in the other overload.
            stmt.bindString(11, carrier);
        }
 
        String checkin = entity.getCheckin();
        if (checkin != null) {
            stmt.bindString(12, checkin);
        }
 
        String delayflag = entity.getDelayflag();
        if (delayflag != null) {
            stmt.bindString(13, delayflag);
        }
 
        String deleteflag = entity.getDeleteflag();
        if (deleteflag != null) {
            stmt.bindString(14, deleteflag);
        }
 
        String deptTerminal = entity.getDeptTerminal();
        if (deptTerminal != null) {
            // deptTerminal, ordinal 14, takes slot 15, as in the DatabaseStatement overload.
            stmt.bindString(15, deptTerminal);
        }
 
        String deptTimeZone = entity.getDeptTimeZone();
        if (deptTimeZone != null) {
            stmt.bindString(16, deptTimeZone);
        }
 
        String deptacloc = entity.getDeptacloc();
        if (deptacloc != null) {
            stmt.bindString(17, deptacloc);
        }
 
        String deptairport = entity.getDeptairport();
        if (deptairport != null) {
            stmt.bindString(18, deptairport);
        }
 
        String deptairportdisp = entity.getDeptairportdisp();
        if (deptairportdisp != null) {
            stmt.bindString(19, deptairportdisp);
        }
 
        String deptgate = entity.getDeptgate();
        if (deptgate != null) {
            stmt.bindString(20, deptgate);
        }
 
        String deptwthrcode = entity.getDeptwthrcode();
        if (deptwthrcode != null) {
            stmt.bindString(21, deptwthrcode);
        }
 
        String estarrtime = entity.getEstarrtime();
        if (estarrtime != null) {
            // estarrtime, ordinal 21, takes slot 22. A null skips the bind, and the column gets
            // NULL.
            stmt.bindString(22, estarrtime);
        }
 
        String estarrtimedisp = entity.getEstarrtimedisp();
        if (estarrtimedisp != null) {
            stmt.bindString(23, estarrtimedisp);
        }
 
        String estdepttime = entity.getEstdepttime();
        if (estdepttime != null) {
            stmt.bindString(24, estdepttime);
        }
 
        String estdepttimedisp = entity.getEstdepttimedisp();
        if (estdepttimedisp != null) {
            stmt.bindString(25, estdepttimedisp);
        }
 
        String flightdate = entity.getFlightdate();
        if (flightdate != null) {
            stmt.bindString(26, flightdate);
        }
 
        String flightdatedisp = entity.getFlightdatedisp();
        if (flightdatedisp != null) {
            stmt.bindString(27, flightdatedisp);
        }
 
        String flightno = entity.getFlightno();
        if (flightno != null) {
            // flightno at slot 28 and flightnodisp at 29 are independent; neither is filled in
            // from the other.
            stmt.bindString(28, flightno);
        }
 
        String flightnodisp = entity.getFlightnodisp();
        if (flightnodisp != null) {
            stmt.bindString(29, flightnodisp);
        }
 
        String intordom = entity.getIntordom();
        if (intordom != null) {
            stmt.bindString(30, intordom);
        }
 
        String pcode2 = entity.getPcode2();
        if (pcode2 != null) {
            stmt.bindString(31, pcode2);
        }
 
        String pdesc = entity.getPdesc();
        if (pdesc != null) {
            stmt.bindString(32, pdesc);
        }
 
        String planarrtime = entity.getPlanarrtime();
        if (planarrtime != null) {
            stmt.bindString(33, planarrtime);
        }
 
        String planarrtimedisp = entity.getPlanarrtimedisp();
        if (planarrtimedisp != null) {
            stmt.bindString(34, planarrtimedisp);
        }
 
        String plandepttime = entity.getPlandepttime();
        if (plandepttime != null) {
            stmt.bindString(35, plandepttime);
        }
 
        String plandepttimedisp = entity.getPlandepttimedisp();
        if (plandepttimedisp != null) {
            stmt.bindString(36, plandepttimedisp);
        }
 
        String pname2 = entity.getPname2();
        if (pname2 != null) {
            stmt.bindString(37, pname2);
        }
 
        String rdesc = entity.getRdesc();
        if (rdesc != null) {
            stmt.bindString(38, rdesc);
        }
 
        String realarrtime = entity.getRealarrtime();
        if (realarrtime != null) {
            stmt.bindString(39, realarrtime);
        }
 
        String realarrtimedisp = entity.getRealarrtimedisp();
        if (realarrtimedisp != null) {
            stmt.bindString(40, realarrtimedisp);
        }
 
        String realdepttime = entity.getRealdepttime();
        if (realdepttime != null) {
            stmt.bindString(41, realdepttime);
        }
 
        String realdepttimedisp = entity.getRealdepttimedisp();
        if (realdepttimedisp != null) {
            stmt.bindString(42, realdepttimedisp);
        }
 
        String rname1 = entity.getRname1();
        if (rname1 != null) {
            stmt.bindString(43, rname1);
        }
 
        String rname2 = entity.getRname2();
        if (rname2 != null) {
            stmt.bindString(44, rname2);
        }
 
        String statuscode = entity.getStatuscode();
        if (statuscode != null) {
            stmt.bindString(45, statuscode);
        }
 
        String tailno = entity.getTailno();
        if (tailno != null) {
            // tailno, ordinal 45, takes slot 46 and is read back from offset + 45.
            stmt.bindString(46, tailno);
        }
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(47, timestamp);
        }
 
        String codeFltno = entity.getCodeFltno();
        if (codeFltno != null) {
            stmt.bindString(48, codeFltno);
        }
        // As in the other overload, infoType is always bound, at slot 49.
        stmt.bindLong(49, entity.getInfoType());
 
        String FlightNoPre = entity.getFlightNoPre();
        if (FlightNoPre != null) {
            stmt.bindString(50, FlightNoPre);
        }
 
        String FlightDatePre = entity.getFlightDatePre();
        if (FlightDatePre != null) {
            stmt.bindString(51, FlightDatePre);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's 51 columns, at offset + 0. offset shifts every read
        // when these columns do not start the cursor row, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FlightFullInfoDBInfo readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which matches the ordinals.
        // Each nullable column is checked with isNull first, so a NULL becomes a null field, while
        // infoType at offset + 48 is read directly.
        FlightFullInfoDBInfo entity = new FlightFullInfoDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actype
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // arrTerminal
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // arrTimeZone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // arracloc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // arrairport
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // arrairportdisp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // arrgate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // arrwthrcode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bggwait
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // carrier
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // checkin
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // delayflag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // deleteflag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // deptTerminal
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // deptTimeZone
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // deptacloc
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // deptairport
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // deptairportdisp
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // deptgate
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // deptwthrcode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // estarrtime
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // estarrtimedisp
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // estdepttime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // estdepttimedisp
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // flightdate
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // flightdatedisp
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // flightno
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // flightnodisp
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // intordom
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // pcode2
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // pdesc
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // planarrtime
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // planarrtimedisp
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // plandepttime
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // plandepttimedisp
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // pname2
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // rdesc
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // realarrtime
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // realarrtimedisp
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // realdepttime
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // realdepttimedisp
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // rname1
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // rname2
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // statuscode
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // tailno
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // timestamp
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // codeFltno
            cursor.getInt(offset + 48), // infoType
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // FlightNoPre
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50) // FlightDatePre
        );
        // Each call builds a new object. Reading offsets + 0 through + 50 requires a cursor row
        // with at least offset + 51 columns.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FlightFullInfoDBInfo entity, int offset) {
        // Refills an existing object from the same offsets as the constructor path, overwriting
        // every field, id included, so unsaved local changes are replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActype(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArrTerminal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArrTimeZone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // arracloc is read from offset + 4, matching ordinal 4 and bind slot 5.
        entity.setArracloc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArrairport(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setArrairportdisp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArrgate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setArrwthrcode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBggwait(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCarrier(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCheckin(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDelayflag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeleteflag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Offsets 14 to 20 are the dept block, each twelve past its arr counterpart at 2 to 8.
        entity.setDeptTerminal(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDeptTimeZone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDeptacloc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDeptairport(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeptairportdisp(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDeptgate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDeptwthrcode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEstarrtime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEstarrtimedisp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setEstdepttime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setEstdepttimedisp(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFlightdate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFlightdatedisp(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // flightno at offset + 27 and flightnodisp at + 28 are read separately; a NULL in one does
        // not affect the other.
        entity.setFlightno(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setFlightnodisp(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIntordom(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPcode2(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPdesc(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPlanarrtime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPlanarrtimedisp(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPlandepttime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setPlandepttimedisp(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPname2(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRdesc(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setRealarrtime(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRealarrtimedisp(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setRealdepttime(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setRealdepttimedisp(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // rname1 and rname2 come from offsets 42 and 43, after the four real time columns.
        entity.setRname1(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setRname2(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setStatuscode(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setTailno(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setTimestamp(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setCodeFltno(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // No isNull check is needed, because INFO_TYPE is declared NOT NULL and so always holds an
        // integer to read.
        entity.setInfoType(cursor.getInt(offset + 48));
        entity.setFlightNoPre(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // Offset + 50 is the last column this entity occupies in the cursor row.
        entity.setFlightDatePre(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FlightFullInfoDBInfo entity, long rowId) {
        // rowId is the value SQLite assigned to _id on insert, for example 1 for the first row of
        // a newly created table. Storing it makes hasKey true for this object.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FlightFullInfoDBInfo entity) {
        // A null entity gives a null key rather than an exception. Otherwise the key is the id,
        // which is null before the first insert unless the caller set it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(FlightFullInfoDBInfo entity) {
        // Requires a non-null entity, since it calls getId directly. It is true only when id is
        // set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true reports that the entity has setters, which the three-argument readEntity above
        // depends on.
        return true;
    }
    
}
