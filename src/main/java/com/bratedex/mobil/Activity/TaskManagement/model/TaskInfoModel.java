/*
 * Reads the tasks that have not yet been answered from the local SQLite database. The constructor
 * opens a writable database through DBHandler. getTaskList then selects each TBL_TASK_DATA row
 * whose column_id does not appear as a task_id in TBL_TASK_SUBMITTED_DATA and wraps its id and
 * description.
 */
package com.bratedex.mobil.Activity.TaskManagement.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bratedex.mobil.SyncUtils.data.DBHandler;

import java.util.ArrayList;

public class TaskInfoModel {
    SQLiteDatabase db;
    ContentResolver contentResolver;
    DBHandler mOpenHelper;

    public TaskInfoModel(Context mContext, ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
        mOpenHelper = new DBHandler(mContext);
        db = mOpenHelper.getWritableDatabase();
    }


    public ArrayList<TaskDetailsInfo> getTaskList() {
        ArrayList<TaskDetailsInfo> taskDetailsInfoArrayList = new ArrayList<>();
        ArrayList<String> columns = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        String[] projection = {"column_id", "description", "status"};
        // tasks that have not been submitted yet
        String sql = "SELECT t1.column_id, t1.description from TBL_TASK_DATA t1 WHERE t1.column_id NOT IN (SELECT task_id from TBL_TASK_SUBMITTED_DATA)";

        Cursor cr = db.rawQuery(sql, null);
        // With an empty result the loop is skipped and an empty list is returned.
        if (cr.moveToFirst()) {
            do {
                // Columns are read by index in the order of the SELECT: 0 is column_id and 1 is
                // description.
                String column_id = cr.getString(0);
                String description = cr.getString(1);

                taskDetailsInfoArrayList.add(new TaskDetailsInfo(column_id, description));
            } while (cr.moveToNext());
        }
        cr.close();
        return taskDetailsInfoArrayList;
    }
}
