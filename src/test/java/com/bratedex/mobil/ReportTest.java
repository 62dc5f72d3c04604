/*
 * Exercises today's visit report. A visit stored locally and synced must show only under the type
 * it was sent as, and a day with no visits gives an empty list. An answer for an earlier spinner
 * pick that arrives late must not replace the list for the current pick. select() sets the spinner
 * and polls until every row shown matches the picked type, because each pick asks the server
 * again. The late-answer test swaps ArchTaskExecutor's delegate so that main-thread posts are
 * queued and can be replayed out of order, and it restores the default delegate in finally.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Report.MarketInsightReportActivity;
import com.bratedex.mobil.Activity.Report.ReportActivity;
import com.bratedex.mobil.Activity.Report.TodaysVisitReportActivity;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Today's visit report, computed by the stand-in from the visits it received today. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends TestSupport {

    @Before
    public void setUp() {
        // Each test starts signed in as the officer with lookups downloaded, so the client and
        // site ids in a visit resolve to names in the rows.
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
    }

    @Test
    public void uploadedVisitShowsInItsTypeOnly() {
        sendExistingVisit();

        ReportActivity reports = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // The market-insight button is only checked for the activity class it starts; that screen
        // is never built.
        reports.findViewById(R.id.btnMarketInsightReport).performClick();
        assertEquals(MarketInsightReportActivity.class.getName(),
                shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
        reports.findViewById(R.id.btnTodaysVisit).performClick();
        Intent open = shadowOf(reports).getNextStartedActivity();
        TodaysVisitReportActivity report = Robolectric.buildActivity(TodaysVisitReportActivity.class, open).setup().visible().get();

        // Spinner position 1 is labelled EXISTING, which is the type the visit from
        // sendExistingVisit shows under.
        RecyclerView rv = select(report, 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("Rahman Traders", text(row, R.id.tvClientName));
        assertEquals("Rahman Tower", text(row, R.id.tvSiteName));
        assertEquals("EXISTING", text(row, R.id.tvVisitType));

        // Position 2 is a different type, so the same visit must not appear there.
        assertEquals(0, select(report, 2).getAdapter().getItemCount());
    }

    /** The answer for an earlier pick that comes in after the answer for the type picked now is not shown. */
    @Test
    public void lateAnswerForAnEarlierTypeIsNotShown() {
        sendExistingVisit();
        List<Runnable> answers = new ArrayList<>();
        // Disk-IO work runs at once on the calling thread, while main-thread posts are only
        // collected in answers, so no result reaches the list until the test runs them.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                answers.add(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        try {
            TodaysVisitReportActivity report = Robolectric.buildActivity(TodaysVisitReportActivity.class).setup().visible().get();
            Spinner types = report.findViewById(R.id.spReportType);
            types.setSelection(1);
            // early is the number of posts produced by the first pick; every post from index early
            // onward belongs to the second pick.
            int early = answered(answers, 0);
            types.setSelection(2);
            answered(answers, early);
            // The answers for the type picked now come first, those for the earlier pick last.
            new ArrayList<>(answers.subList(early, answers.size())).forEach(Runnable::run);
            // Position 1's answers are replayed last; they would hold the one visit, so a count of
            // 0 means the list kept position 2's answer.
            new ArrayList<>(answers.subList(0, early)).forEach(Runnable::run);
            assertEquals(0, ((RecyclerView) report.findViewById(R.id.rvTodaysVisit)).getAdapter().getItemCount());
        } finally {
            // Restoring the default delegate stops later tests from having their main-thread posts
            // swallowed into a list.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }

    @Test
    public void reportWithNoVisitsIsEmpty() {
        TodaysVisitReportActivity report = Robolectric.buildActivity(TodaysVisitReportActivity.class).setup().visible().get();
        // No visit was sent in this test, so position 3 must give an empty list.
        assertEquals(0, select(report, 3).getAdapter().getItemCount());
    }

    /** Waits until more than {@code before} answers came in and no more come; returns their number. */
    private static int answered(List<Runnable> answers, int before) {
        // After the first new post, it polls in rounds of 25 × 20 ms with the main looper idled
        // each time, and it stops when a whole round adds nothing. For example, if the count goes
        // from 1 to 3 in the first round and stays at 3 through the second, it returns 3.
        waitFor(() -> answers.size() > before);
        int n;
        do {
            n = answers.size();
            for (int i = 0; i < 25; i++) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt fails the test instead of letting the wait end early.
                    throw new AssertionError(e);
                }
                idle();
            }
        } while (answers.size() != n);
        return n;
    }

    /** An existing-client visit of the officer, stored and sent to the stand-in today. */
    private void sendExistingVisit() {
        ContentValues visit = new ContentValues();
        // Using the current time in milliseconds as column_id gives each call a fresh row id.
        visit.put("column_id", String.valueOf(System.currentTimeMillis()));
        visit.put("client_id", "1");
        visit.put("site_id", "1");
        visit.put("visit_type", "1");
        // The employee and role match the officer signed in by setUp.
        visit.put("emp_id", "101");
        visit.put("role_code", "Officer");
        // is_synced 0 marks the row as pending, so the sync call right after sends it to the
        // server.
        visit.put("is_synced", 0);
        app.getContentResolver().insert(DataContract.getUri("TBL_SUBMIT_EXISTING_VISIT"), visit);
        SyncSingleTon.getInstance().sync("TBL_SUBMIT_EXISTING_VISIT", app);
        // Idling lets main-looper work queued by the sync finish before the report is opened.
        idle();
    }

    /**
     * Picks the visit type and waits until the list shows the stand-in's answer for that type: every pick
     * asks again, so the list may still show the earlier pick's answer meanwhile.
     */
    private static RecyclerView select(TodaysVisitReportActivity report, int position) {
        Spinner types = report.findViewById(R.id.spReportType);
        types.setSelection(position);
        RecyclerView rv = report.findViewById(R.id.rvTodaysVisit);
        // showsOnly is true for an empty list, so a pick with no visits passes as soon as an
        // adapter is set.
        waitFor(() -> rv.getAdapter() != null && showsOnly(rv, (String) types.getItemAtPosition(position)));
        assertNotNull(rv.getAdapter());
        return rv;
    }

    /**
     * Returns false at the first row whose visit type differs from the label; it returns true when
     * every row matches or when there are no rows.
     */
    private static boolean showsOnly(RecyclerView rv, String visitType) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (!visitType.equals(text(row(rv, i), R.id.tvVisitType))) {
                return false;
            }
        }
        return true;
    }
}
