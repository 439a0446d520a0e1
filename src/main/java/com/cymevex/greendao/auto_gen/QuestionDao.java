/*
 * Maps Question objects to rows of the QUESTION SQLite table through greenDAO's AbstractDao, keyed
 * by a nullable Long _id. Its first eleven columns match MistakeRecordDao's in order and name, and
 * question_type follows at ordinal 11 as the last column. Properties ordinals, the createTable
 * column order, bindValues slots at ordinal + 1 and readEntity cursor offsets must stay aligned. A
 * null id is left unbound on insert, and updateKeyAfterInsert writes the new row id back onto the
 * entity.
 */
package com.cymevex.greendao.auto_gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cymevex.bean.Question;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * The Long key lets a question carry a null id until it is stored.
 */
public class QuestionDao extends AbstractDao<Question, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION";

    /**
     * Properties of entity Question.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name;
         * ordinals run 0 to 11 and must match column positions.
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
         * Constant Explain maps to property _explain and column _EXPLAIN; raw SQL must use the
         * column name.
         */
        public final static Property Explain = new Property(8, String.class, "_explain", false, "_EXPLAIN");
        public final static Property TestPoint = new Property(9, String.class, "test_point", false, "TEST_POINT");
        public final static Property QSubject = new Property(10, String.class, "q_subject", false, "Q_SUBJECT");
        /**
         * The only primitive property and the last column; it is bound and read without a null
         * check.
         */
        public final static Property QuestionType = new Property(11, int.class, "question_type", false, "QUESTION_TYPE");
    }


    public QuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating the table a second time fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so ids only grow.
        // Unlike MISTAKE_RECORD, STATE has no UNIQUE constraint here, so many questions may share
        // one state.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAPTER\" TEXT," + // 1: chapter
                "\"STATE\" TEXT," + // 2: state
                "\"ANWSER_A\" TEXT," + // 3: anwserA
                "\"ANWSER_B\" TEXT," + // 4: anwserB
                "\"ANWSER_C\" TEXT," + // 5: anwserC
                "\"ANWSER_D\" TEXT," + // 6: anwserD
                "\"RIGHT_ANWSER\" TEXT," + // 7: rightAnwser
                "\"_EXPLAIN\" TEXT," + // 8: explain
                "\"TEST_POINT\" TEXT," + // 9: test_point
                "\"Q_SUBJECT\" TEXT," + // 10: q_subject
                "\"QUESTION_TYPE\" INTEGER NOT NULL );"); // 11: question_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Question entity) {
        // Clears all slots so a null field is written as NULL rather than the value left by the
        // previous entity bound to this statement.
        stmt.clearBindings();
 
        // Slot 1 stays NULL for a null id, letting SQLite assign the next id on insert.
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
        // Slot 12 is the last; question_type has ordinal 11 and is always bound, widened from int
        // to long.
        stmt.bindLong(12, entity.getQuestion_type());
    }

    /**
     * Same mapping for the platform SQLiteStatement; both overloads must be changed together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Question entity) {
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
        stmt.bindLong(12, entity.getQuestion_type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns; a nonzero offset is used when
        // those columns start later in a wider cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Question readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; nullable columns become null when NULL, and question_type
        // is read with getInt since its column is NOT NULL.
        Question entity = new Question( //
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
            cursor.getInt(offset + 11) // question_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Question entity, int offset) {
        // Overwrites every field of an existing entity, including its id, from the cursor row.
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
        entity.setQuestion_type(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Question entity, long rowId) {
        // Stores the new row id on the entity so later updates and deletes find the row, and
        // returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Question entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Question entity) {
        // The entity must be non-null; a null id means it has not been stored yet.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Lets AbstractDao change the entity after creation, for example to set its key after
        // insert.
        return true;
    }
    
}
