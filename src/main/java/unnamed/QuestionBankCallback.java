package unnamed;

import com.cymevex.bean.Message;
import com.cymevex.ui.ContainerActivity;

/**
 * Posts the first page of the question bank (flag 100).
 */
public class QuestionBankCallback extends QuestionListCallback {
    public QuestionBankCallback(ContainerActivity activity) {
        super(activity, Message.message_question);
    }
}
