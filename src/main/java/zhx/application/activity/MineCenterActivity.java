/*
 * Shows the signed-in user's account screen. It posts the stored username to the login-user
 * endpoint, with the device and access tokens as headers, and on success fills the phone and email
 * rows. Those rows, plus the account-cancel row, get click listeners that open a binding screen or
 * a verification screen depending on whether each value is empty. userId and personalToken come
 * from the response and are read by those listeners when tapped. onCreate loads the data once,
 * each later onResume reloads it, and errors lead either to a fresh login or a toast.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.register.UserInfoResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class MineCenterActivity extends BaseActivity {

    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    @BindView(R.id.bt_forgot_resend)
    ImageView btForgotResend;
    @BindView(R.id.ly_phone_config)
    LinearLayout lyPhoneConfig;
    @BindView(R.id.tv_email_text)
    TextView tvEmailText;
    @BindView(R.id.ly_email_config)
    LinearLayout lyEmailConfig;
    @BindView(R.id.ly_password_config)
    LinearLayout lyPasswordConfig;
    @BindView(R.id.ll_forgot_pwd)
    LinearLayout llForgotPwd;
    @BindView(R.id.ly_account_cancel)
    LinearLayout lyAccountCancel;
    /**
     * Overwritten by each successful user-info response and read by the row listeners only when
     * tapped, so a reload changes what those listeners send.
     */
    private String userId;
    private String personalToken;
    /**
     * onCreate already loads user info, so the first onResume only sets this flag and each later
     * one reloads. Example: create (request), resume (none), open a child screen, return, resume
     * (request).
     */
    boolean resume = false;

    @Override
    protected void onResume() {
        if (resume) {
            this.getUserInfo();
        } else {
            resume = true;
        }
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_center);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before getUserInfo, whose callback writes to the bound views.
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_rigister_emaill));
        getUserInfo();
    }

    /**
     * Only the password row and the back arrow come through here. The phone, email and
     * account-cancel rows get their listeners in the user-info callback instead.
     */
    @OnClick({R.id.ly_password_config, R.id.im_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_password_config:   //修改密码
                // No stored username is treated as not logged in, so the login screen opens with
                // source flag 5 in place of the password editor.
                String username = SharedPrefUtils.getString(this, "username", null);
                if (username == null) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginActivity.class);
                    intent.putExtra("targetActivity", 5);   //来源标识（修改密码）
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, EditPasswordActivity.class));
                }
                break;
            case R.id.im_title_back:
                finish();
                break;

        }
    }


    /**
     * 登陆帐号信息
     */
    public void getUserInfo() {
        // Stored credentials are checked before any request is built, and a failed check returns
        // without showing the loading dialog.
        String url = GlobalConstants.GETLOGINUSER;
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", null);
        // The device token must be present and exactly 32 characters long; otherwise a toast is
        // shown and nothing is sent.
        if (deviceToken == null || deviceToken.length() != 32) {
            ToastUtil.showShort(this, "\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u542f\u52a8\u5e94\u7528\u3002");
            return;
        }
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", null);
        // A missing access token also stops here with a toast, without sending the user to the
        // login screen.
        if (accessToken == null) {
            ToastUtil.showShort(this, "\u83b7\u53d6\u767b\u5f55\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u3002");
            return;
        }
        //构建请求JSON
        JSONObject json = new JSONObject();
        String userName = null;
        // With a string value put cannot throw. A null username removes the key instead, so the
        // request body becomes {} rather than carrying a null field.
        try {
            userName = SharedPrefUtils.getString(this, "username", null);
            json.put("userName", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = json.toString();
        // The url serves as both the loading dialog's key and the request tag. Each of the two
        // callbacks dismisses the dialog before doing anything else.
        showCancelLoading(url);
        // Sends the JSON as the POST body with both tokens as headers. The callback is typed to
        // UserInfoResponse, so a success arrives in onResponse as that bean.
        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .tag(url)
                .build()
                .execute(new BeanCallBack<UserInfoResponse>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        try {
                            // The exception message is parsed as an ErrorMessage JSON. Codes "1"
                            // and "2", or the matching message text, send the user to log in again
                            // with source 5. Code "500008" ends here silently; any other error, and
                            // any parse failure, gets a toast.
                            String msg = e.getMessage();
                            // A message that is not valid JSON throws inside fromJson and is
                            // swallowed below, and a null or empty message yields a null error.
                            // Both cases reach the toast.
                            ErrorMessage error = new Gson().fromJson(msg, ErrorMessage.class);
                            if (error != null) {
                                if ("1".equals(error.getCode()) || "2".equals(error.getCode()) || (error.getMessage() != null && "\u975e\u6cd5\u8bbf\u95ee".equals(error.getMessage()))) {
                                    //重新登录
                                    reLogin2(MineCenterActivity.this, 5);
                                    return;
                                } else if (error.getCode().equalsIgnoreCase("500008")) {
                                    return;
                                }
                            }
                        } catch (Exception e1) {
                        }
                        // Reached by every error not handled by the relogin or silent branches
                        // above, including unparsable messages.
                        ToastUtil.showShort(MineCenterActivity.this, "获取用户信息失败，请稍后重试。");
                    }

                    @Override
                    public void onResponse(UserInfoResponse response) {
                        // Dismissed first, so the dialog closes even when response is null and
                        // nothing else on the screen changes.
                        dismissLoadingDialog();
                        //解析个人信息
                        if (response != null) {
                            // Kept in fields rather than captured locals, so every listener set
                            // below reads the values of the latest response at tap time.
                            personalToken = response.getPersonalToken();
                            userId = response.getUserId();

                            //账号取消
                            lyAccountCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent1 = new Intent(MineCenterActivity.this, OldPassWordInputActivity.class);
                                    intent1.putExtra("userId", userId);
                                    intent1.putExtra("inputType", 1);
                                    intent1.putExtra("userType", "account");
                                    intent1.putExtra("personalToken", personalToken);
                                    startActivity(intent1);
                                }
                            });

                            //手机号码是否为空
                            if (response.getMobile().equals("")){
                                tvPhoneText.setText("未绑定");
                                tvPhoneText.setTextColor(Color.parseColor("#b3b3b3"));
                                lyPhoneConfig.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent1 = new Intent(MineCenterActivity.this,BindingPhoneActivity.class);
                                        intent1.putExtra("personalToken",personalToken);
                                        intent1.putExtra("userId",userId);
                                        intent1.putExtra("inputType",0);
                                        startActivity(intent1);
                                    }
                                });
                            }else {
                                tvPhoneText.setText(response.getMobile());
                                tvPhoneText.setTextColor(Color.parseColor("#4a4a4a"));
                                lyPhoneConfig.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent1 = new Intent(MineCenterActivity.this,OldPassWordInputActivity.class);
                                        intent1.putExtra("type","mobile");
                                        intent1.putExtra("userId",userId);
                                        intent1.putExtra("inputType",1);
                                        intent1.putExtra("userType","mobile");
                                        intent1.putExtra("personalToken",personalToken);
                                        startActivity(intent1);
                                    }
                                });
                            }

                            //邮箱是否为空
                            if (response.getEmail().equals("")) {
                                tvEmailText.setText("未绑定");
                                tvEmailText.setTextColor(Color.parseColor("#b3b3b3"));
                                lyEmailConfig.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent1 = new Intent(MineCenterActivity.this,BindingEmailActivity.class);
                                        intent1.putExtra("personalToken",personalToken);
                                        intent1.putExtra("userId",userId);
                                        intent1.putExtra("inputType",0);
                                        startActivity(intent1);
                                    }
                                });
                            }else {
                                tvEmailText.setText(response.getEmail());
                                tvEmailText.setTextColor(Color.parseColor("#4a4a4a"));
                                lyEmailConfig.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent1 = new Intent(MineCenterActivity.this,OldPassWordInputActivity.class);
                                        intent1.putExtra("type","email");
                                        intent1.putExtra("inputType",1);
                                        intent1.putExtra("userType","email");
                                        intent1.putExtra("personalToken",personalToken);
                                        intent1.putExtra("userId",userId);
                                        startActivity(intent1);
                                    }
                                });
                            }
                        }
                    }
                });
    }

}
