/*
 * When the process starts, sets up the shared database session and DBManager and seeds the ID-card
 * area table from assets if it is empty. It then starts TalkingData. The static instance and
 * loginUserInfo give other code global access. The activities list lets exitApp finish every
 * tracked screen before it kills the process.
 */
package com.obradex.airprotection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.obradex.airprotection.bean.LoginUserInfo;
import com.obradex.airprotection.db.DBManager;
import com.obradex.airprotection.db.Helper;
import com.obradex.airprotection.db.model.AreaDBInfo;
import com.obradex.airprotection.gen.DaoSession;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.util.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 数据库会话, 已打开的界面, 当前登录用户
 */
public class App extends Application {

    private static App instance;

    //当前登录用户(在线登录、离线登录或从 userInfo 缓存恢复)
    public static LoginUserInfo loginUserInfo;

    public DaoSession daoSession;
    public DBManager dbManager;
    //已打开的界面, BaseActivity 创建时加入, 销毁时移除
    public List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // loadAreaCodes reads daoSession, so the session must be created before it runs.
        daoSession = Helper.getDaoSession(this);
        dbManager = new DBManager(daoSession);
        loadAreaCodes();
        TalkingData.initTalkingData(Constant.APP_ID, Constant.channelCode, this);
    }

    /**
     * 身份证地区码表 area_id_card 为空时(首次启动或清空数据后)由 assets/area_id_card.csv 导入, 每行: 编码,省,市,区
     */
    void loadAreaCodes() {
        if (daoSession.getAreaDBInfoDao().count() != 0) {
            return;
        }
        List<AreaDBInfo> areas = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("area_id_card.csv"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // A limit of -1 keeps trailing empty fields, so a line ending in a comma still
                // yields four entries. A line with fewer than four fields throws
                // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
                String[] f = line.split(",", -1);
                areas.add(new AreaDBInfo(null, f[0], f[1], f[2], f[3]));
            }
        } catch (IOException e) {
            Log.e("App", "area_id_card: " + e.getMessage());
        }
        // Runs even after a read error and inserts whatever lines were read before it. Once any
        // row is stored, the count is no longer zero, so later starts do not read the file again.
        daoSession.getAreaDBInfoDao().insertInTx(areas);
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Returns the same object as getInstance, typed as Context.
     */
    public static Context b() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有界面并结束进程
     */
    public void exitApp() {
        // Loops over a copy, so removeActivity, called as activities are destroyed, cannot change
        // the list while it is being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
