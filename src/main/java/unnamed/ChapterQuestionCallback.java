package unnamed;

import com.cymevex.ui.ContainerActivity;

import java.util.List;

/**
 * Posts a chapter's questions ordered by type (flag 107).
 */
public class ChapterQuestionCallback extends QuestionListCallback {
    public ChapterQuestionCallback(ContainerActivity activity) {
        super(activity, 107);
    }

    @Override
    public void order(List questions) {
        ContainerActivity.sortActivityQuestions(activity, questions);
    }
}
