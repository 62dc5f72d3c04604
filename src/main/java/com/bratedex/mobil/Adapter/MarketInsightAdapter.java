/*
 * Shows one card per MarketInsight client, with the client name, its brand names one per line, and
 * the total stock summed over its data rows. The client name and the edit path both depend on the
 * session role code: role "CO" uses the dealer lookups and the dealer edit form, while the listed
 * staff roles use the client lookups and the standard edit form. The edit icon opens a
 * MarketInsigntEditDialog over the client's rows, taken from MarketInsightViewModel. Its "update"
 * action opens an edit form, and its "delete" action deletes the row and calls the
 * RefreshListener. The delete icon asks for confirmation, then deletes the whole item and removes
 * it from the shared list.
 */
package com.bratedex.mobil.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.MarketInsight.Automotive.DealerMarketInsightEditFormActivity;
import com.bratedex.mobil.Activity.MarketInsight.Industrial.MarketInsightEditFormActivity;
import com.bratedex.mobil.Models.Pojo.MarketInsight;
import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.bratedex.mobil.Repository.MarketInsightRepository;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.MarketInsigntEditDialog;
import com.bratedex.mobil.viewmodel.MarketInsightViewModel;

import java.util.ArrayList;

public class MarketInsightAdapter extends RecyclerView.Adapter<MarketInsightAdapter.ViewHolder> {

    /**
     * Used only as the log tag for the client name written on each bind.
     */
    private static final String TAG = "client_name";
    private Activity mContext;
    /**
     * Holds the caller's own list object, so a delete from the delete icon also removes the item
     * from the caller's list.
     */
    private ArrayList<MarketInsight> list;
    /**
     * Stays null until setOnRefresh gets a non-null listener, and a dialog delete calls it without
     * checking.
     */
    private RefreshListener refreshListener;
    private SessionManager sessionManager;

