/*
 * Builds the greenDAO master for the local database. It registers the four DAO classes under one
 * schema version, creates sessions that copy the master's DAO configs, and creates or drops all
 * four tables together. OpenHelper creates the tables when the database is first made and is left
 * abstract for a subclass.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cymevex.greendao.auto_gen.MistakeRecordDao;
import com.cymevex.greendao.auto_gen.QuestionDao;
import com.cymevex.greendao.auto_gen.QuestionRecordDao;
import com.cymevex.greendao.auto_gen.account_question_recordDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the local database: its schema version, its four tables and the sessions over them.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper; raising it makes the open helper run its upgrade
     * path on databases that already exist.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates all tables of the four DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, tables already present are skipped; with false, creating a table
        // that exists fails.
        QuestionDao.createTable(db, ifNotExists);
        QuestionRecordDao.createTable(db, ifNotExists);
        MistakeRecordDao.createTable(db, ifNotExists);
        account_question_recordDao.createTable(db, ifNotExists);
    }

    /** Drops all tables of the four DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        QuestionDao.dropTable(db, ifExists);
        QuestionRecordDao.dropTable(db, ifExists);
        MistakeRecordDao.dropTable(db, ifExists);
        account_question_recordDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Registration fills daoConfigMap, which every session copies.
        super(db, SCHEMA_VERSION);
        registerDaoClass(QuestionDao.class);
        registerDaoClass(QuestionRecordDao.class);
        registerDaoClass(MistakeRecordDao.class);
        registerDaoClass(account_question_recordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: an entity loaded twice within one session is the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates all tables when the database is new. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only on a new database, so plain CREATE TABLE is used.
            createAllTables(db, false);
        }
    }
}
