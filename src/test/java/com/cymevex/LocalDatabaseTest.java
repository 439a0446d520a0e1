/*
 * Robolectric tests of the local greenDAO store through DatabaseManager and QuestionStatus. They
 * check that the four tables exist, that DatabaseUpgradeHelper keeps rows when a table's columns
 * changed, and that getStatus ranks mistakes above answered questions. They also check that
 * repeated saves throw, that account records merge ids, and that queryTopValue returns the first
 * column of the first row. question varies only the id, the state text, the type and the chapter.
 */
package com.cymevex;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.cymevex.bean.MistakeRecord;
import com.cymevex.bean.Question;
import com.cymevex.bean.QuestionRecord;
import com.cymevex.bean.account_question_record;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseManager;
import unnamed.DatabaseUpgradeHelper;
import unnamed.QuestionStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class LocalDatabaseTest extends AppTestBase {

    /**
     * The cast boxes the id for a Long parameter; the test point is 考点 followed by the type, for
     * example 考点1.
     */
    public static Question question(long id, String state, int type, String chapter) {
        return new Question((Long) id, chapter, state, "A.甲", "B.乙", "C.丙", "D.丁", "A", "解析", "考点" + type, "中级会计实务", type);
    }

    public static List<String> tables(SQLiteDatabase db) {
        List<String> names = new ArrayList<>();
        // sqlite_master may list tables besides the app's, so callers check containment rather
        // than the exact list.
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext())
                names.add(cursor.getString(0));
        }
        return names;
    }

    @Test
    public void appStartCreatesTheFourTables() {
        RuntimeEnvironment.getApplication();
        List<String> tables = tables(DatabaseManager.getReadableDatabase());
        // The table list is the failure message, so a failing run shows which tables were present.
        assertTrue(tables.toString(), tables.containsAll(List.of("QUESTION", "QUESTION_RECORD", "MISTAKE_RECORD", "ACCOUNT_QUESTION_RECORD")));
    }

    @Test
    public void upgradeKeepsTheRowsOfTheMigratedTablesColumnByColumn() {
        // Works on the connection DatabaseManager holds, so the upgrade sees the rows written
        // through the DAOs.
        SQLiteDatabase db = DatabaseManager.writableDatabase;
        DatabaseManager.getDaoSession().getQuestionDao().insert(question(7, "题干七", 1, "第一章"));
        QuestionStatus.saveWrongAnswer(question(8, "题干八", 2, "第二章"), "AB");
        // An older QUESTION_RECORD: without DATE, with a column the schema has dropped since.
        db.execSQL("DROP TABLE QUESTION_RECORD");
        // This older table lacks DATE and has OLD_SCORE; row 9 shows the upgrade both drops the
        // extra column and adds the missing one.
        db.execSQL("CREATE TABLE QUESTION_RECORD (_id INTEGER PRIMARY KEY, STATE TEXT UNIQUE, QUESTION_TYPE INTEGER NOT NULL, OLD_SCORE INTEGER)");
        db.execSQL("INSERT INTO QUESTION_RECORD (_id, STATE, QUESTION_TYPE, OLD_SCORE) VALUES (9, '题干九', 0, 5)");

        // The upgrade from version 1 to 2 runs on that same SQLiteDatabase, wrapped as a greenDAO
        // StandardDatabase.
        new DatabaseUpgradeHelper(RuntimeEnvironment.getApplication(), "native_db", null)
                .onUpgrade(new StandardDatabase(db), 1, 2);

        // A new session loads from the tables rather than from entities the old session may have
        // cached.
        assertEquals("题干七", DatabaseManager.createSession().getQuestionDao().load(7L).getState());
        MistakeRecord mistake = QuestionStatus.getMistakeRecords().get(0);
        assertEquals("题干八", mistake.getState());
        assertEquals("AB", mistake.getYour_anwser());
        QuestionRecord record = QuestionStatus.getQuestionRecords().get(0);
        assertEquals(Long.valueOf(9), record.get_id());
        assertEquals("题干九", record.getState());
        // DATE did not exist in the old table, so the migrated row has it null.
        assertNull(record.getDate());
    }

    @Test
    public void statusTellsFreshAnsweredAndMistakenQuestionsApartAndRefusesRepeats() {
        Question fresh = question(1, "新题", 0, "第一章");
        Question answered = question(2, "做过的题", 1, "第一章");
        Question wrong = question(3, "做错的题", 1, "第二章");
        // wrong is saved both as answered and as a mistake. getStatus checks mistakes first, so it
        // reports 2 for wrong.
        QuestionStatus.saveQuestion(answered);
        QuestionStatus.saveQuestion(wrong);
        QuestionStatus.saveWrongAnswer(wrong, "B");

        assertEquals(0, QuestionStatus.getStatus(fresh));
        assertEquals(1, QuestionStatus.getStatus(answered));
        assertEquals(2, QuestionStatus.getStatus(wrong));
        // Repeats throw for both tables; the assertion only requires some RuntimeException.
        assertThrows(RuntimeException.class, () -> QuestionStatus.saveQuestion(answered));
        assertThrows(RuntimeException.class, () -> QuestionStatus.saveWrongAnswer(wrong, "C"));
        // Mistakes are filtered by type: the single mistake is of type 1, and there is none of
        // type 2.
        assertEquals(1, QuestionStatus.parseQuestions(1).size());
        assertEquals(0, QuestionStatus.parseQuestions(2).size());
    }

    @Test
    public void recordsMergeNewIdsPerAccount() {
        account_question_record first = new account_question_record();
        first.set_id(5);
        first.setCymevex_account("张三");
        first.appendRecord("1");
        first.appendRecord("2");
        // Nothing is stored for 张三 yet, so first is stored as given, holding ids 1 and 2 and a
        // creation date.
        QuestionStatus.updateRecord(first);

        account_question_record next = new account_question_record();
        next.set_id(5);
        next.setCymevex_account("张三");
        next.appendRecord("2");
        next.appendRecord("3");
        // Only 3 is appended, the one id the stored record lacks: merging 2,3 into 1,2 gives
        // 1,2,3.
        account_question_record stored = QuestionStatus.updateRecord(next);

        assertEquals("1,2,3", stored.getRecord());
        assertEquals("1,2,3", QuestionStatus.findRecord(next).getRecord());
        assertTrue(stored.getA_create() != null && stored.getA_modified() != null);
        account_question_record other = new account_question_record();
        other.setCymevex_account("李四");
        // Lookup is by account name alone, so another name finds nothing.
        assertNull(QuestionStatus.findRecord(other));
    }

    @Test
    public void topValueIsEmptyWithoutRowsAndTheMostFrequentOtherwise() {
        String sql = "select chapter , count(chapter) from MISTAKE_RECORD group by chapter order by count(chapter) desc;";
        // With no mistakes the query yields no row, so the result is the empty string.
        assertEquals("", QuestionStatus.queryTopValue(sql));
        QuestionStatus.saveWrongAnswer(question(1, "一", 0, "第一章"), "错");
        QuestionStatus.saveWrongAnswer(question(2, "二", 1, "第二章"), "B");
        QuestionStatus.saveWrongAnswer(question(3, "三", 1, "第二章"), "C");
        // 第二章 has two mistakes to 第一章's one, and the query orders by count descending, so 第二章
        // comes first.
        assertEquals("第二章", QuestionStatus.queryTopValue(sql));
    }
}
