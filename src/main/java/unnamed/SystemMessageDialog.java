package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cymevex.R;

/**
 * Shows one text: by itself that there are no system messages (the app holds none); the account
 * dialogs that extend it show their own.
 */
public class SystemMessageDialog extends Dialog {
    public final String text;

    public SystemMessageDialog(Context context) {
        this(context, "暂无系统消息");
    }

    public SystemMessageDialog(Context context, String text) {
        super(context);
        this.text = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info);
        ((TextView) findViewById(R.id.info)).setText(text);
    }
}
