package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.TaskManagement.TaskManagementActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Task management: answering a task stores and uploads it, and the task leaves the open list. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest extends TestSupport {
    /**
     * The list of the screen built before each test; the tests read its rows through row, which
     * lays it out first.
     */
    private RecyclerView tasks;

    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        TaskManagementActivity screen = Robolectric.buildActivity(TaskManagementActivity.class).setup().visible().get();
        tasks = screen.findViewById(R.id.rv_task_list);
    }

    @Test
    public void submittedTaskLeavesTheList() {
        // The first row's text is checked so the answer below is known to go to task 1.
        assertEquals(2, tasks.getAdapter().getItemCount());
        View first = row(tasks, 0);
        assertEquals("Visit three new sites this week.", text(first, R.id.item_leave_type));
        first.findViewById(R.id.checkboxAgree).performClick();
        first.findViewById(R.id.ch_done).performClick();
        first.findViewById(R.id.btn_submit).performClick();
        // idle lets the upload and the list refresh posted to the main looper finish before the
        // checks.
        idle();

        assertEquals("Task response submitted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, tasks.getAdapter().getItemCount());
        assertEquals("Collect stock report from dealers.", text(row(tasks, 0), R.id.item_leave_type));
        Map<String, String> sent = only(server.rows("TBL_TASK_SUBMITTED_DATA"));
        assertEquals("1", sent.get("task_id"));
        assertEquals("0", sent.get("status"));
        assertEquals("1", sent.get("done_status"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("1", sent.get("role_id"));
    }

    @Test
    public void answerNeedsAgreementAndAReason() {
        View first = row(tasks, 0);
        // With nothing ticked, the agree-and-status check is the one that fails.
        first.findViewById(R.id.btn_submit).performClick();
        assertEquals("You must agree and select one of the 3 fields", ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.checkboxAgree).performClick();
        // Each pass ticks one of the two statuses that need a reason and submits without one;
        // ch_partial_done is ticked last, so it is the status sent later.
        for (int choice : new int[]{R.id.ch_undone, R.id.ch_partial_done}) {
            first.findViewById(choice).performClick();
            first.findViewById(R.id.btn_submit).performClick();
            assertEquals("Please enter reason", ShadowToast.getTextOfLatestToast());
        }
        // Neither rejected submit wrote a local row.
        assertEquals(0, count(DataContract.tbldTaskSubmitedData.CONTENT_URI, null));

        ((TextView) first.findViewById(R.id.et_reason)).setText("Rain");
        first.findViewById(R.id.btn_submit).performClick();
        idle();
        Map<String, String> sent = only(server.rows("TBL_TASK_SUBMITTED_DATA"));
        // done_status 3 goes with the partial status ticked last in the loop, sent together with
        // the typed reason.
        assertEquals("3", sent.get("done_status"));
        assertEquals("Rain", sent.get("reason"));
    }

    @Test
    public void answerNeedsATickedStatus() {
        View first = row(tasks, 0);
        first.findViewById(R.id.checkboxAgree).performClick();
        first.findViewById(R.id.btn_submit).performClick();
        assertEquals("You must agree and select one of the 3 fields", ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.ch_done).performClick();
        // The second click unticks ch_done, so the answer again has agreement but no status.
        first.findViewById(R.id.ch_done).performClick();
        first.findViewById(R.id.btn_submit).performClick();
        assertEquals("You must agree and select one of the 3 fields", ShadowToast.getTextOfLatestToast());
        // idle runs any queued upload, so the checks below would see a row had one been sent.
        idle();
        assertEquals(0, count(DataContract.tbldTaskSubmitedData.CONTENT_URI, null));
        assertTrue(server.rows("TBL_TASK_SUBMITTED_DATA").isEmpty());
    }
}
