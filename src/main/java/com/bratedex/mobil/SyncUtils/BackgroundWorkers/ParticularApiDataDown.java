/*
 * Downloads server data for a requested set of local tables and replaces each table's rows with
 * the result. doWork reads the service names passed in the input data under "tables".
 * getAllTableNames matches them against the services entries in the sync_data_down.xml asset and
 * collects each table name and url into the tableInfo field. downloadAllData then fetches each url
 * in list order and passes the parsed rows to insert. When the loop ends, the work reports success
 * with isCompleted set to true, including when a table's response held nothing usable.
 */
package com.bratedex.mobil.SyncUtils.BackgroundWorkers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataServices;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataSync;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataSyncModel;
import com.bratedex.mobil.SyncUtils.HelperUtils.JsonParser;
import com.bratedex.mobil.SyncUtils.NetworkStream;
import com.bratedex.mobil.SyncUtils.data.DBHandler;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ParticularApiDataDown extends Worker
{

    private static final String TAG = DataDownWorker.class.getSimpleName();
    private DataServices dataServices;
    private DBHandler dbHandler;
    private ContentResolver contentResolver;
    /**
     * Holds one map per matched service, with the keys tableName and url; it starts empty in the
     * constructor and getAllTableNames appends to it.
     */
    private ArrayList<HashMap<String, String>> tableInfo;
    private SessionManager sessionManager;

    public ParticularApiDataDown(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
        contentResolver = context.getContentResolver();
        tableInfo = new ArrayList<>();
        sessionManager = new SessionManager(context);
    }

    @NonNull
    @Override
    public Result doWork()
    {
        int startTime=(int )System.currentTimeMillis();
        Log.e(TAG, "Download Start: " + System.currentTimeMillis());

        // If the input has no "tables" array, looping over it in getAllTableNames throws at the
        // first services element. The catch absorbs that, and this loop then runs zero times.
        tableInfo = getAllTableNames(getInputData().getStringArray("tables"));
        for(int i = 0; i < tableInfo.size(); i++)
        {
            String tableName = tableInfo.get(i).get("tableName");
            String url = tableInfo.get(i).get("url");
            Log.e(TAG, "doWork: " + tableName + " " + url);

            downloadAllData(tableName, url);
        }


        // timer end
        int totalTime=(int )(System.currentTimeMillis()-startTime);
        Log.e(TAG, "Download End: " + System.currentTimeMillis());
        // Splits the elapsed milliseconds into hours, minutes and seconds by subtracting the
        // larger units already counted. For example, 3,725,000 ms gives 1 hour, 62 − 60 = 2
        // minutes and 3,725 − 3,720 = 5 seconds, logged as 01:02:05.
        Log.e("TotalTimeRequired",
                String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(totalTime),
                        TimeUnit.MILLISECONDS.toMinutes(totalTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalTime)),
                        TimeUnit.MILLISECONDS.toSeconds(totalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalTime)))
        );

        // Indicate whether the work finished successfully with the Result
        return Result.success(new Data.Builder().putString("isCompleted", "true").build());
    }



    // get all required table names from assets
    private ArrayList<HashMap<String, String>> getAllTableNames(String[] dataDownServices)
    {
        AssetManager assetManager = getApplicationContext().getAssets();
        try
        {

            // Any failure from here on, such as a missing asset or malformed XML, is caught below.
            // The list then holds only the matches found before the failure.
            InputStream inputStream = assetManager.open("sync_data_down.xml");

            // Construct the Document object from the stream
            InputSource inputSource = new InputSource(inputStream);

            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = builder.parse(inputSource);

            //Normalize
            document.getDocumentElement().normalize();

            NodeList nodeList = document.getElementsByTagName("services");
            for(int i = 0; i < nodeList.getLength(); i++)
            {
                Node nNode = nodeList.item(i);
                if(nNode.getNodeType() == Node.ELEMENT_NODE)
                {
                    Element eElement = (Element) nNode;
                    String tableName = eElement.getAttribute("service");
                    // Each requested name equal to this service adds an entry, so a name passed
                    // twice, or a service listed twice in the XML, is downloaded twice.
                    for(String table : dataDownServices)
                    {
                        if(tableName.equals(table))
                        {


                            String url = eElement.getAttribute("url");
                            String post_type = eElement.getAttribute("http_method");
                            String unique_column = eElement.getAttribute("unique_column");
                            String where = eElement.getAttribute("where_condition");

                            Log.e(TAG, "DATA_DOWN_TABLE_NAME "+tableName );
                            new DataSync(url, post_type, unique_column, where).setServiceName(tableName);

                            HashMap<String, String> tableHash = new HashMap<>();
                            tableHash.put("tableName", tableName);
                            tableHash.put("url", url);
                            tableInfo.add(tableHash);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return tableInfo;
    }

    // get all required data of table and updating database
    private void downloadAllData(String table_name, String url)
    {
        List<NameValuePair> reqParam = new ArrayList<>();

        // Every request carries the role code and employee id taken from the session manager.
        reqParam.add(new BasicNameValuePair("role_code", sessionManager.getRoleCode()));
        reqParam.add(new BasicNameValuePair("emp_id", String.valueOf(sessionManager.getEmpId())));

        // The XML url attribute is appended to the APPLICATION_URL string resource to form the
        // full address.
        String getURI = getApplicationContext().getString(R.string.APPLICATION_URL).concat(url);
        Log.e("GET_DATA====>",getURI);
        String output = new NetworkStream().getStream(getURI, 2, reqParam);
        Log.e("RESPONSE====>",output);
        // Parses the response into one ContentValues per row for this table; these rows reach
        // insert only if the check below passes.
        HashMap<String, ContentValues> hashMap = JsonParser.getColIdAndValues(output, table_name);
        Uri uri = DataContract.getUri(table_name);

        HashMap<String, String> keyName = new DataSyncModel(contentResolver).getUniqueColumn(uri, "column_id", "" );

        // A failed request or an answer without the table keeps the rows the table holds.
        if (JsonParser.hasTable(output, table_name))
        {
            insert(keyName, hashMap, uri,table_name);
        }
    }

    public void insert( HashMap<String, String> keyName, HashMap<String, ContentValues> hashMap, Uri uri, String table_name)
    {
        dbHandler = new DBHandler(getApplicationContext());
        SQLiteDatabase sqlDB = dbHandler.getWritableDatabase();

        try
        {
            sqlDB.beginTransaction();
            // The table is emptied before the new rows go in, so it ends up holding only what this
            // download returned. The emptying is undone with the inserts.
            sqlDB.delete(table_name, null, null);
            long rowcount = 0;
            for(String keyAttr : hashMap.keySet())
            {
                // SQLiteDatabase.insert returns -1 instead of throwing when a row fails, so such a
                // row is only logged with a row count of -1 and the transaction still commits
                // without it.
                rowcount = sqlDB.insert(table_name, null, hashMap.get(keyAttr));

                Log.d(TAG, "DATA_INSERTED: "+uri.getPath() +"/ ROW_COUNT: "+rowcount);
            }

            // Only reaching this line commits; an exception earlier skips it, so endTransaction in
            // the finally block rolls back the delete and any inserts already made.
            sqlDB.setTransactionSuccessful();
        }
        finally
        {
            sqlDB.endTransaction();
            // A new DBHandler and connection are opened on each call and closed here, so no
            // connection stays open between tables.
            sqlDB.close();
        }
    }

    private void displayNotification(String task, String desc) {

        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist from Android O on, so the WorkManager channel must be
        // created there before anything is posted to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel =
                    new NotificationChannel("WorkManager", "manager",
                            NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                "WorkManager")
                .setContentTitle(task)
                .setContentText(desc)
                .setSmallIcon(R.mipmap.ic_launcher);
        // The fixed id 1 makes each call replace the notification from the previous call.
        notificationManager.notify(1, builder.build());
    }
}
