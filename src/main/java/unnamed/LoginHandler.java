/*
 * Applies login results to PrivateInfoFragment on the handler's thread. A what of 1 carries the
 * server's reply string, -1 reports a network failure, and 404 resets the views to the signed-out
 * prompt; other what values are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.cymevex.bean.users.Account;
import com.cymevex.cymevexAppliaction;
import com.cymevex.ui.fragment.PrivateInfoFragment;

//处理登陆响应
public class LoginHandler extends Handler{
    public final PrivateInfoFragment fragment;

    public LoginHandler(PrivateInfoFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 1:
                String res = (String)msg.obj;

                // Only these three exact replies (name taken, no such account, wrong password)
                // count as failures and are shown as a toast. Any other reply is parsed as Account
                // JSON below, where malformed text makes Gson throw JsonSyntaxException.
                if (res.equals("用户名已被注册!")||
                        res.equals("账户不存在")||
                        res.equals("密码错误")){
                    Toast.makeText(fragment.getActivity(),res,Toast.LENGTH_SHORT).show();
                }
                else {

                    //成功后将该账户信息传回
                    Gson gson = new Gson();
                    fragment.account = gson.fromJson(res, Account.class);
                    // The account is shared app-wide through the static currentAccount, as well as
                    // being kept on the fragment.
                    cymevexAppliaction.currentAccount = fragment.account;
                    fragment.signInView.setText(fragment.account.getCymevex_account());
                    fragment.signatureView.setText("这是一条默认个性签名！");
                    fragment.signedIn = true;
                    Toast.makeText(fragment.getActivity(), "登录成功！", Toast.LENGTH_SHORT).show();
                    if (fragment.signInDialog.isShowing())
                        fragment.signInDialog.dismiss();
                }

                break;
            case -1:
                Toast.makeText(fragment.getActivity(), "因网络问题，登录失败！:"+msg.obj, Toast.LENGTH_SHORT).show();
                if (fragment.signInDialog.isShowing())
                    fragment.signInDialog.dismiss();
                break;
            case 404:
                fragment.signInView.setText("立即登录");
                fragment.signatureView.setText("您还没有登录哦");
                break;
        }
    }
}
