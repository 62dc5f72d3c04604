/*
 * Reads visit types, and the fair types belonging to one visit type, from the content provider,
 * and stores entertainment expenses as unsynced rows. insertEntertainExpenseLine writes one
 * expense per row. submitEntertainExpense writes a single row whose expenses column holds a whole
 * list serialized to JSON by Gson. getAllFairType filters on the id of a visit type, so the fair
 * types available depend on which visit type id the caller passes.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.mobil.Models.Pojo.EntertainExpense;
import com.bratedex.mobil.Models.Pojo.FairType;
import com.bratedex.mobil.Models.Pojo.VisitType;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EntertainExpenseRepository {
    private static final String TAG = EntertainExpenseRepository.class.getSimpleName();
    private ContentResolver resolver;

    public EntertainExpenseRepository(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public List<VisitType> getAllVisitType(){

        List<VisitType> visitTypes = new ArrayList<>();

        String[] projection = {
                "column_id",
                "name"
        };

        Cursor cursor = resolver.query(
                DataContract.VisitTypeEntry.CONTENT_URI,
                projection,
                null,
                null,
                null
        );

        // The cursor starts before the first row, so the first moveToNext lands on row 0; an empty
        // cursor adds nothing and yields an empty list.
        while (cursor.moveToNext()){
            String id = cursor.getString(0);
            String name = cursor.getString(1);

            visitTypes.add(
                    new VisitType(
                            id,
                            name
                    )
            );
        }

        cursor.close();
        return visitTypes;
    }

    /**
     * Returns the fair types whose visit_type_id equals the argument, which is placed unquoted
     * into the selection text.
     */
    public List<FairType> getAllFairType(String visit_type_id){
        List<FairType> fairTypes = new ArrayList<>();

        String[] projection = {
                "column_id",
                "name",
                "visit_type_id",
        };

        Cursor cursor = resolver.query(
                DataContract.FairTypeEntry.CONTENT_URI,
                projection,
                "visit_type_id" + "=" + visit_type_id,
                null,
                null
        );

        while (cursor.moveToNext()){
            String id = cursor.getString(0);
            String name = cursor.getString(1);
            String visitTypeId = cursor.getString(2);

            // Integer.valueOf parses the stored text, so "3" becomes 3. A null or non-numeric
            // value throws NumberFormatException and aborts the whole read.
            fairTypes.add(
                    new FairType(
                            id,
                            name,
                            Integer.valueOf(visitTypeId)
                    )
            );
        }

        cursor.close();
        return fairTypes;

    }

    public void insertEntertainExpenseLine(EntertainExpense expense){
        ContentValues contentValues = new ContentValues();

        // The current time in milliseconds serves as the row id, so two inserts within the same
        // millisecond produce the same column_id.
        contentValues.put("column_id",System.currentTimeMillis());
        contentValues.put("visit_location",expense.getVisitLocation());
        contentValues.put("visit_type_title",expense.getVisitTypeTitle());
        contentValues.put("fair_type_title",expense.getFairTypeTitle());
        contentValues.put("fair_amount",expense.getFairAmount());
        contentValues.put("expense_image",expense.getImage());
        // is_synced is stored as the string "0" here, whereas submitEntertainExpense stores the
        // integer 0.
        contentValues.put("is_synced","0");

        resolver.insert(DataContract.EntertainExpenseLineEntry.CONTENT_URI,contentValues);

        Log.e(TAG, "insertEntertainExpenseLine: "+expense );

    }

    /**
     * Stores one submission row holding employee, role and location, plus the whole expense list
     * as a Gson JSON array; a two-item list becomes an array of two objects. column_id is taken
     * from the clock.
     */
    public void submitEntertainExpense(String columnId, String empId, String roleCode, String lat, String lon, List<EntertainExpense> expenses){
        ContentValues contentValues = new ContentValues();
        contentValues.put("column_id",System.currentTimeMillis());
        contentValues.put("emp_id",empId);
        contentValues.put("role_code",roleCode);
        contentValues.put("lat",lat);
        contentValues.put("lon",lon);
        contentValues.put("expenses", new Gson().toJson(expenses));
        contentValues.put("is_synced", 0);

        resolver.insert(DataContract.EntertainExpenseEntry.CONTENT_URI, contentValues);

        Log.e(TAG, "submitEntertainExpense: "+empId + " " + roleCode + " " + lat + " " + lon + " EXPENSES "
                +new Gson().toJson(expenses));
    }


}
