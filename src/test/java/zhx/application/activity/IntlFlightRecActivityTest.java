/*
 * Drives the search screen through its real click handlers and dialogs, checking that each bad
 * input is stopped by a toast and that a full search starts the list screen with the right extras.
 * City and date dialogs are answered through Robolectric's latest-dialog shadows, so each pick
 * must come right after the click that opened its dialog.
 */
package zhx.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zhx.application.AppTestBase;
import zhx.application.R;

public class IntlFlightRecActivityTest extends AppTestBase {

    /**
     * Built when JUnit makes the test instance, before startServer runs; this screen sends no
     * request, so that order does not matter here.
     */
    private final IntlFlightRecActivity activity = Robolectric.buildActivity(IntlFlightRecActivity.class).setup().get();

    /** Picks the city at index of the city list (0 北京 PEK, 3 东京 NRT). */
    private void pickCity(View field, int index) {
        click(field);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking an item runs the screen's listener, which sets the field's text and code tag.
        shadowOf(dialog).clickOnItem(index);
    }

    private void pickDate(View field, int year, int month, int day) {
        click(field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0 here, so (2027, 0, 4) is 4 January 2027.
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private void searchIsStopped(String toast) {
        click(activity.findViewById(R.id.btnSearch));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A stopped search must also start no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void searchWithoutBothCitiesOrDateOrWithOneCityTwiceIsStopped() {
        // Each step settles only the earlier problem, so the toasts come out in goSearch's order:
        // cities, same city, date.
        searchIsStopped("请选择出发和到达城市");
        pickCity(activity.etOrg, 0);
        pickCity(activity.etDst, 0);
        searchIsStopped("出发和到达城市不能相同");
        pickCity(activity.etDst, 3);
        searchIsStopped("请选择出发日期");
    }

    @Test
    public void searchOpensTheListWithCitiesAndDates() {
        click(activity.findViewById(R.id.rlSearch));
        // The panel starts visible, so the first click hides it and the arrow shows it again.
        assertEquals(View.GONE, activity.llSearch.getVisibility());
        click(activity.ivDown);
        assertEquals(View.VISIBLE, activity.llSearch.getVisibility());

        pickCity(activity.etOrg, 0);
        pickCity(activity.etDst, 3);
        pickDate(activity.txtOrgDate, 2027, 0, 4);
        pickDate(activity.txtDstDate, 2027, 0, 11);
        assertEquals("北京", activity.etOrg.getText().toString());
        assertEquals("2027-01-11", activity.txtDstDate.getText().toString());
        int end = activity.txtDstDate.getWidth() - 1;
        // A lift at the field's last pixel lands on the clear icon, which empties the return date.
        activity.txtDstDate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, end, 1, 0));
        assertEquals("", activity.txtDstDate.getText().toString());

        click(activity.findViewById(R.id.btnSearch));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntlFlightRecListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("北京", intent.getStringExtra("orgCity"));
        assertEquals("PEK", intent.getStringExtra("orgCode"));
        assertEquals("东京", intent.getStringExtra("dstCity"));
        assertEquals("NRT", intent.getStringExtra("dstCode"));
        assertEquals("2027-01-04", intent.getStringExtra("orgDate"));
        // The cleared return date travels as an empty string.
        assertEquals("", intent.getStringExtra("dstDate"));

        click(activity.findViewById(R.id.im_title_myHome));
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        click(activity.findViewById(R.id.im_title_back));
        assertTrue(activity.isFinishing());
    }
}
