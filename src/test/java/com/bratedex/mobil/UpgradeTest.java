package com.bratedex.mobil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratedex.mobil.Activity.ApkUpgradeActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Utils.PermissionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** APK upgrade: another apk version than this build's opens the upgrade screen, which downloads and hands on the file. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends TestSupport {
    private static final String APK = "mobil-0.1.0.apk";
    // Differs on every run, so a file left in the download folder by an earlier run cannot pass for this one.
    private final String build = "build " + System.nanoTime();

    @Before
    public void setUp() throws Exception {
        useSharedStorage();
        // The stand-in serves uploads/apk/<file> from this folder.
        Path apkDir = Files.createTempDirectory("apk");
        Files.write(apkDir.resolve(APK), build.getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.apk.dir", apkDir.toString());
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION);
    }

    @After
    public void tearDown() {
        System.clearProperty("standin.apk.dir");
    }

    @Test
    public void otherVersionOpensUpgrade_downloadHandsFileToInstaller() throws Exception {
        TestSupport.signIn(app, "officer");
        assertNull(clickUpdate());

        Map<String, String> employee = new HashMap<>();
        employee.put("column_id", "101");
        employee.put("apk_version", APK);
        server.put("employees", employee);
        TestSupport.signIn(app, "officer");
        Intent opened = clickUpdate();
        assertEquals(ApkUpgradeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(APK, opened.getStringExtra("apkFileName"));
        // Every sync ends with the same check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.btn_sync);
        idle();
        assertEquals(ApkUpgradeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity upgrade = Robolectric.buildActivity(ApkUpgradeActivity.class, opened).setup().get();
        upgrade.findViewById(R.id.btnUpdate).performClick();
        Intent install = waitForStart(upgrade);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("com.bratedex.mobil.fileprovider", install.getData().getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(build.getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }

        // While the update is pending, back does not leave the screen.
        upgrade.onBackPressed();
        assertEquals("Please Update Apk", ShadowToast.getTextOfLatestToast());
        assertFalse(upgrade.isFinishing());
    }

    /** Taps UPDATE (the Officer's last menu item) on a fresh home screen; the screen it opens, if any. */
    private Intent clickUpdate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menuItem(main, 11).performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
