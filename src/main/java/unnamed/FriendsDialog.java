package unnamed;

import android.content.Context;

/**
 * Friends: the app holds none, so the dialog says so.
 */
public class FriendsDialog extends SystemMessageDialog {

    public FriendsDialog(Context context) {
        super(context, "暂无好友");
    }
}
