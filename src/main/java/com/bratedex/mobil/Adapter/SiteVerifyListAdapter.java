/*
 * Lists VerifySite entries in a RecyclerView, showing each site's name and a serial number that
 * starts at 1. Tapping a row opens SiteVerifyActivity with the site's client id and its column id,
 * sent under the "site_id" key. The adapter reads the caller's list directly, so a change to that
 * list appears only after the caller notifies the adapter.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Site.SiteVerifyActivity;
import com.bratedex.mobil.Models.Pojo.VerifySite;
import com.bratedex.mobil.R;

import java.util.ArrayList;

public class SiteVerifyListAdapter extends RecyclerView.Adapter<SiteVerifyListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<VerifySite> list;

    public SiteVerifyListAdapter(Context mContext, ArrayList<VerifySite> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_site_verify, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture the site bound to this row.
        final VerifySite aSite = list.get(position);
        holder.tvSiteName.setText(aSite.getSite_name());
        // The serial number is 1-based: position 0 shows "1".
        holder.tvSerialNo.setText(String.valueOf(position + 1));

        // A new listener is attached on every bind and replaces the one from the row's earlier
        // use, so a recycled row opens the site it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SiteVerifyActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("client_id", aSite.getClient_id());
                intent.putExtra("site_id", aSite.getColumn_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Each view is looked up once when a row is inflated rather than on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSiteName;
        private TextView tvSerialNo;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSiteName = itemView.findViewById(R.id.tvSiteName);
            tvSerialNo = itemView.findViewById(R.id.serialNoTv);
        }
    }
}
