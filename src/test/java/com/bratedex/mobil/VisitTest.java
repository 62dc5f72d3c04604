package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratedex.mobil.Activity.Visit.VisitActivity;
import com.bratedex.mobil.Fragments.Visit.AutomotiveExistingVisitFragment;
import com.bratedex.mobil.Fragments.Visit.AutomotiveNewVisitFragment;
import com.bratedex.mobil.Fragments.Visit.IndustrialExistingVisitFragment;
import com.bratedex.mobil.Fragments.Visit.IndustrialNewVisitFragment;
import com.bratedex.mobil.Fragments.Visit.IndustrialOtherVisitFragment;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Visits: the three industrial tabs (existing, new, other) and the two automotive tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the forms show the photo through ImageDecoder
public class VisitTest extends TestSupport {

    /**
     * Shared storage keeps the photo files under one root that FileProvider accepts in every test,
     * and the fix at 23.8, 90.4 is what the forms show and send unless a test moves it.
     */
    @Before
    public void setUp() {
        useSharedStorage();
        TestSupport.giveLocation(23.8, 90.4);
    }

    @Test
    public void existingClientVisitReachesServer() {
        VisitActivity activity = open("officer");
        View tab = tab(activity, IndustrialExistingVisitFragment.class);
        // On this tab txtLat shows latitude and longitude together, taken from the fix given
        // before the test.
        assertEquals("23.8, 90.4", text(tab, R.id.txtLat));
        // The client field opens a pick-list dialog instead of a dropdown, so it is tapped and the
        // row chosen through pickInDialog.
        tab.findViewById(R.id.at_client_name).performClick();
        pickInDialog("Karim Builders");
        // The site is picked after the client; a later change of client clears it, as
        // missingFieldsShowErrorsAndSaveNothing shows.
        pick(field(tab, R.id.at_client_site), "Karim Plaza");
        pick(field(tab, R.id.at_visit_purpose), "Relationship");
        pick(field(tab, R.id.at_client_exclusivity), "Shared");
        pick(field(tab, R.id.at_sales_performance), "Good");
        pick(field(tab, R.id.at_Stock_Verification), "Verified");
        pick(field(tab, R.id.at_Materials_Display), "Poster");
        setText(tab, R.id.et_remarks, "Asked for a price list");
        tab.findViewById(R.id.btn_submit).performClick();
        idle();

        // A good submit closes the screen.
        assertTrue(activity.isFinishing());
        Map<String, String> sent = only(server.rows("TBL_SUBMIT_EXISTING_VISIT"));
        assertEquals("2", sent.get("client_id"));
        assertEquals("2", sent.get("site_id"));
        assertEquals("3", sent.get("visit_purpose_id"));
        assertEquals("2", sent.get("client_exclusivity_id"));
        assertEquals("1", sent.get("sales_performance_id"));
        assertEquals("1", sent.get("stock_verification_id"));
        assertEquals("2", sent.get("marketing_material_id"));
        assertEquals("Asked for a price list", sent.get("remarks"));
        assertEquals("101", sent.get("emp_id"));
        assertEquals("Officer", sent.get("role_code"));
        assertEquals("23.8", sent.get("lat"));
        // The local copy shares the uploaded row's column_id and is marked synced once the upload
        // has gone through.
        Map<String, String> kept = only(rows(DataContract.SubmitExistingVisitEntry.CONTENT_URI));
        assertEquals(sent.get("column_id"), kept.get("column_id"));
        assertEquals("1", kept.get("is_synced"));
    }

