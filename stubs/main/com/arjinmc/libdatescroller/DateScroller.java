/*
 * Stand-in for the date-scroller widget library, which no registry here serves: a horizontal strip
 * of consecutive days; tapping one hands its date to the listener.
 */
package com.arjinmc.libdatescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateScroller extends HorizontalScrollView {

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    private final LinearLayout days;
    private OnDateSelectedListener listener;

    public DateScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        days = new LinearLayout(context);
        addView(days);
    }

    /** Shows count days from start, one cell a day. */
    public void setDates(Calendar start, int count) {
        days.removeAllViews();
        for (int i = 0; i < count; i++) {
            final Calendar day = (Calendar) start.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            TextView cell = new TextView(getContext());
            cell.setText(new SimpleDateFormat("MM-dd", Locale.CHINA).format(day.getTime()));
            cell.setPadding(24, 16, 24, 16);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDateSelected(day.getTime());
                    }
                }
            });
            days.addView(cell);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
