/*
 * Drives the login screen through Robolectric and checks everything a login leaves behind: the
 * intent that opens MainActivity, the SessionManager values, the login-info and
 * sales-representative rows in the content provider, and the menu the home screen builds. The
 * first test builds LoginActivity without granting permissions so that it can check the permission
 * request, and then grants them. The other tests grant permissions before building the screen. The
 * app, server and helper methods (logIn, waitFor, waitForStart, idle, text, menuItem) come from
 * the TestSupport base class.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.LoginActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.Utils.SSCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The launcher and the login: the screen, the stand-in's answer, the session and the home screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {

    @Test
    public void startShowsLoginAndAsksPermissions_liveSessionGoesHome() throws Exception {
        // Builds the screen from the package's launch intent, so the next assertion checks the
        // manifest's launcher entry and not a class chosen by the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(login.findViewById(R.id.etUserName).isShown());
        assertTrue(login.findViewById(R.id.etPassword).isShown());
        assertTrue(login.findViewById(R.id.btnLogin).isShown());
        // Compares the whole array of the last permission request with PermissionUtils.PERMISSION,
        // element by element, so the screen must ask for exactly that set, in that order, in one
        // request.
        assertEquals(Arrays.asList(PermissionUtils.PERMISSION),
                Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions));

        // With permissions granted and a session already signed in, a second LoginActivity skips
        // its form: it starts MainActivity at once and finishes itself.
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION);
        TestSupport.signIn(app, "officer");
        Activity again = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // A start from a live session carries no pageFrom extra, unlike the form login in the next
        // test, which sets it to LoginPage; the extra is what tells the two paths apart.
        assertNull(home.getStringExtra("pageFrom"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void standInEmployeeLogsInAndGetsHomeWithRoleMenu_wrongPasswordDoesNot() throws Exception {
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // A wrong password for a known user: the progress dialog must close and a toast must show,
        // with no activity started and no session flag left set.
        logIn(login, "officer", "9999");
        // The server's answer arrives asynchronously, so waitFor polls until the progress dialog
        // has been dismissed before anything is asserted.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Password and username not matched", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SessionManager(app).getIsLoggedIn());

        // The same screen is used with the right password, so an earlier failed attempt must not
        // block a retry.
        logIn(login, "officer", "1234");
        Intent home = waitForStart(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("LoginPage", home.getStringExtra("pageFrom"));
        assertTrue(login.isFinishing());

        // A new SessionManager reads back what the login stored for the officer: employee 101,
        // role 1, role code Officer, the apk version and today's date as given by SSCalendar.
        SessionManager session = new SessionManager(app);
        assertTrue(session.getIsLoggedIn());
        assertEquals(101, session.getEmpId());
        assertEquals(1, session.getRoleId());
        assertEquals("Officer", session.getRoleCode());
        assertEquals("0.0.9", session.getApkVersion());
        assertEquals(SSCalendar.getCurrentDate(), session.getDate());
        // The login record is written through the content provider; emp_id and emp_role are read
        // back as strings.
        try (Cursor c = app.getContentResolver().query(DataContract.LoginInfoEntry.CONTENT_URI,
                new String[]{"emp_id", "emp_role", "is_synced"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("101", c.getString(0));
            assertEquals("1", c.getString(1));
        }
        // The employee's name row is looked up by the same emp_id, 101, that the session holds.
        try (Cursor c = app.getContentResolver().query(DataContract.salesRepresentativeEntry.CONTENT_URI,
                new String[]{"name"}, "emp_id = ?", new String[]{"101"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Arif Hossain", c.getString(0));
        }

        // Builds MainActivity from the very intent the login started, so it sees
        // pageFrom=LoginPage; idle then runs the queued main-thread work before the menu is
        // counted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        idle();
        RecyclerView menu = main.findViewById(R.id.mainMenuRv);
        // Role 1 gets twelve menu entries, the first being USER.
        assertEquals(12, menu.getAdapter().getItemCount());
        assertEquals("USER", text(menuItem(main, 0), R.id.gridMainMenuText));
    }

    @Test
    public void emptyFieldIsRefusedOnTheScreen() {
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView user = login.findViewById(R.id.etUserName);
        TextView password = login.findViewById(R.id.etPassword);

        // An empty user name is caught on the screen itself: the field shows its error and no
        // request goes out.
        logIn(login, "", "1234");
        assertEquals("Enter user name", String.valueOf(user.getError()));

        // Then an empty password, with the user name filled in.
        logIn(login, "officer", "");
        assertEquals("Enter password", String.valueOf(password.getError()));

        // getLatestDialog is null only when no dialog has been shown in the whole test, so neither
        // attempt reached the progress-dialog step.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new SessionManager(app).getIsLoggedIn());
    }
}
