/*
 * Shows a title-less login and sign-up form in a dialog. It checks that the account and password
 * are not empty and builds a JSON body from them. It then records the save-password and auto-login
 * choices in the "cymevex" SharedPreferences file and posts the body asynchronously to either the
 * Signin or the Signup endpoint. The signUpSelected flag, set by the two title tabs and read by
 * the sign-in handler, picks the endpoint. Each preference helper reopens the same file and
 * commits synchronously.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cymevex.R;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LoginDialog extends Dialog {

    /**
     * Set to false by the left title tab and true by the right one, and read when sign-in is
     * pressed to choose the Signup or Signin path; it defaults to sign-in.
     */
    public boolean signUpSelected = false;

    /**
     * Reassigned by every preference helper before editing, so it holds the file last opened
     * rather than being set once.
     */
    public SharedPreferences preferences;

    public Handler handler;

    public LoginDialog(Context context, Handler handler) {
        super(context);
        this.handler = handler;
    }

    /**
     * Static accessor for the handler passed at construction.
     */
    public static Handler getHandler(LoginDialog dialog) {
        return dialog.handler;
    }

    /**
     * commit() writes synchronously, and here it runs on the UI thread from the sign-in click
     * handler.
     */
    public final void enableAutoLogin() {

        preferences = getContext().getSharedPreferences("cymevex", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("autologin", true);

        editor.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_login);

        final LinearLayout title_left = findViewById(R.id.title_left);
        final EditText email = findViewById(R.id.et_account);
        final EditText password = findViewById(R.id.et_password);
        final Button signIn = findViewById(R.id.btn_signin);
        final Button signUp = findViewById(R.id.btn_signup);
        final CheckBox savePassword = findViewById(R.id.checkBox_password);
        final CheckBox autoLogin = findViewById(R.id.checkBox_login);
        final ImageView seePassword = findViewById(R.id.iv_see_password);
        final TextView left = title_left.findViewById(R.id.left);
        final TextView right = title_left.findViewById(R.id.right);

        // Each click copies the auto-login state onto save-password, so checking auto-login also
        // checks save-password and unchecking it clears save-password; save-password can still be
        // toggled on its own afterwards.
        autoLogin.setOnClickListener(v -> {
            if (autoLogin.isChecked()) {
                savePassword.setChecked(true);
            } else {
                savePassword.setChecked(false);
            }
        });

        left.setOnClickListener(v -> {
            signUpSelected = false;
            left.setBackgroundColor(getContext().getResources().getColor(R.color.cymevex_theme_color));
            right.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        });

        right.setOnClickListener(v -> {
            signUpSelected = true;
            right.setBackgroundColor(getContext().getResources().getColor(R.color.cymevex_theme_color));
            left.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        });

        // The toggle starts unselected with masked input, and every tap flips the selection and
        // the input type together so they stay in step.
        seePassword.setSelected(false);
        password.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        seePassword.setOnClickListener(v -> {
            if (seePassword.isSelected()) {
                seePassword.setSelected(false);
                password.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                seePassword.setSelected(true);
                password.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        });
        // Empty fields return early with a toast, before any preference is changed or any request
        // is made.
        signIn.setOnClickListener(v -> {
            if (email.getText().toString().length() < 1) {
                Toast.makeText(getContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (password.getText().toString().length() < 1) {
                Toast.makeText(getContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            OkHttpClient client = new OkHttpClient();

            Request signinRequest;

            // Built once and used both as the request body and as the stored "accountjson", so the
            // saved copy matches what was sent.
            final String uploadJson = buildLoginJson(email.getText().toString(), password.getText().toString());

            RequestBody jsonBody = RequestBody.create(HttpRequests.JSON_MEDIA_TYPE, uploadJson);

            // Preferences are written before the request is sent, whatever the server later
            // answers.
            if (savePassword.isChecked()) {
                saveAccountJson(uploadJson);
            } else {
                // This also removes "autologin", but the next branch writes it again as true or
                // false.
                clearSavedLogin();
            }
            if (autoLogin.isChecked()) {
                enableAutoLogin();
            } else {
                disableAutoLogin();
            }

            // Both branches post the same body; only the path differs.
            if (!signUpSelected) {
                Request.Builder builder = new Request.Builder();
                builder.url("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Users/Accounts/Signin");
                builder.post(jsonBody);
                signinRequest = builder.build();
            } else {
                Request.Builder builder = new Request.Builder();
                builder.url("http://" + HttpRequests.SERVER_HOST + ":8080/ServletId/rest/Users/Accounts/Signup");
                builder.post(jsonBody);
                signinRequest = builder.build();

            }

            // enqueue runs the call off the UI thread; `this` inside the lambda is the dialog.
            client.newCall(signinRequest).enqueue(new LoginCallback(this));
        });

        // This button only dismisses the dialog; signing up goes through the right tab plus the
        // sign-in button.
        signUp.setOnClickListener(v -> dismiss());

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Removes both keys, whereas disableAutoLogin stores false.
     */
    public final void clearSavedLogin() {
        preferences = getContext().getSharedPreferences("cymevex", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("autologin");
        editor.remove("accountjson");
        editor.commit();
    }

    /**
     * JSONObject.quote escapes quotes and backslashes, and _id is fixed. Email a@b and password p
     * give {"_id":"110","huada_account":"a@b","huada_password":"p"}.
     */
    @NonNull
    public final String buildLoginJson(String email, String password) {
        //Package json
        StringBuffer packageJson = new StringBuffer();

        //fixed _id
        packageJson.append("{\"_id\":\"" + "110" + "\",");

        //email
        packageJson.append("\"huada_account\":" + JSONObject.quote(email) + ",");

        //password
        packageJson.append("\"huada_password\":" + JSONObject.quote(password) + "}");

        return packageJson.toString();
    }

    /**
     * Overwrites any earlier "accountjson" with the given string.
     */
    public final void saveAccountJson(String uploadJson) {
        preferences = getContext().getSharedPreferences("cymevex", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString("accountjson", uploadJson);
        editor.commit();
    }

    public final void disableAutoLogin() {

        preferences = getContext().getSharedPreferences("cymevex", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("autologin", false);

        editor.commit();
    }

}
