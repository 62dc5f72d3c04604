package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.Profile.ProfileActivity;
import com.bratedex.mobil.SyncUtils.NetworkStream;
import com.bratedex.mobil.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Profile (menu USER): the stored employee, the assigned employees and the photo from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded from the downloaded file
public class ProfileTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        // The storage root the other photo tests use (FileProvider keeps the first one per run).
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("java.io.tmpdir"), "core-external-storage"));
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(System.getProperty("java.io.tmpdir"), "core-external-storage"));
        app = ApplicationProvider.getApplicationContext();
        server = TestSupport.startServer();
        TestSupport.initWorkManager(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void showsTheEmployeeAndThePhoto() throws Exception {
        File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil/emp_101.jpg");
        downloaded.delete(); // left by an earlier run
        File photo = new File(app.getCacheDir(), "emp_101.jpg");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        new NetworkStream().uploadImage(app.getString(R.string.applicationImageUpUrl), photo.getPath());
        Map<String, String> employee = new HashMap<>();
        employee.put("column_id", "101");
        employee.put("profile_image", "emp_101.jpg");
        server.put("employees", employee);
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.mainMenuRv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Arif Hossain", text(profile, R.id.userName));
        assertEquals("Sales Officer", text(profile, R.id.userDesignation));
        assertEquals("Officer", text(profile, R.id.tvRoleCode));
        assertEquals("officer@example.com", text(profile, R.id.userEmail));
        assertEquals("01711000101", text(profile, R.id.userPhone));
        assertEquals("officer", text(profile, R.id.empId));
        assertEquals("House 12, Road 4, Dhaka", text(profile, R.id.tvAddress));
        assertEquals("Rahman Traders | Karim Builders | ", text(profile, R.id.tvEmployeeHouseList));

        ImageView image = profile.findViewById(R.id.profileImage);
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(photo.length(), downloaded.length());
        assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
