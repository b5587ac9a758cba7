/*
 * Lists the recommended flights of one route for one day and lets the user move that day. The
 * route codes and departure date arrive as extras from the search screen; current holds the listed
 * day, and pre, next and the date strip change it and call getRecFlights. Each fetch shows the day
 * in tvCurrent, posts the codes and date behind a cancellable loading dialog, and hands the parsed
 * list or the failure to showFlights, which refills the flights list that FlightAdapter draws
 * from.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arjinmc.libdatescroller.DateScroller;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import zhx.application.R;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;

/**
 * 国际机票推荐航班：当前日期的航班，前一天、后一天和日期条可换日期
 */
public class IntlFlightRecListActivity extends BaseActivity {

    @BindView(R.id.tv_flight_price_title)
    TextView tvTitle;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.ll_trip)
    RelativeLayout ll_trip;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvReChoose)
    TextView tvReChoose;
    @BindView(R.id.tvTripDetail)
    TextView tvTripDetail;
    @BindView(R.id.rvRecFlight)
    RecyclerView rvRecFlight;
    @BindView(R.id.ll_choose_date)
    LinearLayout ll_choose_date;
    @BindView(R.id.ll_order_query_error)
    LinearLayout ll_order_query_error;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.choose_date_layout)
    LinearLayout chooseDateLayout;
    @BindView(R.id.dateScroller)
    DateScroller dateScroller;
    @BindView(R.id.more_date_layout)
    LinearLayout moreDateLayout;

    /**
     * Shared by the request body, tvCurrent and the parse of the departure date, so all three use
     * the same yyyy-MM-dd form.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /** The day whose flights are listed; it starts at the departure date. */
    private final Calendar current = Calendar.getInstance();
    /**
     * Filled only by showFlights and read by the adapter; it is refilled in place, so the adapter
     * never needs a new list.
     */
    private final List<RecFlight> flights = new ArrayList<>();
    /**
     * Airport codes from the search screen, sent unchanged with every fetch.
     */
    private String orgCode;
    private String dstCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intl_flight_rec_list);
        ButterKnife.bind(this);
        setImmerseLayout(findViewById(R.id.ll_rigister_emaill));
        Intent intent = getIntent();
        orgCode = intent.getStringExtra("orgCode");
        dstCode = intent.getStringExtra("dstCode");
        String orgCity = intent.getStringExtra("orgCity");
        String dstCity = intent.getStringExtra("dstCity");
        String orgDate = intent.getStringExtra("orgDate");
        String dstDate = intent.getStringExtra("dstDate");
        tvTitle.setText(orgCity + " - " + dstCity);
        // With an empty return date the trip reads as one-way, for example 北京 → 东京  去程 2027-01-04
        // 单程.
        tvTripDetail.setText(orgCity + " → " + dstCity + "  去程 " + orgDate
                + (TextUtils.isEmpty(dstDate) ? "  单程" : "  返程 " + dstDate));
        try {
            // If orgDate does not parse, current stays at the time the screen was made, so the
            // first fetch asks for today.
            current.setTime(format.parse(orgDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        rvRecFlight.setLayoutManager(new LinearLayoutManager(this));
        rvRecFlight.setAdapter(new FlightAdapter());
        // The strip starts from today, not from the departure date.
        dateScroller.setDates(Calendar.getInstance(), 30);
        dateScroller.setOnDateSelectedListener(new DateScroller.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                current.setTime(date);
                // Closes the date panel before fetching so the list is in view when the answer
                // comes.
                chooseDateLayout.setVisibility(View.GONE);
                getRecFlights();
            }
        });
        getRecFlights();
    }

    @OnClick(R.id.tvPre)
    void pre() {
        // Calendar.add carries across months and years, so 2027-01-01 minus one day is 2026-12-31.
        current.add(Calendar.DAY_OF_MONTH, -1);
        getRecFlights();
    }

    @OnClick(R.id.tvNext)
    void next() {
        current.add(Calendar.DAY_OF_MONTH, 1);
        getRecFlights();
    }

    @OnClick({R.id.tvCurrent, R.id.more_date_layout})
    void current() {
        // tvCurrent and the more-dates button both toggle the panel holding the strip; picking a
        // day there also closes it.
        chooseDateLayout.setVisibility(chooseDateLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tvReChoose)
    void reChoose() {
        finish();
    }

    /** Request body is {"org", "dst", "date"}; the answer is the list of that day's flights. */
    private void getRecFlights() {
        String url = GlobalConstants.GETINTLRECFLIGHT;
        // The label changes at once, before the answer for that day has arrived.
        String date = format.format(current.getTime());
        tvCurrent.setText(date);
        JSONObject json = new JSONObject();
        try {
            json.put("org", orgCode);
            json.put("dst", dstCode);
            json.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading dialog and the request share the URL as tag, so cancelling the dialog
        // cancels this call through OkHttpUtils.cancelTag.
        showCancelLoading(url);
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(json.toString())
                .tag(url)
                .build()
                .execute(new BeanCallBack<List<RecFlight>>() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissLoadingDialog();
                        // A failed or non-2xx request shows the empty view with a retry hint
                        // instead of the previous day's list.
                        showFlights(null, "获取推荐航班失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(List<RecFlight> response) {
                        dismissLoadingDialog();
                        // An answer that is empty or parses to null falls to the no-flights
                        // message.
                        showFlights(response, "当天暂无推荐航班");
                    }
                });
    }

    /** No flight: the list hides and the empty view says why. */
    private void showFlights(List<RecFlight> list, String emptyText) {
        // Cleared first, so a failed fetch never leaves the previous day's flights showing.
        flights.clear();
        if (list != null) {
            flights.addAll(list);
        }
        rvRecFlight.getAdapter().notifyDataSetChanged();
        // Exactly one of the list and the empty view is visible after each fetch.
        rvRecFlight.setVisibility(flights.isEmpty() ? View.GONE : View.VISIBLE);
        ll_order_query_error.setVisibility(flights.isEmpty() ? View.VISIBLE : View.GONE);
        empty_text.setText(emptyText);
    }

    /** One recommended flight, as the server sends it. */
    static class RecFlight {
        /**
         * Field names must match the server's JSON keys, since Gson fills them by name.
         */
        String flightNo;
        String depTime;
        String arrTime;
        /**
         * Whole units, shown with a ¥ prefix: 2150 shows as ¥2150.
         */
        int price;
    }

    private class FlightAdapter extends RecyclerView.Adapter<FlightHolder> {

        @Override
        public FlightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FlightHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_intl_rec_flight, parent, false));
        }

        @Override
        public void onBindViewHolder(FlightHolder holder, int position) {
            RecFlight flight = flights.get(position);
            holder.tvFlightNo.setText(flight.flightNo);
            holder.tvDepTime.setText(flight.depTime);
            holder.tvArrTime.setText(flight.arrTime);
            holder.tvPrice.setText("¥" + flight.price);
        }

        @Override
        public int getItemCount() {
            return flights.size();
        }
    }

    static class FlightHolder extends RecyclerView.ViewHolder {
        final TextView tvFlightNo;
        final TextView tvDepTime;
        final TextView tvArrTime;
        final TextView tvPrice;

        FlightHolder(View view) {
            super(view);
            tvFlightNo = view.findViewById(R.id.tvFlightNo);
            tvDepTime = view.findViewById(R.id.tvDepTime);
            tvArrTime = view.findViewById(R.id.tvArrTime);
            tvPrice = view.findViewById(R.id.tvPrice);
        }
    }
}
