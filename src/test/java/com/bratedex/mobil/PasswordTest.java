package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.LoginActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.Password.PasswordChangeActivity;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.PermissionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Change password from the toolbar: checked fields, online only; then only the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        TestSupport.startServer();
        TestSupport.initWorkManager(app);
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void newPasswordLogsIn_oldDoesNot() throws Exception {
        TestSupport.signIn(app, "officer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.changePasswordMenu);
        Intent opened = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(PasswordChangeActivity.class, opened).setup().get();

        fill(screen, "1234", "5678", "5679");
        assertEquals("Give similar to new password input", String.valueOf(((TextView) screen.findViewById(R.id.etConfirmPass)).getError()));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(screen, "1234", "5678", "5678");
        assertEquals("This functionality requires internet", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(network);
        fill(screen, "1234", "5678", "5678");
        Intent next = waitForStart(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new SessionManager(app).getIsLoggedIn());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        logIn(login, "1234");
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(login).getNextStartedActivity());
        logIn(login, "5678");
        assertEquals(MainActivity.class.getName(), waitForStart(login).getComponent().getClassName());
    }

    private static void fill(Activity screen, String old, String now, String confirm) {
        ((TextView) screen.findViewById(R.id.etOldPass)).setText(old);
        ((TextView) screen.findViewById(R.id.etNewPass)).setText(now);
        ((TextView) screen.findViewById(R.id.etConfirmPass)).setText(confirm);
        screen.findViewById(R.id.btSave).performClick();
    }

    private static void logIn(Activity login, String password) {
        ((TextView) login.findViewById(R.id.etUserName)).setText("officer");
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    private static Intent waitForStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(activity).getNextStartedActivity();
    }
}
