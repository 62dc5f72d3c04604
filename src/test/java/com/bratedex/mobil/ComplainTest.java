/*
 * Drives ComplainActivity and DealerComplainActivity through their forms and checks what the
 * server receives. setUp signs in, downloads reference data and sets a location. fill picks a
 * client or dealer in the list dialog, chooses the first complaint type and types remarks. Each
 * test then checks the submitted row's ids, text, photo names and position, or that validation
 * keeps the form open and writes nothing locally or remotely.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.mobil.Activity.Complain.ComplainActivity;
import com.bratedex.mobil.Activity.Complain.DealerComplainActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/** Client and dealer complaints, from the form to the stand-in, the first photo with them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form shows the photo through ImageDecoder
public class ComplainTest extends TestSupport {

    @Before
    public void setUp() {
        useSharedStorage();
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        // The lat sent with a complaint comes from here, so 23.8 appears as "23.8" in the
        // submitted row.
        TestSupport.giveLocation(23.8, 90.4);
    }

    @Test
    public void complaintWithPhotoReachesServer() throws Exception {
        ComplainActivity form = Robolectric.buildActivity(ComplainActivity.class).setup().visible().get();
        fill(form, R.id.at_client_name, "Rahman Traders", R.id.at_complain_type, R.id.et_remarks);
        String photo = takePhoto(form, form.findViewById(R.id.takeImage1));
        form.findViewById(R.id.btnSubmitComplain).performClick();
        idle();

        assertTrue(form.isFinishing());
        Map<String, String> sent = only(server.rows("SUBMIT_COMPLAIN"));
        assertEquals("1", sent.get("customer_id"));
        assertEquals("1", sent.get("complain_type_id"));
        assertEquals("Cracks in the tiles", sent.get("complain_details"));
        // image1 carries the name takePhoto returned. The unused second slot is sent as an empty
        // string rather than left out.
        assertEquals(photo, sent.get("image1"));
        assertEquals("", sent.get("image2"));
        assertEquals("23.8", sent.get("lat"));
        assertEquals("101", sent.get("emp_id"));
        // The photo file itself must also have reached the server's images path, so a GET for it
        // answers 200.
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:8085/images/" + photo).openConnection();
        assertEquals(200, get.getResponseCode());
    }

    @Test
    public void complaintWithoutRemarksOrFirstPhotoIsRefused() throws Exception {
        ComplainActivity form = Robolectric.buildActivity(ComplainActivity.class).setup().visible().get();
        fill(form, R.id.at_client_name, "Rahman Traders", R.id.at_complain_type, R.id.et_remarks);
        takePhoto(form, form.findViewById(R.id.takeImage2));
        form.findViewById(R.id.btnSubmitComplain).performClick();
        // A photo in slot 2 alone is refused before the remarks are checked: the toast shows and
        // the remarks field has no error yet.
        assertTrue(ShadowToast.showedToast("First image is mandatory"));
        assertNull(error(form, R.id.til_remarks));

        takePhoto(form, form.findViewById(R.id.takeImage1));
        ((TextView) form.findViewById(R.id.et_remarks)).setText("");
        form.findViewById(R.id.btnSubmitComplain).performClick();
        // With a photo now in slot 1, blank remarks are caught with a field error instead.
        assertEquals("Can not be empty", error(form, R.id.til_remarks));
        idle();

        assertFalse(form.isFinishing());
        // Neither refusal stores a local complaint or sends anything.
        assertEquals(0, count(DataContract.ComplainEntry.CONTENT_URI, null));
        assertTrue(server.rows("SUBMIT_COMPLAIN").isEmpty());
    }

    @Test
    public void cancelledPickerKeepsTheSlotsPhoto() throws Exception {
        ComplainActivity form = Robolectric.buildActivity(ComplainActivity.class).setup().visible().get();
        fill(form, R.id.at_client_name, "Rahman Traders", R.id.at_complain_type, R.id.et_remarks);
        String first = takePhoto(form, form.findViewById(R.id.takeImage1));
        String second = takePhoto(form, form.findViewById(R.id.takeImage2));
        // Cancelling the picker on slot 1 must not clear the photo already there, so both earlier
        // names still go out.
        cancelPhoto(form, form.findViewById(R.id.takeImage1));
        form.findViewById(R.id.btnSubmitComplain).performClick();
        idle();

        Map<String, String> sent = only(server.rows("SUBMIT_COMPLAIN"));
        assertEquals(first, sent.get("image1"));
        assertEquals(second, sent.get("image2"));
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
        // After the upload, no local dealer complaint is left with is_synced=0.
        assertEquals(0, count(DataContract.DealerComplainEntry.CONTENT_URI, "is_synced=0"));
    }

    /**
     * The name field opens a dialog rather than a dropdown, so it is clicked and then chosen with
     * pickInDialog. The type list's first entry is checked before it is picked.
     */
    private static void fill(AppCompatActivity form, int nameId, String name, int typeId, int remarksId) {
        form.findViewById(nameId).performClick();
        pickInDialog(name);
        AutoCompleteTextView type = form.findViewById(typeId);
        assertEquals("Product quality", type.getAdapter().getItem(0));
        pick(type, "Product quality");
        assertEquals("Product quality", type.getText().toString());
        ((TextView) form.findViewById(remarksId)).setText("Cracks in the tiles");
    }
}
