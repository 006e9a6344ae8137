package com.obradex.airprotection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.obradex.airprotection.bean.LoginUserInfo;
import com.obradex.airprotection.db.DBManager;
import com.obradex.airprotection.db.Helper;
import com.obradex.airprotection.gen.DaoSession;
import com.obradex.airprotection.talkingdata.TalkingData;
import com.obradex.airprotection.util.Constant;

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
        daoSession = Helper.getDaoSession(this);
        dbManager = new DBManager(daoSession);
        TalkingData.initTalkingData(Constant.APP_ID, Constant.channelCode, this);
    }

    public static App getInstance() {
        return instance;
    }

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
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
