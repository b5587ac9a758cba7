/*
 * Finds the account screen's views under the root view and assigns them to the activity's fields.
 * It routes taps on the back arrow and the password row to the activity's single onClick, which
 * tells them apart by view id. The constructor binds everything at once. unbind clears the fields,
 * the two listeners and then the target, and throws if called again.
 */
package zhx.application.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zhx.application.R;

public class MineCenterActivity_ViewBinding<T extends MineCenterActivity> implements Unbinder {
    /**
     * Cleared at the end of unbind, and a null value here marks the binding as already released.
     */
    protected T target;

    /**
     * These handles are kept only so unbind can detach the two click listeners.
     */
    private View imTitleBackView;

    private View lyPasswordConfigView;

    @UiThread
    public MineCenterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Both clickable views pass the tapped view p0 to the same onClick, which switches on its
        // id.
        view = Utils.findRequiredView(source, R.id.im_title_back, "field 'imTitleBack' and method 'onClick'");
        target.imTitleBack = Utils.castView(view, R.id.im_title_back, "field 'imTitleBack'", ImageView.class);
        imTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A layout missing any of these ids throws here, since each lookup is required.
        target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
        target.btForgotResend = Utils.findRequiredViewAsType(source, R.id.bt_forgot_resend, "field 'btForgotResend'", ImageView.class);
        target.lyPhoneConfig = Utils.findRequiredViewAsType(source, R.id.ly_phone_config, "field 'lyPhoneConfig'", LinearLayout.class);
        target.tvEmailText = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tvEmailText'", TextView.class);
        target.lyEmailConfig = Utils.findRequiredViewAsType(source, R.id.ly_email_config, "field 'lyEmailConfig'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ly_password_config, "field 'lyPasswordConfig' and method 'onClick'");
        target.lyPasswordConfig = Utils.castView(view, R.id.ly_password_config, "field 'lyPasswordConfig'", LinearLayout.class);
        lyPasswordConfigView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llForgotPwd = Utils.findRequiredViewAsType(source, R.id.ll_forgot_pwd, "field 'llForgotPwd'", LinearLayout.class);
        // The phone, email and account-cancel rows are bound without listeners here, because the
        // activity attaches theirs after user info loads.
        target.lyAccountCancel = Utils.findRequiredViewAsType(source, R.id.ly_account_cancel, "field 'lyAccountCancel'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imTitleBack = null;
        target.tvPhoneText = null;
        target.btForgotResend = null;
        target.lyPhoneConfig = null;
        target.tvEmailText = null;
        target.lyEmailConfig = null;
        target.lyPasswordConfig = null;
        target.llForgotPwd = null;
        target.lyAccountCancel = null;

        // Listeners are detached through the private handles, because the matching activity fields
        // were nulled just above.
        imTitleBackView.setOnClickListener(null);
        imTitleBackView = null;
        lyPasswordConfigView.setOnClickListener(null);
        lyPasswordConfigView = null;

        this.target = null;
    }
}
