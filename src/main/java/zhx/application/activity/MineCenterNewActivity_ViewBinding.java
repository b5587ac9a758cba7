/*
 * Connects MineCenterNewActivity to its layout: each view is looked up by id in source, cast into
 * the matching target field, and given a debounced click listener that forwards to target.onClick.
 * Three order rows get only a listener and have no field. unbind reverses this by nulling the
 * target's fields, removing every listener and dropping target; it throws if it is called a second
 * time.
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

public class MineCenterNewActivity_ViewBinding<T extends MineCenterNewActivity> implements Unbinder {
  /**
   * A null value marks this binding as already unbound, and unbind checks it before doing any
   * work.
   */
  protected T target;

  /**
   * Each clickable view is kept in its own field so that unbind can remove its listener even after
   * the target's field has been cleared.
   */
  private View imMessageView;

  private View lyPersonInfoView;

  private View lyOrderInfoView;

  private View lyMyEvalView;

  private View lyUpsetView;

  private View lySupplierView;

  private View lyPersonView;

  private View lyLinkmanView;

  private View lyAddressView;

  private View lyAboutView;

  private View lyExitView;

  private View llSafeLayoutView;

  /**
   * These three views have no matching field on the target; these references are the only way
   * unbind can reach them.
   */
  private View orderToPayLayoutView;

  private View orderProcessingLayoutView;

  private View orderNoFlyLayoutView;

  @UiThread
  public MineCenterNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string ends up in that
    // error message to name the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_message_new, "field 'imMessage' and method 'onClick'");
    // castView checks that the found view is an ImageView and reports the field name if it is not.
    target.imMessage = Utils.castView(view, R.id.tv_message_new, "field 'imMessage'", ImageView.class);
    imMessageView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, which keeps one tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPhoneText has no click handler, so it is bound straight into the field and no View
    // reference is kept for unbind.
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_person_info, "field 'lyPersonInfo' and method 'onClick'");
    target.lyPersonInfo = Utils.castView(view, R.id.mine_person_info, "field 'lyPersonInfo'", LinearLayout.class);
    lyPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_info, "field 'lyOrderInfo' and method 'onClick'");
    target.lyOrderInfo = Utils.castView(view, R.id.mine_order_info, "field 'lyOrderInfo'", LinearLayout.class);
    lyOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_eval, "field 'lyMyEval' and method 'onClick'");
    target.lyMyEval = Utils.castView(view, R.id.mine_my_eval, "field 'lyMyEval'", LinearLayout.class);
    lyMyEvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_upset, "field 'lyUpset' and method 'onClick'");
    target.lyUpset = Utils.castView(view, R.id.mine_upset, "field 'lyUpset'", LinearLayout.class);
    lyUpsetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_supplier, "field 'lySupplier' and method 'onClick'");
    target.lySupplier = Utils.castView(view, R.id.mine_supplier, "field 'lySupplier'", LinearLayout.class);
    lySupplierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_person, "field 'lyPerson' and method 'onClick'");
    target.lyPerson = Utils.castView(view, R.id.mine_person, "field 'lyPerson'", LinearLayout.class);
    lyPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linkman, "field 'lyLinkman' and method 'onClick'");
    target.lyLinkman = Utils.castView(view, R.id.mine_linkman, "field 'lyLinkman'", LinearLayout.class);
    lyLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address, "field 'lyAddress' and method 'onClick'");
    target.lyAddress = Utils.castView(view, R.id.mine_address, "field 'lyAddress'", LinearLayout.class);
    lyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "field 'lyAbout' and method 'onClick'");
    target.lyAbout = Utils.castView(view, R.id.mine_about, "field 'lyAbout'", LinearLayout.class);
    lyAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_exit, "field 'lyExit' and method 'onClick'");
    target.lyExit = Utils.castView(view, R.id.mine_exit, "field 'lyExit'", LinearLayout.class);
    lyExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_safe_layout, "field 'll_safe_layout' and method 'onClick'");
    target.ll_safe_layout = Utils.castView(view, R.id.ll_safe_layout, "field 'll_safe_layout'", LinearLayout.class);
    llSafeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is wired here; the description names just the method because no field
    // receives the view.
    view = Utils.findRequiredView(source, R.id.order_to_pay_layout, "method 'onClick'");
    orderToPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_processing_layout, "method 'onClick'");
    orderProcessingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_fly_layout, "method 'onClick'");
    orderNoFlyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null and fails at once, without
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity's views be released even if this binding object stays
    // reachable.
    target.imMessage = null;
    target.tvPhoneText = null;
    target.lyPersonInfo = null;
    target.lyOrderInfo = null;
    target.lyMyEval = null;
    target.lyUpset = null;
    target.lySupplier = null;
    target.lyPerson = null;
    target.lyLinkman = null;
    target.lyAddress = null;
    target.lyAbout = null;
    target.lyExit = null;
    target.ll_safe_layout = null;

    // Removing each listener drops the anonymous listener, which holds target, so the views no
    // longer keep the activity alive.
    imMessageView.setOnClickListener(null);
    imMessageView = null;
    lyPersonInfoView.setOnClickListener(null);
    lyPersonInfoView = null;
    lyOrderInfoView.setOnClickListener(null);
    lyOrderInfoView = null;
    lyMyEvalView.setOnClickListener(null);
    lyMyEvalView = null;
    lyUpsetView.setOnClickListener(null);
    lyUpsetView = null;
    lySupplierView.setOnClickListener(null);
    lySupplierView = null;
    lyPersonView.setOnClickListener(null);
    lyPersonView = null;
    lyLinkmanView.setOnClickListener(null);
    lyLinkmanView = null;
    lyAddressView.setOnClickListener(null);
    lyAddressView = null;
    lyAboutView.setOnClickListener(null);
    lyAboutView = null;
    lyExitView.setOnClickListener(null);
    lyExitView = null;
    llSafeLayoutView.setOnClickListener(null);
    llSafeLayoutView = null;
    orderToPayLayoutView.setOnClickListener(null);
    orderToPayLayoutView = null;
    orderProcessingLayoutView.setOnClickListener(null);
    orderProcessingLayoutView = null;
    orderNoFlyLayoutView.setOnClickListener(null);
    orderNoFlyLayoutView = null;

    // Clearing target last is what makes the check at the top of unbind reject a later call.
    this.target = null;
  }
}
