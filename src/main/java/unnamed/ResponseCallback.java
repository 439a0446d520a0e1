/*
 * An OkHttp callback that only logs under the tag "okhttp3": the exception on failure and the
 * reply body on success.
 */
package unnamed;

import android.util.Log;

import com.cymevex.adapter.QuestionAdapter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Logs the server's answer to a record update.
 */
public class ResponseCallback implements Callback {
    public final QuestionAdapter adapter;

    public ResponseCallback(QuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("okhttp3", e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body and closes it, so the body can be read only once per
        // response.
        Log.e("okhttp3", "record update: " + response.body().string());
    }
}
