/*
 * Lists campaigns in a RecyclerView, showing a serial number, name, duration and remaining days in
 * each row. Tapping a row opens the campaign details screen with the tapped campaign attached.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.Campaign.CampaignDetailsActivity;
import com.bratedex.mobil.Models.Pojo.Campaign;
import com.bratedex.mobil.R;

import java.util.List;

public class CampaignListAdapter extends RecyclerView.Adapter<CampaignListAdapter.ViewHolder> {
    private Context context;
    private List<Campaign> campaignList;

    public CampaignListAdapter(Context context, List<Campaign> campaignList) {
        this.context = context;
        this.campaignList = campaignList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_campaign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Campaign campaign = campaignList.get(position);

        // Positions start at 0, so the first row shows 1.
        holder.serialNoTV.setText(String.valueOf(position+1));
        holder.title.setText(campaign.getCampaign_name());

         // The number is joined with " Days" by string concatenation, so a duration of 30 shows as
         // "30 Days"; String.valueOf adds nothing more.
         String duration = String.valueOf(campaign.getDuration()+" Days");
        holder.duration.setText(duration);

        String days = String.valueOf(campaign.getRemainingDays()+" Days");
         holder.remaining_days.setText(days);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The campaign travels whole as the "campaign" extra, so Campaign must be a type
                // an Intent can carry. NEW_TASK is set because starting an activity from a context
                // that is not an activity requires it.
                Intent intent = new Intent(context, CampaignDetailsActivity.class);
                intent.putExtra("campaign", campaign);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (campaignList != null) {
            return campaignList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView serialNoTV, title,duration,remaining_days;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            serialNoTV = itemView.findViewById(R.id.serialNoTv);
            title = itemView.findViewById(R.id.campaignSubjectTV);
            duration = itemView.findViewById(R.id.campaignDuration);
            remaining_days = itemView.findViewById(R.id.remainingDays);

        }
    }
}
