/*
 * Shows UnApprovedClientData rows in a RecyclerView as a serial number plus client name, and opens
 * UnApprovedLeadDataActivity with the row's column_id when a name is tapped. Two list fields work
 * together: leadList holds the full set, and dataList holds the set currently shown, which
 * onBindViewHolder and getItemCount read. The Filter from getFilter builds a narrowed list from
 * leadList by case-insensitive substring match on client name. Its publishResults then swaps that
 * list into dataList and redraws. customerName separately looks up one client's name through the
 * client content provider.
 */
package com.bratedex.mobil.Adapter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Lead.UnApprovedLeadDataActivity;
import com.bratedex.mobil.Models.Pojo.UnApprovedClientData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class LeadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mCTx;
    Activity mActivity;
    private LayoutInflater mLayoutInflater;
    String ids;

    String[] parts;
    String[] parts2;
    String search_type;
    private List<UnApprovedClientData> leadList;
    private List<UnApprovedClientData> dataList;

    public LeadListAdapter(Context mCTx, Activity activity, List<UnApprovedClientData> leadList) {
        this.mCTx = mCTx;
        this.mActivity = activity;
        mLayoutInflater = LayoutInflater.from(mCTx);
        // Both fields start as the same list reference, so the full and shown sets are identical
        // until a filter result replaces dataList.
        this.leadList = leadList;
        this.dataList = leadList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_lead_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // Serialises the whole shown list to JSON on every bind, so the cost grows with list
            // size.
            Log.d("dataList", new Gson().toJson(dataList));
            UnApprovedClientData data = dataList.get(position);
            // The number reflects the position in the shown list, not in the full list; after
            // filtering, the first match shows "1".
            viewHolder.tv_serial_no.setText("" + (position + 1));
            viewHolder.tv_customer_name.setText(data.getClient_name());
            // MessageListAdapter.getColor() must return a string Color.parseColor accepts, or
            // parseColor throws IllegalArgumentException during binding.
            viewHolder.cardView.getBackground().setTint(Color.parseColor(MessageListAdapter.getColor()));
            // The listener is set again on each bind, so a recycled view always opens the row it
            // currently shows.
            viewHolder.tv_customer_name.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, UnApprovedLeadDataActivity.class);
                intent.putExtra("column_id", data.getColumn_id());
                // NEW_TASK is needed because the launch goes through mCTx, which may not be an
                // Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mCTx.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults results) {

                // Runs on the UI thread after performFiltering; replacing dataList and notifying
                // is what makes the RecyclerView show the filtered rows.
                dataList = (ArrayList<UnApprovedClientData>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults results = new Filter.FilterResults();
                ArrayList<UnApprovedClientData> filteredNames = new ArrayList<>();

                // Falls back to a copy of the shown list when no full list exists, so later
                // queries still have a base to filter.
                if (leadList == null) {
                    leadList = new ArrayList<>(dataList); // saves the original data
                }

                // An empty or null query restores the full list rather than showing nothing.
                if (charSequence == null || charSequence.length() == 0) {
                    // no query: return the original data
                    results.count = leadList.size();
                    results.values = leadList;
                } else {
                    // The query is lowercased once and each name per row, so "Ra" matches "Karan"
                    // because "karan" contains "ra".
                    CharSequence constraint = charSequence.toString().toLowerCase();
                    for (int i = 0; i < leadList.size(); i++) {

                        String data = leadList.get(i).getClient_name();

                        if ((data.toLowerCase().contains(constraint.toString()))) {
                            filteredNames.add(leadList.get(i));
                        }
                    }

                    results.count = filteredNames.size();
                    results.values = filteredNames;
                }
                return results;
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_serial_no;
        public TextView tv_customer_name;
        public LinearLayout linearLayout;
        public CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_serial_no = itemView.findViewById(R.id.serialNoTv);
            tv_customer_name = itemView.findViewById(R.id.clientNameTv);
            cardView = itemView.findViewById(R.id.cardView);

        }

    }

    /**
     * Queries the client content provider for client_name where column_id equals cstid. Every
     * matching row is walked, so the last one wins, and the method returns "" when nothing
     * matches.
     */
    private String customerName(String cstid, Context context) {
        ContentResolver cr = context.getContentResolver();
        String[] projection = new String[]{"client_name"};
        String where = "column_id = ?";
        Cursor cu = cr.query(DataContract.ClientDataEntry.CONTENT_URI, projection, where,
                new String[]{String.valueOf(cstid)}, null);
        String str = "";
        if (cu.moveToFirst()) {
            do {
                str = cu.getString(0);
            } while (cu.moveToNext());
        }
        System.out.println("customer name" + str);
        // Closing the cursor releases it before returning.
        cu.close();
        return str;
    }
}
