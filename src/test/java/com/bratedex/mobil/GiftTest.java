/*
 * Drives gift distribution for a signed-in officer with downloaded data and a fixed location. One
 * test opens the form from the beneficiary list, adds five Umbrellas, attaches a camera photo and
 * submits. It then checks what the server received, the stock on the server and on the device, the
 * sync flag and the new list row. The other test checks the quantity rules of the add button.
 * stockFor selects an item and reads its stock label, and column reads one value from a content
 * provider row.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.GiftDistribution.BeneficiaryListActivity;
import com.bratedex.mobil.Activity.GiftDistribution.DistributeGiftActivity;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** ASP gift distribution: within the available stock, up to the stand-in and back to the stock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form shows the photo through ImageDecoder
public class GiftTest extends TestSupport {

    /**
     * Runs before each test: signs in as the officer, downloads every table and fixes the location
     * at 23.81, 90.41, so each test starts from the same downloaded stock.
     */
    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
        TestSupport.downloadAll(app);
        TestSupport.giveLocation(23.81, 90.41);
    }

    @Test
    public void distributionLowersTheStock() throws IOException {
        // setup() takes the list through create, start and resume; the controller is kept so the
        // list can later be paused and resumed to reload its rows.
        ActivityController<BeneficiaryListActivity> list = Robolectric.buildActivity(BeneficiaryListActivity.class).setup();
        list.get().findViewById(R.id.addPeople).performClick();
        // The add button opens the form by intent, and that same intent builds the form, so it
        // starts as the list would start it.
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        DistributeGiftActivity gift = Robolectric.buildActivity(DistributeGiftActivity.class, open).setup().visible().get();

        // The client type is set to New Client before the name and mobile are typed into the form.
        pick(gift.findViewById(R.id.atClientType), "New Client");
        ((TextView) gift.findViewById(R.id.etName)).setText("Jamal Uddin");
        ((TextView) gift.findViewById(R.id.etMobile)).setText("01711000555");
        // The stock starts at 20; after giving 5, the server, the local table and a fresh download
        // must all show 15 (20 - 5).
        assertEquals("Available Quantity : 20", stockFor(gift, "Umbrella"));
        ((TextView) gift.findViewById(R.id.etQuantity)).setText("5");
        // An accepted add puts the item and its quantity into the added list, which then holds
        // exactly one row.
        gift.findViewById(R.id.icAdd).performClick();
        assertEquals(1, ((RecyclerView) gift.findViewById(R.id.addedItemRV)).getAdapter().getItemCount());

        // The photo button starts an activity for a result; its request intent is captured so the
        // reply can be matched to it.
        gift.findViewById(R.id.btnTakeImage).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(gift).getNextStartedActivityForResult();
        // A real 4 by 4 JPEG is written to the cache so the path returned to the form points at a
        // decodable file.
        File photo = new File(app.getCacheDir(), "Beneficiary1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The reply carries the photo's file Uri under the extra path, where the form reads it.
        shadowOf(gift).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(photo)));
        gift.findViewById(R.id.submitBtn).performClick();
        idle();
        assertTrue(gift.isFinishing());

        assertEquals(1, server.rows("SUBMIT_DISTRIBUTED_GIFT").size());
        Map<String, String> sent = server.rows("SUBMIT_DISTRIBUTED_GIFT").get(0);
        assertEquals("Jamal Uddin", sent.get("beneficiary_name"));
        assertEquals("01711000555", sent.get("beneficiary_mobile"));
        // The server gets the image name as beneficiary1.jpg, in lower case, while the file on
        // disk is Beneficiary1.jpg.
        assertEquals("beneficiary1.jpg", sent.get("beneficiary_image"));
        // datas holds the added items as a JSON array whose item id and quantity are both strings.
        assertEquals("[{\"item_id\":\"1\",\"distribute_qty\":\"5\"}]", sent.get("datas"));
        assertEquals("15", server.rows("TBL_ASP_GIFT_INVENTORY_DATA").get(0).get("units_available"));
        // The local distribution row with the column_id that was sent is now marked synced.
        assertEquals("1", column(DataContract.DistributedGiftEntry.CONTENT_URI, "is_synced", "column_id", sent.get("column_id")));
        assertEquals("15", column(DataContract.GiftItemEntry.CONTENT_URI, "units_available", "gift_item_id", "1"));

        // Pausing and resuming the list makes it reload and show the new beneficiary with one
        // item.
        list.pause().resume();
        View row = row(list.get().findViewById(R.id.peopleListRV), 0);
        assertEquals("Jamal Uddin", text(row, R.id.beneficiaryNameTv));
        assertEquals("1", text(row, R.id.itemCount));

        // A later download keeps the lowered stock.
        TestSupport.downloadAll(app);
        // Built without the list's intent, the form still offers Umbrella with its stock label.
        DistributeGiftActivity next = Robolectric.buildActivity(DistributeGiftActivity.class).setup().visible().get();
        assertEquals("Available Quantity : 15", stockFor(next, "Umbrella"));
    }

    @Test
    public void quantityMustBeAvailable() {
        // This test never reads the T-Shirt stock, but its checks show that 15 is accepted and 16
        // is refused.
        DistributeGiftActivity gift = Robolectric.buildActivity(DistributeGiftActivity.class).setup().visible().get();
        stockFor(gift, "T-Shirt");
        RecyclerView added = gift.findViewById(R.id.addedItemRV);

        ((TextView) gift.findViewById(R.id.etQuantity)).setText("16");
        gift.findViewById(R.id.icAdd).performClick();
        assertEquals("Quantity is not available", ShadowToast.getTextOfLatestToast());
        ((TextView) gift.findViewById(R.id.etQuantity)).setText("0");
        gift.findViewById(R.id.icAdd).performClick();
        assertEquals("Enter greater than 0", ShadowToast.getTextOfLatestToast());
        // Neither refused add creates an adapter, so the list has none until the first accepted
        // item.
        assertNull(added.getAdapter());

        ((TextView) gift.findViewById(R.id.etQuantity)).setText("15");
        gift.findViewById(R.id.icAdd).performClick();
        // Fifteen, the whole available stock, is accepted as a single row.
        assertEquals(1, added.getAdapter().getItemCount());
    }

    /**
     * Picks the item in the gift dropdown and returns the stock label's text, such as Available
     * Quantity : 20.
     */
    private static String stockFor(DistributeGiftActivity gift, String item) {
        pick(gift.findViewById(R.id.atGiftItem), item);
        return text(gift, R.id.etStock);
    }

    /**
     * Queries uri for one column where key equals value and asserts exactly one row matches. It
     * returns that row's value as a string, and try-with-resources closes the cursor.
     */
    private String column(Uri uri, String column, String key, String value) {
        try (Cursor c = app.getContentResolver().query(uri, new String[]{column}, key + " = ?", new String[]{value}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }
}
