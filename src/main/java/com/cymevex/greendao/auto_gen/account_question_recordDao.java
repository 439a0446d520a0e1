/*
 * Maps account_question_record objects to the ACCOUNT_QUESTION_RECORD table for greenDAO's
 * AbstractDao. It follows the same pattern: table creation and dropping helpers, positional
 * binding of fields into statements, and reading cursor rows back into entities. The key is a
 * primitive long in a NOT NULL column, so it is bound on every insert and read without a null
 * check. The Properties ordinals, the createTable column list, the bind indexes (ordinal plus one)
 * and the cursor offsets must keep one order.
 */
package com.cymevex.greendao.auto_gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cymevex.bean.account_question_record;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/** 
 * DAO for table "ACCOUNT_QUESTION_RECORD".
*/
public class account_question_recordDao extends AbstractDao<account_question_record, Long> {

    public static final String TABLENAME = "ACCOUNT_QUESTION_RECORD";

    /**
     * Properties of entity account_question_record.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is a primitive long, so it is never null; whatever id the entity holds,
         * including 0, is bound as its key.
         */
        public final static Property id = new Property(0, long.class, "_id", true, "_id");
        public final static Property cymevexAccount = new Property(1, String.class, "cymevex_account", false, "CYMEVEX_ACCOUNT");
        public final static Property aCreate = new Property(2, String.class, "a_create", false, "A_CREATE");
        public final static Property aModified = new Property(3, String.class, "a_modified", false, "A_MODIFIED");
        public final static Property record = new Property(4, String.class, "record", false, "RECORD");
    }


    public account_question_recordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CYMEVEX_ACCOUNT is UNIQUE, so at most one row can hold a given non-null account value; a
        // second insert with the same value fails the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_QUESTION_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"CYMEVEX_ACCOUNT\" TEXT UNIQUE ," + // 1: cymevexAccount
                "\"A_CREATE\" TEXT," + // 2: aCreate
                "\"A_MODIFIED\" TEXT," + // 3: aModified
                "\"RECORD\" TEXT);"); // 4: record
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_QUESTION_RECORD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, account_question_record entity) {
        // Resets reused statement parameters to NULL, so a null field skipped below does not keep
        // the previous entity's value.
        stmt.clearBindings();
 
        // Bound unconditionally because get_id returns a primitive; an entity with id 7 binds 7 at
        // index 1.
        stmt.bindLong(1, entity.get_id());
 
        String cymevexAccount = entity.getCymevex_account();
        if (cymevexAccount != null) {
            stmt.bindString(2, cymevexAccount);
        }
 
        String aCreate = entity.getA_create();
        if (aCreate != null) {
            stmt.bindString(3, aCreate);
        }
 
        String aModified = entity.getA_modified();
        if (aModified != null) {
            stmt.bindString(4, aModified);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(5, record);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, account_question_record entity) {
        // Mirror of the DatabaseStatement overload on Android's SQLiteStatement; indexes must stay
        // identical.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
 
        String cymevexAccount = entity.getCymevex_account();
        if (cymevexAccount != null) {
            stmt.bindString(2, cymevexAccount);
        }
 
        String aCreate = entity.getA_create();
        if (aCreate != null) {
            stmt.bindString(3, aCreate);
        }
 
        String aModified = entity.getA_modified();
        if (aModified != null) {
            stmt.bindString(4, aModified);
        }
 
        String record = entity.getRecord();
        if (record != null) {
            stmt.bindString(5, record);
        }
    }

    public boolean rejectKeyedEntity(account_question_record entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }    

    @Override
    public boolean hasKey(account_question_record entity) {
        rejectKeyedEntity(entity);
        throw null;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, since the key column is NOT NULL and every row has a value.
        return cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public account_question_record readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal: with offset 0, record comes from column 4; with
        // offset 3, from column 7.
        account_question_record entity = new account_question_record( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cymevexAccount
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aCreate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // aModified
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // record
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, account_question_record entity, int offset) {
        // Refills an existing entity in place with the same offsets and null handling as the
        // constructor form.
        entity.set_id(cursor.getLong(offset + 0));
        entity.setCymevex_account(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setA_create(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setA_modified(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecord(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(account_question_record entity, long rowId) {
        // Stores the row id from the insert in the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(account_question_record entity) {
        // A null entity yields null; otherwise the primitive id is boxed into a Long.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Marks entities as mutable, matching the setters that updateKeyAfterInsert and the
        // in-place readEntity call.
        return true;
    }
    
}
