package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.Site.SiteCreateActivity;
import com.bratedex.mobil.Activity.Site.SiteVerifyActivity;
import com.bratedex.mobil.Activity.Site.SiteVerifyListActivity;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.stub.StandInServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Ship-to-party sites: a new site, and the verification of a downloaded unverified site. */
@RunWith(RobolectricTestRunner.class)
public class SiteTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        server = TestSupport.startServer();
        TestSupport.initWorkManager(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void newSiteReachesServer() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        TestSupport.giveLocation(23.81, 90.41);
        SiteCreateActivity form = Robolectric.buildActivity(SiteCreateActivity.class).setup().visible().get();
        form.findViewById(R.id.at_clientName).performClick();
        pickInDialog("Rahman Traders");
        ((TextView) form.findViewById(R.id.et_siteName)).setText("Rahman Plaza");
        ((TextView) form.findViewById(R.id.et_siteAddress)).setText("Gulshan 1, Dhaka");
        form.findViewById(R.id.btn_submit).performClick();
        idle();

        assertTrue(form.isFinishing());
        Map<String, String> sent = only(server.rows("SUBMIT_NEW_SITE"));
        assertEquals("1", sent.get("client_id"));
        assertEquals("Rahman Plaza", sent.get("site_name"));
        assertEquals("Gulshan 1, Dhaka", sent.get("site_address"));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), sent.get("date"));
        assertEquals("23.81", sent.get("lat"));
        assertEquals("90.41", sent.get("lon"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("Officer", sent.get("role_code"));
        assertEquals("0", sent.get("isVerified"));
        assertEquals(0, count(DataContract.SubmitNewSite.CONTENT_URI, "is_synced=0"));
    }

    @Test
    public void siteWithoutClientNameOrAddressIsRefused() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        SiteCreateActivity form = Robolectric.buildActivity(SiteCreateActivity.class).setup().visible().get();
        View submit = form.findViewById(R.id.btn_submit);

        submit.performClick();
        assertEquals("Can not be empty", error(form, R.id.til_client_name));
        form.findViewById(R.id.at_clientName).performClick();
        pickInDialog("Rahman Traders");
        submit.performClick();
        assertNull(error(form, R.id.til_client_name));
        assertEquals("Can not be empty", error(form, R.id.til_site_name));
        ((TextView) form.findViewById(R.id.et_siteName)).setText("Rahman Plaza");
        submit.performClick();
        assertNull(error(form, R.id.til_site_name));
        assertEquals("Can not be empty", error(form, R.id.til_site_address));
        idle();

        assertFalse(form.isFinishing());
        assertEquals(0, count(DataContract.SubmitNewSite.CONTENT_URI, null));
        assertTrue(server.rows("SUBMIT_NEW_SITE").isEmpty());
    }

    @Test
    public void verifiedSiteLeavesListOnceSynced() {
        TestSupport.signIn(app, "se");
        TestSupport.downloadAll(app);
        // 0.001 degree of latitude north of "Rahman Annex" (23.8240, 90.3650): 111.19 m.
        TestSupport.giveLocation(23.825, 90.365);
        ActivityController<SiteVerifyListActivity> list = Robolectric.buildActivity(SiteVerifyListActivity.class).setup().visible();
        RecyclerView rv = list.get().findViewById(R.id.rvSite);
        assertEquals(2, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("1", text(first, R.id.serialNoTv));
        assertEquals("Rahman Annex", text(first, R.id.tvSiteName));
        first.performClick();
        SiteVerifyActivity verify = Robolectric.buildActivity(SiteVerifyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        assertEquals("Rahman Traders", text(verify, R.id.at_clientName));
        assertEquals("Rahman Annex", text(verify, R.id.at_site_name));
        assertEquals("Pallabi, Dhaka", text(verify, R.id.et_siteAddress));
        assertEquals("You are 111.19 meter away from site", text(verify, R.id.tv_distance));

        // Saved while the server is away: the site stays in the list until its row is synced.
        TestSupport.stopServer();
        verify.findViewById(R.id.btn_verify).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(verify.isFinishing());
        assertEquals(1, count(DataContract.VerifiedSiteEntry.CONTENT_URI, "is_synced=0"));
        list.pause().resume();
        assertEquals(2, ((RecyclerView) list.get().findViewById(R.id.rvSite)).getAdapter().getItemCount());

        server = TestSupport.startServer();
        SyncSingleTon.getInstance().sync("SUBMIT_VERIFIED_SITE_DATA", app);
        idle();
        Map<String, String> sent = only(server.rows("SUBMIT_VERIFIED_SITE_DATA"));
        assertEquals("11", sent.get("column_id"));
        assertEquals("11", sent.get("site_id"));
        assertEquals("1", sent.get("client_id"));
        assertEquals("1", sent.get("isVerified"));
        assertEquals("102", sent.get("emp_id"));
        assertEquals(0.11119, Double.parseDouble(sent.get("distance")), 1e-5);
        list.pause().resume();
        rv = list.get().findViewById(R.id.rvSite);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Karim Depot", text(row(rv, 0), R.id.tvSiteName));
    }

    /** Taps the row with this name in the pick-list dialog that is showing. */
    static void pickInDialog(String name) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclearView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(list, i), R.id.titleTv))) {
                row(list, i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no entry " + name);
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String error(AppCompatActivity a, int tilId) {
        CharSequence e = ((TextInputLayout) a.findViewById(tilId)).getError();
        return e == null ? null : e.toString();
    }

    static int count(Uri uri, String where) {
        try (Cursor c = ApplicationProvider.getApplicationContext().getContentResolver().query(uri, null, where, null, null)) {
            return c.getCount();
        }
    }

    static <T> T only(List<T> rows) {
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
