/*
 * Keeps process-wide state in static fields: the application context, a mistake-mode flag and the
 * logged-in account. In onCreate it stores the context and initialises the DatabaseManager
 * singleton with the application.
 */
package com.cymevex;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.cymevex.bean.users.Account;

import unnamed.DatabaseManager;

public class cymevexAppliaction extends Application {

    // 全局context
    public static Context appContext;

    // 错题模式：开启时不再显示做过的题
    public static boolean mistake_mode;
    // 当前登陆的账户
    public static Account currentAccount;

    // 对外提供拿到全局context的方法
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until onCreate runs, so getAppContext must not be called before the application has
        // been created.
        appContext = getApplicationContext();
        // The database is set up here, before any activity starts, so later DatabaseManager
        // sessions find it ready.
        DatabaseManager.getInstance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Log.e("onTerminate", "onTerminate method runned!");
    }

}
