/*
 * Test helper that drives the app's screens under Robolectric as the system would. launch grants
 * the storage permissions and starts the launcher intent. next waits for an activity to start
 * another and then starts that one. Every controller goes into one static list, so closeAll can
 * destroy them all after a test. waitUntil advances the main looper in 20 ms steps while sleeping
 * for the same real time, so posted work and real background threads both make progress.
 */
package cn.valmevik.sayingwrod;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the app under Robolectric as a launcher does and follows the screens it opens.
 */
public final class AppRun {
    /**
     * Static and shared across tests, so closeAll must run after each test or activities from one
     * test stay alive into the next.
     */
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    /** Grants the storage permissions (as the user would) and starts the launcher activity. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Waits until the activity starts another screen, then starts that one. */
    public static Activity next(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        // Each call takes the recorded Intent off the queue, so the Intent is kept from the same
        // call that found it; the one-element array lets the lambda store it.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Starts the screen the Intent names, as the system would. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume and makes it visible, so the
        // returned screen is already laid out.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper, its clock keeping pace with real time, until condition holds (at most 20 s). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Moves the looper clock 20 ms ahead and runs what is due; the sleep below lets real
            // threads advance by about the same amount.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that becomes true on the last pass still
            // counts as a success rather than a timeout.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The text of a shown TextView, "" while it is hidden. */
    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Hidden views count as empty, so one isEmpty check waits for a TextView to be shown and
        // filled; INVISIBLE and GONE both give "".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /** Destroys every activity started here. */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : controllers) {
            // Skips activities already destroyed, for example one that finished itself, so each is
            // destroyed only once.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        controllers.clear();
    }

    private AppRun() {
    }
}
