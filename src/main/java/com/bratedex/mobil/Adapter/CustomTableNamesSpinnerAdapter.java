package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.data.DBHandler;

import java.util.List;

/**
 * Spinner of table names, each followed by its count of unsynced rows. For example, a table with 3
 * such rows shows as "name (3)".
 */
public class CustomTableNamesSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * textViewResourceId is ignored. Both view methods inflate item_spinner themselves.
     */
    public CustomTableNamesSpinnerAdapter(Context context, int textViewResourceId,
                                          List<String> objects) {
        super(context, 0, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String data = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.titleTv);
        // The count is queried again each time a row is drawn, so it reflects the database at that
        // moment.
        textView.setText(data +" ("+getTotalSize(data)+")");
        textView.setTag(data);
        return convertView;
    }

    // Counts the rows of the table that are not yet synced
    private String getTotalSize(String table){
        DBHandler mOpenHelper = new DBHandler(getContext());
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Only rows with is_synced = 0 are counted. Every name in the list must be a table with an
        // is_synced column, or rawQuery throws.
        Cursor cursor = db.rawQuery("select * from "+table+" where is_synced=?", new String[]{String.valueOf(0)});
        String total = String.valueOf(cursor.getCount());
        cursor.close();
        mOpenHelper.close();
        return total;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        String data = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_spinner, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.titleTv);
        textView.setText(data +" ("+getTotalSize(data)+")");
        textView.setTag(data);
        return convertView;
    }
}
