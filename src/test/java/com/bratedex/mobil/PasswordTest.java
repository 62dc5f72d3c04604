/*
 * Tests the change-password screen reached from the home screen's toolbar. A mismatched
 * confirmation is caught on the confirm field, and an offline save shows an alert and starts
 * nothing. An online save with the right old password ends the session and opens the login screen,
 * where only the new password is accepted afterwards. A wrong old password shows an alert and
 * keeps the session. fill types all three fields and taps save each time.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratedex.mobil.Activity.LoginActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.Password.PasswordChangeActivity;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.PermissionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Change password from the toolbar: checked fields, online only; then only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends TestSupport {

    @Before
    public void setUp() {
        // Permissions are granted up front because the first test ends on LoginActivity and logs
        // in there.
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION);
    }

    @Test
    public void newPasswordLogsIn_oldDoesNot() throws Exception {
        TestSupport.signIn(app, "officer");
        Activity screen = openFromMenu(R.id.changePasswordMenu);
        assertTrue(screen instanceof PasswordChangeActivity);

        fill(screen, "1234", "5678", "5679");
        // The mismatch 5678 against 5679 is reported as an error on the confirm field.
        assertEquals("Give similar to new password input", String.valueOf(((TextView) screen.findViewById(R.id.etConfirmPass)).getError()));
        setOnline(false);
        fill(screen, "1234", "5678", "5678");
        // Offline, the matching entry is stopped with the internet alert and no screen starts.
        assertEquals("This functionality requires internet", alertMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());

        setOnline(true);
        fill(screen, "1234", "5678", "5678");
        // Once the server accepts the change, the session is cleared and LoginActivity is started.
        Intent next = waitForStart(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new SessionManager(app).getIsLoggedIn());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The old password now fails: the progress dialog closes and nothing is started.
        logIn(login, "officer", "1234");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn(login, "officer", "5678");
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordKeepsTheSession() {
        TestSupport.signIn(app, "officer");
        Activity screen = openFromMenu(R.id.changePasswordMenu);
        fill(screen, "4321", "5678", "5678");
        // Waits for whichever comes first, a started screen or a showing alert; the asserts that
        // follow then require the alert and no start.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null
                || ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Password not changed", alertMessage());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(new SessionManager(app).getIsLoggedIn());
    }

    private static void fill(Activity screen, String old, String now, String confirm) {
        ((TextView) screen.findViewById(R.id.etOldPass)).setText(old);
        ((TextView) screen.findViewById(R.id.etNewPass)).setText(now);
        ((TextView) screen.findViewById(R.id.etConfirmPass)).setText(confirm);
        screen.findViewById(R.id.btSave).performClick();
    }
}
