/*
 * Shows a list of gift items in a RecyclerView, one row per item with its name, its available
 * quantity and a delete icon. The adapter works directly on the list the caller passes in, so
 * removing a row also removes that item from the caller's list.
 */
package com.bratedex.mobil.Activity.GiftDistribution.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Models.Pojo.GiftItem;
import com.bratedex.mobil.R;

import java.util.List;

public class GiftItemAdapter extends RecyclerView.Adapter<GiftItemAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy; the delete icon changes it in place.
     */
    private List<GiftItem> list;
    private Context mContext;

    public GiftItemAdapter(Context mContext, List<GiftItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public GiftItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.gift_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftItemAdapter.ViewHolder holder, int position) {

        GiftItem item = list.get(position);

        String availableQuantity = item.getAvailableQuantity();

        holder.itemName.setText(item.getName());
        holder.itemQuantity.setText(availableQuantity);

        // The click removes the GiftItem captured at bind time rather than an index, so it still
        // finds the right element after earlier rows were deleted. List.remove(Object) drops the
        // first element equal to it, and notifyDataSetChanged then redraws every row because later
        // positions shift.
        holder.deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.remove(item);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemName, itemQuantity;
        private ImageView deleteIV;

        public ViewHolder(@NonNull View view) {
            super(view);
            init(view);
        }

        private void init(View view) {
            itemName = view.findViewById(R.id.item_name);
            itemQuantity = view.findViewById(R.id.item_quantity);
            deleteIV = view.findViewById(R.id.deleteIv);
        }
    }
}
