/*
 * Runs the sync engine against the server with the officer signed in. A pending row must be
 * uploaded and flagged, and full and per-table downloads must fill local tables and survive a
 * server that is down. A queued photo must be uploaded by the image worker. Uploads go through
 * SyncSingleTon.sync with a table name, downloads through downloadAll or the ParticularApiDataDown
 * worker, and photos through ImageUpWorker. Each result is checked by reading the content
 * provider.
 */
package com.bratedex.mobil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bratedex.mobil.Models.ImageModel;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.ImageUpWorker;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.ParticularApiDataDown;
import com.bratedex.mobil.SyncUtils.NetworkStream;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The sync engine against the stand-in server: uploads, downloads, photos and the login call. */
@RunWith(RobolectricTestRunner.class)
public class SyncEngineTest extends TestSupport {

    @Before
    public void setUp() {
        TestSupport.signIn(app, "officer");
    }

    @Test
    public void savedRowGoesUpAndIsMarkedSynced_staysPendingWhileServerIsDown() {
        // A dealer visit is saved in its own table but synced under the client table's name.
        Uri dealerVisits = DataContract.SubmitExistingVisitDealerEntry.CONTENT_URI;
        ContentValues visit = new ContentValues();
        visit.put("column_id", "7001");
        visit.put("dealer_id", "1");
        visit.put("remarks", "Stock checked");
        visit.put("is_synced", 0);
        app.getContentResolver().insert(dealerVisits, visit);

        // With the server down the upload fails, and the row must stay at is_synced 0 so that a
        // later sync retries it.
        TestSupport.stopServer();
        SyncSingleTon.getInstance().sync("TBL_SUBMIT_EXISTING_VISIT", app);
        assertEquals("0", column(dealerVisits, "is_synced").get(0));

        // The field is reassigned so that rows() reads from the running server.
        server = TestSupport.startServer();
        SyncSingleTon.getInstance().sync("TBL_SUBMIT_EXISTING_VISIT", app);
        assertEquals("1", column(dealerVisits, "is_synced").get(0));
        // The server files the row under the dealer table's name, although sync was called with
        // the client table's name.
        Map<String, String> received = server.rows("TBL_SUBMIT_EXISTING_VISIT_DEALER").get(0);
        assertEquals("7001", received.get("column_id"));
        assertEquals("Stock checked", received.get("remarks"));
        // The row carries no employee, so the session's is sent along.
        assertEquals("101", received.get("emp_id"));
        assertEquals("Officer", received.get("role_code"));
    }

    @Test
    public void fullDownloadFillsLookups_andKeepsThemWhenServerIsDown() {
        TestSupport.downloadAll(app);
        assertEquals(names(server.rows("TBL_CLIENT_DATA"), "client_name"), column(DataContract.ClientDataEntry.CONTENT_URI, "client_name"));
        assertEquals(names(server.rows("TBL_LEADS_CLIENT_DATA"), "customer_name"),
                column(DataContract.GetUnApprovedClient.CONTENT_URI, "customer_name"));
        assertEquals(names(server.rows("TBL_UPAZILA_DATA"), "name"), column(DataContract.getUri("TBL_UPAZILA_DATA"), "name"));
        // Downloaded rows are not pending uploads.
        assertTrue(column(DataContract.ClientDataEntry.CONTENT_URI, "is_synced").stream().allMatch("1"::equals));

        TestSupport.stopServer();
        TestSupport.downloadAll(app);
        // A second full download with the server down must not clear the lookups, so the count
        // still equals the server's.
        assertEquals(server.rows("TBL_CLIENT_DATA").size(), column(DataContract.ClientDataEntry.CONTENT_URI, "client_name").size());
    }

    @Test
    public void particularDownloadRefreshesOnlyTheNamedTable_andKeepsItWhenServerIsDown() {
        TestSupport.downloadAll(app);
        // Both rows are added after the full download, so only a download of the named table can
        // bring them.
        server.put("TBL_MESSAGE", row("column_id", "9", "sr_id", "101", "subject", "Meeting", "read_status", "1"));
        server.put("TBL_CLIENT_DATA", row("column_id", "9", "client_name", "Late Client"));

        // The assertions follow straight after enqueue, so the worker is expected to have finished
        // by then.
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(ParticularApiDataDown.class)
                .setInputData(new Data.Builder().putStringArray("tables", new String[]{"TBL_MESSAGE"}).build())
                .build());

        assertTrue(column(DataContract.getUri("TBL_MESSAGE"), "subject").contains("Meeting"));
        // The client table is not in "tables", so its new row must stay absent.
        assertTrue(!column(DataContract.ClientDataEntry.CONTENT_URI, "client_name").contains("Late Client"));

        TestSupport.stopServer();
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(ParticularApiDataDown.class)
                .setInputData(new Data.Builder().putStringArray("tables", new String[]{"TBL_MESSAGE"}).build())
                .build());
        assertTrue(column(DataContract.getUri("TBL_MESSAGE"), "subject").contains("Meeting"));
    }

    @Test
    public void queuedPhotoIsUploadedAndMarkedSynced() throws Exception {
        File photo = new File(app.getCacheDir(), "img_4711.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file holds known bytes, so the copy fetched back from the server can be compared
            // with them.
            out.write("jpeg-bytes".getBytes("UTF-8"));
        }
        new ImageModel(app.getContentResolver()).saveImage(photo.getAbsolutePath());
        // A queued photo whose file is not on disk is skipped, and stays pending although its name
        // holds the uploaded one's.
        new ImageModel(app.getContentResolver()).saveImage(new File(app.getCacheDir(), "site_img_4711.jpg").getAbsolutePath());

        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(ImageUpWorker.class));

        // filUpload holds the file name only, without the cache directory path.
        assertEquals(1, count(DataContract.ImageCaptureEntry.CONTENT_URI, "filUpload = 'img_4711.jpg' AND is_synced = 1"));
        assertEquals(1, count(DataContract.ImageCaptureEntry.CONTENT_URI, "filUpload = 'site_img_4711.jpg' AND is_synced = 0"));
        // Fetches the uploaded file back from the server's images/ path and expects the same bytes
        // written above.
        assertEquals("jpeg-bytes", new NetworkStream().getStream(
                app.getString(R.string.APPLICATION_URL) + "images/img_4711.jpg", 1, new ArrayList<>()));
    }

    /**
     * Returns one column for all rows, ordered by column_id, from the provider at the given URI.
     */
    private List<String> column(Uri uri, String column) {
        List<String> values = new ArrayList<>();
        try (Cursor c = app.getContentResolver().query(uri, new String[]{column}, null, null, "column_id")) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    private static List<String> names(List<Map<String, String>> rows, String column) {
        // Sorts the list it is given in place and compares column_id as strings, so "10" comes
        // before "9".
        rows.sort((a, b) -> a.get("column_id").compareTo(b.get("column_id")));
        List<String> values = new ArrayList<>();
        for (Map<String, String> r : rows) values.add(r.get(column));
        return values;
    }

    /**
     * Reads its arguments as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
     * on the last key.
     */
    private static Map<String, String> row(String... keyValues) {
        Map<String, String> row = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) row.put(keyValues[i], keyValues[i + 1]);
        return row;
    }
}
