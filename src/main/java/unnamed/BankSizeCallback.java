/*
 * Receives the bank's total count as a plain number, stores it on the fragment and refreshes the
 * fragment's shown info; failures are only logged.
 */
package unnamed;

import android.util.Log;

import com.cymevex.ui.fragment.QuestionFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Puts the size of the whole bank into the fragment's title.
 */
public class BankSizeCallback implements Callback {
    public final QuestionFragment fragment;

    public BankSizeCallback(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("okhttp3", e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is trimmed before parsing, so a body of 120 followed by a newline gives 120.
        QuestionFragment.setTotal(fragment, Integer.parseInt(response.body().string().trim()));
        fragment.updateShowInfo();
    }
}
