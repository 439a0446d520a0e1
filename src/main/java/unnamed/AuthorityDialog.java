package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cymevex.R;
import com.cymevex.bean.users.Account;
import com.cymevex.cymevexAppliaction;

/**
 * The signed-in account's authority.
 */
public class AuthorityDialog extends Dialog {

    public AuthorityDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info);
        Account account = cymevexAppliaction.currentAccount;
        ((TextView) findViewById(R.id.info)).setText("使用权限：" + account.getUser_group_authority()
                + "\n用户组：" + account.getUser_group()
                + "\n用户组等级：" + account.getGroup_lvl()
                + "\n答题权限：" + account.getQ_authority());
    }
}
