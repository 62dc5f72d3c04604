package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.Report.MarketInsightReportActivity;
import com.bratedex.mobil.Activity.Report.ReportActivity;
import com.bratedex.mobil.Activity.Report.TodaysVisitReportActivity;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's visit report, computed by the stand-in from the visits it received today. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        TestSupport.startServer();
        TestSupport.initWorkManager(app);
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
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

        RecyclerView rv = select(report, 1, null);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("Rahman Traders", ((TextView) row.findViewById(R.id.tvClientName)).getText().toString());
        assertEquals("Rahman Tower", ((TextView) row.findViewById(R.id.tvSiteName)).getText().toString());
        assertEquals("EXISTING", ((TextView) row.findViewById(R.id.tvVisitType)).getText().toString());

        assertEquals(0, select(report, 2, rv.getAdapter()).getAdapter().getItemCount());
    }

    @Test
    public void reportWithNoVisitsIsEmpty() {
        TodaysVisitReportActivity report = Robolectric.buildActivity(TodaysVisitReportActivity.class).setup().visible().get();
        assertEquals(0, select(report, 3, null).getAdapter().getItemCount());
    }

    /** Picks the visit type and waits until the stand-in's answer replaces the shown list. */
    private static RecyclerView select(TodaysVisitReportActivity report, int position, RecyclerView.Adapter<?> before) {
        ((Spinner) report.findViewById(R.id.spReportType)).setSelection(position);
        RecyclerView rv = report.findViewById(R.id.rvTodaysVisit);
        for (int i = 0; i < 100 && rv.getAdapter() == before; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull(rv.getAdapter());
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
