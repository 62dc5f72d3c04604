package com.bratedex.mobil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.ApkUpgradeActivity;
import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** APK upgrade: another apk version than this build's opens the upgrade screen, which downloads and hands on the file. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private static final String APK = "mobil-0.1.0.apk";
    // Differs on every run, so a file left in the download folder by an earlier run cannot pass for this one.
    private final String build = "build " + System.nanoTime();
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The storage root the other photo tests use (FileProvider keeps the first one per run).
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("java.io.tmpdir"), "core-external-storage"));
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(System.getProperty("java.io.tmpdir"), "core-external-storage"));
        // The stand-in serves uploads/apk/<file> from this folder.
        Path apkDir = Files.createTempDirectory("apk");
        Files.write(apkDir.resolve(APK), build.getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.apk.dir", apkDir.toString());
        app = ApplicationProvider.getApplicationContext();
        server = TestSupport.startServer();
        TestSupport.initWorkManager(app);
        shadowOf(app).grantPermissions(PermissionUtils.PERMISSION);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ApkUpgradeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Activity upgrade = Robolectric.buildActivity(ApkUpgradeActivity.class, opened).setup().get();
        upgrade.findViewById(R.id.btnUpdate).performClick();
        for (int i = 0; i < 200 && shadowOf(upgrade).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent install = shadowOf(upgrade).getNextStartedActivity();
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
        RecyclerView menu = main.findViewById(R.id.mainMenuRv);
        menu.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        menu.findViewHolderForAdapterPosition(11).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }
}
