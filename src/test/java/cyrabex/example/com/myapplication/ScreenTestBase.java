/*
 * Shared setup and helpers for the screen tests. Each test gets its own BoothServer and a cleared
 * SharedPrefManager singleton. The helpers open activities with string extras, type into fields,
 * and wait on the main looper for asynchronous results. Most helpers read lists, rows and started
 * intents through waitFor, so they work while replies are still arriving.
 */
package cyrabex.example.com.myapplication;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import booth.BoothServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts with a fresh server stand-in that booth.server points at, and nobody logged in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @Before
    public void startServer() throws Exception {
        // Port 0 gives a fresh server on a free port each time, and booth.server points the app at
        // it.
        System.setProperty("booth.server", BoothServer.start(0));
        // The singleton outlives a test's application; the app makes it anew in each process.
        Field instance = SharedPrefManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance build a new manager for this test's
        // application.
        instance.set(null, null);
    }

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as key/value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup drives create, start and resume before the activity is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in through MainActivity as the sample user of booth 101, and returns the login screen. */
    static MainActivity logIn() {
        MainActivity main = open(MainActivity.class);
        type(main, R.id.editTextMobile, "9000000001");
        type(main, R.id.editTextPassword, "booth101");
        main.findViewById(R.id.buttonLogin).performClick();
        // Waits until the session is stored; after 10 s waitFor gives null and the assertion
        // fails.
        assertNotNull(waitFor(() -> SharedPrefManager.getInstance(main).isLoggedIn() ? true : null));
        // Clears the login toasts so a test's later toast checks see only its own.
        ShadowToast.reset();
        return main;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the supplier gives a value, and returns it; null after 10 s. */
    static <T> T waitFor(Supplier<T> value) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // Each round advances the main looper by 10 ms of its clock, so posted callbacks run.
            // The real sleep below then gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            T found = value.get();
            if (found != null) {
                return found;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** The next activity that was started, waiting for it. */
    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // in start order.
        return waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The list of a list screen once its answer has been bound. */
    static ListView list(Activity screen) {
        ListView list = screen.findViewById(R.id.listView);
        // The adapter is set only once the reply is bound, so a non-null adapter means the rows
        // are ready.
        return waitFor(() -> list.getAdapter() != null ? list : null);
    }

    /** Row i of the list as its adapter binds it. */
    static View row(ListView list, int i) {
        // A null convertView makes the adapter inflate a new row, apart from the ListView's own
        // children.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether the image view comes to show the stand-in's photo (solid #1e88e5). */
    static boolean showsPhoto(View row, int id) {
        ImageView image = row.findViewById(id);
        // Samples pixel (1,1) of the bound bitmap; gives false if no matching bitmap appears
        // within 10 s.
        return waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) == 0xff1e88e5 ? true : null) != null;
    }

    /** Taps row i and returns the activity that it started. */
    static Intent tap(ListView list, int i) {
        // The row position also serves as the item id passed to the click listener.
        list.performItemClick(row(list, i), i, i);
        return started();
    }
}
