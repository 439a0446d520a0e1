/*
 * A Handler on the main looper for the splash screen. Message 111 makes one stretched ImageView
 * per banner, appends them to activity.views and refreshes the pages. Every other what value shows
 * the jump button and sets its label.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cymevex.R;
import com.cymevex.SplashActivity;

/**
 * 111 fills the splash pages; 2 and 1 show the jump button with the seconds left; 0 leaves it with
 * its plain label.
 */
public class SplashHandler extends Handler {
    public final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        // Binding to the main looper keeps the view work on the UI thread, whichever thread sends
        // the messages.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 111) {
            for (int image : new int[]{R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner4}) {
                ImageView page = new ImageView(activity);
                page.setImageResource(image);
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                activity.views.add(page);
            }
            SplashActivity.refreshPages(activity);
            return;
        }
        Button jumpButton = SplashActivity.getJumpButton(activity);
        jumpButton.setVisibility(View.VISIBLE);
        // A positive what becomes the seconds shown, so 2 gives "2s 跳过", while 0 or below gives
        // just "跳过".
        jumpButton.setText(msg.what > 0 ? msg.what + "s 跳过" : "跳过");
    }
}
