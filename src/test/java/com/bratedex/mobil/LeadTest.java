package com.bratedex.mobil;

import static com.bratedex.mobil.MarketInsightTest.count;
import static com.bratedex.mobil.MarketInsightTest.idle;
import static com.bratedex.mobil.MarketInsightTest.only;
import static com.bratedex.mobil.MarketInsightTest.row;
import static com.bratedex.mobil.MarketInsightTest.start;
import static com.bratedex.mobil.MarketInsightTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bratedex.mobil.Activity.Lead.LeadActivity;
import com.bratedex.mobil.Activity.Lead.UnApprovedLeadDataActivity;
import com.bratedex.mobil.SyncUtils.NetworkStream;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.stub.StandInServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Leads: the searchable list, a lead's edit form with its stored photo, and the upload of the edit. */
@RunWith(RobolectricTestRunner.class)
public class LeadTest {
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
    public void editedLeadReachesServer() throws Exception {
        Map<String, String> lead = new HashMap<>();
        lead.put("column_id", "21");
        lead.put("image", serverPhoto(app, "lead_21.png"));
        server.put("TBL_LEADS_CLIENT_DATA", lead);
        TestSupport.downloadAll(app);
        TestSupport.giveLocation(23.8, 90.4);

        LeadActivity list = Robolectric.buildActivity(LeadActivity.class).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.leadListRv);
        assertEquals(2, rv.getAdapter().getItemCount());
        ((SearchView) list.findViewById(R.id.search)).setQuery("NOVA", false);
        for (int i = 0; i < 100 && rv.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).findViewById(R.id.clientNameTv).performClick();
        AppCompatActivity form = start(shadowOf(app).getNextStartedActivity());
        assertEquals("Nova Housing", text(form, R.id.et_client_name));
        assertEquals("01712000021", text(form, R.id.et_owner_phone));
        assertEquals("Dhaka", text(form, R.id.editTextDivision));
        assertEquals("Mirpur PO", text(form, R.id.editTextPostOffice));
        assertEquals("Contractor", text(form, R.id.at_customer_category));
        assertEquals("Beta Shine", text(form, R.id.at_second_competitor));
        assertEquals(6, shownPhoto(form, "lead_21.png", Duration.ofSeconds(3)).getWidth());

        ((TextView) form.findViewById(R.id.et_owner_name)).setText("Jamal Hossain");
        form.findViewById(R.id.submitBtn).performClick();
        idle();

        assertTrue(form.isFinishing());
        Map<String, String> sent = only(server.rows("TBL_UNAPPROVED_CLIENT_DATA"));
        assertEquals("21", sent.get("column_id"));
        assertEquals("Jamal Hossain", sent.get("owner_name"));
        assertEquals("01712000021", sent.get("owner_phone"));
        assertEquals("1", sent.get("division_id"));
        assertEquals("1", sent.get("post_office_id"));
        assertEquals("1230", sent.get("post_code"));
        assertEquals("lead_21.png", sent.get("image"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("Officer", sent.get("role_code"));
    }

    @Test
    public void leadWithBadPhoneIsRefused() {
        TestSupport.downloadAll(app);
        Intent intent = new Intent(app, UnApprovedLeadDataActivity.class).putExtra("column_id", "22");
        AppCompatActivity form = start(intent);
        TextView phone = form.findViewById(R.id.et_owner_phone);
        TextInputLayout phoneBox = form.findViewById(R.id.til_owner_phone);

        for (String bad : new String[]{"1712000022", "01212000022", "017120000221"}) {
            phone.setText(bad);
            form.findViewById(R.id.submitBtn).performClick();
            assertEquals("Phone number is not valid", String.valueOf(phoneBox.getError()));
            assertEquals("Some Fields Are Mandatory", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(form.isFinishing());
        assertEquals(0, count(DataContract.SubmitUnApprovedClientAfterEdit.CONTENT_URI));
    }

    /** Puts a 6x4 PNG on the stand-in, as another device's upload would, and returns its name. */
    static String serverPhoto(Application app, String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(new BufferedImage(6, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        assertTrue(new NetworkStream().uploadImage(app.getString(R.string.applicationImageUpUrl), file.getPath()).contains(name));
        return name;
    }

    /** Waits for the screen's download of the photo, lets its delay pass and returns the bitmap shown. */
    static Bitmap shownPhoto(AppCompatActivity screen, String name, Duration delay) throws InterruptedException {
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil"), name);
        long size = new File(screen.getCacheDir(), name).length();
        for (int i = 0; i < 250 && file.length() != size; i++) {
            Thread.sleep(20);
        }
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(delay);
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.showImageIv)).getDrawable()).getBitmap();
    }
}
