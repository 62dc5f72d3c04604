/*
 * Covers leave from the home menu. An officer applies for two days of Casual Leave, and the server
 * receives the application. The officer approves one request and rejects another; after a new
 * download, no request is left pending. The apply form caps the end date by the balance, refuses a
 * type with no days left, and clears dates picked under one type when a type with fewer days is
 * chosen. earnedLeaveWith adds an Earned Leave type and its balance on the server, and setDate
 * drives a date picker to a given day.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Leave.ApplyLeaveActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Leave application and leave approval, from the home screen's overflow menu to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest extends TestSupport {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    /**
     * Runs before each test, so every application and decision is sent as emp_id 101.
     */
    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
    }

    @Test
    public void applyLeaveReachesServer() {
        TestSupport.downloadAll(app);
        // The leave screen lists the leave types first; Casual Leave is the first row.
        AppCompatActivity leave = openFromMenu(R.id.leaveMenu);
        RecyclerView types = leave.findViewById(R.id.leaveTypeRV);
        assertEquals("Casual Leave", text(row(types, 0), R.id.leave_Type_tv));
        leave.findViewById(R.id.applyLeave).performClick();
        ApplyLeaveActivity apply = (ApplyLeaveActivity) start(shadowOf(app).getNextStartedActivity());

        pick(apply.findViewById(R.id.leaveTypeTv), "Casual Leave");
        // Starting today and ending tomorrow counts as 2 days, because both the start and end days
        // are included.
        long start = setDate(apply, R.id.startDateEt, today());
        setDate(apply, R.id.endDateEt, start + DAY);
        assertEquals("2", text(apply, R.id.durationCountTv));
        ((TextView) apply.findViewById(R.id.et_reason)).setText("Family program");
        apply.findViewById(R.id.btnSubmit).performClick();
        idle();

        assertTrue(apply.isFinishing());
        Map<String, String> sent = only(server.rows("SUBMIT_LEAVE_APPLICATION"));
        assertEquals("101", sent.get("emp_id"));
        // Casual Leave is sent as leave type id 1.
        assertEquals("1", sent.get("leave_type_id"));
        assertEquals("2", sent.get("duration"));
        assertEquals("Family program", sent.get("reason"));
    }

    @Test
    public void decidedLeaveRequestsReachServerAndLeaveTheList() {
        TestSupport.downloadAll(app);
        AppCompatActivity list = openFromMenu(R.id.leaveRequestMenu);
        View first = row(list.findViewById(R.id.leaveTypeRV), 0);
        assertEquals("Sabina Yasmin", text(first, R.id.emp_name_tv));
        first.performClick();
        AppCompatActivity details = start(shadowOf(app).getNextStartedActivity());
        assertEquals("Sabina Yasmin", text(details, R.id.employeeNameTv));
        details.findViewById(R.id.approveBtn).performClick();
        idle();

        assertTrue(details.isFinishing());
        Map<String, String> sent = only(server.rows("ACCEPT_OR_REJECT_LEAVE"));
        // Approving sends the request's column id 31 with status 1 and the approver's emp_id 101.
        assertEquals("31", sent.get("column_id"));
        assertEquals("1", sent.get("status"));
        assertEquals("101", sent.get("emp_id"));

        // The second request is rejected; after a sync neither is waiting for a decision.
        View second = row(list.findViewById(R.id.leaveTypeRV), 1);
        assertEquals("Kamal Ahmed", text(second, R.id.emp_name_tv));
        second.performClick();
        // Rejecting through cancelBtn sends status 0, which becomes the second server row.
        start(shadowOf(app).getNextStartedActivity()).findViewById(R.id.cancelBtn).performClick();
        idle();
        assertEquals("0", server.rows("ACCEPT_OR_REJECT_LEAVE").get(1).get("status"));
        // A fresh download and a reopened list show no request left to decide.
        TestSupport.downloadAll(app);
        RecyclerView after = openFromMenu(R.id.leaveRequestMenu).findViewById(R.id.leaveTypeRV);
        assertEquals(0, after.getAdapter().getItemCount());
    }

    @Test
    public void applyRulesFollowTheBalance() {
        // Earned Leave is offered with 0 days left.
        earnedLeaveWith("0");
        TestSupport.downloadAll(app);
        // A balance row keeps its leave type's name beside the days left.
        assertEquals(1, count(DataContract.LeaveBalanceEntry.CONTENT_URI, DataContract.LeaveBalanceEntry.LEAVE_TYPE_NAME
                + " = 'Casual Leave' AND " + DataContract.LeaveBalanceEntry.LEAVE_REMAINING + " = '10'"));
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();

        // Casual Leave has 10 days left: the end date stops at the 10th day from the start.
        pick(apply.findViewById(R.id.leaveTypeTv), "Casual Leave");
        // With 10 days left, the latest end date is start + 9 days, because the start day counts
        // as the first day.
        long start = setDate(apply, R.id.startDateEt, today());
        apply.findViewById(R.id.endDateEt).performClick();
        DatePicker end = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(start + 9 * DAY, end.getMaxDate());

        // Earned Leave has none left: the form is refused and nothing is stored.
        pick(apply.findViewById(R.id.leaveTypeTv), "Earned Leave");
        // Picking a type with no days left shows a warning at once.
        assertEquals("Select another leave type", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.et_reason)).setText("Trip");
        apply.findViewById(R.id.btnSubmit).performClick();
        // Submit is then refused with a different toast, the form stays open and nothing is
        // stored.
        assertEquals("You can not apply for leave", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        assertEquals(0, count(DataContract.SubmitLeaveApplyEntry.CONTENT_URI, null));
    }

    @Test
    public void datesPickedForAnotherTypeArePickedAgain() {
        // In this test Earned Leave has 3 days left.
        earnedLeaveWith("3");
        TestSupport.downloadAll(app);
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();

        // Ten days under Casual Leave, then Earned Leave with three days left is picked.
        pick(apply.findViewById(R.id.leaveTypeTv), "Casual Leave");
        long start = setDate(apply, R.id.startDateEt, today());
        // Start + 9 days makes a span of 10 days.
        setDate(apply, R.id.endDateEt, start + 9 * DAY);
        assertEquals("10", text(apply, R.id.durationCountTv));
        // Switching to Earned Leave, with only 3 days left, makes the 10-day span too long.
        pick(apply.findViewById(R.id.leaveTypeTv), "Earned Leave");
        ((TextView) apply.findViewById(R.id.et_reason)).setText("Trip");
        apply.findViewById(R.id.btnSubmit).performClick();

        // The duration is cleared, so the dates must be picked again, and the submit stores
        // nothing.
        assertEquals("", text(apply, R.id.durationCountTv));
        assertFalse(apply.isFinishing());
        assertEquals(0, count(DataContract.SubmitLeaveApplyEntry.CONTENT_URI, null));
    }

    /** The stand-in offers Earned Leave with this many days left. */
    private void earnedLeaveWith(String daysLeft) {
        // Type 2 allows 15 days, and its balance row links to it through leave_type_id 2, with
        // daysLeft as the remaining count.
        Map<String, String> type = new HashMap<>();
        type.put("column_id", "2");
        type.put("name", "Earned Leave");
        type.put("day", "15");
        server.put("TBL_LEAVE_TYPE_DATA", type);
        Map<String, String> balance = new HashMap<>();
        balance.put("column_id", "2");
        balance.put("leave_type_id", "2");
        balance.put("leave_remaining", daysLeft);
        server.put("TBL_LEAVE_BALANCE_DATA", balance);
    }

    /** Taps the date field, sets the day in its picker and presses OK; returns that day's millis. */
    private static long setDate(AppCompatActivity activity, int fieldId, long day) {
        // The click must open a DatePickerDialog, which getLatestDialog returns. Calendar months
        // are zero-based, as updateDate expects, so the month passes through unchanged.
        activity.findViewById(fieldId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Pressing OK runs the form's date listener, and idle lets its updates finish before the
        // caller reads the fields.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return day;
    }

    /**
     * Returns today at local midnight, so adding DAY lands on whole days.
     */
    private static long today() {
        Calendar c = Calendar.getInstance();
        return millis(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * clear() removes the current time of day, so the result is midnight of that day; month is
     * zero-based.
     */
    private static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis();
    }
}
