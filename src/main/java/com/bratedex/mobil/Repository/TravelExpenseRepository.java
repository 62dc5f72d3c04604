/*
 * Stores travel-expense data through a ContentResolver: it reads transport types, saves single
 * expense lines, and saves a submitted expense. A submission bundles its lines into one Gson JSON
 * string in the expenses column. submitTravelExpense serialises the list it is handed and does not
 * read saved lines back. Both writes set is_synced to 0.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.mobil.Models.Pojo.TransportType;
import com.bratedex.mobil.Models.Pojo.TravelExpense;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TravelExpenseRepository {

    private final ContentResolver resolver;
    private static final String TAG = "TravelExpenseRepository";

    public TravelExpenseRepository(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public List<TransportType> getAllTransportType() {
        List<TransportType> transportTypes = new ArrayList<>();
        String[] cols = new String[]{"column_id", "name"};
        Cursor cursor = resolver.query(DataContract.TransportTypeEntry.CONTENT_URI, cols, null, null, null);

        // moveToNext from the position before the first row visits each row once, including the
        // first; an empty result skips the loop and returns an empty list.
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            String name = cursor.getString(1);

            transportTypes.add(new TransportType(id, name));
        }
        cursor.close();
        return transportTypes;
    }

    public void insertTravelExpenseLine(TravelExpense expense) {
        ContentValues values = new ContentValues();
        // The line's key comes from the expense object itself, not from the clock as in
        // submitTravelExpense.
        values.put("column_id", expense.getId());
        values.put("route_name", expense.getRoute_name());
        values.put("transport_type_id", expense.getTransport_type_id());
        values.put("transport_type_title", expense.getTransport_type());
        values.put("fair_amount", expense.getFair_amount());
        values.put("expense_image", expense.getImage());
        // is_synced is put as the string "0" here, where the other inserts use the integer 0.
        values.put("is_synced", "0");

        resolver.insert(DataContract.TravelExpenseLineEntry.CONTENT_URI, values);
        Log.e(TAG, "insertTravelExpenseLine: " + expense);
    }

    public void submitTravelExpense(String empId, String roleCode, String currentLatitude, String currentLongitude, List<TravelExpense> lines) {
        ContentValues contentValues = new ContentValues();
        // The submission key is the current time in milliseconds.
        contentValues.put("column_id", System.currentTimeMillis());
        contentValues.put("emp_id", empId);
        contentValues.put("role_code", roleCode);
        contentValues.put("lat", currentLatitude);
        contentValues.put("lon", currentLongitude);
        // The whole lines list becomes one JSON array string; an empty list is stored as "[]".
        contentValues.put("expenses", new Gson().toJson(lines));
        contentValues.put("is_synced", 0);

        resolver.insert(DataContract.TravelExpenseEntry.CONTENT_URI, contentValues);
        // The lines are serialised a second time just for this log message.
        Log.e(TAG, "submitEntertainExpense: "
                + empId + " " + roleCode + " " + currentLatitude + " " + currentLongitude
                + " EXPENSES " + new Gson().toJson(lines));
    }
}
