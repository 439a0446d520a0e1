package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cymevex.R;
import com.cymevex.bean.users.Account;
import com.cymevex.cymevexAppliaction;

/**
 * The signed-in account's study information.
 */
public class StudyCenterDialog extends Dialog {

    public StudyCenterDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info);
        Account account = cymevexAppliaction.currentAccount;
        ((TextView) findViewById(R.id.info)).setText(account == null ? "您还没有登录"
                : "学习意愿：" + account.getStudy_willing()
                + "\n学习方式：" + account.getStudy_way()
                + "\n学习进度：" + account.getStudy_progress());
    }
}
