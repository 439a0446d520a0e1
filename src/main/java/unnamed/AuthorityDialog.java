/*
 * Shows the signed-in account's authority, group, group level and answer permission as one
 * message.
 */
package unnamed;

import android.content.Context;

import com.cymevex.bean.users.Account;
import com.cymevex.cymevexAppliaction;

/**
 * The signed-in account's authority.
 */
public class AuthorityDialog extends SystemMessageDialog {

    public AuthorityDialog(Context context) {
        super(context, describe(cymevexAppliaction.currentAccount));
    }

    public static String describe(Account account) {
        // Each line is a label followed by one account field, and the lines are joined with
        // newlines.
        return "使用权限：" + account.getUser_group_authority()
                + "\n用户组：" + account.getUser_group()
                + "\n用户组等级：" + account.getGroup_lvl()
                + "\n答题权限：" + account.getQ_authority();
    }
}
