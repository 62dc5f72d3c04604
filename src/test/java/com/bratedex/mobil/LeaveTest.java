package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Leave.ApplyLeaveActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Leave application and leave approval, from the home screen's overflow menu to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    private static final long DAY = 86400000L;
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestSupport.startServer();
        TestSupport.initWorkManager(app);
        TestSupport.signIn(app, "officer");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void applyLeaveReachesServer() {
        TestSupport.downloadAll(app);
        AppCompatActivity leave = openFromMenu(R.id.leaveMenu);
        RecyclerView types = leave.findViewById(R.id.leaveTypeRV);
        assertEquals("Casual Leave", ((TextView) row(types, 0).findViewById(R.id.leave_Type_tv)).getText().toString());
        leave.findViewById(R.id.applyLeave).performClick();
        ApplyLeaveActivity apply = (ApplyLeaveActivity) start(shadowOf(app).getNextStartedActivity());

        pick(apply.findViewById(R.id.leaveTypeTv), "Casual Leave");
        long start = setDate(apply, R.id.startDateEt, today());
        setDate(apply, R.id.endDateEt, start + DAY);
        assertEquals("2", ((TextView) apply.findViewById(R.id.durationCountTv)).getText().toString());
        ((TextView) apply.findViewById(R.id.et_reason)).setText("Family program");
        apply.findViewById(R.id.btnSubmit).performClick();
        idle();

        assertTrue(apply.isFinishing());
        Map<String, String> sent = only(server.rows("SUBMIT_LEAVE_APPLICATION"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("1", sent.get("leave_type_id"));
        assertEquals("2", sent.get("duration"));
        assertEquals("Family program", sent.get("reason"));
    }

    @Test
    public void approveLeaveRequestReachesServer() {
        TestSupport.downloadAll(app);
        AppCompatActivity list = openFromMenu(R.id.leaveRequestMenu);
        View first = row(list.findViewById(R.id.leaveTypeRV), 0);
        assertEquals("Sabina Yasmin", ((TextView) first.findViewById(R.id.emp_name_tv)).getText().toString());
        first.performClick();
        AppCompatActivity details = start(shadowOf(app).getNextStartedActivity());
        assertEquals("Sabina Yasmin", ((TextView) details.findViewById(R.id.employeeNameTv)).getText().toString());
        details.findViewById(R.id.approveBtn).performClick();
        idle();

        assertTrue(details.isFinishing());
        Map<String, String> sent = only(server.rows("ACCEPT_OR_REJECT_LEAVE"));
        assertEquals("31", sent.get("column_id"));
        assertEquals("1", sent.get("status"));
        assertEquals("101", sent.get("emp_id"));
    }

    @Test
    public void applyRulesFollowTheBalance() {
        Map<String, String> type = new HashMap<>();
        type.put("column_id", "2");
        type.put("name", "Earned Leave");
        type.put("day", "15");
        server.put("TBL_LEAVE_TYPE_DATA", type);
        Map<String, String> balance = new HashMap<>();
        balance.put("column_id", "2");
        balance.put("leave_type_id", "2");
        balance.put("leave_remaining", "0");
        server.put("TBL_LEAVE_BALANCE_DATA", balance);
        TestSupport.downloadAll(app);
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();

        // Casual Leave has 10 days left: the end date stops at the 10th day from the start.
        pick(apply.findViewById(R.id.leaveTypeTv), "Casual Leave");
        long start = setDate(apply, R.id.startDateEt, today());
        apply.findViewById(R.id.endDateEt).performClick();
        DatePicker end = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(start + 9 * DAY, end.getMaxDate());

        // Earned Leave has none left: the form is refused and nothing is stored.
        pick(apply.findViewById(R.id.leaveTypeTv), "Earned Leave");
        assertEquals("Select another leave type", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.et_reason)).setText("Trip");
        apply.findViewById(R.id.btnSubmit).performClick();
        assertEquals("You can not apply for leave", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        try (Cursor c = app.getContentResolver().query(DataContract.SubmitLeaveApplyEntry.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    private AppCompatActivity openFromMenu(int itemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(itemId);
        return start(shadowOf(main).getNextStartedActivity());
    }

    static AppCompatActivity start(Intent intent) {
        AppCompatActivity activity = launch(intent).get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends AppCompatActivity> launch(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<? extends AppCompatActivity>)
                    Class.forName(intent.getComponent().getClassName()), intent).setup().visible();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the dropdown and taps the entry with this text, as a user does. */
    static void pick(AutoCompleteTextView field, String text) {
        field.showDropDown();
        idle();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (text.equals(field.getAdapter().getItem(i))) {
                field.setListSelection(i);
                field.performCompletion();
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Taps the date field, sets the day in its picker and presses OK; returns that day's millis. */
    static long setDate(AppCompatActivity activity, int fieldId, long day) {
        activity.findViewById(fieldId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return day;
    }

    static long today() {
        Calendar c = Calendar.getInstance();
        return millis(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    static long millis(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis();
    }

    static Map<String, String> only(List<Map<String, String>> rows) {
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
