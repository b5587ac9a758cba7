/*
 * Gives every screen its shared helpers: a plain dialog built from a layout, one cancellable
 * loading dialog tied to a request tag, a status-bar inset for the title view, the title bar's
 * back and home actions, and sign-out. mContext is set in onCreate, so subclasses must call
 * super.onCreate before using it. A screen that sends a request calls showCancelLoading with the
 * request's tag and dismissLoadingDialog when the answer comes, so cancelling the dialog also
 * drops the pending call.
 */
package zhx.application.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zhy.http.okhttp.OkHttpUtils;

import zhx.application.LoginActivity;
import zhx.application.util.SharedPrefUtils;

/**
 * What every screen shares: its dialogs, the translucent status bar and signing out.
 */
public class BaseActivity extends Activity {

    protected Context mContext;
    /** The dialog that show() made last. */
    protected Dialog dialog;
    /**
     * Only one loading dialog is tracked; making a new one replaces this reference, so the old one
     * has to be closed first.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /** Shows the layout, whose root is a RelativeLayout, in dialog and returns that root. */
    public RelativeLayout show(int layout) {
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout. Each
        // call makes a new Dialog and overwrites dialog, so an earlier one still showing can no
        // longer be reached through it.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(layout, null);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
        return view;
    }

    /** A loading dialog the user may cancel; cancelling it cancels the requests tagged with tag. */
    public void showCancelLoading(final String tag) {
        // Closes any earlier loading dialog before its reference is lost, so two never stay on
        // screen together.
        dismissLoadingDialog();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("加载中...");
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                OkHttpUtils.getInstance().cancelTag(tag);
            }
        });
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when no loading dialog was made or it has already closed; the reference is
        // kept after dismissing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Lays the screen under a translucent status bar and pads the title view by the bar's height. */
    public void setImmerseLayout(View view) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // getIdentifier returns 0 when the platform has no such dimension, and the height then
        // falls back to 0, leaving the padding as it was.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // The height adds to the view's current top padding, so each further call pushes the title
        // down again; call it once per view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }

    /** The title bar's back button, which the flight screens' bindings call. */
    void back() {
        finish();
    }

    /** The title bar's home button: the device's home screen. */
    void home() {
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
    }

    /** Signs out: the account's name and token go, the device token stays. */
    public void appOut(Context context) {
        context.getSharedPreferences(SharedPrefUtils.FILE_NAME, Context.MODE_PRIVATE).edit()
                .remove("username").remove("AccessToken").apply();
    }

    /** Signs out and opens the sign-in screen with the code of the screen to go on to. */
    public void reLogin2(Context context, int targetActivity) {
        appOut(context);
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("targetActivity", targetActivity);
        context.startActivity(intent);
    }
}
