/*
 * Binds each SyncedDataList item to a row showing a 1-based index, the table, the record id and a
 * status derived from is_synced. A tap queries that table's content Uri for the record by
 * column_id and passes the formatted columns to an alert hosted by the activity. The list is the
 * caller's own instance.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.SyncDataLogActivity;
import com.bratedex.mobil.Models.Pojo.SyncedDataList;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.Utils.CommonPickerUtils;

import java.util.ArrayList;

/**
 * Rows of the upload log: each record with its table, id and sync status, coloured by status.
 * Tapping a row shows every column of the record, as DownloadedDataAdapter does.
 */
public class SyncHistoryAdapter extends RecyclerView.Adapter<SyncHistoryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's list held by reference, so later changes need a notify call before they
     * show.
     */
    private ArrayList<SyncedDataList> list;
    /**
     * The activity only hosts the alert, while mContext inflates rows and runs queries.
     */
    private SyncDataLogActivity activity;

    public SyncHistoryAdapter(Context mContext, ArrayList<SyncedDataList> list, SyncDataLogActivity activity) {
        this.mContext = mContext;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_synced_log, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView index, syncStatus, columnID, tableName;
        private LinearLayout linearLayout;
        private ImageView icon;

        public ViewHolder(View view) {
            super(view);
            index = view.findViewById(R.id.tvIndex);
            syncStatus = view.findViewById(R.id.tvSyncStatus);
            columnID = view.findViewById(R.id.tvColumnID);
            tableName = view.findViewById(R.id.tvTableName);
            icon = view.findViewById(R.id.ivIcon);
            linearLayout = view.findViewById(R.id.linearLayout);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final SyncedDataList syncedDataList = list.get(position);
        // Only the exact string "1" counts as synced, and null or "0" reads as "Not synced".
        // Putting the constant first avoids a NullPointerException.
        boolean synced = "1".equals(syncedDataList.getIs_synced());
        // The background colour comes from the item itself, not from the sync status.
        viewHolder.linearLayout.setBackgroundColor(syncedDataList.getColor());
        // The index is 1-based: position 0 shows "1".
        viewHolder.index.setText(String.valueOf(position + 1));
        viewHolder.tableName.setText(syncedDataList.getTableName());
        viewHolder.columnID.setText(syncedDataList.getColumn_id());
        viewHolder.syncStatus.setText(synced ? "Synced" : "Not synced");
        // Setting null clears the check mark, which a recycled holder would otherwise keep from
        // its previous row.
        viewHolder.icon.setImageDrawable(synced ? mContext.getDrawable(R.drawable.ic_baseline_done_24) : null);

        // The lookup runs on every tap, on the main thread, when the listener fires.
        viewHolder.itemView.setOnClickListener(view -> CommonPickerUtils.showAlertMessageForSyncDataShow(activity, "Data",
                getAllColumnValue(syncedDataList.getTableName(), syncedDataList.getColumn_id())));
    }

    // Every column of the record, one "name=value" line each
    private String getAllColumnValue(String table, String id) {
        StringBuilder builder = new StringBuilder();
        // A null projection returns every column, and the id is bound through the ? placeholder.
        Cursor cursor = mContext.getContentResolver().query(DataContract.getUri(table), null,
                "column_id = ?", new String[]{id}, null);
        if (cursor != null) {
            // Only the first matching row is shown, and no match yields an empty string.
            if (cursor.moveToFirst()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // This produces one line per column, for example "column_id=12". A SQL NULL
                    // appends the text "null".
                    builder.append(cursor.getColumnName(i)).append('=').append(cursor.getString(i)).append('\n');
                }
            }
            // The cursor is closed whether or not a row matched.
            cursor.close();
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
