/*
 * Reads the sync state of local tables through the content resolver, for the home counters and the
 * sync log. The table names come from DataServices for one of two XML lists. They are then passed
 * to getSyncStatusData or getDownloadedData, which query each table's DataContract Uri and build
 * display items. The two counting methods tally the items from getSyncStatusData by their
 * is_synced text. Nothing is kept between calls.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.bratedex.mobil.Models.Pojo.DownloadedDataList;
import com.bratedex.mobil.Models.Pojo.SyncedDataList;
import com.bratedex.mobil.SyncUtils.HelperUtils.DataServices;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import java.util.ArrayList;

/**
 * Sync state of the local tables for the home counters and the sync log. The upload tables are
 * the services of sync_data_up.xml (the ones DataUpWorker sends), the download tables those of
 * sync_data_down.xml. Every call returns a new list.
 */
public class SyncDataLogViewModel extends AndroidViewModel {

    public SyncDataLogViewModel(@NonNull Application application) {
        super(application);
    }

    public ArrayList<String> getSqliteUpTableNames(Context context) {
        return DataServices.getServiceNames(context, "sync_data_up.xml");
    }

    public ArrayList<String> getSqliteDownTableNames(Context context) {
        return DataServices.getServiceNames(context, "sync_data_down.xml");
    }

    /**
     * One item per record of each table, with its is_synced value; synced rows are drawn green,
     * pending ones red.
     */
    public ArrayList<SyncedDataList> getSyncStatusData(ArrayList<String> tableNames, Context context) {
        ArrayList<SyncedDataList> list = new ArrayList<>();
        for (String table : tableNames) {
            // The projection order matters: index 0 is column_id and index 1 is is_synced in the
            // reads below. A null cursor skips that table without an error.
            Cursor cursor = context.getContentResolver().query(DataContract.getUri(table),
                    new String[]{"column_id", "is_synced"}, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String isSynced = cursor.getString(1);
                    // The colour is chosen by exact text match: is_synced "1" gets the green, and
                    // any other value gets the red. For example, values 1, 0 and null give green,
                    // red and red.
                    list.add(new SyncedDataList(table, cursor.getString(0), isSynced,
                            "1".equals(isSynced) ? Color.parseColor("#C8E6C9") : Color.parseColor("#FFCDD2")));
                }
                cursor.close();
            }
        }
        return list;
    }

    public int getNumberOfSyncedData(ArrayList<SyncedDataList> list) {
        int count = 0;
        for (SyncedDataList item : list) {
            if ("1".equals(item.getIs_synced())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts only the exact text "0", so items with null or any other value are in neither count.
     * Synced plus unsynced can therefore be less than the list size.
     */
    public int getNumberOfUnsyncedData(ArrayList<SyncedDataList> list) {
        int count = 0;
        for (SyncedDataList item : list) {
            if ("0".equals(item.getIs_synced())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Concatenates the per-table lists in the order of tableNames; an empty name list gives an
     * empty result.
     */
    public ArrayList<DownloadedDataList> getDownloadedData(ArrayList<String> tableNames, Context context) {
        ArrayList<DownloadedDataList> list = new ArrayList<>();
        for (String table : tableNames) {
            list.addAll(getSingleTableData(table, context));
        }
        return list;
    }

    /**
     * The column_id of every record of one download table.
     */
    public ArrayList<DownloadedDataList> getSingleTableData(String table, Context context) {
        ArrayList<DownloadedDataList> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(DataContract.getUri(table),
                new String[]{"column_id"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(new DownloadedDataList(table, cursor.getString(0), Color.parseColor("#E3F2FD")));
            }
            cursor.close();
        }
        return list;
    }
}
