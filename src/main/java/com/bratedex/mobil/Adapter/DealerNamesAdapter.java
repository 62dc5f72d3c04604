/*
 * Shows dealer names in a RecyclerView of item_spinner rows and hands the tapped dealer to a
 * listener. It also builds filtered lists by name for the caller.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Models.Pojo.DealerData;
import com.bratedex.mobil.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DealerNamesAdapter extends RecyclerView.Adapter<DealerNamesAdapter.ViewHolder> {
    private ArrayList<DealerData> spinnerList;
    private Context mContext;
    private ItemClick listener;

    public DealerNamesAdapter(Context mContext, ArrayList<DealerData> spinnerList){
        this.mContext = mContext;
        this.spinnerList =spinnerList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false);
        return new ViewHolder(itemView);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView item;

        public ViewHolder(View view) {
            super(view);

            item = view.findViewById(R.id.titleTv);

        }
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        DealerData spinnerData = spinnerList.get(i);
        viewHolder.item.setText(String.valueOf(spinnerData.getDealer_name()));
        // The listener field is read at tap time, so it must be set through setOnItemClickListener
        // before rows are tapped.
        viewHolder.itemView.setOnClickListener(view -> listener.click(spinnerData));
    }

    @Override
    public int getItemCount() {
        return spinnerList.size();
    }

    /**
     * Returns a new list and does not touch the adapter's data. Each dealer name is lowercased and
     * tested for containing newText: "Delta Motors" becomes "delta motors" and matches "motor". An
     * empty newText keeps all dealers.
     */
    public ArrayList<DealerData> filterByName(ArrayList<DealerData> list, CharSequence newText) {
        ArrayList<DealerData> filteredList = new ArrayList<>();
        for (DealerData item : list) {
            if (item.getDealer_name().toLowerCase().contains(newText)) {
                filteredList.add(item);
            }
        }
        Log.e("filteredList", new Gson().toJson(filteredList));
        return filteredList;
    }

    public void setOnItemClickListener(ItemClick listener) {
        // A null listener is ignored, keeping whichever one was registered before.
        if (listener != null) this.listener = listener;
    }

    public interface ItemClick {
        /**
         * Receives the whole DealerData of the tapped row.
         */
        public void click(DealerData spinnerData);
    }
}
