package unnamed;

import com.cymevex.bean.Message;
import com.cymevex.ui.ContainerActivity;

/**
 * Posts the questions related to a question's test point (flag 103).
 */
public class QuestionDetailCallback extends QuestionListCallback {
    public QuestionDetailCallback(ContainerActivity activity) {
        super(activity, Message.message_related_mistake);
    }
}
