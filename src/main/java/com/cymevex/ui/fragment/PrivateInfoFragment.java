/*
 * Shows the profile screen: a sign-in entry, a head icon, a signature, and rows that open dialogs
 * for messages, friends, authority, study center, profile editing, settings and log out.
 * onCreateView wires each row to onClick, builds a LoginHandler and a LoginDialog that shares it,
 * and then tries autoSignIn. autoSignIn and signOut both use the "cymevex" SharedPreferences file.
 * When "autologin" is set and "accountjson" is stored, the JSON is posted to the server's sign-in
 * endpoint, and signing out removes both keys. Settings and log out also change static state on
 * cymevexAppliaction.
 */
package com.cymevex.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevex.R;
import com.cymevex.bean.users.Account;
import com.cymevex.cymevexAppliaction;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.AuthorityDialog;
import unnamed.FriendsDialog;
import unnamed.HttpRequests;
import unnamed.LoginDialog;
import unnamed.LoginHandler;
import unnamed.ModiInfoDialog;
import unnamed.RequestBody;
import unnamed.SignInCallback;
import unnamed.StudyCenterDialog;
import unnamed.SystemMessageDialog;

public class PrivateInfoFragment extends BaseFragment implements View.OnClickListener {

    public TextView signInView;
    public CardView headHolder;
    public ImageView headIcon;
    public TextView signatureView;
    public TextView  systemMessageView;
    public TextView  friendsView;
    public TextView  authorityView;
    public TextView  studyCenterView;
    public TextView modiInfoView;
    public TextView settingView;
    public TextView logOutView;

