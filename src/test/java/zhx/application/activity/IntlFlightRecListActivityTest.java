/*
 * Checks the list screen against the stub server's flight data: the flights of the starting day,
 * moving a day either way, picking a day in the strip and the empty state. Each test builds the
 * screen with search-screen extras, then waits for the loading dialog to close before checking the
 * list, its date label and its row views.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zhx.application.AppTestBase;
import zhx.application.R;

public class IntlFlightRecListActivityTest extends AppTestBase {

    /** The list of a route from a departure date, with no return date, once loaded. */
    private static IntlFlightRecListActivity list(String dstCity, String dstCode, String orgDate) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntlFlightRecListActivity.class)
                .putExtra("orgCity", "北京").putExtra("orgCode", "PEK").putExtra("dstCity", dstCity)
                .putExtra("dstCode", dstCode).putExtra("orgDate", orgDate).putExtra("dstDate", "");
        IntlFlightRecListActivity activity = Robolectric.buildActivity(IntlFlightRecListActivity.class, intent).setup().get();
        // setup has already started the first fetch, so this waits for its answer.
        loaded();
        return activity;
    }

    private static void loaded() throws InterruptedException {
        // The loading dialog is the latest dialog, and it closes in both onResponse and onError,
        // so a failure also ends the wait.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void assertFlights(IntlFlightRecListActivity activity, String date, String... flightNos) {
        assertEquals(date, activity.tvCurrent.getText().toString());
        assertEquals(View.VISIBLE, activity.rvRecFlight.getVisibility());
        assertEquals(flightNos.length, activity.rvRecFlight.getAdapter().getItemCount());
        for (int i = 0; i < flightNos.length; i++) {
            // Reads the laid-out row views, so the check covers what is drawn, not just the
            // adapter's count.
            TextView flightNo = activity.rvRecFlight.getChildAt(i).findViewById(R.id.tvFlightNo);
            assertEquals(flightNos[i], flightNo.getText().toString());
        }
    }

    @Test
    public void listsTheDaysFlightsAndTheDayBeforeAndAfter() throws Exception {
        IntlFlightRecListActivity activity = list("东京", "NRT", "2027-01-04");
        assertEquals("北京 - 东京", activity.tvTitle.getText().toString());
        assertEquals("北京 → 东京  去程 2027-01-04  单程", activity.tvTripDetail.getText().toString());
        // The stub server has two flights from PEK to NRT on that day and one on the next.
        assertFlights(activity, "2027-01-04", "CA925", "NH964");
        click(activity.tvNext);
        loaded();
        assertFlights(activity, "2027-01-05", "NH964");
        click(activity.tvPre);
        loaded();
        assertFlights(activity, "2027-01-04", "CA925", "NH964");
        click(activity.tvReChoose);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dayPickedInTheStripIsListed() throws Exception {
        IntlFlightRecListActivity activity = list("新加坡", "SIN", "2027-01-04");
        click(activity.tvCurrent);
        assertEquals(View.VISIBLE, activity.chooseDateLayout.getVisibility());
        Calendar saturday = Calendar.getInstance();
        int index = 0;
        // Counts days from today to the next Saturday, or 0 if today is one, matching the strip
        // starting today.
        for (; saturday.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY; index++) {
            saturday.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The strip's first child holds one view per day in order, so index picks that Saturday.
        click(((ViewGroup) activity.dateScroller.getChildAt(0)).getChildAt(index));
        loaded();
        assertEquals(View.GONE, activity.chooseDateLayout.getVisibility());
        // SQ801 is the only Singapore flight the stub server gives for that Saturday.
        assertFlights(activity, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(saturday.getTime()), "SQ801");
    }

    @Test
    public void dayWithoutFlightShowsTheEmptyState() throws Exception {
        // The stub server has no Singapore flight on 2027-01-04, so the first fetch already ends
        // empty.
        IntlFlightRecListActivity activity = list("新加坡", "SIN", "2027-01-04");
        assertEquals(View.GONE, activity.rvRecFlight.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_order_query_error.getVisibility());
        assertEquals("当天暂无推荐航班", activity.empty_text.getText().toString());
    }
}
