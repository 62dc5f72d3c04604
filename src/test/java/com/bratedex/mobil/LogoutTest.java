package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.LoginActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Logout from the toolbar: refused while a row is unsynced; online the stand-in gets it, offline the next sync does. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private Application app;
    private StandInServer server;
    private NetworkInfo network;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        server = TestSupport.startServer();
        TestSupport.initWorkManager(app);
        TestSupport.giveLocation(23.81, 90.41);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void refusedWithPendingRow_onlineReachesStandIn_offlineIsStoredForNextSync() throws Exception {
        TestSupport.signIn(app, "officer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login record is still pending.
        shadowOf(main).clickMenuItem(R.id.logoutMenu);
        assertEquals("Please press sync button", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(new SessionManager(app).getIsLoggedIn());

        logOut(syncedHome());
        for (int i = 0; i < 100 && server.rows("TBLD_LOG_OUT_INFO").isEmpty(); i++) Thread.sleep(20);
        Map<String, String> logout = server.rows("TBLD_LOG_OUT_INFO").get(0);
        assertEquals("101", logout.get("emp_id"));
        assertEquals("23.81", logout.get("lat"));

        TestSupport.signIn(app, "officer");
        MainActivity home = syncedHome();
        setOnline(false);
        logOut(home);
        assertEquals(1, server.rows("TBLD_LOG_OUT_INFO").size());
        try (Cursor c = app.getContentResolver().query(DataContract.LogOutEntry.CONTENT_URI,
                new String[]{"emp_id", "lat"}, "is_synced = 0", null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("101", c.getString(0));
            assertEquals("23.81", c.getString(1));
        }
        setOnline(true);
        TestSupport.signIn(app, "officer");
        syncedHome();
        assertEquals(2, server.rows("TBLD_LOG_OUT_INFO").size());
    }

    private MainActivity syncedHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.btn_sync);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private void logOut(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.logoutMenu);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to logout?", String.valueOf(shadowOf(confirm).getMessage()));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new SessionManager(app).getIsLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (network == null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }
}
