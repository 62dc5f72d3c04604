/*
 * Lists downloaded records for the sync log screen, one row per table name and column id. Tapping
 * a row reads every matching row from the content provider and shows its columns in an alert. A
 * writable database is opened through DBHandler when the adapter is built. The lookup on tap goes
 * through the ContentResolver, using a URI that DataContract builds for the table.
 */
package com.bratedex.mobil.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.SyncDataLogActivity;
import com.bratedex.mobil.Models.Pojo.DownloadedDataList;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.data.DBHandler;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.Utils.CommonPickerUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class DownloadedDataAdapter extends RecyclerView.Adapter<DownloadedDataAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<DownloadedDataList> searchTemp;
    private ArrayList<DownloadedDataList> list;
    private SyncDataLogActivity activity;
    DBHandler mOpenHelper;
    SQLiteDatabase db;

    public  DownloadedDataAdapter(Context mContext, ArrayList<DownloadedDataList> list, SyncDataLogActivity activity){
        this.mContext = mContext;
        this.list =list;
        this.activity = activity;
        mOpenHelper = new DBHandler(mContext);
        db = mOpenHelper.getWritableDatabase();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_synced_log, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView index,syncStatus,columnID, tableName;
        private LinearLayout linearLayout;
        private ImageView icon;
        public ViewHolder(View view) {
            super(view);

            index =  view.findViewById(R.id.tvIndex);
            syncStatus =  view.findViewById(R.id.tvSyncStatus);
            columnID =  view.findViewById(R.id.tvColumnID);
            tableName =  view.findViewById(R.id.tvTableName);
            icon =  view.findViewById(R.id.ivIcon);
            linearLayout = view.findViewById(R.id.linearLayout);

        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final DownloadedDataList downloadedDataList = list.get(position);
        // The record's icon value is used as the row's background colour, so it must be a colour
        // int.
        viewHolder.itemView.setBackgroundColor(downloadedDataList.getIcon());
        // The index shown is the raw 0-based position.
        viewHolder.index.setText(String.valueOf(position));
        viewHolder.tableName.setText(downloadedDataList.getTableName());
        viewHolder.columnID.setText(downloadedDataList.getColumn_id());
        // Every row shows the same done icon, whatever its record holds.
        viewHolder.icon.setImageDrawable(mContext.getDrawable(R.drawable.ic_baseline_done_24));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("Range")
            @Override
            public void onClick(View view) {
                // The text is built from all rows of the record's table whose column_id equals the
                // record's column id.
                String columnValues = getAllColumnValue(downloadedDataList.getTableName(), downloadedDataList.getColumn_id());
                Log.e("String", columnValues);
                // Replacing commas with line breaks puts each name=value pair on its own line in
                // the alert; commas inside values are split as well.
                CommonPickerUtils.showAlertMessageForSyncDataShow(activity, "Data", columnValues.replace(',', '\n'));
            }
        });
    }

    // Collects every column of the matching rows as name/value pairs
    @SuppressLint("Range")
    private String getAllColumnValue(String table, String id){
        String[] projection = {
                "*"
        };
        // The table's URI comes from DataContract, and the id is placed directly into the
        // selection text.
        Uri uri = DataContract.getUri(table);
        Cursor cursor = mContext.getContentResolver().query(uri, projection, "column_id = "+id, null, null);
        ArrayList<List<BasicNameValuePair>> rows = new ArrayList<>();
        // A null cursor or no matching row leaves the list empty, so the result is "[]".
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    List<BasicNameValuePair> row = new ArrayList<BasicNameValuePair>();
                    // Each column becomes a BasicNameValuePair that prints as name=value. A row
                    // with columns id 5 and name Shop prints as [[id=5, name=Shop]] before its
                    // commas become line breaks.
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.add(new BasicNameValuePair(cursor.getColumnName(i), cursor.getString(i)));
                    }
                    rows.add(row);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return rows.toString();
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
}