    @Test
    public void newClientVisitIsSavedWithItsPhoto() throws Exception {
        VisitActivity activity = open("officer");
        View tab = tab(activity, IndustrialNewVisitFragment.class);
        setText(tab, R.id.et_owner_name, "Rafiq Islam");
        setText(tab, R.id.et_owner_phone, "01713000000");
        setText(tab, R.id.et_owner_address, "Mirpur 2, Dhaka");
        // cascade picks Dhaka, Dhaka, Mirpur and Mirpur PO; post code 1216 is filled from the post
        // office and never typed.
        cascade(tab, R.id.editTextDivision, R.id.editTextDistrict, R.id.editTextThana, R.id.editTextPostOffice);
        assertEquals("1216", text(tab, R.id.et_post_code));
        setText(tab, R.id.et_client_name, "Islam Enterprise");
        pick(field(tab, R.id.at_customer_category), "Developer");
        pick(field(tab, R.id.at_first_competitor), "Alpha Gold");
        pick(field(tab, R.id.at_second_competitor), "Beta Shine");
        pick(field(tab, R.id.at_financial_strenth), "Medium");
        pick(field(tab, R.id.at_business_attitude), "Positive");
        pick(field(tab, R.id.at_infrastructure_ownership), "Rented");
        setText(tab, R.id.et_trade_concentration, "Tiles");
        // takePhoto drives the picker and camera and returns the file name, which the saved row
        // must carry in its image column.
        String photo = takePhoto(activity, tab.findViewById(R.id.ivTakeImage));
        tab.findViewById(R.id.submitBtn).performClick();
        idle();

        assertTrue(activity.isFinishing());
        Map<String, String> row = only(rows(DataContract.SubmitNewVisitEntry.CONTENT_URI));
        assertEquals("Islam Enterprise", row.get("client_name"));
        assertEquals("1", row.get("division_id"));
        assertEquals("1", row.get("post_office_id"));
        assertEquals("1216", row.get("post_code"));
        assertEquals("2", row.get("customer_category_id"));
        assertEquals("1", row.get("first_competitor_id"));
        assertEquals("2", row.get("second_competitor_id"));
        assertEquals("Tiles", row.get("other_competitor"));
        assertEquals("2", row.get("infrastructure_ownership_id"));
        assertEquals(photo, row.get("image"));
        assertEquals("2", row.get("visit_type"));
        assertEquals("90.4", row.get("lon"));
        assertEquals("Islam Enterprise", only(server.rows("TBL_SUBMIT_NEW_VISIT")).get("client_name"));
    }

    @Test
    public void otherVisitIsSaved() {
        VisitActivity activity = open("officer");
        View tab = tab(activity, IndustrialOtherVisitFragment.class);
        setText(tab, R.id.et_visiting_site, "Cement fair");
        setText(tab, R.id.et_owner_address, "Agrabad, Chattogram");
        // The Chattogram chain is picked by hand here; Pahartali PO gives post code 4202, and
        // Pahartali is saved as thana_id 2.
        pick(field(tab, R.id.editTextDivision), "Chattogram");
        pick(field(tab, R.id.editTextDistrict), "Chattogram");
        pick(field(tab, R.id.editTextThana), "Pahartali");
        pick(field(tab, R.id.editTextPostOffice), "Pahartali PO");
        // Picking "Other" makes the reason field appear, so et_reason is filled only after it; the
        // purpose is saved as other_visit_type_id 3.
        pick(field(tab, R.id.at_visit_purpose), "Other");
        setText(tab, R.id.et_reason, "Fair stall");
        tab.findViewById(R.id.submitBtn).performClick();
        idle();

        assertTrue(activity.isFinishing());
        Map<String, String> row = only(rows(DataContract.SubmitOtherVisitEntry.CONTENT_URI));
        assertEquals("Cement fair", row.get("visiting_site"));
        assertEquals("2", row.get("thana_id"));
        assertEquals("4202", row.get("post_code"));
        assertEquals("3", row.get("other_visit_type_id"));
        assertEquals("Fair stall", row.get("reasong_of_visit"));
        assertEquals("Cement fair", only(server.rows("PATH_SUBMIT_OTHER_VISIT")).get("visiting_site"));
    }

