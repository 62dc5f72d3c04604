/*
 * Reads and updates the local sync tables through a ContentResolver. Rows are turned into
 * name/value pairs ready to post, and updateSynced flags them once the server has accepted them.
 */
package com.bratedex.mobil.SyncUtils.HelperUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state besides the resolver, so one instance can serve every service of a sync run.
 */
public class DataSyncModel {
    ContentResolver contentResolver;

    public DataSyncModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Every value of the column in the table, mapped to itself. An empty where selects all rows.
     */
    public HashMap<String, String> getUniqueColumn(Uri uri, String column, String where) {
        HashMap<String, String> values = new HashMap<>();
        // An empty where is passed as a null selection, which applies no filter.
        Cursor cursor = contentResolver.query(uri, new String[]{column}, where.isEmpty() ? null : where, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Equal values collapse into one key, so the map holds each distinct value once.
                values.put(cursor.getString(0), cursor.getString(0));
            }
            cursor.close();
        }
        return values;
    }

    /**
     * The rows the where condition selects, each as name/value pairs of its columns, without _id,
     * is_synced and empty (null) columns.
     */
    public ArrayList<List<NameValuePair>> getPendingRows(Uri uri, String where) {
        ArrayList<List<NameValuePair>> rows = new ArrayList<>();
        // A null projection returns every column, so the row carries all columns except the ones
        // skipped below.
        Cursor cursor = contentResolver.query(uri, null, where.isEmpty() ? null : where, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                List<NameValuePair> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    String name = cursor.getColumnName(i);
                    // A column is left out when its value is null. For example, a row with _id=5,
                    // column_id=17, remark=null and is_synced=0 becomes the single pair
                    // column_id=17.
                    if (!name.equals("_id") && !name.equals("is_synced") && cursor.getString(i) != null) {
                        row.add(new BasicNameValuePair(name, cursor.getString(i)));
                    }
                }
                // A row whose columns are all skipped is still added, as an empty list.
                rows.add(row);
            }
            cursor.close();
        }
        return rows;
    }

    /**
     * Flags every row whose unique column equals the value, so duplicates are all flagged and no
     * match changes nothing.
     */
    public void updateSynced(Uri uri, String uniqueColumn, String value) {
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        // The value is bound as an argument, but the column name is concatenated into the SQL, so
        // it must be a real column of the table.
        contentResolver.update(uri, values, uniqueColumn + "=?", new String[]{value});
    }
}
