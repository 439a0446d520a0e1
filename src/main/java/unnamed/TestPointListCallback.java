package unnamed;

import com.cymevex.ui.ContainerActivity;

/**
 * Posts the course's test points (flag 106).
 */
public class TestPointListCallback extends ChapterListCallback {
    public TestPointListCallback(ContainerActivity activity) {
        super(activity, 106);
    }
}
