/*
 * Tests the home screen's sync jobs. The toolbar sync and the sync receiver both refuse to run
 * offline; online they upload the pending login row and download lookups. Opening from the login
 * page syncs and arms two repeating alarms, whose receivers are then delivered by hand. Tapping a
 * menu item downloads that item's table before opening its screen. Further tests cover the rules
 * that end the session when a sync is overdue or the day has changed. click taps a menu position,
 * alarmFor finds a scheduled alarm by its receiver, and deliver plays the system's part when an
 * alarm fires.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bratedex.mobil.Activity.Lead.LeadActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.Message.MessageActivity;
import com.bratedex.mobil.Activity.Site.SiteVerifyListActivity;
import com.bratedex.mobil.BroadCastReceiver.BootBroadCast;
import com.bratedex.mobil.BroadCastReceiver.SyncBroadCast;
import com.bratedex.mobil.BroadCastReceiver.UpdateLocationBroadCast;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The home screen's sync jobs: toolbar sync, the login-path alarms, per-screen downloads and the daily rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeSyncTest extends TestSupport {

    /**
     * Sign-in leaves one unsynced row, which the home screen shows as 1 in its unsync count.
     */
    @Test
    public void toolbarSyncSendsPendingRowAndFetchesLookups_refusedOffline() {
        TestSupport.signIn(app, "officer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1", text(main, R.id.tv_unsync_count));

        // Offline, the menu sync and a direct SyncBroadCast both show the same toast and send
        // nothing. The toast is reset between them so the second assertion sees a new toast, not
        // the old one.
        setOnline(false);
        shadowOf(main).clickMenuItem(R.id.btn_sync);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        new SyncBroadCast().onReceive(app, new Intent());
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("TBLD_LOGIN_INFO").isEmpty());

        // Back online, the same menu sync runs; idle lets its upload and downloads finish before
        // the assertions.
        setOnline(true);
        shadowOf(main).clickMenuItem(R.id.btn_sync);
        idle();
        assertEquals("101", server.rows("TBLD_LOGIN_INFO").get(0).get("emp_id"));
        // After the sync the unsynced count is 0 and the synced count 1, and every server client
        // row is stored on the device.
        assertEquals("0", text(main, R.id.tv_unsync_count));
        assertEquals("1", text(main, R.id.sync_count));
        assertEquals(server.rows("TBL_CLIENT_DATA").size(), count(DataContract.ClientDataEntry.CONTENT_URI, null));
    }

    @Test
    public void loginPathSyncsAndArmsAlarms_locationPingAndBootSync() throws Exception {
        TestSupport.giveLocation(23.81, 90.41);
        TestSupport.signIn(app, "officer");
        // The extra pageFrom = LoginPage selects the path that syncs and arms the alarms when the
        // screen is created.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pageFrom", "LoginPage")).setup();
        idle();
        assertEquals(1, server.rows("TBLD_LOGIN_INFO").size());
        assertEquals(server.rows("TBL_CLIENT_DATA").size(), count(DataContract.ClientDataEntry.CONTENT_URI, null));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Location is pinged every fifteen minutes and sync runs every six hours (6 × one hour).
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarmFor(am, UpdateLocationBroadCast.class).getIntervalMs());
        assertEquals(AlarmManager.INTERVAL_HOUR * 6, alarmFor(am, SyncBroadCast.class).getIntervalMs());

        // The location ping reaches the server off the test thread, so the test waits until a
        // LOCATION_LOG row appears.
        deliver(alarmFor(am, UpdateLocationBroadCast.class));
        waitFor(() -> !server.rows("LOCATION_LOG").isEmpty());
        Map<String, String> ping = server.rows("LOCATION_LOG").get(0);
        assertEquals("101", ping.get("emp_id"));
        assertEquals("Officer", ping.get("role_code"));
        assertEquals("23.81", ping.get("lat"));

        // After a reboot the 6-hour alarm is armed again; when it fires online, a pending row goes up.
        am.cancel(alarmFor(am, SyncBroadCast.class).operation);
        new BootBroadCast().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A complaint with column id 7001 is added before the alarm fires. After delivery the
        // server has it and no complaint row is left unsynced.
        complaint("7001", 0);
        deliver(alarmFor(am, SyncBroadCast.class));
        assertEquals("7001", server.rows("SUBMIT_COMPLAIN").get(0).get("column_id"));
        assertEquals(0, count(DataContract.ComplainEntry.CONTENT_URI, "is_synced=0"));
    }

    @Test
    public void menuDownloadsItsTableThenOpens_leadNeedsNetwork() throws Exception {
        TestSupport.giveLocation(23.81, 90.41);
        TestSupport.signIn(app, "se");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each entry holds a menu position (5, 10 or 11), the table its tap downloads and the
        // screen it opens.
        Object[][] items = {{5, "TBL_UNVERIFIED_SITE_DATA", SiteVerifyListActivity.class},
                {10, "TBL_MESSAGE", MessageActivity.class}, {11, "TBL_LEADS_CLIENT_DATA", LeadActivity.class}};
        for (Object[] item : items) {
            Uri uri = DataContract.getUri((String) item[1]);
            // Each table is empty before its item is tapped, so the later count comes only from
            // that tap's download.
            assertEquals(0, count(uri, null));
            Intent started = click(main, (Integer) item[0]);
            assertEquals(((Class<?>) item[2]).getName(), started.getComponent().getClassName());
            // Every row of the table, but messages addressed to another employee than the SE (102).
            assertEquals(server.rows((String) item[1]).stream().filter(r -> r.getOrDefault("sr_id", "102").equals("102")).count(),
                    count(uri, null));
        }

        // Offline, Lead at position 11 starts nothing and shows an alert, while Message at
        // position 10 still opens.
        setOnline(false);
        assertNull(click(main, 11));
        assertEquals("Please enable internet", alertMessage());
        assertEquals(MessageActivity.class.getName(), click(main, 10).getComponent().getClassName());
    }

    @Test
    public void dailySyncRule_syncsOnlineOrLogsOutOffline_dayChangeLogsOut() throws Exception {
        TestSupport.signIn(app, "officer");
        // The login row's date_time is moved two days back so a sync is due on create. Online, the
        // screen syncs and the session stays logged in.
        ContentValues old = new ContentValues();
        old.put("date_time", String.valueOf(System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_DAY));
        app.getContentResolver().update(DataContract.LoginInfoEntry.CONTENT_URI, old, null, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(1, server.rows("TBLD_LOGIN_INFO").size());
        assertTrue(new SessionManager(app).getIsLoggedIn());

        // No sync for a day and no network: the session ends and the logout waits for the next sync.
        app.getContentResolver().update(DataContract.LoginInfoEntry.CONTENT_URI, old, null, null);
        // With the same overdue row and no network, create alone logs out and stores one unsynced
        // logout row for employee 101.
        setOnline(false);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).create().get();
        assertLoggedOut(offline);
        assertEquals(1, count(DataContract.LogOutEntry.CONTENT_URI, "emp_id = 101 AND is_synced = 0"));

        // A session from another day ends on resume; online the stand-in gets the logout.
        setOnline(true);
        // Signing in again with the session date set to 2000-01-01 makes a session from another
        // day, which ends when the screen resumes.
        TestSupport.signIn(app, "officer");
        new SessionManager(app).setDate("2000-01-01");
        MainActivity nextDay = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertLoggedOut(nextDay);
        // The logout upload runs in the background, so the test waits until the server has a
        // TBLD_LOG_OUT_INFO row.
        waitFor(() -> !server.rows("TBLD_LOG_OUT_INFO").isEmpty());
        assertEquals("101", server.rows("TBLD_LOG_OUT_INFO").get(0).get("emp_id"));
    }

    @Test
    public void newDayOfflineWithSyncDue_closesTheWait() {
        TestSupport.signIn(app, "officer");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();

        // Back on the home screen on the next day, a sync is due and there is no network.
        new SessionManager(app).setDate("2000-01-01");
        // Both conditions hold at once: the session date is a different day and the last sync is
        // two days old.
        ContentValues old = new ContentValues();
        old.put("date_time", String.valueOf(System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_DAY));
        app.getContentResolver().update(DataContract.LoginInfoEntry.CONTENT_URI, old, null, null);
        setOnline(false);
        // Resuming runs the checks: the network error toast shows and the latest dialog is no
        // longer showing.
        main.pause().resume();

        assertEquals("Network error!!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Taps the menu item at position and lets pending work finish, so any download completes.
     * Returns the next started intent, or null when nothing started.
     */
    private Intent click(MainActivity main, int position) {
        menuItem(main, position).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Compares each scheduled alarm's PendingIntent target class with receiver and returns the
     * first match. Throws AssertionError when no alarm matches, so a missing alarm fails the test.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarmFor(AlarmManager am, Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    /** The system's part when an alarm fires: the receiver named by its PendingIntent gets the intent. */
    private void deliver(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // Creates the receiver from its class name through an accessible no-argument constructor
        // and calls onReceive with the alarm's own intent.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance())
                .onReceive(app, intent);
    }
}
