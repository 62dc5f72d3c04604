/*
 * Lists the people who received gifts in a RecyclerView. Each row is filled from a DistributedGift
 * with the name, the phone, how many entries its data list holds and a one-based row number.
 */
package com.bratedex.mobil.Activity.GiftDistribution.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Models.Pojo.DistributedGift;
import com.bratedex.mobil.R;

import java.util.ArrayList;

public class PeopleListAdapter extends RecyclerView.Adapter<PeopleListAdapter.ViewHolder> {
    private ArrayList<DistributedGift> list;
    private Context mContext;

    public PeopleListAdapter(ArrayList<DistributedGift> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public PeopleListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_people_list, parent, false);
        return new PeopleListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeopleListAdapter.ViewHolder holder, int position) {
        DistributedGift gift = list.get(position);
        holder.name.setText(gift.getName());
        holder.phone.setText(gift.getPhone());
        // The size is turned into a String because TextView.setText with an int looks up a string
        // resource by that id instead of showing the number.
        holder.count.setText(gift.getDatas().size()+"");
        // Positions start at 0, so the first row shows 1 and the tenth shows 10; the number
        // follows the row's place, not anything stored in the gift.
        holder.index.setText(String.valueOf(position+1));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name, phone, count, index;

        public ViewHolder(@NonNull View view) {
            super(view);
            init(view);
        }

        private void init(View view) {
            name = view.findViewById(R.id.beneficiaryNameTv);
            phone = view.findViewById(R.id.beneficiaryPhoneTv);
            count = view.findViewById(R.id.itemCount);
            index = view.findViewById(R.id.index);

        }
    }
}