    /**
     * The SessionManager built here is asked for the role code on every bind and on every name
     * lookup.
     */
    public MarketInsightAdapter(Activity mContext, ArrayList<MarketInsight> list) {
        this.mContext = mContext;
        this.list = list;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_insight, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,int position) {
        // The listeners below capture this item, so each row's clicks act on the item bound at
        // this time.
        MarketInsight aItem = list.get(position);
        // getClientName returns "" when the role code matches neither role set.
        holder.tv_client_name.setText(getClientName(aItem.getClient_id()));
        Log.e(TAG, getClientName(aItem.getClient_id()));
        holder.tv_brand_name.setText(getTotalBrandName(aItem.getClient_id(),aItem));
        holder.tv_total_stock.setText(getTotalProduct(aItem.getClient_id(),aItem));

        // The role code picks which edit listener the icon gets; with a role in neither set, this
        // bind attaches no edit listener.
        if (sessionManager.getRoleCode().equals("Executive") || sessionManager.getRoleCode().equals("GM") ||
                sessionManager.getRoleCode().equals("DGM") || sessionManager.getRoleCode().equals("AGM")
                || sessionManager.getRoleCode().equals("SM") || sessionManager.getRoleCode().equals("Manager") ||
                sessionManager.getRoleCode().equals("DM") || sessionManager.getRoleCode().equals("AM")
                || sessionManager.getRoleCode().equals("SE") || sessionManager.getRoleCode().equals("Officer")
                || sessionManager.getRoleCode().equals("MDR") || sessionManager.getRoleCode().equals("CEO")
                || sessionManager.getRoleCode().equals("TI") || sessionManager.getRoleCode().equals("OIC")) {
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog's rows are fetched again on each tap, so it shows whatever the
                    // view model holds for this client at that moment.
                    MarketInsigntEditDialog dialog = new MarketInsigntEditDialog(mContext, MarketInsightViewModel.getMarketInsightDataListByClientId(aItem.getClient_id()),
                            "Edit Market Insight");
                    dialog.show();

                    dialog.setOnClickListener(new MarketInsigntEditDialog.onClickListener() {
                        @Override
                        public void onClick(MarketInsightData data, String action) {
                            // The action string picks the step; a string other than "update" or
                            // "delete" does nothing.
                            if (action.equals("update")) {
                                Intent intent = new Intent(v.getContext(), MarketInsightEditFormActivity.class);
                                // NEW_TASK lets the start succeed even when the view's context is
                                // not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("marketInsightData", data);
                                v.getContext().startActivity(intent);
                            }
                            if (action.equals("delete")) {

                                MarketInsightViewModel.deleteMarketInsightData(data);

                                // This path leaves list untouched and relies on the refresh
                                // listener to redraw, so setOnRefresh must be called before any
                                // dialog delete, or this throws NullPointerException.
                                refreshListener.onRefresh();
                            }
                        }
                    });
                }
            });
        }

        // Same flow as above, but the rows come from the dealer lookup and "update" opens the
        // dealer edit form.
        if (sessionManager.getRoleCode().equals("CO")) {
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MarketInsigntEditDialog dialog = new MarketInsigntEditDialog(mContext, MarketInsightViewModel.getDealerMarketInsightDataListByClientId(aItem.getClient_id()),
                            "Edit Market Insight");
                    dialog.show();

                    dialog.setOnClickListener(new MarketInsigntEditDialog.onClickListener() {
                        @Override
                        public void onClick(MarketInsightData data, String action) {
                            if (action.equals("update")) {
                                Intent intent = new Intent(v.getContext(), DealerMarketInsightEditFormActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("marketInsightData", data);
                                v.getContext().startActivity(intent);
                            }
                            if (action.equals("delete")) {

                                MarketInsightViewModel.deleteMarketInsightData(data);

                                refreshListener.onRefresh();
                            }
                        }
                    });
                }
            });
        }

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete happens only in the positive-button handler, so Cancel or dismissing
                // the dialog changes nothing.
                AlertDialog.Builder builder = CommonPickerUtils.showAlertForDeleteItem(view.getContext(), "Alert", "Are you sure to delete ?");

                builder.setPositiveButton(Html.fromHtml("<font color='#006AB0'>OK</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The item is deleted from storage and then from the in-memory list.
                        // notifyDataSetChanged redraws every row because no position is tracked
                        // for this item.
                        MarketInsightViewModel.deleteItem(aItem);

                        list.remove(aItem);
                        MarketInsightAdapter.this.notifyDataSetChanged();
                    }
                });

                builder.setNegativeButton(Html.fromHtml("<font color='#006AB0'>Cancel</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Appends each row's brand name plus a newline, so rows with brands A and B give "A\nB\n",
     * trailing newline included; no rows give "".
     */
    private String getTotalBrandName(String clientId,MarketInsight insight) {

        String brandNames = "";

        for (MarketInsightData data : insight.getDatas()) {
            brandNames = brandNames.concat(data.getBrand_name()+"\n");
            Log.e("brand Names : ",brandNames);
        }

        return (brandNames);
    }

    /**
     * Null or empty stock counts as 0, so stocks "5", "", null and "3" sum to 8. A non-numeric
     * stock string throws NumberFormatException and fails the bind.
     */
    private String getTotalProduct(String clientId,MarketInsight insight) {
        int stockQuantity = 0;

        for (MarketInsightData data : insight.getDatas()) {
            stockQuantity = stockQuantity + (data.getStock() != null && !data.getStock().equals("") ? Integer.valueOf(data.getStock()) : Integer.valueOf(0));
        }

        return (String.valueOf(stockQuantity));
    }

    //Set client name with role code
    private String getClientName(String client_id) {
        // Stays "" for a role code that matches neither check below.
        String client_name = "";
        if (sessionManager.getRoleCode().equals("CO")) {
            client_name = MarketInsightRepository.getDealerName(client_id);
        }

        if (sessionManager.getRoleCode().equals("Executive") || sessionManager.getRoleCode().equals("GM") ||
                sessionManager.getRoleCode().equals("DGM") || sessionManager.getRoleCode().equals("AGM")
                || sessionManager.getRoleCode().equals("SM") || sessionManager.getRoleCode().equals("Manager") ||
                sessionManager.getRoleCode().equals("DM") || sessionManager.getRoleCode().equals("AM")
                || sessionManager.getRoleCode().equals("SE") || sessionManager.getRoleCode().equals("Officer")
                || sessionManager.getRoleCode().equals("MDR") || sessionManager.getRoleCode().equals("CEO")
                || sessionManager.getRoleCode().equals("TI") || sessionManager.getRoleCode().equals("OIC")) {
            client_name = ComplainRepository.getClientName(client_id);
        }

        return client_name;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null argument is ignored and keeps any earlier listener.
     */
    public void setOnRefresh(RefreshListener refreshListener) {
        if (refreshListener != null) {
            this.refreshListener = refreshListener;
        }
    }


    /**
     * Caches the card's three text views and two icons, found once when the holder is made.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_client_name;
        private TextView tv_brand_name;
        private TextView tv_total_stock;
        private ImageView iv_edit;
        private ImageView iv_delete;

        public ViewHolder(View view) {
            super(view);

            iv_edit = view.findViewById(R.id.iv_edit);
            iv_delete = view.findViewById(R.id.iv_delete);
            tv_client_name = view.findViewById(R.id.clientNameTv);
            tv_brand_name = view.findViewById(R.id.tv_brand_name);
            tv_total_stock = view.findViewById(R.id.tv_total_stock);
        }
    }


    /**
     * Implemented by the caller to reload data after a row is deleted from the edit dialog.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
