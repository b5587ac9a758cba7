/*
 * Launches the app as a device would, with no assertions. It optionally signs in, asks the package
 * manager for every MAIN/LAUNCHER activity, builds each through create, start and resume, waits
 * until no loading dialog shows, then prints the visible text of its window tree.
 */
package zhx.application;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, kept out of the test run: launches each MAIN/LAUNCHER activity of the manifest as
 * Android would and prints the text its screen shows. With -Dlogin=NAME it begins signed in as
 * that account of the stub server's data. README.md gives the command.
 */
public class Start extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String login = System.getProperty("login");
        if (login != null) {
            signIn(login);
        }
        Context app = RuntimeEnvironment.getApplication();
        // setPackage keeps the query to this app's own launcher entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
            // The intent handed over is the launcher intent aimed at that class, so the screen
            // gets what a home-screen tap would give it.
            Activity activity = Robolectric.buildActivity(screen, new Intent(main).setClass(app, screen)).setup().get();
            waitFor(() -> {
                // No dialog at all counts as loaded, so screens that never fetch are printed at
                // once.
                Dialog loading = ShadowDialog.getLatestDialog();
                return loading == null || !loading.isShowing();
            });
            System.out.println("== " + info.activityInfo.name);
            print(activity.getWindow().getDecorView());
        }
    }

    /** Each shown text of the screen, a line each; an empty field shows its hint in brackets. */
    private static void print(View view) {
        // Hidden views and views inside hidden parents are skipped, since isShown checks the whole
        // ancestry.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // A blank field with no hint prints as [null].
            System.out.println(TextUtils.isEmpty(text.getText()) ? "[" + text.getHint() + "]" : text.getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