    @Test
    public void dealerVisitsOfAutomotiveRole() throws Exception {
        // The co user gets the automotive tabs, two in all, the second titled "New".
        VisitActivity activity = open("co");
        TabLayout tabs = activity.findViewById(R.id.tl_primary);
        assertEquals(2, tabs.getTabCount());
        assertEquals("New", String.valueOf(tabs.getTabAt(1).getText()));
        View tab = tab(activity, AutomotiveExistingVisitFragment.class);
        // As with the industrial client, the dealer comes from a pick-list dialog rather than a
        // dropdown.
        tab.findViewById(R.id.at_automotive_dealer_name).performClick();
        pickInDialog("Apex Paints Dealer");
        pick(field(tab, R.id.at_automotive_visit_purpose), "Order collection");
        pick(field(tab, R.id.at_automotive_dealer_exclusivity), "Exclusive");
        pick(field(tab, R.id.at_automotive_sales_performance), "Average");
        pick(field(tab, R.id.at_automotive_Stock_Verification), "Not verified");
        pick(field(tab, R.id.at_automotive_Materials_Display), "None");
        tab.findViewById(R.id.btn_automotive_submit).performClick();
        idle();
        assertTrue(activity.isFinishing());
        Map<String, String> sent = only(server.rows("TBL_SUBMIT_EXISTING_VISIT_DEALER"));
        assertEquals("2", sent.get("dealer_id"));
        assertEquals("1", sent.get("dealer_exclusivity_id"));
        assertEquals("3", sent.get("marketing_material_id"));
        // role_code comes from the session, so the co user sends "CO" where the officer sends
        // "Officer".
        assertEquals("CO", sent.get("role_code"));

        // The new-dealer tab gets its photo through VisitActivity as the industrial one does.
        activity = open("co");
        // The first submit finished its activity, so the line above opened a fresh screen, signing
        // in and downloading again; this tab belongs to the new screen.
        tab = tab(activity, AutomotiveNewVisitFragment.class);
        cascade(tab, R.id.automotive_editTextDivision, R.id.automotive_editTextDistrict,
                R.id.automotive_editTextThana, R.id.automotive_editTextPostOffice);
        setText(tab, R.id.et_automotive_dealer_name, "Lotus Hardware");
        pick(field(tab, R.id.at_automotive_dealer_category), "Non-exclusive");
        String photo = takePhoto(activity, tab.findViewById(R.id.automotive_takeImage));
        tab.findViewById(R.id.automotive_btnSubmit).performClick();
        idle();
        assertTrue(activity.isFinishing());
        Map<String, String> row = only(rows(DataContract.SubmitNewVisitDealerEntry.CONTENT_URI));
        assertEquals("Lotus Hardware", row.get("dealer_name"));
        assertEquals("2", row.get("dealer_category_id"));
        // The automotive cascade fills the same 1216 post code as the industrial one.
        assertEquals("1216", row.get("post_code"));
        assertEquals(photo, row.get("image"));
    }

    @Test
    public void missingFieldsShowErrorsAndSaveNothing() {
        VisitActivity activity = open("officer");
        View existing = tab(activity, IndustrialExistingVisitFragment.class);
        // An empty submit marks each required field; client name and visit purpose stand for the
        // rest here.
        existing.findViewById(R.id.btn_submit).performClick();
        assertEquals("Can not be empty", error(existing, R.id.til_client_name));
        assertEquals("Can not be empty", error(existing, R.id.til_visit_purpose));

        // A site picked for one client is dropped when another client is picked.
        existing.findViewById(R.id.at_client_name).performClick();
        pickInDialog("Rahman Traders");
        pick(field(existing, R.id.at_client_site), "Rahman Tower");
        pick(field(existing, R.id.at_visit_purpose), "Relationship");
        existing.findViewById(R.id.at_client_name).performClick();
        pickInDialog("Delta Construction");
        // Choosing Delta Construction empties the site picked for Rahman Traders.
        assertEquals("", text(existing, R.id.at_client_site));
        existing.findViewById(R.id.btn_submit).performClick();
        // The client error is gone once a client is set, while the emptied site now fails.
        assertNull(error(existing, R.id.til_client_name));
        assertEquals("Can not be empty", error(existing, R.id.til_client_site));

        View newClient = tab(activity, IndustrialNewVisitFragment.class);
        // The new-client tab validates on its own; its division and customer category errors
        // appear on its submit.
        newClient.findViewById(R.id.submitBtn).performClick();
        assertEquals("Select Division", error(newClient, R.id.til_division));
        assertEquals("Select Customer Category", error(newClient, R.id.till_customer_category));
        idle();

        // After queued work has run, the screen is still open and neither table has a row.
        assertFalse(activity.isFinishing());
        assertEquals(0, count(DataContract.SubmitExistingVisitEntry.CONTENT_URI, null));
        assertEquals(0, count(DataContract.SubmitNewVisitEntry.CONTENT_URI, null));
    }

