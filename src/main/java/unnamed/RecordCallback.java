/*
 * Handles the OkHttp reply that carries an account's question record as JSON. Gson parses the
 * reply into ContainerActivity.questionRecord, and the record's own parser splits its id string
 * into ContainerActivity.recordIds. A failed call is only logged, so both statics keep their
 * earlier values.
 */
package unnamed;

import android.util.Log;

import com.cymevex.bean.account_question_record;
import com.cymevex.ui.ContainerActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Keeps the signed-in account's record and the ids of the questions it has done right.
 */
public class RecordCallback implements Callback {
    public final ContainerActivity activity;

    public RecordCallback(ContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("okhttp3", e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        account_question_record record = new Gson().fromJson(response.body().string(), account_question_record.class);
        ContainerActivity.questionRecord = record;
        String ids = record.getRecord();
        // A null or empty id string yields an empty array, not null.
        if (ids == null || ids.isEmpty()) {
            ContainerActivity.recordIds = new long[0];
            return;
        }
        List<String> parts = record.parser(ids);
        long[] recordIds = new long[parts.size()];
        for (int i = 0; i < recordIds.length; i++) {
            // Parts are trimmed before parsing. A part that is not a number throws, and recordIds
            // then keeps its earlier value, though questionRecord has already changed.
            recordIds[i] = Long.parseLong(parts.get(i).trim());
        }
        ContainerActivity.recordIds = recordIds;
    }
}
