/*
 * Robolectric tests of MineCenterActivity. Each test signs in one of the stub server's accounts,
 * or none, then launches the screen and checks its phone and email fields. It then clicks rows and
 * checks the Intent started next. Bound accounts are sent through old-password entry and unbound
 * ones to the binding screens. The signed-out, rejected-token and unreachable-server cases end in
 * login or a toast.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import zhx.application.AppTestBase;
import zhx.application.LoginActivity;

public class MineCenterActivityTest extends AppTestBase {

    /**
     * setup() drives create, start and resume. Returning the controller, not just the activity,
     * lets a test pause and resume the same instance later.
     */
    private static ActivityController<MineCenterActivity> launchFetched() throws InterruptedException {
        ActivityController<MineCenterActivity> controller = Robolectric.buildActivity(MineCenterActivity.class).setup();
        // A non-empty email field is taken as the end of the fetch. A bound account shows its
        // address and an unbound one shows 未绑定, so both cases pass this wait.
        waitFor(() -> controller.get().tvEmailText.length() > 0);
        return controller;
    }

    private static Intent opened(MineCenterActivity activity, Class<?> screen) {
        // getNextStartedActivity removes the Intent it returns, so each click must be followed by
        // exactly one check, in click order. With nothing queued it gives null, and the next line
        // fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertShows(TextView view, String text, String color) {
        assertEquals(text, view.getText().toString());
        // parseColor turns "#4a4a4a" into the opaque int 0xFF4A4A4A, the same form
        // getCurrentTextColor returns.
        assertEquals(Color.parseColor(color), view.getCurrentTextColor());
    }

    @Test
    public void boundPhoneAndEmailOpenOldPasswordInput() throws Exception {
        signIn("zhangsan");
        MineCenterActivity activity = launchFetched().get();
        assertShows(activity.tvPhoneText, "13800138000", "#4a4a4a");
        assertShows(activity.tvEmailText, "zhangsan@example.com", "#4a4a4a");

        // Each row holds the view to click, the expected "type" extra and the expected "userType"
        // extra. The cancel-account row sets no "type", so getStringExtra yields null there.
        Object[][] rows = {{activity.lyPhoneConfig, "mobile", "mobile"}, {activity.lyEmailConfig, "email", "email"},
                {activity.lyAccountCancel, null, "account"}};
        for (Object[] row : rows) {
            click((View) row[0]);
            Intent intent = opened(activity, OldPassWordInputActivity.class);
            assertEquals(row[1], intent.getStringExtra("type"));
            assertEquals(row[2], intent.getStringExtra("userType"));
            // Every bound row passes inputType 1, while the binding screens in the next test get
            // 0. The userId and personalToken are the zhangsan account's.
            assertEquals(1, intent.getIntExtra("inputType", -1));
            assertEquals("10001", intent.getStringExtra("userId"));
            assertEquals("pt-zhangsan", intent.getStringExtra("personalToken"));
        }
        click(activity.lyPasswordConfig);
        opened(activity, EditPasswordActivity.class);
        click(activity.imTitleBack);
        // The back arrow only finishes this screen; it starts nothing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unboundPhoneAndEmailOpenBinding() throws Exception {
        signIn("lisi");
        MineCenterActivity activity = launchFetched().get();
        assertShows(activity.tvPhoneText, "未绑定", "#b3b3b3");
        assertShows(activity.tvEmailText, "未绑定", "#b3b3b3");

        Object[][] rows = {{activity.lyPhoneConfig, BindingPhoneActivity.class},
                {activity.lyEmailConfig, BindingEmailActivity.class}};
        for (Object[] row : rows) {
            click((View) row[0]);
            Intent intent = opened(activity, (Class<?>) row[1]);
            assertEquals(0, intent.getIntExtra("inputType", -1));
            assertEquals("10002", intent.getStringExtra("userId"));
            assertEquals("pt-lisi", intent.getStringExtra("personalToken"));
        }
    }

    @Test
    public void signedOutPasswordRowOpensLogin() {
        // Without signIn the screen finds no device info and toasts during setup itself, so no
        // wait is needed.
        MineCenterActivity activity = Robolectric.buildActivity(MineCenterActivity.class).setup().get();
        assertEquals("获取设备信息失败，请重新启动应用。", ShadowToast.getTextOfLatestToast());
        click(activity.lyPasswordConfig);
        // Signed out, the password row sends the user to login with targetActivity 5.
        assertEquals(5, opened(activity, LoginActivity.class).getIntExtra("targetActivity", -1));
    }

    @Test
    public void laterResumeFetchesAgainAndRejectedTokenOpensLogin() throws Exception {
        signIn("zhangsan");
        ActivityController<MineCenterActivity> controller = launchFetched();
        // After the first fetch, AccessToken is replaced by another account's token. The stub
        // server answers 401 whenever the header does not match the named account's token.
        prefs().edit().putString("AccessToken", "at-lisi-52d9").commit();
        // Pausing and resuming the same instance is expected to fetch again, and this time the
        // fetch is rejected.
        controller.pause().resume();
        // Removal of username from prefs marks the sign-out caused by the rejected token. Only
        // after it is the login Intent checked.
        waitFor(() -> !prefs().contains("username"));
        assertEquals(5, opened(controller.get(), LoginActivity.class).getIntExtra("targetActivity", -1));
    }

    @Test
    public void unreachableServerToastsFailure() throws Exception {
        signIn("zhangsan");
        // The stub server now closes the account request unanswered, so the app's call ends in an
        // I/O error.
        StubServer.down = true;
        Robolectric.buildActivity(MineCenterActivity.class).setup();
        // The latest toast stays null until the failure has been delivered on the main thread.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取用户信息失败，请稍后重试。", ShadowToast.getTextOfLatestToast());
    }
}