    @Test
    public void cascadeFollowsThePickedParent() {
        VisitActivity activity = open("officer");
        View tab = tab(activity, IndustrialNewVisitFragment.class);
        // Starting from a full Dhaka chain leaves lower picks in place for the new division to
        // drop.
        cascade(tab, R.id.editTextDivision, R.id.editTextDistrict, R.id.editTextThana, R.id.editTextPostOffice);
        pick(field(tab, R.id.editTextDivision), "Chattogram");
        AutoCompleteTextView district = field(tab, R.id.editTextDistrict);
        // The district list now holds only Chattogram's single district, and the Dhaka post office
        // has been cleared.
        assertEquals(1, district.getAdapter().getCount());
        assertEquals("Chattogram", district.getAdapter().getItem(0));
        assertEquals("", text(tab, R.id.editTextPostOffice));

        // The district, thana and post office picked under Dhaka no longer count.
        setText(tab, R.id.et_client_name, "Islam Enterprise");
        pick(field(tab, R.id.at_customer_category), "Developer");
        // The division is set, so district and post office are the fields that fail, and no row is
        // saved.
        tab.findViewById(R.id.submitBtn).performClick();
        assertNull(error(tab, R.id.til_division));
        assertEquals("Select District", error(tab, R.id.til_district));
        assertEquals("Select Post Office", error(tab, R.id.till_postOffice));
        assertEquals(0, count(DataContract.SubmitNewVisitEntry.CONTENT_URI, null));
    }

    @Test
    public void otherPurposeAsksForTheReason() {
        VisitActivity activity = open("officer");
        View tab = tab(activity, IndustrialOtherVisitFragment.class);
        // til_reason wraps the reason field and starts hidden.
        View reason = tab.findViewById(R.id.til_reason);
        assertEquals(View.GONE, reason.getVisibility());
        pick(field(tab, R.id.at_visit_purpose), "Other");
        assertEquals(View.VISIBLE, reason.getVisibility());
        setText(tab, R.id.et_reason, "Fair stall");
        pick(field(tab, R.id.at_visit_purpose), "Training");
        // Switching to another purpose hides the field again and also empties the typed reason.
        assertEquals(View.GONE, reason.getVisibility());
        assertEquals("", text(tab, R.id.et_reason));
    }

    @Test
    public void locationIconTakesTheNewFix() {
        VisitActivity activity = open("officer");
        // The fix moves after the screen has opened, and each tab's location icon is tapped to
        // take the new one.
        TestSupport.giveLocation(24.9, 91.8);
        View newClient = tab(activity, IndustrialNewVisitFragment.class);
        newClient.findViewById(R.id.iv_location).performClick();
        // On this tab txtLat holds only the latitude.
        assertEquals("24.9", text(newClient, R.id.txtLat)); // what submit saves
        View existing = tab(activity, IndustrialExistingVisitFragment.class);
        existing.findViewById(R.id.iv_location).performClick();
        existing.findViewById(R.id.at_client_name).performClick();
        pickInDialog("Karim Builders");
        pick(field(existing, R.id.at_client_site), "Karim Plaza");
        pick(field(existing, R.id.at_visit_purpose), "Relationship");
        existing.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals("24.9", only(server.rows("TBL_SUBMIT_EXISTING_VISIT")).get("lat"));
    }

