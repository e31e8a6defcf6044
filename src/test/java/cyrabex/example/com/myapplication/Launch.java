/*
 * Runs the app once in the JVM rather than testing behaviour. The only thing that can fail is the
 * launch itself, and the output is a text dump of the first screen.
 */
package cyrabex.example.com.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import booth.BoothServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of starting the app (README: mvn -q test -Dtest=Launch): starts the server
 * stand-in, points booth.server at it, opens the manifest's launcher activity under Robolectric
 * and prints the screen's title and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; start returns the base URL. It must be set
        // before the activity is built, because the app reads booth.server for its requests.
        System.setProperty("booth.server", BoothServer.start(0));
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is taken from the manifest, so this keeps working if a different activity
        // becomes the entry point.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("== " + activity.getTitle() + " ==");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first walk in child order. An invisible view hides its whole subtree, and an empty
     * TextView, such as an unfilled EditText, prints its hint in brackets instead.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
