/*
 * Shows the user's "mine" screen, where each row either opens another screen directly or, when no
 * user name is stored, sends the user to LoginActivity first. The stored user name in
 * mUserNameInfo is re-read on every resume; it decides which rows are visible, how each click is
 * routed and whether getUserInfo posts a request. getUserInfo sends the user name with the stored
 * DeviceToken and AccessToken headers, then puts the returned mobile number into tvPhoneText or
 * falls back to the "登录" label. The exit dialog logs out through the inherited appOut and reopens
 * the login screen, and the back key goes to the home screen instead of closing this screen.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.LoginActivity;
import zhx.application.R;
import zhx.application.activity.safe.SafeSetActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.UserInfoResponse;
import zhx.application.bean.serviceproviders.ServiceLoginResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 我的
 */

public class MineCenterNewActivity extends BaseActivity {

    @BindView(R.id.tv_message_new)
    ImageView imMessage;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    @BindView(R.id.mine_person_info)
    LinearLayout lyPersonInfo;
    @BindView(R.id.mine_order_info)
    LinearLayout lyOrderInfo;   //订单信息
    @BindView(R.id.mine_my_eval)
    LinearLayout lyMyEval;  //我的评价
    @BindView(R.id.mine_upset)
    LinearLayout lyUpset;
    @BindView(R.id.mine_supplier)
    LinearLayout lySupplier;
    @BindView(R.id.mine_person)
    LinearLayout lyPerson;
    @BindView(R.id.mine_linkman)
    LinearLayout lyLinkman;
    @BindView(R.id.mine_address)
    LinearLayout lyAddress;
    @BindView(R.id.mine_about)
    LinearLayout lyAbout;   //关于我们
    @BindView(R.id.mine_exit)
    LinearLayout lyExit;
    @BindView(R.id.ll_safe_layout)
    LinearLayout ll_safe_layout;

