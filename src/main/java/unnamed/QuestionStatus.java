package unnamed;

import android.database.Cursor;

import com.cymevex.bean.MistakeRecord;
import com.cymevex.bean.Question;
import com.cymevex.bean.QuestionRecord;
import com.cymevex.bean.account_question_record;
import com.cymevex.greendao.auto_gen.MistakeRecordDao;
import com.cymevex.greendao.auto_gen.QuestionRecordDao;
import com.cymevex.greendao.auto_gen.account_question_recordDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The local answer history: questions answered, mistakes made and each account's record of the
 * question ids done right.
 */
public class QuestionStatus {

    public static List<MistakeRecord> getMistakeRecords() {
        return DatabaseManager.getDaoSession().getMistakeRecordDao().loadAll();
    }

    public static List<QuestionRecord> getQuestionRecords() {
        return DatabaseManager.getDaoSession().getQuestionRecordDao().loadAll();
    }

    /** The mistakes of one question type (0 true/false, 1 single, 2 multiple choice). */
    public static List<MistakeRecord> parseQuestions(int type) {
        return DatabaseManager.getDaoSession().getMistakeRecordDao().queryBuilder()
                .where(MistakeRecordDao.Properties.QuestionType.eq(type)).list();
    }

    /** 2 where the question is among the mistakes, 1 where it was answered, else 0. */
    public static int getStatus(Question question) {
        DaoSession session = DatabaseManager.getDaoSession();
        if (session.getMistakeRecordDao().queryBuilder()
                .where(MistakeRecordDao.Properties.State.eq(question.getState())).count() > 0)
            return 2;
        if (session.getQuestionRecordDao().queryBuilder()
                .where(QuestionRecordDao.Properties.state.eq(question.getState())).count() > 0)
            return 1;
        return 0;
    }

    /** Throws where the question was saved before. */
    public static void saveQuestion(Question question) {
        DatabaseManager.getDaoSession().getQuestionRecordDao().insert(QuestionRecord.getFromQuestion(question));
    }

    /** Throws where the question was saved as a mistake before. */
    public static void saveWrongAnswer(Question question, String answer) {
        DatabaseManager.getDaoSession().getMistakeRecordDao().insert(MistakeRecord.getMistakeRecord(question, answer));
    }

    /** The stored record of the record's account, or null. */
    public static account_question_record findRecord(account_question_record record) {
        return DatabaseManager.getDaoSession().getAccount_question_recordDao().queryBuilder()
                .where(account_question_recordDao.Properties.cymevexAccount.eq(record.getCymevex_account())).unique();
    }

    /** Adds the record's ids that the stored record lacks, stamps the dates and stores it. */
    public static account_question_record updateRecord(account_question_record record) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        account_question_record stored = findRecord(record);
        if (stored == null) {
            stored = record;
            stored.setA_create(now);
        } else if (record.getRecord() != null) {
            List<String> ids = stored.getRecord() == null ? null : stored.parser(stored.getRecord());
            for (String id : record.parser(record.getRecord())) {
                if (ids == null || !ids.contains(id))
                    stored.appendRecord(id);
            }
        }
        stored.setA_modified(now);
        DatabaseManager.getDaoSession().getAccount_question_recordDao().insertOrReplace(stored);
        return stored;
    }

    /** The first column of the query's first row, "" where there is none. */
    public static String queryTopValue(String sql) {
        try (Cursor cursor = DatabaseManager.getReadableDatabase().rawQuery(sql, null)) {
            if (cursor.moveToFirst() && !cursor.isNull(0))
                return cursor.getString(0);
            return "";
        }
    }
}
