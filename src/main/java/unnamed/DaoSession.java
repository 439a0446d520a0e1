/*
 * Builds one DAO for each local table in a session. Each DAO gets its own copy of the master's
 * config with the requested identity scope. Each DAO is then registered under its entity class, so
 * the session's generic entity methods can find it.
 */
package unnamed;

import com.cymevex.bean.MistakeRecord;
import com.cymevex.bean.Question;
import com.cymevex.bean.QuestionRecord;
import com.cymevex.bean.account_question_record;
import com.cymevex.greendao.auto_gen.MistakeRecordDao;
import com.cymevex.greendao.auto_gen.QuestionDao;
import com.cymevex.greendao.auto_gen.QuestionRecordDao;
import com.cymevex.greendao.auto_gen.account_question_recordDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over the local database, holding a DAO for each of its four tables.
 */
public class DaoSession extends AbstractDaoSession {

    public final QuestionDao questionDao;
    public final QuestionRecordDao questionRecordDao;
    public final MistakeRecordDao mistakeRecordDao;
    public final account_question_recordDao account_question_recordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each DAO gets its own config copy, so sessions do not share an identity scope.
        questionDao = new QuestionDao(config(daoConfigMap, QuestionDao.class, type), this);
        questionRecordDao = new QuestionRecordDao(config(daoConfigMap, QuestionRecordDao.class, type), this);
        mistakeRecordDao = new MistakeRecordDao(config(daoConfigMap, MistakeRecordDao.class, type), this);
        account_question_recordDao = new account_question_recordDao(config(daoConfigMap, account_question_recordDao.class, type), this);

        // Registering maps the entity class to its DAO, which AbstractDaoSession uses to insert,
        // load and delete by entity.
        registerDao(Question.class, questionDao);
        registerDao(QuestionRecord.class, questionRecordDao);
        registerDao(MistakeRecord.class, mistakeRecordDao);
        registerDao(account_question_record.class, account_question_recordDao);
    }

    /** A copy of the master's config for this session, with its own identity scope. */
    public static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap, Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The master's config must hold this DAO class, or get returns null and clone throws;
        // cloning keeps the master's copy free of this session's scope.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * The getters return the DAOs built in the constructor, the same ones for the life of the
     * session.
     */
    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public QuestionRecordDao getQuestionRecordDao() {
        return questionRecordDao;
    }

    public MistakeRecordDao getMistakeRecordDao() {
        return mistakeRecordDao;
    }

    public account_question_recordDao getAccount_question_recordDao() {
        return account_question_recordDao;
    }
}
