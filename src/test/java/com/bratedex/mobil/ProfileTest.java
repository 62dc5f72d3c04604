/*
 * Checks that the profile screen, opened from the first main-menu item, fills its fields from the
 * employee stored on the device and shows the photo the server serves. The photo entry is added to
 * employee 101 on the server before signing in and downloading, so the download brings it along
 * with the employee row. The activities are built only after that, so the screen reads rows that
 * are already stored.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.Activity.Profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Profile (menu USER): the stored employee, the assigned employees and the photo from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded from the downloaded file
public class ProfileTest extends TestSupport {

    @Before
    public void setUp() {
        useSharedStorage();
    }

    @Test
    public void showsTheEmployeeAndThePhoto() throws Exception {
        Map<String, String> employee = new HashMap<>();
        employee.put("column_id", "101");
        // serverPhoto gives the value that the download stores for this employee's profile_image,
        // and shownPhoto later looks the photo up under the same file name.
        employee.put("profile_image", serverPhoto("emp_101.jpg"));
        server.put("employees", employee);
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        menuItem(main, 0).performClick();
        // Clicking the menu item only records the intent; building ProfileActivity from that
        // intent runs it with whatever extras the main screen put in.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Arif Hossain", text(profile, R.id.userName));
        assertEquals("Sales Officer", text(profile, R.id.userDesignation));
        assertEquals("Officer", text(profile, R.id.tvRoleCode));
        assertEquals("officer@example.com", text(profile, R.id.userEmail));
        assertEquals("01711000101", text(profile, R.id.userPhone));
        assertEquals("officer", text(profile, R.id.empId));
        assertEquals("House 12, Road 4, Dhaka", text(profile, R.id.tvAddress));
        // Assigned names are joined with " | " and the last one keeps its separator, so the
        // expected text ends in " | ".
        assertEquals("Rahman Traders | Karim Builders | ", text(profile, R.id.tvEmployeeHouseList));

        // The served image is 6 pixels wide, so a width of 6 shows that the downloaded file itself
        // was decoded into the view.
        assertEquals(6, shownPhoto(profile, R.id.profileImage, "emp_101.jpg", Duration.ZERO).getWidth());
    }
}
