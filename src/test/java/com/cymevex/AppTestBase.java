package com.cymevex;

import android.app.Activity;
import android.os.Looper;

import com.cymevex.ui.ContainerActivity;
import com.cymevex.ui.PanelActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts activities as the app does and waits for what the servers in stubs/ answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetAppState() throws ReflectiveOperationException {
        // Robolectric clears the main looper between tests: a bus whose main-thread poster had a
        // message queued then would deliver nothing more, so each test starts with a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        cymevexAppliaction.currentAccount = null;
        cymevexAppliaction.mistake_mode = false;
        ContainerActivity.recordIds = null;
        ContainerActivity.questionRecord = null;
        PanelActivity.defaultCourse = "中级会计实务";
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    public <T extends Activity> T start(Class<T> type) {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        return controller.get();
    }

    public <T extends Activity> ActivityController<T> controller(Class<T> type, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("condition not reached in time");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
