package com.bratedex.mobil.SyncUtils.HelperUtils;

import android.content.ContentValues;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads the server's answers. Table answers have the shape {"<table>":{"data":[rows]}}, rows keyed
 * by the table's column names.
 */
public class JsonParser {

    /**
     * The rows of the answer keyed by column_id, each with every value of the row and is_synced=1
     * unless the row says otherwise. An empty or invalid answer gives an empty map.
     */
    public static HashMap<String, ContentValues> getColIdAndValues(String output, String tableName) {
        HashMap<String, ContentValues> rows = new HashMap<>();
        JSONArray data = getData(output, tableName);
        if (data == null) {
            return rows;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.optJSONObject(i);
            if (row == null || !row.has("column_id")) {
                continue;
            }
            ContentValues values = new ContentValues();
            Iterator<String> keys = row.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (row.isNull(key)) {
                    values.putNull(key);
                } else {
                    values.put(key, row.optString(key));
                }
            }
            if (!values.containsKey("is_synced")) {
                values.put("is_synced", 1);
            }
            rows.put(row.optString("column_id"), values);
        }
        return rows;
    }

    /**
     * True when the answer carries the table's data list, even an empty one.
     */
    public static boolean hasTable(String output, String tableName) {
        return getData(output, tableName) != null;
    }

    /**
     * The stored image name of an upload answer {"image_name":"..."}, or null.
     */
    public static String ifValidJSONGetImageName(String output, Context context) {
        try {
            String name = new JSONObject(output).optString("image_name");
            return name.isEmpty() ? null : name;
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONArray getData(String output, String tableName) {
        try {
            return new JSONObject(output).getJSONObject(tableName).getJSONArray("data");
        } catch (Exception e) {
            return null;
        }
    }
}
