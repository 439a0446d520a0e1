/*
 * Reads cymevexAppliaction.currentAccount once, when the dialog is built, and turns it into
 * SystemMessageDialog's text. The text is three labelled study fields on separate lines, or a
 * not-signed-in notice when the account is null.
 */
package unnamed;

import android.content.Context;

import com.cymevex.bean.users.Account;
import com.cymevex.cymevexAppliaction;

/**
 * The signed-in account's study information, or that nobody is signed in.
 */
public class StudyCenterDialog extends SystemMessageDialog {

    public StudyCenterDialog(Context context) {
        super(context, describe(cymevexAppliaction.currentAccount));
    }

    public static String describe(Account account) {
        return account == null ? "您还没有登录"
                : "学习意愿：" + account.getStudy_willing()
                + "\n学习方式：" + account.getStudy_way()
                + "\n学习进度：" + account.getStudy_progress();
    }
}
