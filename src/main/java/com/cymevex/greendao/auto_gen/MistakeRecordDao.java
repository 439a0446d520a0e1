/*
 * Maps MistakeRecord objects to rows of the MISTAKE_RECORD SQLite table through greenDAO's
 * AbstractDao, using a nullable Long _id as key. Properties fixes each field's ordinal and column
 * name; createTable lays the columns out in that same order, bindValues writes each field to
 * statement slot ordinal + 1, and readEntity reads it back from cursor column offset + ordinal.
 * These four must agree, so adding or reordering a column means changing every one of them in
 * step. A null id is left unbound on insert so SQLite picks the row id, and updateKeyAfterInsert
 * then copies that id back onto the entity.
 */
package com.cymevex.greendao.auto_gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cymevex.bean.MistakeRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * The Long key type lets an entity carry a null id, which hasKey uses to tell a record not yet
 * stored.
 */
public class MistakeRecordDao extends AbstractDao<MistakeRecord, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable.
     */
    public static final String TABLENAME = "MISTAKE_RECORD";

    /**
     * Properties of entity MistakeRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Chapter = new Property(1, String.class, "chapter", false, "CHAPTER");
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
        public final static Property AnwserA = new Property(3, String.class, "anwserA", false, "ANWSER_A");
        public final static Property AnwserB = new Property(4, String.class, "anwserB", false, "ANWSER_B");
        public final static Property AnwserC = new Property(5, String.class, "anwserC", false, "ANWSER_C");
        public final static Property AnwserD = new Property(6, String.class, "anwserD", false, "ANWSER_D");
        public final static Property RightAnwser = new Property(7, String.class, "rightAnwser", false, "RIGHT_ANWSER");
        /**
         * Constant is Explain, property is _explain and column is _EXPLAIN; queries use the
         * constant, raw SQL must use the column name.
         */
        public final static Property Explain = new Property(8, String.class, "_explain", false, "_EXPLAIN");
        public final static Property TestPoint = new Property(9, String.class, "test_point", false, "TEST_POINT");
        public final static Property QSubject = new Property(10, String.class, "q_subject", false, "Q_SUBJECT");
        public final static Property YourAnwser = new Property(11, String.class, "your_anwser", false, "YOUR_ANWSER");
        /**
         * The only primitive property, matching the NOT NULL column; it is bound and read without
         * any null check.
         */
        public final static Property QuestionType = new Property(12, int.class, "question_type", false, "QUESTION_TYPE");
        /**
         * Kept as TEXT, so sorting or comparing by date follows string order rather than time
         * order.
         */
        public final static Property Date = new Property(13, String.class, "date", false, "DATE");
    }


    public MistakeRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's row id and a deleted
        // highest id may be handed out again. STATE is UNIQUE: inserting a second row with the
        // same non-null state fails with a constraint error, while several rows may hold a null
        // state.
        db.execSQL("CREATE TABLE " + constraint + "\"MISTAKE_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHAPTER\" TEXT," + // 1: chapter
                "\"STATE\" TEXT UNIQUE ," + // 2: state
                "\"ANWSER_A\" TEXT," + // 3: anwserA
                "\"ANWSER_B\" TEXT," + // 4: anwserB
                "\"ANWSER_C\" TEXT," + // 5: anwserC
                "\"ANWSER_D\" TEXT," + // 6: anwserD
                "\"RIGHT_ANWSER\" TEXT," + // 7: rightAnwser
                "\"_EXPLAIN\" TEXT," + // 8: explain
                "\"TEST_POINT\" TEXT," + // 9: test_point
                "\"Q_SUBJECT\" TEXT," + // 10: q_subject
                "\"YOUR_ANWSER\" TEXT," + // 11: your_anwser
                "\"QUESTION_TYPE\" INTEGER NOT NULL ," + // 12: question_type
                "\"DATE\" TEXT);"); // 13: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MISTAKE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MistakeRecord entity) {
        // Resets every slot to NULL first, because a statement reused across entities would
        // otherwise keep the previous entity's value in any slot skipped for a null field.
        stmt.clearBindings();
 
        // Slot 1 is the key; when the id is null it stays NULL, so an insert lets SQLite assign
        // the row id.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(2, chapter);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String anwserA = entity.getAnwserA();
        if (anwserA != null) {
            stmt.bindString(4, anwserA);
        }
 
        String anwserB = entity.getAnwserB();
        if (anwserB != null) {
            stmt.bindString(5, anwserB);
        }
 
        String anwserC = entity.getAnwserC();
        if (anwserC != null) {
            stmt.bindString(6, anwserC);
        }
 
        String anwserD = entity.getAnwserD();
        if (anwserD != null) {
            stmt.bindString(7, anwserD);
        }
 
        String rightAnwser = entity.getRightAnwser();
        if (rightAnwser != null) {
            stmt.bindString(8, rightAnwser);
        }
 
        String explain = entity.get_explain();
        if (explain != null) {
            stmt.bindString(9, explain);
        }
 
        String test_point = entity.getTest_point();
        if (test_point != null) {
            stmt.bindString(10, test_point);
        }
 
        String q_subject = entity.getQ_subject();
        if (q_subject != null) {
            stmt.bindString(11, q_subject);
        }
 
        String your_anwser = entity.getYour_anwser();
        if (your_anwser != null) {
            stmt.bindString(12, your_anwser);
        }
        // Always bound, the int widened to long, since a primitive cannot be null.
        stmt.bindLong(13, entity.getQuestion_type());
 
        String date = entity.getDate();
        if (date != null) {
            // Slot 14 is the last; every slot number is one above its Property ordinal, e.g. date
            // has ordinal 13.
            stmt.bindString(14, date);
        }
    }

    /**
     * Same mapping for the platform SQLiteStatement; the two overloads must stay identical or rows
     * would differ by which statement type is used.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MistakeRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String chapter = entity.getChapter();
        if (chapter != null) {
            stmt.bindString(2, chapter);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }
 
        String anwserA = entity.getAnwserA();
        if (anwserA != null) {
            stmt.bindString(4, anwserA);
        }
 
        String anwserB = entity.getAnwserB();
        if (anwserB != null) {
            stmt.bindString(5, anwserB);
        }
 
        String anwserC = entity.getAnwserC();
        if (anwserC != null) {
            stmt.bindString(6, anwserC);
        }
 
        String anwserD = entity.getAnwserD();
        if (anwserD != null) {
            stmt.bindString(7, anwserD);
        }
 
        String rightAnwser = entity.getRightAnwser();
        if (rightAnwser != null) {
            stmt.bindString(8, rightAnwser);
        }
 
        String explain = entity.get_explain();
        if (explain != null) {
            stmt.bindString(9, explain);
        }
 
        String test_point = entity.getTest_point();
        if (test_point != null) {
            stmt.bindString(10, test_point);
        }
 
        String q_subject = entity.getQ_subject();
        if (q_subject != null) {
            stmt.bindString(11, q_subject);
        }
 
        String your_anwser = entity.getYour_anwser();
        if (your_anwser != null) {
            stmt.bindString(12, your_anwser);
        }
        stmt.bindLong(13, entity.getQuestion_type());
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(14, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; offset lets those columns start later in
        // a wider cursor, e.g. with offset 5 the key is read from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MistakeRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order; each nullable column becomes null when
        // NULL, and question_type uses getInt directly because its column is NOT NULL.
        MistakeRecord entity = new MistakeRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chapter
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // anwserA
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // anwserB
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // anwserC
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // anwserD
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rightAnwser
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // explain
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // test_point
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // q_subject
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // your_anwser
            cursor.getInt(offset + 12), // question_type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MistakeRecord entity, int offset) {
        // Refills an existing entity in place from the same columns, overwriting every field
        // including the id.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapter(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnwserA(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnwserB(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnwserC(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnwserD(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRightAnwser(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.set_explain(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTest_point(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQ_subject(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setYour_anwser(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQuestion_type(cursor.getInt(offset + 12));
        entity.setDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(MistakeRecord entity, long rowId) {
        // Copies the row id SQLite assigned onto the entity so later updates and deletes address
        // that row, and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MistakeRecord entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MistakeRecord entity) {
        // No null check here, so the entity must be non-null; a null id means it has no key yet.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao the entity can be changed after creation, for example to set its key
        // after insert.
        return true;
    }
    
}
