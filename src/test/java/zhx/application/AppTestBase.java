/*
 * Gives every Robolectric test a running stub server and helpers to sign in and drive the main
 * thread. Tests click through click and wait for network answers through waitFor, which both drain
 * the main looper so posted callbacks run on the test thread.
 */
package zhx.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import zhx.application.util.SharedPrefUtils;

/** Runs each test against the stub server, signed out unless it signs in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void startServer() throws IOException {
        // Runs before every test, so each test talks to a started server.
        StubServer.start();
    }

    /** Leaves what sign-in leaves: the account's name and token, and the device's token. */
    public static void signIn(String userName) {
        // commit writes at once, so a screen built right after sees the values; the access token
        // comes from the stub server for that name.
        prefs().edit().putString("username", userName)
                .putString("AccessToken", StubServer.accessToken(userName))
                .putString("DeviceToken", "0123456789abcdef0123456789abcdef").commit();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Clicks, then lets the main thread run, which also lets Butter Knife take the next click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread run until done holds, ten seconds at the most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the ten seconds; running out does not fail, so the test's own
        // assertions must catch a missing answer.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
