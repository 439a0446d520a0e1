/*
 * A QuestionListCallback for chapter questions, which tags its message with the chapter-question
 * flag.
 */
package unnamed;

import com.cymevex.bean.Message;
import com.cymevex.ui.ContainerActivity;

import java.util.List;

/**
 * Posts a chapter's questions ordered by type (flag 107).
 */
public class ChapterQuestionCallback extends QuestionListCallback {
    public ChapterQuestionCallback(ContainerActivity activity) {
        super(activity, Message.message_chapter_question);
    }

    @Override
    public void order(List questions) {
        ContainerActivity.sortActivityQuestions(activity, questions);
    }
}
