/*
 * Runs as a WorkManager job. For each service listed in the download file, it posts the signed-in
 * role code and employee id to that service's URL and checks that the answer holds the service's
 * table. If it does, it hands the rows to the inherited insert along with that table's content
 * URI.
 */
package com.bratedex.mobil.SyncUtils.BackgroundWorkers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataServices;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataSync;
import com.bratedex.mobil.SyncUtils.HelperUtils.JsonParser;
import com.bratedex.mobil.SyncUtils.NetworkStream;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Downloads every table of sync_data_down.xml, in file order, as ParticularApiDataDown does for
 * the tables it is given. A table whose answer is empty or invalid keeps its rows.
 */
public class DataDownWorker extends ParticularApiDataDown
{

    public DataDownWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork()
    {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        String baseUrl = getApplicationContext().getString(R.string.APPLICATION_URL);

        for (DataSync service : DataServices.getServices(getApplicationContext(), "sync_data_down.xml"))
        {
            // A fresh parameter list is built for each table, and the session values are read
            // again each time.
            List<NameValuePair> reqParam = new ArrayList<>();
            reqParam.add(new BasicNameValuePair("role_code", sessionManager.getRoleCode()));
            reqParam.add(new BasicNameValuePair("emp_id", String.valueOf(sessionManager.getEmpId())));
            String table = service.getServiceName();
            String output = new NetworkStream().getStream(baseUrl.concat(service.getUrl()), 2, reqParam);
            // Only answers that contain the table by name are stored; a failed request leaves that
            // table alone, and the loop moves on to the next service.
            if (JsonParser.hasTable(output, table))
            {
                insert(new HashMap<>(), JsonParser.getColIdAndValues(output, table), DataContract.getUri(table), table);
            }
        }
        // Success is reported even when every table was skipped, so isCompleted "true" means only
        // that the loop ran, not that data arrived.
        return Result.success(new Data.Builder().putString("isCompleted", "true").build());
    }
}
