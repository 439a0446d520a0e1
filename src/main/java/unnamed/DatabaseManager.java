/*
 * Holds the app's local SQLite database and greenDAO sessions in static fields. init opens the
 * database named native_db through DatabaseUpgradeHelper and must run before the getters and
 * createSession, since until then they return or use null.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 数据库操作管理类 采用单例模式
 */
public class DatabaseManager {

    public static DatabaseManager instance;

    public static SQLiteDatabase writableDatabase;
    public static SQLiteDatabase readableDatabase;

    public static DaoMaster daoMaster;
    public static DaoSession daoSession;

    /**
     * Creates the instance on the first call; the instance itself holds no state, because init
     * fills only static fields.
     */
    public static DatabaseManager getInstance() {
        if (instance == null)
            instance = new DatabaseManager();
        return instance;
    }

    public static SQLiteDatabase getReadableDatabase() {
        if (readableDatabase == null)
            return null;
        return readableDatabase;
    }

    public static DaoSession createSession() {
        // Builds a fresh DaoMaster and session on each call, separate from the shared daoSession.
        return new DaoMaster(writableDatabase).newSession();
    }

    public void init(Context context) {
        SQLiteOpenHelper helper = new DatabaseUpgradeHelper(context, "native_db", null);
        writableDatabase = helper.getWritableDatabase();
        readableDatabase = helper.getReadableDatabase();

        daoMaster = new DaoMaster(writableDatabase);
        daoSession = daoMaster.newSession();
        Log.e("readable_db", "readable_db inited!");
    }


    //供外部调用的 DaoSession
    public static DaoSession getDaoSession(){
        return daoSession;
    }

}
