/*
 * Checks the sync history screen opened from the home screen's menu. signIn stores one login row
 * through LoginRepository.insertLoginInfo, and both tests expect it as the only pending entry. The
 * tables spinner shows that table with its count, the list holds one row marked not synced, and
 * tapping the row shows an alert with the record. The second test rebuilds the screen, as a
 * rotation does, and expects the same state back.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.SyncDataLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Sync history from the toolbar: a pending row is listed with its table's count and opens its full record. */
@RunWith(RobolectricTestRunner.class)
public class SyncHistoryTest extends TestSupport {

    @Test
    public void pendingRowIsListedAndOpensItsRecord() {
        TestSupport.signIn(app, "officer");
        AppCompatActivity log = openFromMenu(R.id.syncHistoryMenu);
        assertTrue(log instanceof SyncDataLogActivity);

        // The first fragment of the log screen is taken as the uploaded-data page, so a change in
        // fragment order would make this read another tab.
        View uploaded = log.getSupportFragmentManager().getFragments().get(0).getView();
        Spinner tables = uploaded.findViewById(R.id.spUpTables);
        // The spinner entry is the table name followed by its pending row count in brackets.
        assertEquals("TBLD_LOGIN_INFO (1)", text(tables.getSelectedView(), R.id.titleTv));
        RecyclerView rows = uploaded.findViewById(R.id.recyclearView);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("TBLD_LOGIN_INFO", text(row, R.id.tvTableName));
        assertEquals("Not synced", text(row, R.id.tvSyncStatus));

        row.performClick();
        // The alert message lists the record as column=value pairs: emp_id 101 is the seed
        // employee that signIn logged in, and column_id must equal the id the row shows.
        String record = alertMessage();
        assertTrue(record, record.contains("emp_id=101"));
        assertTrue(record, record.contains("column_id=" + text(row, R.id.tvColumnID)));
    }

    @Test
    public void tabsComeBackAfterRotation() {
        TestSupport.signIn(app, "officer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.syncHistoryMenu);
        // launch returns the controller, where openFromMenu returns only the activity, so the
        // screen can be recreated.
        ActivityController<? extends AppCompatActivity> log = launch(shadowOf(main).getNextStartedActivity());
        // recreate replaces the activity as a configuration change does, and idle runs work posted
        // during the rebuild before the new views are read.
        log.recreate();
        idle();

        // log.get() now gives the recreated activity, so the fragment and its views are looked up
        // afresh.
        View uploaded = log.get().getSupportFragmentManager().getFragments().get(0).getView();
        Spinner tables = uploaded.findViewById(R.id.spUpTables);
        assertEquals("TBLD_LOGIN_INFO (1)", text(tables.getSelectedView(), R.id.titleTv));
        assertEquals(1, ((RecyclerView) uploaded.findViewById(R.id.recyclearView)).getAdapter().getItemCount());
    }
}
