/*
 * Displays today's visit reports in a RecyclerView, one row per report. Each row shows a 1-based
 * index, the company name, the site name, the site address, the report type and the report date.
 * Rows are display-only, and no click handling is attached. The adapter keeps the caller's list by
 * reference and reads it on every bind and count.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.LiveApiResponseModel.VisitReportResponse;
import com.bratedex.mobil.R;

import java.util.ArrayList;

public class TodaysVisitAdapter extends RecyclerView.Adapter<TodaysVisitAdapter.ViewHolder> {
    /**
     * This list is shared with the caller and read on each call, so it must not be null, and any
     * change to it must be followed by a notify call to the adapter.
     */
    private ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport> list;
    private Context mContext;

    public TodaysVisitAdapter(ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_todays_visit, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VisitReportResponse.TblExistingVisitReport.TodaysVisitReport report = list.get(position);
        // The index is position + 1, so the first report shows "1".
        holder.tvIndex.setText(String.valueOf(position + 1));
        holder.tvClientName.setText(report.getCompanyName());
        holder.tvSiteName.setText(report.getSiteName());
        holder.tvSiteAddress.setText(report.getSiteAddress());
        holder.tvVisitType.setText(report.getReportType());
        // The in-time field shows the report's date value exactly as returned, with no formatting
        // applied.
        holder.tvIntime.setText(report.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvIndex, tvSiteName, tvSiteAddress, tvVisitType, tvIntime, tvClientName;

        /**
         * Views are found once when the row is inflated and then reused on every rebind of this
         * holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tvIndex = itemView.findViewById(R.id.tvIndex);
            tvSiteName = itemView.findViewById(R.id.tvSiteName);
            tvSiteAddress = itemView.findViewById(R.id.tvSiteAddress);
            tvVisitType = itemView.findViewById(R.id.tvVisitType);
            tvIntime = itemView.findViewById(R.id.tvInTime);
            tvClientName = itemView.findViewById(R.id.tvClientName);
        }
    }
}
