/*
 * Fills a form from the app's current account and, on save, writes every field back into that same
 * account object before closing. Without a signed-in account it shows a notice instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cymevex.R;
import com.cymevex.bean.users.Account;
import com.cymevex.cymevexAppliaction;

/**
 * Edits the signed-in account's personal information.
 */
public class ModiInfoDialog extends Dialog {

    public ModiInfoDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account account = cymevexAppliaction.currentAccount;
        // Without an account, the notice layout is used and no form listener is set.
        if (account == null) {
            setContentView(R.layout.dialog_info);
            ((TextView) findViewById(R.id.info)).setText("您还没有登录");
            return;
        }
        setContentView(R.layout.dialog_modi_info);
        EditText nickName = findViewById(R.id.nick_name);
        EditText realName = findViewById(R.id.real_name);
        EditText sex = findViewById(R.id.sex);
        EditText age = findViewById(R.id.age);
        EditText educational = findViewById(R.id.educational);
        EditText career = findViewById(R.id.career);
        EditText aera = findViewById(R.id.aera);
        // Fields start from the account's current values, so saving unchanged fields keeps those
        // values.
        nickName.setText(account.getNick_name());
        realName.setText(account.getReal_name());
        sex.setText(account.getSex());
        age.setText(account.getAge());
        educational.setText(account.getEducational());
        career.setText(account.getCareer());
        aera.setText(account.getAera());
        // The lambda captures this account object, so the edits go to the account that was current
        // when the dialog was created.
        findViewById(R.id.save).setOnClickListener(v -> {
            account.setNick_name(nickName.getText().toString());
            account.setReal_name(realName.getText().toString());
            account.setSex(sex.getText().toString());
            account.setAge(age.getText().toString());
            account.setEducational(educational.getText().toString());
            account.setCareer(career.getText().toString());
            account.setAera(aera.getText().toString());
            // Changes reach only the in-memory account; nothing here stores or sends them.
            dismiss();
        });
    }
}
