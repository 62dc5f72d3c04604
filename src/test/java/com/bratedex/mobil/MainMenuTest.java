/*
 * Exercises MainActivity's two sync counters and its role-dependent grid menu. The counters are
 * checked against complaint rows inserted before the home screen opens. They are checked again
 * after one row is marked synced and the activity is paused and resumed. clickThrough taps each
 * grid position for a given user and matches the started activity against an expected list, with
 * null where no screen may open. home signs the user in and builds the activity.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Campaign.CampaignActivity;
import com.bratedex.mobil.Activity.Complain.ComplainActivity;
import com.bratedex.mobil.Activity.GiftDistribution.BeneficiaryListActivity;
import com.bratedex.mobil.Activity.Lead.LeadActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.MarketInsight.Industrial.AddMarketInsightActivity;
import com.bratedex.mobil.Activity.Message.MessageActivity;
import com.bratedex.mobil.Activity.Profile.ProfileActivity;
import com.bratedex.mobil.Activity.Report.ReportActivity;
import com.bratedex.mobil.Activity.Site.SiteCreateActivity;
import com.bratedex.mobil.Activity.Site.SiteVerifyListActivity;
import com.bratedex.mobil.Activity.TaskManagement.TaskManagementActivity;
import com.bratedex.mobil.Activity.Visit.VisitActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen: the sync counters and the role menu, each position opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends TestSupport {

    @Before
    public void setUp() {
        TestSupport.giveLocation(23.81, 90.41);
    }

    @Test
    public void countersCountPendingAndSyncedRows() {
        // Complaint 5002 goes in with is_synced 1 and 5003 with is_synced 0, before the home
        // screen reads the counts.
        complaint("5002", 1);
        complaint("5003", 0);
        ActivityController<MainActivity> controller = home("officer");
        MainActivity home = controller.get();
        // The login record and complaint 5003 are pending, complaint 5002 is synced.
        assertEquals("1", text(home, R.id.sync_count));
        assertEquals("2", text(home, R.id.tv_unsync_count));

        ContentValues synced = new ContentValues();
        synced.put("is_synced", 1);
        // Marks 5003 synced directly through the provider; the pause and resume that follow make
        // the screen recount, so the counts go from 1 synced and 2 pending to 2 and 1.
        app.getContentResolver().update(DataContract.ComplainEntry.CONTENT_URI, synced, "column_id = ?", new String[]{"5003"});
        controller.pause().resume();
        assertEquals("2", text(home, R.id.sync_count));
        assertEquals("1", text(home, R.id.tv_unsync_count));
    }

    @Test
    public void eachMenuPositionOpensItsScreen_officerAndSe_otherRoleGetsNoMenu() throws Exception {
        // Gives the expected screen for each officer position; the last entry, UPDATE, opens
        // nothing.
        List<Class<?>> officer = Arrays.asList(ProfileActivity.class, VisitActivity.class, AddMarketInsightActivity.class,
                ComplainActivity.class, SiteCreateActivity.class, ReportActivity.class, TaskManagementActivity.class,
                BeneficiaryListActivity.class, CampaignActivity.class, MessageActivity.class, LeadActivity.class, null);
        // The SE menu is the officer's with SHIP-TO-PARTY VERIFY inserted at position 5, so every
        // later position shifts right by one and the list has 13 entries.
        List<Class<?>> others = new ArrayList<>(officer);
        others.add(5, SiteVerifyListActivity.class);

        assertEquals(Arrays.asList("USER", "VISIT", "MARKET INSIGHT", "COMPLAINT", "SHIP-TO-PARTY CREATE", "REPORTS",
                "TASK MANAGEMENT", "ASP ALLOCATION", "CAMPAIGN", "MESSAGE", "LEAD", "UPDATE"), clickThrough("officer", officer));
        assertEquals("SHIP-TO-PARTY VERIFY", clickThrough("se", others).get(5));
        // The co role gets no menu, so an empty expected list makes clickThrough assert zero
        // items.
        assertEquals(0, clickThrough("co", new ArrayList<>()).size());
    }

    /** Taps every menu position of the user's home screen and checks the screen it opens (null: none, as UPDATE with no newer apk). */
    private List<String> clickThrough(String user, List<Class<?>> expected) throws Exception {
        MainActivity home = home(user).get();
        RecyclerView menu = home.findViewById(R.id.mainMenuRv);
        assertEquals(expected.size(), menu.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        // Positions are tapped in order on one home activity; each started intent is taken off the
        // queue, so the next position's check does not see it.
        for (int position = 0; position < expected.size(); position++) {
            View item = menuItem(home, position);
            titles.add(text(item, R.id.gridMainMenuText));
            item.performClick();
            // MESSAGE, LEAD and SHIP-TO-PARTY VERIFY first download their table from the stand-in.
            Intent started = expected.get(position) == null ? shadowOf(home).getNextStartedActivity() : waitForStart(home);
            if (expected.get(position) == null) {
                // The message carries the user and the position, so a failure names the menu
                // entry.
                assertNull(user + " " + position, started);
            } else {
                assertEquals(user + " " + position, expected.get(position).getName(), started.getComponent().getClassName());
            }
        }
        return titles;
    }

    /** Signs the user in as LoginActivity does (session, employee, today's login record) and opens the home screen. */
    private ActivityController<MainActivity> home(String user) {
        TestSupport.signIn(app, user);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // idle drains the queued main-thread work, so the menu and counters are filled before the
        // caller reads them.
        idle();
        return home;
    }
}
