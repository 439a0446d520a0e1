/*
 * Parses a page of questions from the reply as a JSON list, appends it to the fragment's question
 * list and posts a LoadMoreEvent; failures are only logged, so no page is added and no event is
 * sent.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cymevex.bean.Question;
import com.cymevex.ui.fragment.QuestionFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Appends the next page of the bank on the main thread, then tells the pager through LoadMoreEvent.
 */
public class BankSubmitCallback implements Callback, QuestionListOwner {
    public final QuestionFragment fragment;

    public BankSubmitCallback(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("okhttp3", e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Parsing runs on the callback's thread; only the list change and the event move to the
        // main thread.
        List<Question> page = new Gson().fromJson(response.body().string(), new QuestionListType(this).getType());
        new Handler(Looper.getMainLooper()).post(() -> {
            // The append comes before the post, so subscribers see the new page when the event
            // arrives.
            QuestionFragment.getQuestions(fragment).addAll(page);
            EventBus.getDefault().post(fragment.new LoadMoreEvent());
        });
    }
}