    /**
     * Stays true until a request is actually sent, and is set back to true when no user is stored,
     * so the next logged-in fetch shows the cancelable loading dialog again while repeat fetches
     * on later resumes run without it.
     */
    private boolean isFirstRequestUserInfo = true;
    /**
     * A null or empty value means no one is logged in; onClick checks it, and getUserInfo and
     * onResume read it.
     */
    private String mUserNameInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_center_new);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; before this call every @BindView field is still null.
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_rigister_emaill));
        // The name is read here as well as in onResume so that the fetch below can see it.
        mUserNameInfo = SharedPrefUtils.getString(this, "username", null);
        getUserInfo();
    }

    @Override
    protected void onResume() {
        // Re-reading on each resume picks up a login or logout done on another screen before the
        // rows and the fetch below use the value.
        mUserNameInfo = SharedPrefUtils.getString(this, "username", null);
        if (TextUtils.isEmpty(mUserNameInfo)) {
            // An INVISIBLE view keeps its space in the layout but takes no clicks, so logged-out
            // users cannot reach the exit or security rows.
            lyExit.setVisibility(View.INVISIBLE);
            ll_safe_layout.setVisibility(View.INVISIBLE);
        } else {
            lyExit.setVisibility(View.VISIBLE);
            ll_safe_layout.setVisibility(View.VISIBLE);
        }
        super.onResume();
        // On the first display this runs right after the call in onCreate, so two requests go out;
        // the flag means only the first one shows the loading dialog.
        getUserInfo();
    }

    @OnClick({R.id.tv_message_new,R.id.mine_person_info, R.id.mine_order_info, R.id.mine_my_eval,
            R.id.mine_upset, R.id.mine_supplier, R.id.mine_person, R.id.mine_linkman, R.id.mine_address,
            R.id.mine_about, R.id.mine_exit, R.id.ll_safe_layout, R.id.order_to_pay_layout, R.id.order_processing_layout,
            R.id.order_no_fly_layout})
    public void onClick(View view) {
        // Rows that need an account follow one pattern: with no stored name they open
        // LoginActivity with an int in "targetActivity", and otherwise they open their own screen.
        switch (view.getId()) {
            case R.id.tv_message_new:
                startActivity(new Intent(this, MessageCenter.class));
                break;
            case R.id.mine_person_info:
                // This branch is the only login redirect that passes no "targetActivity" extra.
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MineCenterNewActivity.this, MineCenterActivity.class));
                }

                break;
            case R.id.order_to_pay_layout://待支付
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 22);
                    startActivity(intent);
                } else {
                    // The three order-status rows and the all-orders row all open
                    // OrderQueryActivity and differ only in the "searchType" string: "S", "ER",
                    // "DW" or "ALL".
                    Intent intent = new Intent(this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "S");
                    startActivity(intent);
                }
                break;
            case R.id.order_no_fly_layout:
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 2222);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "ER");
                    startActivity(intent);
                }
                break;
            case R.id.order_processing_layout:
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 222);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "DW");
                    startActivity(intent);
                }
                break;
            case R.id.mine_order_info:      //订单信息，全部订单
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderQueryActivity.class);
                    intent.putExtra("searchType", "ALL");
                    startActivity(intent);
                }
                break;
            case R.id.mine_my_eval:    //我的评价
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 10);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MineCenterNewActivity.this, MyEvalueteActivity.class));
                }


                break;
            case R.id.mine_upset:
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 2222);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MineCenterNewActivity.this, UpgradesActivity.class));
                }

                break;
            // The supplier, about and message rows open their screens with no login check.
            case R.id.mine_supplier:
                startActivity(new Intent(MineCenterNewActivity.this, SupplierActivity.class));
                break;
            case R.id.mine_person:
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MineCenterNewActivity.this, PassengerMessageActivity.class));
                }
                break;
            case R.id.mine_linkman:  //联系人
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 3);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MineCenterNewActivity.this, ContactMessageActivity.class));
                }
                break;
            case R.id.mine_address:
                if (TextUtils.isEmpty(mUserNameInfo)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 4);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(MineCenterNewActivity.this, AddressMessageActivity.class));
                }
                break;
            case R.id.mine_about:
                startActivity(new Intent(MineCenterNewActivity.this, AboutUsActivity.class));
                break;
            case R.id.mine_exit:
                showQuitDialog();
                break;
            case R.id.ll_safe_layout:
                // This row is only clickable when a user name is stored, because onResume hides it
                // otherwise.
                SafeSetActivity.startSafeSet(MineCenterNewActivity.this);
                break;
        }
    }

    private void showQuitDialog() {

        // show(...) comes from the base class; it inflates the given layout, and its result is
        // used to find the two buttons. The dialog field that both listeners dismiss is also
        // inherited.
        RelativeLayout view = show(R.layout.dialog_quit);
        Button ok = view.findViewById(R.id.dialog_ok);
        Button cancel = view.findViewById(R.id.dialog_cancel);

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the session is cleared through appOut and
                // the fast-login flag is reset, and only then is the login screen started. This
                // activity is not finished, so it stays below the login screen.
                dialog.dismiss();
                appOut(MineCenterNewActivity.this);
                ServiceLoginResponse.getInstance().setFastLogin(false);
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    //获取用户信息
    public void getUserInfo() {

        // With no user, no request is sent; the label shows the login text, and the flag is reset
        // so the next real fetch shows the loading dialog.
        if (TextUtils.isEmpty(mUserNameInfo)) {
            tvPhoneText.setText("登录");
            isFirstRequestUserInfo = true;
            return;
        }
        String url = GlobalConstants.GETLOGINUSER;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        // A device token that is missing, or not exactly 32 characters long, stops the fetch with
        // a restart hint before any network call is made.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(MineCenterNewActivity.this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        if (accessToken == null) {
            ToastUtil.showShort(MineCenterNewActivity.this, "获取登录信息失败，请登录。");
            return;
        }
        // The request body is a single JSON object, {"userName": <stored name>}.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", mUserNameInfo);
        } catch (JSONException e) {

        }
        String content = jsonObject.toString();
        if (isFirstRequestUserInfo) {
            showCancelLoading(url);
        }
        // The flag is cleared whether or not the dialog was shown, so only the first fetch after a
        // reset shows it.
        isFirstRequestUserInfo = false;
        // The URL doubles as the request tag and as the key passed to showCancelLoading, tying the
        // loading dialog to this call.
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(okhttp3.MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .tag(url)
                .build().execute(new BeanCallBack<UserInfoResponse>() {

            @Override
            public void onError(Call call, Exception e) {
                // The dialog is closed before parsing so that it goes away on every error path,
                // including the early returns.
                dismissLoadingDialog();
                // The error body is read from the exception message as ErrorMessage JSON. Code "1"
                // or "2", or message "非法访问", sends the user to reLogin2 with 5. Any other content
                // leaves the label unchanged, and all but code "500008" gets a toast.
                try {
                    String response = e.getMessage();
                    ErrorMessage error = new Gson().fromJson(response, ErrorMessage.class);
                    if (error != null) {
                        if ("1".equals(error.getCode()) || "2".equals(error.getCode())
                                || (error.getMessage() != null && "非法访问".equals(error.getMessage()))) {
                            reLogin2(MineCenterNewActivity.this, 5);
                            return;
                        } else if (error.getCode().equalsIgnoreCase("500008")) {
                            return;
                        }

                    }
                } catch (Exception ex) {

                }
                ToastUtil.showShort(MineCenterNewActivity.this, "获取用户信息失败，请稍后重试。");
            }

            @Override
            public void onResponse(UserInfoResponse response) {
                dismissLoadingDialog();
                // A null response leaves the label as it was, and an empty mobile number puts the
                // login text back.
                if (response != null) {
                    if (TextUtils.isEmpty(response.getMobile())) {
                        tvPhoneText.setText("登录");
                    } else {
                        tvPhoneText.setText(response.getMobile());
                    }

                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen and returns true, so the key is consumed and this activity
        // stays in its task instead of finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
