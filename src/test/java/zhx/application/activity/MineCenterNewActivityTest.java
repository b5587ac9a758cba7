/*
 * Robolectric tests of MineCenterNewActivity, the "mine" tab. Signed out, it reads 登录, hides the
 * exit and safety rows, and sends every account row to login with a row-specific targetActivity.
 * Signed in, it shows the fetched mobile, opens order queries with a searchType code and opens
 * each row's own screen. The other tests cover the exit dialog, the back key, a rejected token,
 * bad stored tokens, cancelling the loading dialog and an unreachable server. Most checks pop the
 * next started Intent, so each click is followed by one check in order.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import zhx.application.AppTestBase;
import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;

public class MineCenterNewActivityTest extends AppTestBase {

    /**
     * setup() does not wait for the account fetch; tests that need its result call waitFor
     * themselves.
     */
    private static MineCenterNewActivity launch() {
        return Robolectric.buildActivity(MineCenterNewActivity.class).setup().get();
    }

    /**
     * Like the Intent check in the other test class, this consumes the next started Intent, and it
     * fails if none was started.
     */
    private static void assertOpened(MineCenterNewActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void signedOutReadsLoginHidesAccountRowsAndRowsAskForLogin() {
        MineCenterNewActivity activity = launch();
        assertEquals("登录", activity.tvPhoneText.getText().toString());
        assertEquals(View.INVISIBLE, activity.lyExit.getVisibility());
        assertEquals(View.INVISIBLE, activity.ll_safe_layout.getVisibility());
        // No dialog at all appears signed out, so no loading dialog opens for a fetch.
        assertNull(ShadowDialog.getLatestDialog());

        // Pairs of row id and expected targetActivity; -1 means the Intent carries no such extra,
        // or carries -1. order_no_fly_layout and mine_upset both expect 2222.
        int[][] rows = {{R.id.mine_person_info, -1}, {R.id.order_to_pay_layout, 22}, {R.id.order_no_fly_layout, 2222},
                {R.id.order_processing_layout, 222}, {R.id.mine_order_info, 2}, {R.id.mine_my_eval, 10},
                {R.id.mine_upset, 2222}, {R.id.mine_person, 1}, {R.id.mine_linkman, 3}, {R.id.mine_address, 4}};
        for (int[] row : rows) {
            click(activity.findViewById(row[0]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getIntExtra("targetActivity", -1));
        }
        // The message icon opens MessageCenter even when signed out, without going through login.
        click(activity.imMessage);
        assertOpened(activity, MessageCenter.class);
    }

    @Test
    public void signedInShowsMobileAndRowsOpenTheirScreens() throws Exception {
        signIn("zhangsan");
        MineCenterNewActivity activity = launch();
        // Waits for the zhangsan account's mobile to appear. The exit and safety rows are checked
        // only after that, once the fetch has answered.
        waitFor(() -> "13800138000".contentEquals(activity.tvPhoneText.getText()));
        assertEquals("13800138000", activity.tvPhoneText.getText().toString());
        assertEquals(View.VISIBLE, activity.lyExit.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_safe_layout.getVisibility());

        // The four order rows share OrderQueryActivity and differ only in searchType: S, ER, DW
        // and ALL.
        Object[][] orders = {{R.id.order_to_pay_layout, "S"}, {R.id.order_no_fly_layout, "ER"},
                {R.id.order_processing_layout, "DW"}, {R.id.mine_order_info, "ALL"}};
        for (Object[] row : orders) {
            click(activity.findViewById((Integer) row[0]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(OrderQueryActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getStringExtra("searchType"));
        }
        // mine_supplier and mine_about appear only here; the signed-out table does not click them.
        Object[][] rows = {{R.id.mine_person_info, MineCenterActivity.class}, {R.id.mine_my_eval, MyEvalueteActivity.class},
                {R.id.mine_upset, UpgradesActivity.class}, {R.id.mine_supplier, SupplierActivity.class},
                {R.id.mine_person, PassengerMessageActivity.class}, {R.id.mine_linkman, ContactMessageActivity.class},
                {R.id.mine_address, AddressMessageActivity.class}, {R.id.mine_about, AboutUsActivity.class},
                {R.id.ll_safe_layout, SafeSetActivity.class}};
        for (Object[] row : rows) {
            click(activity.findViewById((Integer) row[0]));
            assertOpened(activity, (Class<?>) row[1]);
        }
    }

    @Test
    public void accountWithoutMobileReadsLogin() throws Exception {
        signIn("lisi");
        MineCenterNewActivity activity = launch();
        // lisi has no mobile, so the field falls back to 登录 as if signed out. Unlike the
        // signed-out case, the exit row still shows.
        waitFor(() -> activity.tvPhoneText.length() > 0);
        assertEquals("登录", activity.tvPhoneText.getText().toString());
        assertEquals(View.VISIBLE, activity.lyExit.getVisibility());
    }

    @Test
    public void exitDialogCancelOnlyClosesAndOkSignsOut() {
        signIn("zhangsan");
        // The fast-login flag is set so that signing out can be seen to clear it.
        ServiceLoginResponse.getInstance().setFastLogin(true);
        MineCenterNewActivity activity = launch();

        click(activity.lyExit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_cancel));
        // Cancel only dismisses the dialog: username stays in prefs and no screen is started.
        assertFalse(dialog.isShowing());
        assertEquals("zhangsan", prefs().getString("username", null));
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.lyExit);
        dialog = ShadowDialog.getLatestDialog();
        // OK dismisses the dialog, clears username and AccessToken, resets fast login and opens
        // login.
        click(dialog.findViewById(R.id.dialog_ok));
        assertFalse(dialog.isShowing());
        assertNull(prefs().getString("username", null));
        assertNull(prefs().getString("AccessToken", null));
        // A 32-character DeviceToken is still stored after signing out.
        assertEquals(32, prefs().getString("DeviceToken", "").length());
        assertFalse(ServiceLoginResponse.getInstance().isFastLogin());
        assertOpened(activity, LoginActivity.class);
    }

    @Test
    public void backKeyOpensHomeScreen() {
        MineCenterNewActivity activity = launch();
        // onKeyDown returns true, so the back key counts as handled. The screen starts the home
        // launcher instead of finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rejectedTokenSignsOutAndOpensLogin() throws Exception {
        signIn("zhangsan");
        // The stored token belongs to lisi while the request names zhangsan, so the stub server
        // rejects the first fetch.
        prefs().edit().putString("AccessToken", "at-lisi-52d9").commit();
        MineCenterNewActivity activity = launch();
        waitFor(() -> !prefs().contains("username"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("targetActivity", -1));
        // Besides username, the rejected fetch also removes AccessToken.
        assertFalse(prefs().contains("AccessToken"));
    }

    @Test
    public void missingTokensToastAndSendNothing() {
        signIn("zhangsan");
        // A 16-character device token, half the 32 seen after sign-out, is refused. A toast shows,
        // and since no loading dialog opens, no request was sent.
        prefs().edit().putString("DeviceToken", "0123456789abcdef").commit();
        launch();
        assertEquals("获取设备信息失败，请重新启动应用。", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Second case: a fresh sign-in with AccessToken then removed gives the login toast, again
        // with no dialog.
        signIn("zhangsan");
        prefs().edit().remove("AccessToken").commit();
        launch();
        assertEquals("获取登录信息失败，请登录。", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingLoadingDialogCancelsTheRequest() throws Exception {
        signIn("zhangsan");
        // The stub server's account request now blocks, for ten seconds at most, until this latch
        // is counted down.
        StubServer.hold = new CountDownLatch(1);
        // Only create() runs, yet the loading dialog already exists. The request is still held on
        // the server side.
        MineCenterNewActivity activity = Robolectric.buildActivity(MineCenterNewActivity.class).create().get();
        ShadowDialog.getLatestDialog().cancel();
        // Idling the main looper runs whatever the cancel posted before the server is released.
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.hold.countDown();
        // Waits for either outcome, a toast or a filled phone field, so the test cannot hang if
        // the result arrives anyway.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || activity.tvPhoneText.length() > 0);
        // The cancelled request's result never reaches the phone field.
        assertEquals("", activity.tvPhoneText.getText().toString());
    }

    @Test
    public void unreachableServerToastsFailure() throws Exception {
        signIn("zhangsan");
        // The connection closes unanswered, and the failure toast arrives asynchronously on the
        // main thread.
        StubServer.down = true;
        Robolectric.buildActivity(MineCenterNewActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取用户信息失败，请稍后重试。", ShadowToast.getTextOfLatestToast());
    }
}
