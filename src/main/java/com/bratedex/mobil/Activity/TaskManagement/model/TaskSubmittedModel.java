/*
 * Writes one row per task answer to the submitted-task table through the content resolver and can
 * later mark rows as synced. Each insert gets a new column_id from Maths.getUniqueNumber, the
 * employee and role ids from the session, the fields of the answer, and is_synced 0. updateSynced
 * sets is_synced to 1 on the row whose column_id matches.
 */
package com.bratedex.mobil.Activity.TaskManagement.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.HelperUtils.Maths;
import com.bratedex.mobil.SyncUtils.data.DataContract;

public class TaskSubmittedModel {
    private SessionManager session;
    private ContentResolver contentResolver;

    public TaskSubmittedModel(ContentResolver contentResolver, Context mContext) {
        this.contentResolver = contentResolver;
        session = new SessionManager(mContext);
    }


    public void insertTaskSubmitData(TaskSubmitInfo taskSubmitInfo) {
        ContentValues cvTaskSubmitData = new ContentValues();
        cvTaskSubmitData.put("column_id", Maths.getUniqueNumber());
        cvTaskSubmitData.put("emp_id", Integer.valueOf(session.getEmpId()));
        cvTaskSubmitData.put("role_id", Integer.valueOf(session.getRoleId()));
        cvTaskSubmitData.put("task_id", taskSubmitInfo.getTask_id());
        cvTaskSubmitData.put("reason", taskSubmitInfo.getReason());
        cvTaskSubmitData.put("status", taskSubmitInfo.getStatus());
        cvTaskSubmitData.put("done_status", taskSubmitInfo.getDone_status());
        // is_synced 0 marks the row as not yet sent; updateSynced changes it to 1.
        cvTaskSubmitData.put("is_synced", 0);
        contentResolver.insert(DataContract.tbldTaskSubmitedData.CONTENT_URI, cvTaskSubmitData);
    }

    public void updateSynced(String server_column_id) {
        Log.e("server_columnId", server_column_id);
        ContentValues cvUpdate = new ContentValues();
        cvUpdate.put("is_synced", 1);
        // Matches on column_id; a value that matches no row updates nothing.
        contentResolver.update(DataContract.tbldTaskSubmitedData.CONTENT_URI,
                cvUpdate, "column_id=?", new String[]{server_column_id});
    }
}
