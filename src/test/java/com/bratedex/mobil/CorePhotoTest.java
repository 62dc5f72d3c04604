/*
 * Starts ImagePickerActivity with picker option 0 and answers the camera intent it launches. The
 * success test writes a small JPEG where EXTRA_OUTPUT points and returns OK. It then checks the
 * returned path, the queued ImageCaptureEntry row and the name ChooseCameraType reports. The
 * cancel test returns CANCELED and checks that nothing is returned or queued. setUp must run first
 * so the file the test writes and the file the activity reads share one folder.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bratedex.mobil.Activity.ImagePickerActivity;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.SyncUtils.data.DataContract.ImageCaptureEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The photo job: ImagePickerActivity as ChooseCameraType starts it, answered by the camera. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form shows the photo through ImageDecoder
public class CorePhotoTest {

    /**
     * One shared storage root, as on a device: the host's public folders and the storage root
     * that FileProvider resolves (and caches for the whole run) must be the same.
     */
    @Before
    public void setUp() {
        TestSupport.useSharedStorage();
    }

    @Test
    public void cameraPhotoIsStoredQueuedAndReturned() throws Exception {
        // With option 0 the activity launches the camera straight away, so the camera intent is
        // the next one started for a result.
        ImagePickerActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the picture where it is told to (the FileProvider Uri of DCIM/Mobil).
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The first path segment is the FileProvider path name; the last one is the file name the
        // camera must write.
        assertEquals("images", output.getPathSegments().get(0));
        File dcim = TestSupport.photoFolder();
        // Acts as the camera: a 4x3 JPEG is written under that file name in the shared DCIM folder
        // before the OK result is delivered.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", new File(dcim, output.getLastPathSegment()));
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Uri path = shadow.getResultIntent().getParcelableExtra("path");
        File file = new File(path.getPath());
        assertTrue(file.exists());
        assertEquals(dcim, file.getParentFile());
        String name = file.getName();
        // The stored file name is all lower case.
        assertEquals(name.toLowerCase(), name);

        // Exactly one pending upload is queued, holding the bare name in filUpload and the full
        // path in image_path.
        try (Cursor c = activity.getContentResolver().query(ImageCaptureEntry.CONTENT_URI,
                new String[]{"filUpload", "image_path"}, "is_synced=0", null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(name, c.getString(0));
            assertEquals(file.getAbsolutePath(), c.getString(1));
        }
        // The form keeps the name that the queued upload carries.
        new ChooseCameraType(activity, new ImageView(activity));
        // Request code 100 with the picker's result intent yields the same bare name, so the
        // form's field and the upload row agree.
        assertEquals(name, ChooseCameraType.onResult(100, Activity.RESULT_OK, shadow.getResultIntent()));
    }

    @Test
    public void cancelledPhotoReturnsNothingAndQueuesNothing() {
        ImagePickerActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        // A cancelled camera gives no result intent at all, and the capture table stays empty.
        assertNull(shadow.getResultIntent());
        try (Cursor c = activity.getContentResolver().query(ImageCaptureEntry.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    private ImagePickerActivity start() {
        Intent intent = new Intent().putExtra("image_picker_option", 0);
        return Robolectric.buildActivity(ImagePickerActivity.class, intent).setup().get();
    }
}