    @Test
    public void nextVisitDoesNotTakeTheLastPhoto() throws Exception {
        // photo stays null until the first pass takes one, so the first visit gets a photo and the
        // second cancels the picker.
        String photo = null;
        for (String site : new String[]{"Cement fair", "Tile fair"}) {
            VisitActivity activity = open("officer");
            View tab = tab(activity, IndustrialOtherVisitFragment.class);
            setText(tab, R.id.et_visiting_site, site);
            setText(tab, R.id.et_owner_address, "Mirpur 2, Dhaka");
            cascade(tab, R.id.editTextDivision, R.id.editTextDistrict, R.id.editTextThana, R.id.editTextPostOffice);
            pick(field(tab, R.id.at_visit_purpose), "Training");
            if (photo == null) photo = takePhoto(activity, tab.findViewById(R.id.ivTakeImage));
            else cancelPhoto(activity, tab.findViewById(R.id.ivTakeImage));
            tab.findViewById(R.id.submitBtn).performClick();
            idle();
            assertTrue(activity.isFinishing());
        }
        Map<String, String> images = new HashMap<>();
        // Rows are keyed by visiting_site so each visit is found whatever order the provider
        // returns them in.
        for (Map<String, String> row : rows(DataContract.SubmitOtherVisitEntry.CONTENT_URI)) {
            images.put(row.get("visiting_site"), row.get("image"));
        }
        assertEquals(photo, images.get("Cement fair"));
        // The cancelled second visit saved no image, so the first photo was not reused.
        assertNull(images.get("Tile fair"));
    }

    /** Signs in, downloads the lookups and opens the visit screen as the menu does. */
    private VisitActivity open(String user) {
        TestSupport.signIn(app, user);
        TestSupport.downloadAll(app);
        VisitActivity activity = Robolectric.buildActivity(VisitActivity.class).setup().visible().get();
        // idle runs work the screen posted while starting, before the test reads it.
        idle();
        return activity;
    }

    /** Shows the tab holding this fragment, as a tap on its title does, and returns its view. */
    private static View tab(VisitActivity activity, Class<? extends Fragment> type) {
        ViewPager pager = activity.findViewById(R.id.pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Tabs are found by fragment type, not position, because the officer and co roles are
        // shown different tabs.
        for (int i = 0; i < pages.getCount(); i++) {
            if (type.isInstance(pages.getItem(i))) {
                // Moving the pager and idling brings the page forward as a tap on its title does;
                // requireView throws if the fragment has no view.
                pager.setCurrentItem(i);
                idle();
                return pages.getItem(i).requireView();
            }
        }
        // A role without a page of this type fails the test here.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Picks Dhaka, its district, thana and post office. */
    private static void cascade(View tab, int division, int district, int thana, int postOffice) {
        // Each pick comes after its parent's, since each list follows the pick above it, as
        // cascadeFollowsThePickedParent checks.
        pick(field(tab, division), "Dhaka");
        pick(field(tab, district), "Dhaka");
        pick(field(tab, thana), "Mirpur");
        pick(field(tab, postOffice), "Mirpur PO");
    }

    private static AutoCompleteTextView field(View tab, int id) {
        // The generic findViewById casts to AutoCompleteTextView, so passing the id of another
        // view type throws ClassCastException at the caller.
        return tab.findViewById(id);
    }

    /**
     * Types straight into the field, for plain text inputs that have no dropdown to pick from.
     */
    private static void setText(View tab, int id, String value) {
        ((TextView) tab.findViewById(id)).setText(value);
    }

    /**
     * Reads every row and column of a provider table as strings keyed by column name.
     */
    private List<Map<String, String>> rows(Uri uri) {
        List<Map<String, String>> rows = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            while (c.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // getString turns each column into text, so ids compare as strings such as
                    // "1", and a null column stays null, which nextVisitDoesNotTakeTheLastPhoto
                    // relies on.
                    row.put(c.getColumnName(i), c.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
