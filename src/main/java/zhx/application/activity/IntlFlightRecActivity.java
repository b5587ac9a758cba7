/*
 * Collects a route and dates for an international flight search and hands them to the list screen.
 * Each city field keeps the chosen city's name as its text and its airport code as its tag, and
 * both date fields hold yyyy-MM-dd text; no other state holds the choices. goSearch reads those
 * views, stops with a toast on the first missing or conflicting input, and otherwise starts
 * IntlFlightRecListActivity with both names, codes and dates as extras.
 */
package zhx.application.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.Locale;

import zhx.application.R;
import zhx.application.util.ToastUtil;
import zhx.application.view.ClearEditTextView;

/**
 * 国际机票：选出发、到达城市和日期，查询推荐航班
 */
public class IntlFlightRecActivity extends BaseActivity {

    @BindView(R.id.ivDown)
    ImageView ivDown;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.etDst)
    TextView etDst;
    @BindView(R.id.etOrg)
    TextView etOrg;
    @BindView(R.id.txtOrgDate)
    TextView txtOrgDate;
    @BindView(R.id.txtDstDate)
    ClearEditTextView txtDstDate;   //返程日期，可不填

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intl_flight_rec);
        ButterKnife.bind(this);
        // The view with this id takes the status bar's height as extra top padding; the list
        // screen passes the same id.
        setImmerseLayout(findViewById(R.id.ll_rigister_emaill));
    }

    @OnClick({R.id.rlSearch, R.id.ivDown})
    void switchShowSearch() {
        // The header and the arrow both toggle the search panel, which starts visible.
        llSearch.setVisibility(llSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.etOrg)
    void chooseOrg() {
        chooseCity(etOrg);
    }

    @OnClick(R.id.etDst)
    void chooseDst() {
        chooseCity(etDst);
    }

    /**
     * Each item of the city array is "city CODE". The field shows the city and keeps the airport
     * code, which the search sends, as its tag.
     */
    private void chooseCity(final TextView field) {
        final String[] cities = getResources().getStringArray(R.array.intl_cities);
        new AlertDialog.Builder(this).setItems(cities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The array item must hold a space: "北京 PEK" gives the text 北京 and the tag PEK,
                // while an item without a space makes city[1] throw.
                String[] city = cities[which].split(" ");
                field.setText(city[0]);
                field.setTag(city[1]);
            }
        }).show();
    }

    @OnClick(R.id.txtOrgDate)
    void chooseOrgDate() {
        chooseDate(txtOrgDate);
    }

    @OnClick(R.id.txtDstDate)
    void chooseDstDate() {
        chooseDate(txtDstDate);
    }

    /** The picked day shows as yyyy-MM-dd. */
    private void chooseDate(final TextView field) {
        // The picker always opens on today, not on the date the field already holds.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months count from 0, so year 2027, month 0, day 4 becomes 2027-01-04.
                field.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.btnSearch)
    void goSearch() {
        String orgDate = txtOrgDate.getText().toString();
        // A null tag means that city was never picked; the field's text alone is not checked.
        if (etOrg.getTag() == null || etDst.getTag() == null) {
            ToastUtil.showShort(this, "请选择出发和到达城市");
        } else if (etOrg.getTag().equals(etDst.getTag())) {
            ToastUtil.showShort(this, "出发和到达城市不能相同");
        } else if (TextUtils.isEmpty(orgDate)) {
            ToastUtil.showShort(this, "请选择出发日期");
        } else {
            Intent intent = new Intent(this, IntlFlightRecListActivity.class);
            intent.putExtra("orgCity", etOrg.getText().toString());
            intent.putExtra("orgCode", (String) etOrg.getTag());
            intent.putExtra("dstCity", etDst.getText().toString());
            intent.putExtra("dstCode", (String) etDst.getTag());
            intent.putExtra("orgDate", orgDate);
            // The return date is optional and goes as an empty string when the field is blank,
            // which the list screen shows as one-way.
            intent.putExtra("dstDate", txtDstDate.getText().toString());
            startActivity(intent);
        }
    }
}
