/*
 * Checks the logout item on the home screen's toolbar in three states. While the login record is
 * still unsynced, logout is refused. After a sync while online, the logout goes straight to the
 * server. Offline, it is kept as an unsynced local row until a later sync uploads it. setUp fixes
 * the location, so the lat value sent with each logout can be checked. syncedHome wraps the sync
 * tap, and logOut wraps the confirm dialog, which all three states reuse.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;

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
public class LogoutTest extends TestSupport {

    @Before
    public void setUp() {
        // 23.81 must reappear as the logout's lat column, both on the server and in the stored
        // local row.
        TestSupport.giveLocation(23.81, 90.41);
    }

    @Test
    public void refusedWithPendingRow_onlineReachesStandIn_offlineIsStoredForNextSync() throws Exception {
        TestSupport.signIn(app, "officer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login record is still pending.
        shadowOf(main).clickMenuItem(R.id.logoutMenu);
        // No confirm dialog opens and the session stays, so the refusal happens before the
        // question is asked.
        assertEquals("Please press sync button", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(new SessionManager(app).getIsLoggedIn());

        // Once a sync has cleared the pending login record, the same item asks for confirmation
        // and logs out, and the server receives one logout row.
        logOut(syncedHome());
        waitFor(() -> !server.rows("TBLD_LOG_OUT_INFO").isEmpty());
        Map<String, String> logout = server.rows("TBLD_LOG_OUT_INFO").get(0);
        assertEquals("101", logout.get("emp_id"));
        assertEquals("23.81", logout.get("lat"));

        // Signing in again writes a new pending login record, so syncedHome is needed again before
        // the next logout is allowed.
        TestSupport.signIn(app, "officer");
        MainActivity home = syncedHome();
        setOnline(false);
        logOut(home);
        // Still one row on the server: the offline logout was stored locally with is_synced 0
        // instead.
        assertEquals(1, server.rows("TBLD_LOG_OUT_INFO").size());
        try (Cursor c = app.getContentResolver().query(DataContract.LogOutEntry.CONTENT_URI,
                new String[]{"emp_id", "lat"}, "is_synced = 0", null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("101", c.getString(0));
            assertEquals("23.81", c.getString(1));
        }
        setOnline(true);
        // Back online, the next sign-in and sync pushes the stored logout, which makes two server
        // rows.
        TestSupport.signIn(app, "officer");
        syncedHome();
        assertEquals(2, server.rows("TBLD_LOG_OUT_INFO").size());
    }

    private MainActivity syncedHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.btn_sync);
        // idle lets the sync work finish before the screen is handed back.
        idle();
        return main;
    }

    private void logOut(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.logoutMenu);
        assertEquals("Are you sure to logout?", alertMessage());
        confirm();
        assertLoggedOut(main);
    }
}
