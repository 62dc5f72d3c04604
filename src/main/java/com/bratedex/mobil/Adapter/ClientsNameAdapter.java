/*
 * Shows client names in a RecyclerView of item_spinner rows and reports the tapped client to a
 * registered listener. It also offers a name filter that builds a new list for the caller to use.
 */
package com.bratedex.mobil.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.R;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ClientsNameAdapter extends RecyclerView.Adapter<ClientsNameAdapter.ViewHolder> {
    private ArrayList<ClientDetails> spinnerList;
    private Context mContext;
    private ItemClick listener;

    public ClientsNameAdapter(Context mContext, ArrayList<ClientDetails> spinnerList){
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
        ClientDetails spinnerData = spinnerList.get(i);
        viewHolder.item.setText(String.valueOf(spinnerData.getClient_name()));
        // The stored listener is looked up when the row is tapped, not when it is bound, so a
        // listener set later still receives clicks.
        viewHolder.itemView.setOnClickListener(view -> listener.click(spinnerData));
    }

    @Override
    public int getItemCount() {
        return spinnerList.size();
    }

    /**
     * Leaves the adapter's own list unchanged and returns a new one. Each client name is
     * lowercased and kept if it contains newText, so "North Store" becomes "north store" and
     * matches "store". An empty newText keeps every item.
     */
    public ArrayList<ClientDetails> filterByName(ArrayList<ClientDetails> list, CharSequence newText) {
        ArrayList<ClientDetails> filteredList = new ArrayList<>();
        for (ClientDetails item : list) {
            if (item.getClient_name().toLowerCase().contains(newText)) {
                filteredList.add(item);
            }
        }
        Log.e("filteredList", new Gson().toJson(filteredList));
        return filteredList;
    }

    public void setOnItemClickListener(ItemClick listener) {
        // A null argument is ignored, so an earlier listener stays in place.
        if (listener != null) this.listener = listener;
    }

    /**
     * Callback that receives the full ClientDetails object of the tapped row.
     */
    public interface ItemClick {
        public void click(ClientDetails spinnerData);
    }
}
