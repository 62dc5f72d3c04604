package com.bratedex.mobil;

import static com.bratedex.mobil.SiteTest.count;
import static com.bratedex.mobil.SiteTest.error;
import static com.bratedex.mobil.SiteTest.idle;
import static com.bratedex.mobil.SiteTest.only;
import static com.bratedex.mobil.SiteTest.pickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.bratedex.mobil.Activity.Complain.ComplainActivity;
import com.bratedex.mobil.Activity.Complain.DealerComplainActivity;
import com.bratedex.mobil.Activity.ImagePickerActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/** Client and dealer complaints, from the form to the stand-in, the first photo with them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form shows the photo through ImageDecoder
public class ComplainTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        Path root = Paths.get(System.getProperty("java.io.tmpdir"), "core-external-storage");
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        app = ApplicationProvider.getApplicationContext();
        server = TestSupport.startServer();
        TestSupport.initWorkManager(app);
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        TestSupport.giveLocation(23.8, 90.4);
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void complaintWithPhotoReachesServer() throws IOException {
        ComplainActivity form = Robolectric.buildActivity(ComplainActivity.class).setup().visible().get();
        fill(form, R.id.at_client_name, "Rahman Traders", R.id.at_complain_type, R.id.et_remarks);
        String photo = takePhoto(form, R.id.takeImage1);
        form.findViewById(R.id.btnSubmitComplain).performClick();
        idle();

        assertTrue(form.isFinishing());
        Map<String, String> sent = only(server.rows("SUBMIT_COMPLAIN"));
        assertEquals("1", sent.get("customer_id"));
        assertEquals("1", sent.get("complain_type_id"));
        assertEquals("Cracks in the tiles", sent.get("complain_details"));
        assertEquals(photo, sent.get("image1"));
        assertEquals("", sent.get("image2"));
        assertEquals("23.8", sent.get("lat"));
        assertEquals("101", sent.get("emp_id"));
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:8085/images/" + photo).openConnection();
        assertEquals(200, get.getResponseCode());
    }

    @Test
    public void complaintWithoutRemarksOrFirstPhotoIsRefused() throws IOException {
        ComplainActivity form = Robolectric.buildActivity(ComplainActivity.class).setup().visible().get();
        fill(form, R.id.at_client_name, "Rahman Traders", R.id.at_complain_type, R.id.et_remarks);
        takePhoto(form, R.id.takeImage2);
        form.findViewById(R.id.btnSubmitComplain).performClick();
        assertTrue(ShadowToast.showedToast("First image is mandatory"));
        assertNull(error(form, R.id.til_remarks));

        takePhoto(form, R.id.takeImage1);
        ((TextView) form.findViewById(R.id.et_remarks)).setText("");
        form.findViewById(R.id.btnSubmitComplain).performClick();
        assertEquals("Can not be empty", error(form, R.id.til_remarks));
        idle();

        assertFalse(form.isFinishing());
        assertEquals(0, count(DataContract.ComplainEntry.CONTENT_URI, null));
        assertTrue(server.rows("SUBMIT_COMPLAIN").isEmpty());
    }

    @Test
    public void dealerComplaintReachesServer() {
        DealerComplainActivity form = Robolectric.buildActivity(DealerComplainActivity.class).setup().visible().get();
        assertEquals("Dealer Complain", form.getSupportActionBar().getTitle().toString());
        fill(form, R.id.at_dealer_name, "City Tiles Dealer", R.id.at_dealer_complain_type, R.id.et_dealer_remarks);
        form.findViewById(R.id.btnSubmitComplain).performClick();
        idle();

        assertTrue(form.isFinishing());
        Map<String, String> sent = only(server.rows("SUBMIT_COMPLAIN_DEALER"));
        assertEquals("1", sent.get("dealer_id"));
        assertEquals("1", sent.get("complain_type_id"));
        assertEquals("Cracks in the tiles", sent.get("complain_details"));
        assertEquals(0, count(DataContract.DealerComplainEntry.CONTENT_URI, "is_synced=0"));
    }

    private static void fill(AppCompatActivity form, int nameId, String name, int typeId, int remarksId) {
        form.findViewById(nameId).performClick();
        pickInDialog(name);
        AutoCompleteTextView type = form.findViewById(typeId);
        type.showDropDown();
        idle();
        assertEquals("Product quality", type.getAdapter().getItem(0));
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0);
        assertEquals("Product quality", type.getText().toString());
        ((TextView) form.findViewById(remarksId)).setText("Cracks in the tiles");
    }

    /** Taps the photo button, picks "From Camera" and answers the camera; returns the image name. */
    private static String takePhoto(Activity form, int buttonId) throws IOException {
        form.findViewById(buttonId).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ShadowActivity picker = shadowOf(Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get());
        Intent camera = picker.getNextStartedActivityForResult().intent;
        String name = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
        try (OutputStream out = new FileOutputStream(new File(dcim, name))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        picker.receiveResult(camera, Activity.RESULT_OK, new Intent());
        shadowOf(form).receiveResult(pick, picker.getResultCode(), picker.getResultIntent());
        return name;
    }
}
