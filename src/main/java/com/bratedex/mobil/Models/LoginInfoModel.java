/*
 * Writes a login record (employee and role from the session, time, location, app version) as
 * unsynced, and later flags it as synced using the caller-supplied column id.
 */
package com.bratedex.mobil.Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.util.Log;

import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;

public class LoginInfoModel {
    ContentResolver contentResolver;

    public LoginInfoModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * columnId is the key that updateSynced later matches. The two time columns read the clock
     * separately, so they can differ by a millisecond.
     */
    public void insertLoginInfo(SessionManager sessionManager, String lat, String lon, String columnId, String apk_version){

        ContentValues values = new ContentValues();
        values.put("column_id", columnId);
        values.put("emp_id", sessionManager.getEmpId());
        values.put("emp_role", sessionManager.getRoleId());
        values.put("date_time", System.currentTimeMillis());
        values.put("curr_time", System.currentTimeMillis());
        values.put("lat", lat);
        values.put("lon", lon);
        values.put("apk_version", apk_version);
        values.put("is_synced", 0);

        contentResolver.insert(DataContract.LoginInfoEntry.CONTENT_URI, values);
    }


    public void updateSynced(String columnId){
        Log.e("server_columnId", columnId);
        ContentValues values = new ContentValues();
        values.put("is_synced", 1);
        // Matches column_id as text, so the id must equal the one insertLoginInfo stored.
        contentResolver.update(DataContract.LoginInfoEntry.CONTENT_URI, values, "column_id=?", new String[]{columnId});

    }
}
