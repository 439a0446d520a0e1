package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.cymevex.bean.Message;
import com.cymevex.ui.ContainerActivity;

import java.io.IOException;
import java.util.List;

public class QuestionListCallback implements bc {

    public final ContainerActivity activity;

    public QuestionListCallback(ContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac call, IOException e) {
        Log.e("okhttp3", e.toString());
    }

    @Override
    public void a(ac call, Bc response) {
        String responseBody = response.i().m();
        List questions = new Gson().fromJson(responseBody, new QuestionListCallbackType(this).getType());
        Message message = new Message();
        message.setQuestions(questions);
        message.setMessage_flag(101);
        Ge.a().b(message);
    }
}