    public SharedPreferences preferences;
    public Account account;
    public LoginDialog signInDialog;
    /**
     * Read by the sign-in click and cleared by signOut.
     */
    public boolean signedIn = false;
    public boolean pending = false;
    /**
     * Created in onCreateView and shared with the login dialog, so it is null until the view
     * exists.
     */
    public Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.private_info_layout, container, false);
        headHolder = view.findViewById(R.id.head_holder);
        signInView = view.findViewById(R.id.sign_in);
        headIcon = headHolder.findViewById(R.id.head_icon);

        signatureView = view.findViewById(R.id.signature);

        headIcon.setOnClickListener(this);

        signatureView.setOnClickListener(this);

        signInView.setOnClickListener(this);

        systemMessageView=view.findViewById(R.id.system_message);
        friendsView=view.findViewById(R.id.friends);
        authorityView=view.findViewById(R.id.user_authority);
        studyCenterView=view.findViewById(R.id.study_center);

        systemMessageView.setOnClickListener(this);

        friendsView.setOnClickListener(this);

        authorityView.setOnClickListener(this);

        studyCenterView.setOnClickListener(this);

        modiInfoView=view.findViewById(R.id.modi_info);
        settingView=view.findViewById(R.id.my_setting);
        logOutView=view.findViewById(R.id.log_out);

        modiInfoView.setOnClickListener(this);

        settingView.setOnClickListener(this);

        logOutView.setOnClickListener(this);

        // Created before the dialog, because the dialog is given this handler.
        handler = new LoginHandler(this);

        signInDialog = new LoginDialog(getActivity(), handler);

        // Runs on each view creation, so a stored account is posted again every time the view is
        // rebuilt.
        autoSignIn();

        return view;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.sign_in:
                // A signed-in user gets no dialog, and the click is ignored.
                if (!signedIn)
                    signInDialog.show();
                break;

            case R.id.signature:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                // A new EditText is made on each click, and its text is read when OK is pressed.
                EditText et = new EditText(getActivity());
                builder2.setTitle("修改个性签名");
                builder2.setView(et);
                // Only the on-screen text changes; nothing here stores the new signature.
                builder2.setPositiveButton("确定", (dialogInterface, i) -> {
                    Toast.makeText(getActivity(), "input:" + et.getText().toString(), Toast.LENGTH_SHORT).show();
                    signatureView.setText(et.getText().toString());
                });
                builder2.setNegativeButton("取消", (dialogInterface, i) -> {
                    Toast.makeText(getActivity(), "cancel", Toast.LENGTH_SHORT).show();
                });

                AlertDialog dialog = builder2.create();
                dialog.show();
            break;

           case R.id.system_message:
               // Opened with no title and a transparent window background. The other dialogs below
               // only drop the title.
               SystemMessageDialog dialog_system=new SystemMessageDialog(getContext());
               dialog_system.requestWindowFeature(Window.FEATURE_NO_TITLE);
               Window window = dialog_system.getWindow();

                //set background transparent for dialog
               window.setBackgroundDrawableResource(android.R.color.transparent);

               dialog_system.show();
            break;

            case R.id.friends:
                Dialog dialog1=new FriendsDialog(getContext());
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.show();
                break;

            case R.id.user_authority:
                // Checks the application-wide account, not signedIn. Log out sets that account to
                // null.
                if(cymevexAppliaction.currentAccount!=null){
                    Dialog dialog2=new AuthorityDialog(getContext());
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.show();
                }
                else {
                    Toast.makeText(getContext(), "您还没有登录", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.study_center:
                Dialog dialog3=new StudyCenterDialog(getContext());
                dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog3.show();
                break;

            case R.id.modi_info:
                Dialog dialog4=new ModiInfoDialog(getActivity());
                dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog4.show();
                break;

            case R.id.my_setting:
                final String[] items = { "错题模式" };  //创建item

                // The checkbox starts from the current static mistake_mode value.
                final boolean[] multiChoiceDialogState = { cymevexAppliaction.mistake_mode};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());     //初始化builder
                builder.setTitle("我的设置");  //设置title

                builder.setMultiChoiceItems(items, multiChoiceDialogState,new DialogInterface.OnMultiChoiceClickListener() {
                    @Override

                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                        // Each tick change writes mistake_mode at once. The OK button below does
                        // nothing extra, and dismissing the dialog does not revert the change.
                        if(isChecked==true){

                            cymevexAppliaction.mistake_mode=true;
                                Log.e("dialog", "dialog which:" + which);
                        }
                        else{
                            cymevexAppliaction.mistake_mode=false;
                            Log.e("dialog", "cymevexAppliaction.mistake_mode state:" + cymevexAppliaction.mistake_mode);
                        }
                    }

                });
                builder.setPositiveButton("确定",(dialogInterface, which) -> {

                });
                builder.show();
                break;

            case R.id.log_out:
                Toast.makeText(getContext(),"退出登录",Toast.LENGTH_SHORT).show();
                // The static account is cleared first, then the stored preferences, and then
                // message 404 goes to the handler, which handles it later on its own looper.
                cymevexAppliaction.currentAccount=null;
                signOut();
                handler.sendMessage(handler.obtainMessage(404));
                break;

            default:
                break;

        }
    }

    /**
     * Needs an attached activity, because getActivity is dereferenced. "nothing" is the default
     * for a missing accountjson, so a stored value of exactly that string is also skipped. The
     * request is enqueued, so OkHttp runs it on its own thread and the result arrives later in
     * SignInCallback, after onCreateView has returned.
     */
    public final void autoSignIn() {

        preferences = getActivity().getSharedPreferences("cymevex", Context.MODE_PRIVATE);
        if (preferences.getBoolean("autologin", false)) {
            String spJson = preferences.getString("accountjson", "nothing");
            if (!spJson.equals("nothing")) {
                OkHttpClient client=new OkHttpClient();
                // The stored account JSON is sent unchanged as the request body, with the JSON
                // media type from HttpRequests.
                RequestBody requestBody=RequestBody.create(HttpRequests.JSON_MEDIA_TYPE,spJson);
                Log.e("requestBody sign in ", "content length:"+spJson.length());
                Request.Builder builder=new Request.Builder();
                // Built from HttpRequests.SERVER_HOST over plain HTTP on port 8080.
                builder.url("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Users/Accounts/Signin");
                builder.post(requestBody);
                Request request=builder.build();

                client.newCall(request).enqueue(new SignInCallback(this));

            }

        }
    }

    /**
     * Clears signedIn and removes both auto-login keys, so the next autoSignIn posts nothing.
     * commit writes synchronously and returns a result, which is ignored here.
     */
    public final void signOut() {

            signedIn = false;
        preferences = getActivity().getSharedPreferences("cymevex", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.remove("autologin");
            editor.remove("accountjson");
            editor.commit();

    }

}
