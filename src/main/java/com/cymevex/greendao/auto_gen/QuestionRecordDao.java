/*
 * Maps QuestionRecord objects to rows of the QUESTION_RECORD table for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates and loads. createTable and dropTable run the
 * table's SQL, bindValues copies an entity's fields into a prepared statement by position, and the
 * readEntity methods copy a cursor row back into an entity. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes (ordinal plus one) and the cursor offsets (offset plus
 * ordinal) all describe the same column order, so they must change together. The key is a nullable
 * Long that SQLite fills on insert and updateKeyAfterInsert writes back into the entity.
 */
package com.cymevex.greendao.auto_gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cymevex.bean.QuestionRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO for table "QUESTION_RECORD".
*/
public class QuestionRecordDao extends AbstractDao<QuestionRecord, Long> {

    /**
     * createTable and dropTable spell the table name out in their SQL text rather than reading
     * this constant, so renaming it means editing all three.
     */
    public static final String TABLENAME = "QUESTION_RECORD";

    /**
     * Properties of entity QuestionRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the position used below, so id at ordinal 0 is bind index 1 and cursor
         * column offset + 0.
         */
        public final static Property id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property state = new Property(1, String.class, "state", false, "STATE");
        public final static Property anwserA = new Property(2, String.class, "anwserA", false, "ANWSER_A");
        public final static Property anwserB = new Property(3, String.class, "anwserB", false, "ANWSER_B");
        public final static Property anwserC = new Property(4, String.class, "anwserC", false, "ANWSER_C");
        public final static Property anwserD = new Property(5, String.class, "anwserD", false, "ANWSER_D");
        public final static Property rightAnwser = new Property(6, String.class, "rightAnwser", false, "RIGHT_ANWSER");
        public final static Property explain = new Property(7, String.class, "_explain", false, "_EXPLAIN");
        public final static Property testPoint = new Property(8, String.class, "test_point", false, "TEST_POINT");
        /**
         * The only primitive property, matching the NOT NULL column, so it is always bound and
         * read without a null check.
         */
        public final static Property questionType = new Property(9, int.class, "question_type", false, "QUESTION_TYPE");
        public final static Property date = new Property(10, String.class, "date", false, "DATE");
    }


    public QuestionRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, an insert that leaves it NULL gets a rowid chosen by
        // SQLite; STATE is UNIQUE, so two rows with the same non-null state violate the
        // constraint, while NULL states may repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATE\" TEXT UNIQUE ," + // 1: state
                "\"ANWSER_A\" TEXT," + // 2: anwserA
                "\"ANWSER_B\" TEXT," + // 3: anwserB
                "\"ANWSER_C\" TEXT," + // 4: anwserC
                "\"ANWSER_D\" TEXT," + // 5: anwserD
                "\"RIGHT_ANWSER\" TEXT," + // 6: rightAnwser
                "\"_EXPLAIN\" TEXT," + // 7: explain
                "\"TEST_POINT\" TEXT," + // 8: testPoint
                "\"QUESTION_TYPE\" INTEGER NOT NULL ," + // 9: questionType
                "\"DATE\" TEXT);"); // 10: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, QuestionRecord entity) {
        // Prepared statements are reused, so every parameter is reset to NULL first; since null
        // fields below are skipped rather than bound, without this a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(2, state);
        }
 
        String anwserA = entity.getAnwserA();
        if (anwserA != null) {
            stmt.bindString(3, anwserA);
        }
 
        String anwserB = entity.getAnwserB();
        if (anwserB != null) {
            stmt.bindString(4, anwserB);
        }
 
        String anwserC = entity.getAnwserC();
        if (anwserC != null) {
            stmt.bindString(5, anwserC);
        }
 
        String anwserD = entity.getAnwserD();
        if (anwserD != null) {
            stmt.bindString(6, anwserD);
        }
 
        String rightAnwser = entity.getRightAnwser();
        if (rightAnwser != null) {
            stmt.bindString(7, rightAnwser);
        }
 
        String explain = entity.get_explain();
        if (explain != null) {
            stmt.bindString(8, explain);
        }
 
        String test_point = entity.getTest_point();
        if (test_point != null) {
            stmt.bindString(9, test_point);
        }
        // Bound unconditionally because the getter returns a primitive; a question type of 2 binds
        // the integer 2 at index 10, the QUESTION_TYPE column.
        stmt.bindLong(10, entity.getQuestion_type());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, QuestionRecord entity) {
        // Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement; both
        // must keep identical indexes.
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(2, state);
        }
 
        String anwserA = entity.getAnwserA();
        if (anwserA != null) {
            stmt.bindString(3, anwserA);
        }
 
        String anwserB = entity.getAnwserB();
        if (anwserB != null) {
            stmt.bindString(4, anwserB);
        }
 
        String anwserC = entity.getAnwserC();
        if (anwserC != null) {
            stmt.bindString(5, anwserC);
        }
 
        String anwserD = entity.getAnwserD();
        if (anwserD != null) {
            stmt.bindString(6, anwserD);
        }
 
        String rightAnwser = entity.getRightAnwser();
        if (rightAnwser != null) {
            stmt.bindString(7, rightAnwser);
        }
 
        String explain = entity.get_explain();
        if (explain != null) {
            stmt.bindString(8, explain);
        }
 
        String test_point = entity.getTest_point();
        if (test_point != null) {
            stmt.bindString(9, test_point);
        }
        stmt.bindLong(10, entity.getQuestion_type());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(11, date);
        }
    }

    @Override
    public boolean hasKey(QuestionRecord entity) {
        // A null id means the entity has no key yet, so the base class cannot address its row by
        // key.
        return entity.get_id() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Marks entities as mutable, which fits updateKeyAfterInsert and the three-argument
        // readEntity writing into an existing instance.
        return true;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL there maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public QuestionRecord readEntity(Cursor cursor, int offset) {
        // Column index is offset plus ordinal: with offset 0, id comes from column 0 and date from
        // column 10; with offset 5 they come from columns 5 and 15.
        QuestionRecord entity = new QuestionRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // state
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // anwserA
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // anwserB
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // anwserC
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // anwserD
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // rightAnwser
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // explain
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // testPoint
            cursor.getInt(offset + 9), // questionType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionRecord entity, int offset) {
        // Overwrites every field of an existing entity, using the same offsets and null handling
        // as the constructor form, so both reads give equal field values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setState(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnwserA(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnwserB(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnwserC(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnwserD(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRightAnwser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.set_explain(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTest_point(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQuestion_type(cursor.getInt(offset + 9));
        entity.setDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(QuestionRecord entity, long rowId) {
        // Receives the row id SQLite assigned on insert; storing it in the entity lets later
        // updates and deletes address that row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionRecord entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

}
