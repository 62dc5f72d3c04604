/*
 * Exercises leads. A server lead with a stored photo is downloaded, found by search, opened and
 * edited, and the upload of the edit is checked field by field. A lead with a bad phone is
 * refused, with errors on the field and in a toast. An edit form with missing or repeated values
 * is also refused and stores nothing. Each test signs in as the officer first.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Lead.LeadActivity;
import com.bratedex.mobil.Activity.Lead.UnApprovedLeadDataActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Leads: the searchable list, a lead's edit form with its stored photo, and the upload of the edit. */
@RunWith(RobolectricTestRunner.class)
public class LeadTest extends TestSupport {

    /**
     * Runs before each test, so every test acts as the officer, who is then sent as emp_id 101
     * with role Officer.
     */
    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
    }

    @Test
    public void editedLeadReachesServer() throws Exception {
        // Lead 21 gets a server photo before the download, so the edit form has an image to show.
        Map<String, String> lead = new HashMap<>();
        lead.put("column_id", "21");
        lead.put("image", serverPhoto("lead_21.png"));
        server.put("TBL_LEADS_CLIENT_DATA", lead);
        TestSupport.downloadAll(app);
        TestSupport.giveLocation(23.8, 90.4);

        LeadActivity list = Robolectric.buildActivity(LeadActivity.class).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.leadListRv);
        // Two leads are listed before the search, and the query NOVA narrows them to one; the test
        // waits until the count reaches 1.
        assertEquals(2, rv.getAdapter().getItemCount());
        ((SearchView) list.findViewById(R.id.search)).setQuery("NOVA", false);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Tapping the client name opens the edit form, started through the application context.
        row(rv, 0).findViewById(R.id.clientNameTv).performClick();
        AppCompatActivity form = start(shadowOf(app).getNextStartedActivity());
        assertEquals("Nova Housing", text(form, R.id.et_client_name));
        assertEquals("01712000021", text(form, R.id.et_owner_phone));
        assertEquals("Dhaka", text(form, R.id.editTextDivision));
        assertEquals("Mirpur PO", text(form, R.id.editTextPostOffice));
        assertEquals("Contractor", text(form, R.id.at_customer_category));
        assertEquals("Beta Shine", text(form, R.id.at_second_competitor));
        // The stored photo is shown at 6 pixels wide; the test waits up to 3 seconds for it to
        // load.
        assertEquals(6, shownPhoto(form, R.id.showImageIv, "lead_21.png", Duration.ofSeconds(3)).getWidth());

        ((TextView) form.findViewById(R.id.et_owner_name)).setText("Jamal Hossain");
        // Only the owner name is changed before submit, so every other sent value comes from the
        // downloaded lead.
        form.findViewById(R.id.submitBtn).performClick();
        idle();

        assertTrue(form.isFinishing());
        Map<String, String> sent = only(server.rows("TBL_UNAPPROVED_CLIENT_DATA"));
        assertEquals("21", sent.get("column_id"));
        assertEquals("Jamal Hossain", sent.get("owner_name"));
        assertEquals("01712000021", sent.get("owner_phone"));
        // The division and post office, which the form shows by name, are sent as their ids, along
        // with post code 1230.
        assertEquals("1", sent.get("division_id"));
        assertEquals("1", sent.get("post_office_id"));
        assertEquals("1230", sent.get("post_code"));
        // The image is sent under the file name it had on the server.
        assertEquals("lead_21.png", sent.get("image"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("Officer", sent.get("role_code"));
    }

    @Test
    public void leadWithBadPhoneIsRefused() {
        TestSupport.downloadAll(app);
        // Lead 22 is opened directly by its column_id, without going through the list.
        Intent intent = new Intent(app, UnApprovedLeadDataActivity.class).putExtra("column_id", "22");
        AppCompatActivity form = start(intent);
        TextView phone = form.findViewById(R.id.et_owner_phone);
        TextInputLayout phoneBox = form.findViewById(R.id.til_owner_phone);

        // Three numbers fail: ten digits with no leading zero, an 012 prefix, and twelve digits.
        for (String bad : new String[]{"1712000022", "01212000022", "017120000221"}) {
            phone.setText(bad);
            form.findViewById(R.id.submitBtn).performClick();
            assertEquals("Phone number is not valid", String.valueOf(phoneBox.getError()));
            assertEquals("Some Fields Are Mandatory", ShadowToast.getTextOfLatestToast());
        }
        // No bad number finishes the form or stores a row for upload.
        assertFalse(form.isFinishing());
        assertEquals(0, count(DataContract.SubmitUnApprovedClientAfterEdit.CONTENT_URI, null));
    }

    /** A phone the server keeps with its zero, a new division and a competitor picked twice. */
    @Test
    public void editedLeadKeepsNoStaleValues() {
        // The server sends lead 22's mobile with its leading zero, and the form shows it unchanged
        // as 01712000022.
        Map<String, String> lead = new HashMap<>();
        lead.put("column_id", "22");
        lead.put("mobile_no", "01712000022");
        server.put("TBL_LEADS_CLIENT_DATA", lead);
        TestSupport.downloadAll(app);
        AppCompatActivity form = start(new Intent(app, UnApprovedLeadDataActivity.class).putExtra("column_id", "22"));
        assertEquals("01712000022", text(form, R.id.et_owner_phone));

        // Beta Shine is already the first competitor, so picking it as the second is refused and
        // the second stays empty.
        assertEquals("Beta Shine", text(form, R.id.at_first_competitor));
        pick(form.findViewById(R.id.at_second_competitor), "Beta Shine");
        assertEquals("Competitor Already Selected", ShadowToast.getTextOfLatestToast());
        // Picking the division Dhaka leaves district, thana and post office empty, so each reports
        // its own error on submit.
        pick(form.findViewById(R.id.editTextDivision), "Dhaka");
        form.findViewById(R.id.submitBtn).performClick();

        assertEquals("Select Second Competitor", error(form, R.id.til_second_competitor));
        assertEquals("Select District", error(form, R.id.til_district));
        assertEquals("Select Thana", error(form, R.id.til_thana));
        assertEquals("Select Post Office", error(form, R.id.till_postOffice));
        // With these errors the form stays open and nothing is stored for upload.
        assertFalse(form.isFinishing());
        assertEquals(0, count(DataContract.SubmitUnApprovedClientAfterEdit.CONTENT_URI, null));
    }
}
