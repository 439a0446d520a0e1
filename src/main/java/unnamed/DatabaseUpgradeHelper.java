/*
 * Opens the greenDAO database and, when SQLiteOpenHelper reports a schema upgrade, hands the
 * database to MigrationHelper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cymevex.greendao.auto_gen.MistakeRecordDao;
import com.cymevex.greendao.auto_gen.QuestionDao;
import com.cymevex.greendao.auto_gen.QuestionRecordDao;

import org.greenrobot.greendao.database.Database;

/**
 * 升级数据库操作类
 */
public class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {

    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * @param db 数据库操作类
     * @param oldVersion 旧的数据库版本
     * @param newVersion 新的数据库版本
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Both version numbers are ignored, so every upgrade runs the same migration over the
        // question, question record and mistake record DAOs. Table creation and dropping go
        // through MigrationListener to DaoMaster.
        MigrationHelper.migrate(db,new MigrationListener(this), QuestionDao.class, QuestionRecordDao.class, MistakeRecordDao.class);
    }

}
