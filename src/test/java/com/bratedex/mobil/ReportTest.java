package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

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

/** Today's visit report, computed by the stand-in from the visits it received today. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends TestSupport {

    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
    }

    @Test
    public void uploadedVisitShowsInItsTypeOnly() {
        ContentValues visit = new ContentValues();
        visit.put("column_id", String.valueOf(System.currentTimeMillis()));
        visit.put("client_id", "1");
        visit.put("site_id", "1");
        visit.put("visit_type", "1");
        visit.put("emp_id", "101");
        visit.put("role_code", "Officer");
        visit.put("is_synced", 0);
        app.getContentResolver().insert(DataContract.getUri("TBL_SUBMIT_EXISTING_VISIT"), visit);
        SyncSingleTon.getInstance().sync("TBL_SUBMIT_EXISTING_VISIT", app);
        idle();

        ReportActivity reports = Robolectric.buildActivity(ReportActivity.class).setup().get();
        reports.findViewById(R.id.btnMarketInsightReport).performClick();
        assertEquals(MarketInsightReportActivity.class.getName(),
                shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
        reports.findViewById(R.id.btnTodaysVisit).performClick();
        Intent open = shadowOf(reports).getNextStartedActivity();
        TodaysVisitReportActivity report = Robolectric.buildActivity(TodaysVisitReportActivity.class, open).setup().visible().get();

        RecyclerView rv = select(report, 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("Rahman Traders", text(row, R.id.tvClientName));
        assertEquals("Rahman Tower", text(row, R.id.tvSiteName));
        assertEquals("EXISTING", text(row, R.id.tvVisitType));

        assertEquals(0, select(report, 2).getAdapter().getItemCount());
    }

    @Test
    public void reportWithNoVisitsIsEmpty() {
        TodaysVisitReportActivity report = Robolectric.buildActivity(TodaysVisitReportActivity.class).setup().visible().get();
        assertEquals(0, select(report, 3).getAdapter().getItemCount());
    }

    /**
     * Picks the visit type and waits until the list shows the stand-in's answer for that type: every pick
     * asks again and attaches a new list, so an answer to an earlier pick may still come in meanwhile.
     */
    private static RecyclerView select(TodaysVisitReportActivity report, int position) {
        Spinner types = report.findViewById(R.id.spReportType);
        types.setSelection(position);
        RecyclerView rv = report.findViewById(R.id.rvTodaysVisit);
        waitFor(() -> rv.getAdapter() != null && showsOnly(rv, (String) types.getItemAtPosition(position)));
        assertNotNull(rv.getAdapter());
        return rv;
    }

    private static boolean showsOnly(RecyclerView rv, String visitType) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (!visitType.equals(text(row(rv, i), R.id.tvVisitType))) {
                return false;
            }
        }
        return true;
    }
}
