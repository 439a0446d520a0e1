/*
 * Parses the reply as a JSON list of strings and posts it on EventBus in a Message tagged with the
 * flag; failures are only logged and post nothing.
 */
package unnamed;

import android.util.Log;

import com.cymevex.bean.Message;
import com.cymevex.ui.ContainerActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Posts the course's chapter names (flag 102).
 */
public class ChapterListCallback implements Callback {

    public final ContainerActivity activity;
    public final int flag;

    public ChapterListCallback(ContainerActivity activity) {
        // Defaults to the chapter-list flag, so subscribers that filter on it pick up this
        // message.
        this(activity, Message.message_chapter_list_show);
    }

    /**
     * Other flags let the same string-list reply serve other subscribers.
     */
    public ChapterListCallback(ContainerActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("okhttp3", e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The anonymous TypeToken keeps the generic element type for Gson.
        List<String> strings = new Gson().fromJson(response.body().string(), new TypeToken<List<String>>() {}.getType());
        Message message = new Message();
        message.setStrings(strings);
        message.setMessage_flag(flag);
        // Posted on the thread that runs this callback.
        EventBus.getDefault().post(message);
    }
}
