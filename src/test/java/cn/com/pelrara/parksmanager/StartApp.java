package cn.com.pelrara.parksmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.com.pelrara.parksmanager.login.StartPageActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): runs the launcher StartPageActivity under Robolectric, prints what each
 * screen shows, saves a screenshot of it in target/screens, and follows on to the screens it opens.
 * The app talks to the server stand-in on -Dstub.port (18089 unless given): the one started by hand
 * from the README, or else one started in this JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Harness.server();
        Activity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        for (int step = 1; activity != null && step <= 3; step++) {
            Harness.settle();
            show(activity, step);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Harness.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static void show(Activity activity, int step) throws Exception {
        System.out.println("== screen " + step + ": " + activity.getClass().getName());
        for (String text : Harness.texts(activity)) {
            System.out.println("   " + text);
        }
        String name = step + "-" + activity.getClass().getSimpleName();
        System.out.println("   screenshot: " + Harness.screenshot(activity, name));
    }
}
