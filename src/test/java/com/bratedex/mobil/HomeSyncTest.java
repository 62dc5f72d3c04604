package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.Lead.LeadActivity;
import com.bratedex.mobil.Activity.LoginActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.Message.MessageActivity;
import com.bratedex.mobil.Activity.Site.SiteVerifyListActivity;
import com.bratedex.mobil.BroadCastReceiver.BootBroadCast;
import com.bratedex.mobil.BroadCastReceiver.SyncBroadCast;
import com.bratedex.mobil.BroadCastReceiver.UpdateLocationBroadCast;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The home screen's sync jobs: toolbar sync, the login-path alarms, per-screen downloads and the daily rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeSyncTest {
    private Application app;
    private StandInServer server;
    private NetworkInfo network;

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
    public void toolbarSyncSendsPendingRowAndFetchesLookups_refusedOffline() {
        TestSupport.signIn(app, "officer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1", text(main, R.id.tv_unsync_count));

        setOnline(false);
        shadowOf(main).clickMenuItem(R.id.btn_sync);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        new SyncBroadCast().onReceive(app, new Intent());
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(server.rows("TBLD_LOGIN_INFO").isEmpty());

        setOnline(true);
        shadowOf(main).clickMenuItem(R.id.btn_sync);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("101", server.rows("TBLD_LOGIN_INFO").get(0).get("emp_id"));
        assertEquals("0", text(main, R.id.tv_unsync_count));
        assertEquals("1", text(main, R.id.sync_count));
        assertEquals(server.rows("TBL_CLIENT_DATA").size(), count(DataContract.ClientDataEntry.CONTENT_URI, null));
    }

    @Test
    public void loginPathSyncsAndArmsAlarms_locationPingAndBootSync() throws Exception {
        TestSupport.giveLocation(23.81, 90.41);
        TestSupport.signIn(app, "officer");
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pageFrom", "LoginPage")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.rows("TBLD_LOGIN_INFO").size());
        assertEquals(server.rows("TBL_CLIENT_DATA").size(), count(DataContract.ClientDataEntry.CONTENT_URI, null));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarmFor(am, UpdateLocationBroadCast.class).getIntervalMs());
        assertEquals(AlarmManager.INTERVAL_HOUR * 6, alarmFor(am, SyncBroadCast.class).getIntervalMs());

        deliver(alarmFor(am, UpdateLocationBroadCast.class));
        for (int i = 0; i < 100 && server.rows("LOCATION_LOG").isEmpty(); i++) Thread.sleep(20);
        Map<String, String> ping = server.rows("LOCATION_LOG").get(0);
        assertEquals("101", ping.get("emp_id"));
        assertEquals("Officer", ping.get("role_code"));
        assertEquals("23.81", ping.get("lat"));

        // After a reboot the 6-hour alarm is armed again; when it fires online, a pending row goes up.
        am.cancel(alarmFor(am, SyncBroadCast.class).operation);
        new BootBroadCast().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        pending("7001");
        deliver(alarmFor(am, SyncBroadCast.class));
        assertEquals("7001", server.rows("SUBMIT_COMPLAIN").get(0).get("column_id"));
        assertEquals(0, count(DataContract.ComplainEntry.CONTENT_URI, "is_synced=0"));
    }

    @Test
    public void menuDownloadsItsTableThenOpens_leadNeedsNetwork() throws Exception {
        TestSupport.giveLocation(23.81, 90.41);
        TestSupport.signIn(app, "se");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] items = {{5, "TBL_UNVERIFIED_SITE_DATA", SiteVerifyListActivity.class},
                {10, "TBL_MESSAGE", MessageActivity.class}, {11, "TBL_LEADS_CLIENT_DATA", LeadActivity.class}};
        for (Object[] item : items) {
            Uri uri = DataContract.getUri((String) item[1]);
            assertEquals(0, count(uri, null));
            Intent started = click(main, (Integer) item[0]);
            assertEquals(((Class<?>) item[2]).getName(), started.getComponent().getClassName());
            assertEquals(server.rows((String) item[1]).size(), count(uri, null));
        }

        setOnline(false);
        assertNull(click(main, 11));
        assertEquals("Please enable internet", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(MessageActivity.class.getName(), click(main, 10).getComponent().getClassName());
    }

    @Test
    public void dailySyncRule_syncsOnlineOrLogsOutOffline_dayChangeLogsOut() throws Exception {
        TestSupport.signIn(app, "officer");
        ContentValues old = new ContentValues();
        old.put("date_time", String.valueOf(System.currentTimeMillis() - 2 * AlarmManager.INTERVAL_DAY));
        app.getContentResolver().update(DataContract.LoginInfoEntry.CONTENT_URI, old, null, null);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.rows("TBLD_LOGIN_INFO").size());
        assertTrue(new SessionManager(app).getIsLoggedIn());

        // No sync for a day and no network: the session ends and the logout waits for the next sync.
        app.getContentResolver().update(DataContract.LoginInfoEntry.CONTENT_URI, old, null, null);
        setOnline(false);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).create().get();
        assertLoggedOut(offline);
        assertEquals(1, count(DataContract.LogOutEntry.CONTENT_URI, "emp_id = 101 AND is_synced = 0"));

        // A session from another day ends on resume; online the stand-in gets the logout.
        setOnline(true);
        TestSupport.signIn(app, "officer");
        new SessionManager(app).setDate("2000-01-01");
        MainActivity nextDay = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertLoggedOut(nextDay);
        for (int i = 0; i < 100 && server.rows("TBLD_LOG_OUT_INFO").isEmpty(); i++) Thread.sleep(20);
        assertEquals("101", server.rows("TBLD_LOG_OUT_INFO").get(0).get("emp_id"));
    }

    private void assertLoggedOut(MainActivity main) {
        assertFalse(new SessionManager(app).getIsLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private Intent click(MainActivity main, int position) {
        RecyclerView menu = main.findViewById(R.id.mainMenuRv);
        menu.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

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
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance())
                .onReceive(app, intent);
    }

    private void pending(String id) {
        ContentValues row = new ContentValues();
        row.put("column_id", id);
        row.put("is_synced", 0);
        app.getContentResolver().insert(DataContract.ComplainEntry.CONTENT_URI, row);
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (network == null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int count(Uri uri, String selection) {
        try (Cursor c = app.getContentResolver().query(uri, null, selection, null, null)) {
            return c.getCount();
        }
    }
}
