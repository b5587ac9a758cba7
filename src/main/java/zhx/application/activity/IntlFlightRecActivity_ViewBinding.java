/*
 * Connects an IntlFlightRecActivity to the views of its layout and sends their clicks to the
 * activity's methods. The constructor looks up each required view under the given root and stores
 * six of them in the activity's fields after a checked cast. It also puts a debouncing click
 * listener on nine views and keeps those views here. unbind undoes that work: it clears the
 * activity fields, detaches each listener and drops the activity reference, so it must follow the
 * constructor and run only once.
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
import zhx.application.view.ClearEditTextView;

/**
 * T may be any subclass of the activity, so these bindings also serve subclasses; target holds the
 * activity until unbind sets it to null.
 */
public class IntlFlightRecActivity_ViewBinding<T extends IntlFlightRecActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that gets a listener is kept in its own field, so unbind can detach listeners even
   * from views such as rlSearch that have no activity field.
   */
  private View mIvDownView;

  private View mEtDstView;

  private View mEtOrgView;

  private View mTxtOrgDateView;

  private View mTxtDstDateView;

  private View mRlSearchView;

  private View mImTitleBackView;

  private View mImTitleMyHomeView;

  private View mBtnSearchView;

  @UiThread
  public IntlFlightRecActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the quoted text names the field
    // and method that needed it in the error.
    view = Utils.findRequiredView(source, R.id.ivDown, "field 'ivDown' and method 'switchShowSearch'");
    target.ivDown = Utils.castView(view, R.id.ivDown, "field 'ivDown'", ImageView.class);
    mIvDownView = view;
    // The debouncing listener ignores clicks that arrive right after one it has already handled,
    // so a quick double tap calls switchShowSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchShowSearch();
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etDst, "field 'etDst' and method 'chooseDst'");
    target.etDst = Utils.castView(view, R.id.etDst, "field 'etDst'", TextView.class);
    mEtDstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDst();
      }
    });
    view = Utils.findRequiredView(source, R.id.etOrg, "field 'etOrg' and method 'chooseOrg'");
    target.etOrg = Utils.castView(view, R.id.etOrg, "field 'etOrg'", TextView.class);
    mEtOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseOrg();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOrgDate, "field 'txtOrgDate' and method 'chooseOrgDate'");
    target.txtOrgDate = Utils.castView(view, R.id.txtOrgDate, "field 'txtOrgDate'", TextView.class);
    mTxtOrgDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseOrgDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDstDate, "field 'txtDstDate' and method 'chooseDstDate'");
    // txtDstDate is cast to ClearEditTextView, not TextView, so the layout must declare that type
    // at this id or castView fails.
    target.txtDstDate = Utils.castView(view, R.id.txtDstDate, "field 'txtDstDate'", ClearEditTextView.class);
    mTxtDstDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDstDate();
      }
    });
    // rlSearch and ivDown both call switchShowSearch, so a click on either has the same effect.
    view = Utils.findRequiredView(source, R.id.rlSearch, "method 'switchShowSearch'");
    mRlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchShowSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_title_back, "method 'back'");
    mImTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_title_myHome, "method 'home'");
    mImTitleMyHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.home();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "method 'goSearch'");
    mBtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, before it would reach the view
    // fields that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDown = null;
    target.llSearch = null;
    target.etDst = null;
    target.etOrg = null;
    target.txtOrgDate = null;
    target.txtDstDate = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds the activity.
    mIvDownView.setOnClickListener(null);
    mIvDownView = null;
    mEtDstView.setOnClickListener(null);
    mEtDstView = null;
    mEtOrgView.setOnClickListener(null);
    mEtOrgView = null;
    mTxtOrgDateView.setOnClickListener(null);
    mTxtOrgDateView = null;
    mTxtDstDateView.setOnClickListener(null);
    mTxtDstDateView = null;
    mRlSearchView.setOnClickListener(null);
    mRlSearchView = null;
    mImTitleBackView.setOnClickListener(null);
    mImTitleBackView = null;
    mImTitleMyHomeView.setOnClickListener(null);
    mImTitleMyHomeView = null;
    mBtnSearchView.setOnClickListener(null);
    mBtnSearchView = null;

    // target is cleared last, which makes it the marker that the check above tests.
    this.target = null;
  }
}
