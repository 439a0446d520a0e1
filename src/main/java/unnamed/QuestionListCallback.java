/*
 * Parses a JSON response body into a list of questions with Gson and passes it through the
 * overridable order hook. It then posts the list on the default EventBus inside a Message tagged
 * with flag, so subscribers can tell which request it answers. On a network failure the error is
 * only logged and nothing is posted.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.cymevex.bean.Message;
import com.cymevex.ui.ContainerActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class QuestionListCallback implements Callback, QuestionListOwner {

    public final ContainerActivity activity;
    public final int flag;

    public QuestionListCallback(ContainerActivity activity) {
        this(activity, Message.message_test_point);
    }

    public QuestionListCallback(ContainerActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    /** Called with the parsed questions before they are posted. */
    public void order(List questions) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("okhttp3", e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp's string() reads the whole body into memory and can be called only once per
        // response.
        String responseBody = response.body().string();
        List questions = new Gson().fromJson(responseBody, new QuestionListType(this).getType());
        order(questions);
        Message message = new Message();
        message.setQuestions(questions);
        message.setMessage_flag(flag);
        EventBus.getDefault().post(message);
    }
}
