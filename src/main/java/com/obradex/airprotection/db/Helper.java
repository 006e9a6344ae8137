/*
 * Opens the app's greenDAO database file and brings older on-disk schemas up to date. getDaoMaster
 * builds this helper once and asks for a writable database, which makes Android call onUpgrade
 * when the stored version is lower than the schema version. onUpgrade then runs its version blocks
 * in ascending order. The resulting DaoMaster, and the single DaoSession drawn from it, are kept
 * in static fields and handed to every later caller.
 */
package com.obradex.airprotection.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.obradex.airprotection.gen.DaoMaster;
import com.obradex.airprotection.gen.DaoSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper whose SQLiteDatabase onUpgrade holds every migration step; the class is also the
 * entry point for the shared DaoMaster and DaoSession.
 */
@NBSInstrumented
public class Helper extends DaoMaster.OpenHelper {

    /**
     * File name of the database inside the app's database directory; changing it would open a new
     * empty file instead of the existing data.
     */
    public static final String DBNAME = "greendao.db";
    /**
     * Cached for the life of the process once getDaoMaster has run; both getters return these same
     * instances on every later call.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    public Helper(Context context) {
        // A null cursor factory makes SQLite use its default cursors.
        super(context, DBNAME, null);
    }

    /**
     * Left empty; the migrations are written in the SQLiteDatabase overload below.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
    }

    /**
     * The blocks are independent ifs, not else-ifs, so an install runs every block whose threshold
     * is above its old version, in file order. Example: oldVersion 40 skips the first four blocks
     * and runs the <41, <42 and <43 blocks; oldVersion 29 runs all seven.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 根据旧版本号逐步更新表或者字段
        Log.e("silvia","oldVersion:"+oldVersion+" newVersion:"+newVersion);
        // Adds three flight_info columns and creates record_info. SQLite's ADD COLUMN has no IF
        // NOT EXISTS form, so these ALTERs must only reach databases that lack the columns;
        // otherwise the statement fails with a duplicate column error.
        if (oldVersion < 30) {
            // 1. 升级表 flight_info, 加入字段 "STEWARD_NAME"
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"flight_info"+" ADD"+"\"STEWARD_NAME\""+" TEXT");
            // 2. 升级表 flight_info, 加入字段 "SECU_ID"
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"flight_info"+" ADD"+"\"SECU_ID\""+" INTEGER");
            // 3. 升级表 flight_info, 加入字段 "FLIGHT_TASK_ID"
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"flight_info"+" ADD"+"\"FLIGHT_TASK_ID\""+" INTEGER");
            // 4. 新增表 record_info
            StringBuilder s = new StringBuilder();
            // IF NOT EXISTS lets this run on a file that already holds the table without throwing.
            s.append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"record_info\"").append(" (").
                    append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ").append(",\"STEWARD_CODE\" TEXT")
                    .append(",\"FLIGHT_TASK_ID\" TEXT")
                    .append(",\"FLIGHT_PLAN_ID\" TEXT")
                    .append(",\"TASK_CASE_ONE_PHASE\" TEXT")
                    .append(",\"TASK_CASE_TWO_PHASE\" TEXT")
                    .append(",\"TASK_CASE_THREE_PHASE\" TEXT")
                    .append(",\"TASK_CASE_FOUR_PHASE\" TEXT")
                    .append(",\"TASK_CASE_FIVE_PHASE\" TEXT").append(");");
            NBSSQLiteInstrumentation.execSQL(db, s.toString());
        }
        // Uses <= rather than <, so versions up to and including 32 create risk_map_file_info;
        // version 33 goes straight to the next block.
        if(oldVersion <= 32){
            //表 存放风险地图路径
            StringBuilder a = new StringBuilder();
            a.append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"risk_map_file_info\"").append(" (").
                    append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ").append(",\"URL\" TEXT")
                    .append(",\"PATH\" TEXT")
                    .append(",\"FILE_NAME\" TEXT").append(");");
            NBSSQLiteInstrumentation.execSQL(db, a.toString());
        }
        if(oldVersion < 34){
            StringBuilder s = new StringBuilder();
            // Unlike the other tables, _id has no AUTOINCREMENT, so SQLite treats it as a plain
            // rowid alias and may reuse ids freed by deletes.
            s.append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"risk_map\"").append(" (").
                    append("\"_id\" INTEGER PRIMARY KEY ").append(",\"FLIGHPLAN_ID\" INTEGER")
                    .append(",\"CREW_ID\" TEXT")
                    .append(",\"DATA\" TEXT").append(");");
            NBSSQLiteInstrumentation.execSQL(db, s.toString());
        }
        if(oldVersion < 37){
            StringBuilder s = new StringBuilder();
            s.append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"customer_health_info\"").append(" (").
                    append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ").append(",\"FULL_NAME\" TEXT")   // 姓名
                    .append(",\"ID_NO\" TEXT")  //ID no.
                    .append(",\"GENDER\" TEXT")  //性别
                    .append(",\"AGE\" TEXT")      //年龄
                    .append(",\"DES_CITY\" TEXT")  //目的地
                    .append(",\"ADDRESS\" TEXT")  //地址
                    .append(",\"MOBILE\" TEXT")   //联系电话
                    .append(",\"EMAIL\" TEXT")    //邮箱
                    .append(",\"FLIGHT_NO\" TEXT") //航班号
                    .append(",\"DEP_DT\" TEXT")    //时间
                    .append(",\"ORI_ENG\" TEXT")   //起飞城市
                    .append(",\"DES_ENG\" TEXT")   //目的城市
                    .append(",\"SEAT_NO\" TEXT")   //座位号
                    .append(",\"QUESTIONNAIRES\" TEXT") //questionnaires
                    .append(",\"OTHER\" TEXT") //other
                    .append(",\"REMARK\" TEXT") // remark
                    .append(",\"ID_TYPE\" TEXT") //证件类型
                    .append(",\"HOUSEHOLD\" TEXT")   //户籍
                    .append(",\"PP_ISSUE_PLACE\" TEXT") //护照签发地
                    .append(",\"PROVINCE\" TEXT")  //省份
                    .append(",\"CITY\" TEXT") //城市
                    .append(",\"COUNTY\" TEXT") //区
                    .append(",\"TRANSFER_FLAG\" TEXT") //是否转机
                    .append(",\"TRANSFER_FLIGHT\" TEXT") //换乘航班
                    .append(",\"QUESTIONNAIRE_MAP\" TEXT") //地图问卷
                    .append(",\"BIRTH_DATE\" TEXT") //出生日期
                    .append(",\"IN_OUT_TYPE\" TEXT") //入境出境状态
                    .append(",\"NATIONALITY\" TEXT") //国籍
                    .append(",\"RESIDENT_CITY\" TEXT") //常住城市
                    .append(",\"CUSTOMS_RLST\" TEXT") //海关结果
                    .append(",\"CUSTOMS_INFO\" TEXT") //海关查询信息
                    .append(",\"WORK_UNIT\" TEXT") //工作单位
                    .append(",\"TICKET_NO\" TEXT") //票号
                    .append(",\"TICKET_STATUS\" TEXT") //票的状态
                    .append(",\"CABIN\" TEXT") //舱位
                    .append(",\"IF_WRITE\" TEXT") //是否可修改
                    .append(",\"LINE\" TEXT") //线路
                    .append(");");
            // This CREATE already includes TRANSFER_FLAG through WORK_UNIT, so an install at
            // version 36 gets the full column set here and the version-41 ALTERs are skipped for
            // it. An install at 37 to 40 already has the table and relies on those ALTERs instead.
            NBSSQLiteInstrumentation.execSQL(db, s.toString());
        }
        //数据库新加内容 41
        if(oldVersion < 41){
            //1.表 customer_health_info (1) 新增字段
            // Installs below 37 got these columns from the CREATE TABLE above.
            if (oldVersion >= 37) {
            // TRANSFER_FLAG
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"TRANSFER_FLAG\""+" TEXT");

            // TRANSFER_FLIGHT
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"TRANSFER_FLIGHT\""+" TEXT");
            // QUESTIONNAIRE_MAP
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"QUESTIONNAIRE_MAP\""+" TEXT");
            // BIRTH_DATE
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"BIRTH_DATE\""+" TEXT");
            // IN_OUT_TYPE
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"IN_OUT_TYPE\""+" TEXT");
            // NATIONALITY
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"NATIONALITY\""+" TEXT");
            // RESIDENT_CITY
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"RESIDENT_CITY\""+" TEXT");
            // CUSTOMS_RLST
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"CUSTOMS_RLST\""+" TEXT");
            // CUSTOMS_INFO
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"CUSTOMS_INFO\""+" TEXT");
            // WORK_UNIT
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"customer_health_info"+" ADD"+"\"WORK_UNIT\""+" TEXT");

            }

            //2. area_id_card (2)
            StringBuilder s = new StringBuilder();
            // area_id_card is created for every install below 41, whatever the nested column check
            // above decided.
            s.append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"area_id_card\"").append(" (").
                    append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ").append(",\"CODE\" TEXT")   // 编码
                    .append(",\"PROVINCE\" TEXT") //省份
                    .append(",\"CITY\" TEXT")//城市
                    .append(",\"AREA\" TEXT") //地区
                    .append(");");
            NBSSQLiteInstrumentation.execSQL(db, s.toString());
        }

        if(oldVersion < 42){
            //1. flight_info_new (3) 新增表
            StringBuilder s = new StringBuilder();
            s.append("CREATE TABLE ").append("IF NOT EXISTS ").append("\"flight_info_new\"").append(" (").
                    append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ").append(",\"MMID\" TEXT")
                    .append(",\"DATA\" TEXT") //数据
                    .append(",\"TIME_STAMP\" TEXT")//时间戳
                    .append(");");
            NBSSQLiteInstrumentation.execSQL(db, s.toString());
        }
        // Adds the integer TYPE column to passenger_info for any install below 43; nothing in this
        // method creates that table, so it must already exist in the file.
        if(oldVersion < 43){
            //1.表 passenger_info (4) 新增字段
            // TYPE
            NBSSQLiteInstrumentation.execSQL(db,"ALTER TABLE "+"passenger_info"+" ADD"+"\"TYPE\""+" INTEGER");
        }
    }

    /*
   * 获得DaoMaster
   * */
    public static DaoMaster getDaoMaster(Context c) {
        // The file is opened through this class, so the migrations in onUpgrade run when the
        // schema version changes.
        if (daoMaster == null) {
            // The helper is a local; only the DaoMaster built on its writable database is kept.
            // The first getWritableDatabase call is where Android creates the file or runs
            // onUpgrade, so a failing migration throws from here.
            DaoMaster.OpenHelper helper = new Helper(c);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        // The Context is used only on the first call; later calls return the cached master
        // whatever context they pass.
        return daoMaster;
    }

    /*
    * 获得DaoSession
    * */
    public static DaoSession getDaoSession(Context c) {
        // One session is created and reused, so every caller gets the same session object.
        if (daoSession == null) {
            if (daoMaster == null) {
                // Builds and caches the master first if the session is requested before
                // getDaoMaster has run.
                daoMaster = getDaoMaster(c);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
