/*
 * Runs as a background job that walks the upload services in asset order. For each service it
 * reads the pending rows through DataSyncModel, posts each row with NetworkStream and passes the
 * answer to JsonParser. Only the column_id keys found in the server's answer are marked sent, so a
 * row whose post fails or is not echoed back stays pending for the next run. Gift distribution
 * rows also update the gift inventory for each accepted id. The parent's image upload runs only
 * after every table is done.
 */
package com.bratedex.mobil.SyncUtils.BackgroundWorkers;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.bratedex.mobil.Activity.GiftDistribution.AspRepository;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataServices;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataSync;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.mobil.SyncUtils.HelperUtils.JsonParser;
import com.bratedex.mobil.SyncUtils.NetworkStream;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.List;

/**
 * Uploads the pending rows of every table in sync_data_up.xml, one form post per row, and marks
 * the rows the server accepts as synced. Then it uploads the pending images, as ImageUpWorker does.
 * It always succeeds, so a download chained after it still runs.
 */
public class DataUpWorker extends ImageUpWorker
{

    public DataUpWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork()
    {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        DataSyncModel dataSyncModel = new DataSyncModel(getApplicationContext().getContentResolver());
        String baseUrl = getApplicationContext().getString(R.string.APPLICATION_URL);

        // A missing or unreadable asset gives an empty list, so no table is sent and only the
        // image upload runs.
        for (DataSync service : DataServices.getServices(getApplicationContext(), "sync_data_up.xml"))
        {
            Uri uri = DataContract.getUri(service.getServiceName());
            for (List<NameValuePair> row : dataSyncModel.getPendingRows(uri, service.getWhereCondition()))
            {
                // Session values only fill gaps. A row that already carries role_code or emp_id
                // keeps its own value. Because null columns are left out of the row, a null column
                // in the table gets the session value.
                addIfMissing(row, "role_code", sessionManager.getRoleCode());
                addIfMissing(row, "emp_id", String.valueOf(sessionManager.getEmpId()));
                // Method 2 posts the pairs as a form. A failed call or an error status gives "",
                // which JsonParser turns into an empty map, so the loop below does nothing for
                // this row.
                String output = new NetworkStream().getStream(baseUrl.concat(service.getUrl()), 2, row);
                for (String columnId : JsonParser.getColIdAndValues(output, service.getServiceName()).keySet())
                {
                    // Sets is_synced on the rows whose unique column equals the id the server
                    // returned, not on the row just posted by position.
                    dataSyncModel.updateSynced(uri, service.getUniqueColumn(), columnId);
                    if (service.getServiceName().equals("SUBMIT_DISTRIBUTED_GIFT"))
                    {
                        new AspRepository(getApplicationContext().getContentResolver());
                        AspRepository.updateGiftItemInventory(columnId);
                    }
                }
            }
        }
        super.doWork();
        return Result.success();
    }

    /**
     * Compares names exactly, case included. The new pair is appended after every existing pair.
     */
    private void addIfMissing(List<NameValuePair> row, String name, String value)
    {
        for (NameValuePair pair : row)
        {
            if (pair.getName().equals(name))
            {
                return;
            }
        }
        row.add(new BasicNameValuePair(name, value));
    }
}
