/*
 * A ChapterListCallback bound to the message_test_point_show flag; all handling is inherited.
 */
package unnamed;

import com.cymevex.bean.Message;
import com.cymevex.ui.ContainerActivity;

/**
 * Posts the course's test points (flag 106).
 */
public class TestPointListCallback extends ChapterListCallback {
    public TestPointListCallback(ContainerActivity activity) {
        super(activity, Message.message_test_point_show);
    }
}
