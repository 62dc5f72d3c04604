/*
 * Covers creating and verifying ship-to-party sites. The creation tests either follow a filled
 * form to the row the server receives or check that missing fields raise errors one at a time
 * while nothing is stored or sent. The verification test follows a downloaded unverified site from
 * the list through the verify screen to the upload. The server is stopped when the site is saved
 * and restarted before the sync, which shows that the site leaves the list only once its row is
 * synced. The last test rebuilds the verify screen while its date picker is open and confirms a
 * date.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Site.SiteCreateActivity;
import com.bratedex.mobil.Activity.Site.SiteVerifyActivity;
import com.bratedex.mobil.Activity.Site.SiteVerifyListActivity;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Ship-to-party sites: a new site, and the verification of a downloaded unverified site. */
@RunWith(RobolectricTestRunner.class)
public class SiteTest extends TestSupport {

    @Test
    public void newSiteReachesServer() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        // The location is set before the form opens, so the lat and lon sent are exactly these
        // values.
        TestSupport.giveLocation(23.81, 90.41);
        SiteCreateActivity form = Robolectric.buildActivity(SiteCreateActivity.class).setup().visible().get();
        form.findViewById(R.id.at_clientName).performClick();
        // The client field opens a picker dialog; choosing this client is what makes the row carry
        // client_id 1.
        pickInDialog("Rahman Traders");
        ((TextView) form.findViewById(R.id.et_siteName)).setText("Rahman Plaza");
        ((TextView) form.findViewById(R.id.et_siteAddress)).setText("Gulshan 1, Dhaka");
        form.findViewById(R.id.btn_submit).performClick();
        // Idling lets the save and upload started by the submit finish before the server's rows
        // are read.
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
        // A new site goes up unverified, with isVerified "0".
        assertEquals("0", sent.get("isVerified"));
        // No row left with is_synced=0 means the upload marked the stored site as synced.
        assertEquals(0, count(DataContract.SubmitNewSite.CONTENT_URI, "is_synced=0"));
    }

    @Test
    public void siteWithoutClientNameOrAddressIsRefused() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        SiteCreateActivity form = Robolectric.buildActivity(SiteCreateActivity.class).setup().visible().get();
        View submit = form.findViewById(R.id.btn_submit);

        // Each submit flags only the first empty field, in the order client name, site name,
        // address; after the client is picked, the error moves on to the site name.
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
        // A null selection counts every row, so this shows nothing was stored at all.
        assertEquals(0, count(DataContract.SubmitNewSite.CONTENT_URI, null));
        assertTrue(server.rows("SUBMIT_NEW_SITE").isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the taken photo through ImageDecoder
    public void verifiedSiteLeavesListOnceSynced() throws Exception {
        useSharedStorage();
        // The first site has a photo on the stand-in, which the verify screen downloads and shows.
        Map<String, String> site = new HashMap<>();
        site.put("column_id", "11");
        site.put("image", serverPhoto("site_11.png"));
        server.put("TBL_UNVERIFIED_SITE_DATA", site);
        TestSupport.signIn(app, "se");
        TestSupport.downloadAll(app);
        // 0.001 degree of latitude north of "Rahman Annex" (23.8240, 90.3650): 111.19 m.
        TestSupport.giveLocation(23.825, 90.365);
        ActivityController<SiteVerifyListActivity> list = Robolectric.buildActivity(SiteVerifyListActivity.class).setup().visible();
        RecyclerView rv = list.get().findViewById(R.id.rvSite);
        // The "se" user downloads two unverified sites, and serial numbers start at 1.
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
        // The distance text shows metres rounded to two decimals.
        assertEquals("You are 111.19 meter away from site", text(verify, R.id.tv_distance));
        Bitmap photo = shownPhoto(verify, R.id.showImageIv, "site_11.png", Duration.ZERO);
        // The served image is 6×4, so these sizes show the downloaded file was decoded, not a
        // placeholder.
        assertEquals(6, photo.getWidth());
        assertEquals(4, photo.getHeight());
        // A photo taken on the screen replaces the stored one.
        String taken = takePhoto(verify, verify.findViewById(R.id.ivTakeImage));

        // Saved while the server is away: the site stays in the list until its row is synced.
        TestSupport.stopServer();
        verify.findViewById(R.id.btn_verify).performClick();
        // Moves the main looper clock on 4 seconds, so that delayed work posted by the verify
        // click runs before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(verify.isFinishing());
        assertEquals(1, count(DataContract.VerifiedSiteEntry.CONTENT_URI, "is_synced=0"));
        // Pausing and resuming reloads the list, and the site is still shown because its verified
        // row is pending.
        list.pause().resume();
        assertEquals(2, ((RecyclerView) list.get().findViewById(R.id.rvSite)).getAdapter().getItemCount());

        // The field is reassigned so that later rows() calls read from the running server.
        server = TestSupport.startServer();
        SyncSingleTon.getInstance().sync("SUBMIT_VERIFIED_SITE_DATA", app);
        idle();
        Map<String, String> sent = only(server.rows("SUBMIT_VERIFIED_SITE_DATA"));
        assertEquals("11", sent.get("column_id"));
        assertEquals("11", sent.get("site_id"));
        assertEquals("1", sent.get("client_id"));
        assertEquals("1", sent.get("isVerified"));
        // 102 is the employee id of the "se" user who signed in.
        assertEquals("102", sent.get("emp_id"));
        assertEquals(taken, sent.get("image"));
        // The distance is sent in kilometres: 111.19 m is 0.11119 km, checked to within 1e-5.
        assertEquals(0.11119, Double.parseDouble(sent.get("distance")), 1e-5);
        list.pause().resume();
        rv = list.get().findViewById(R.id.rvSite);
        // After the sync only one site remains, so the verified site has left the list.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Karim Depot", text(row(rv, 0), R.id.tvSiteName));
    }

    @Test
    public void pickingADateAfterTheScreenTurnsKeepsTheVerifyFormOpen() {
        TestSupport.signIn(app, "se");
        TestSupport.downloadAll(app);
        TestSupport.giveLocation(23.825, 90.365);
        ActivityController<SiteVerifyListActivity> list = Robolectric.buildActivity(SiteVerifyListActivity.class).setup().visible();
        row(list.get().findViewById(R.id.rvSite), 0).performClick();
        ActivityController<SiteVerifyActivity> verify = Robolectric.buildActivity(SiteVerifyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible();
        // The date field shows a picker dialog fragment under the tag "datePicker".
        verify.get().findViewById(R.id.et_date).performClick();
        idle();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // picker, so the positive button below acts on a restored dialog.
        verify.recreate();
        idle();
        DialogFragment picker = (DialogFragment) verify.get().getSupportFragmentManager().findFragmentByTag("datePicker");
        ((DatePickerDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(verify.get().isFinishing());
    }
}
