package unnamed;

import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the sign-in or sign-up reply to the account page's LoginHandler: the text as what 1, a
 * failure's message as what -1.
 */
public class LoginCallback implements Callback {
    public final Handler handler;

    public LoginCallback(LoginDialog dialog) {
        this(LoginDialog.getHandler(dialog));
    }

    public LoginCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        handler.sendMessage(handler.obtainMessage(-1, e.getMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        handler.sendMessage(handler.obtainMessage(1, response.body().string()));
    }
}
