/*
 * capture draws an activity's decor view into an ARGB_8888 bitmap and writes it as a full-quality
 * PNG. start waits on each screen's own sign of readiness before capturing it.
 */
package com.cymevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cymevex.ui.PanelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does (README: mvn test -Dtest=AppStart, after stubs/start): the
 * launcher's SplashActivity, through the splash to PanelActivity and its tabs, with a PNG of each
 * screen under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    public static void capture(Activity activity, String name) throws IOException {
        // Idling first lets pending layout and drawing finish, so the file shows the settled
        // screen.
        idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The file is target/screen-<name>.png and is overwritten on each run. FileOutputStream
        // throws if target/ does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws IOException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.cymevex");
        SplashActivity splash = controller(SplashActivity.class, launcher).get();
        // SplashHandler makes the button visible with its first countdown message.
        waitFor(() -> splash.jumpButton.getVisibility() == View.VISIBLE);
        capture(splash, "1-splash");
        splash.jumpButton.performClick();

        // Robolectric records the intent the jump click started without launching it, so the test
        // builds PanelActivity from that intent.
        PanelActivity panel = controller(PanelActivity.class, shadowOf(splash).getNextStartedActivity()).get();
        waitFor(() -> panel.questionBankFragment.isVisible());
        capture(panel, "2-bank");
        panel.tabLayout.getTabAt(1).select();
        // The feedback screen counts as ready once its RecyclerView has laid out at least one row.
        waitFor(() -> panel.showFragment.adviceRv.getChildCount() > 0);
        capture(panel, "3-feedback");
        panel.tabLayout.getTabAt(2).select();
        waitFor(() -> panel.privateInfoFragment.isVisible());
        capture(panel, "4-account");
    }
}
