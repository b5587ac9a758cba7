/*
 * Finds each view the flight list screen uses under the given root view, stores it in the
 * activity's fields, and attaches debounced click listeners that forward taps to the activity's
 * pre, current, next, reChoose, back and home methods. The constructor does all of the binding in
 * one pass. unbind reverses it by clearing the activity's fields, removing every listener through
 * the private view handles kept here, and then dropping the target. A second unbind call on the
 * same instance throws.
 */
package zhx.application.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.arjinmc.libdatescroller.DateScroller;

import zhx.application.R;

public class IntlFlightRecListActivity_ViewBinding<T extends IntlFlightRecListActivity> implements Unbinder {
    /**
     * Activity that receives the bound views; set in the constructor and cleared at the end of
     * unbind, whose null check relies on it.
     */
    protected T target;

    /**
     * These private handles exist only so unbind can detach the click listeners set in the
     * constructor, and each is null again after unbind.
     */
    private View tvPreView;

    private View tvCurrentView;

    private View tvNextView;

    private View tvReChooseView;

    /**
     * The back and home title views have no activity field, so these two handles are the only
     * references to them.
     */
    private View imTitleBackView;

    private View imTitleMyHomeView;

    private View moreDateLayoutView;

    /**
     * Must run on the UI thread, and every id listed must exist under source, since
     * findRequiredView throws instead of returning null. A layout lacking any one of them fails
     * here, with the description string naming the missing field or method.
     */
    @UiThread
    public IntlFlightRecListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_flight_price_title, "field 'tvTitle'", TextView.class);
        View view;
        // One lookup serves three uses: the view is cast into the activity field, kept in a
        // private handle for unbind, and given the click listener.
        view = Utils.findRequiredView(source, R.id.tvPre, "field 'tvPre' and method 'pre'");
        target.tvPre = Utils.castView(view, R.id.tvPre, "field 'tvPre'", TextView.class);
        tvPreView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap calls pre
        // once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pre();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCurrent, "field 'tvCurrent' and method 'current'");
        target.tvCurrent = Utils.castView(view, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
        tvCurrentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.current();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'next'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        target.ll_trip = Utils.findRequiredViewAsType(source, R.id.ll_trip, "field 'll_trip'", RelativeLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvReChoose, "field 'tvReChoose' and method 'reChoose'");
        target.tvReChoose = Utils.castView(view, R.id.tvReChoose, "field 'tvReChoose'", TextView.class);
        tvReChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reChoose();
            }
        });
        target.tvTripDetail = Utils.findRequiredViewAsType(source, R.id.tvTripDetail, "field 'tvTripDetail'", TextView.class);
        target.rvRecFlight = Utils.findRequiredViewAsType(source, R.id.rvRecFlight, "field 'rvRecFlight'", RecyclerView.class);
        target.ll_choose_date = Utils.findRequiredViewAsType(source, R.id.ll_choose_date, "field 'll_choose_date'", LinearLayout.class);
        target.ll_order_query_error = Utils.findRequiredViewAsType(source, R.id.ll_order_query_error, "field 'll_order_query_error'", LinearLayout.class);
        target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'ivNoData'", ImageView.class);
        target.chooseDateLayout = Utils.findRequiredViewAsType(source, R.id.choose_date_layout, "field 'chooseDateLayout'", LinearLayout.class);
        target.dateScroller = Utils.findRequiredViewAsType(source, R.id.dateScroller, "field 'dateScroller'", DateScroller.class);
        // The more-dates layout is wired to current, the same handler as tvCurrent, so tapping
        // either runs identical activity code.
        view = Utils.findRequiredView(source, R.id.more_date_layout, "field 'moreDateLayout' and method 'current'");
        target.moreDateLayout = Utils.castView(view, R.id.more_date_layout, "field 'moreDateLayout'", LinearLayout.class);
        moreDateLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.current();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_title_back, "method 'back'");
        imTitleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.im_title_myHome, "method 'home'");
        imTitleMyHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already cleared and throws, so unbind can run only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvPre = null;
        target.tvCurrent = null;
        target.tvNext = null;
        target.ll_trip = null;
        target.tvTip = null;
        target.tvReChoose = null;
        target.tvTripDetail = null;
        target.rvRecFlight = null;
        target.ll_choose_date = null;
        target.ll_order_query_error = null;
        target.empty_text = null;
        target.ivNoData = null;
        target.chooseDateLayout = null;
        target.dateScroller = null;
        target.moreDateLayout = null;

        // Listeners are removed through the private handles because the activity fields were
        // nulled above. Removing them also lets the views drop the anonymous listeners that
        // capture target.
        tvPreView.setOnClickListener(null);
        tvPreView = null;
        tvCurrentView.setOnClickListener(null);
        tvCurrentView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvReChooseView.setOnClickListener(null);
        tvReChooseView = null;
        moreDateLayoutView.setOnClickListener(null);
        moreDateLayoutView = null;
        imTitleBackView.setOnClickListener(null);
        imTitleBackView = null;
        imTitleMyHomeView.setOnClickListener(null);
        imTitleMyHomeView = null;

        // Cleared last, so any later unbind call hits the null check above.
        this.target = null;
    }
}
