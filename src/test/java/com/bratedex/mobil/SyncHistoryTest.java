package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.SyncDataLogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sync history from the toolbar: a pending row is listed with its table's count and opens its full record. */
@RunWith(RobolectricTestRunner.class)
public class SyncHistoryTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        TestSupport.startServer();
        TestSupport.initWorkManager(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void pendingRowIsListedAndOpensItsRecord() {
        TestSupport.signIn(app, "officer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.syncHistoryMenu);
        SyncDataLogActivity log = Robolectric.buildActivity(SyncDataLogActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        View uploaded = log.getSupportFragmentManager().getFragments().get(0).getView();
        Spinner tables = uploaded.findViewById(R.id.spUpTables);
        assertEquals("TBLD_LOGIN_INFO (1)", ((TextView) tables.getSelectedView().findViewById(R.id.titleTv)).getText().toString());
        RecyclerView rows = uploaded.findViewById(R.id.recyclearView);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("TBLD_LOGIN_INFO", ((TextView) row.findViewById(R.id.tvTableName)).getText().toString());
        assertEquals("Not synced", ((TextView) row.findViewById(R.id.tvSyncStatus)).getText().toString());

        row.performClick();
        String record = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(record, record.contains("emp_id=101"));
        assertTrue(record, record.contains("column_id=" + ((TextView) row.findViewById(R.id.tvColumnID)).getText()));
    }
}
