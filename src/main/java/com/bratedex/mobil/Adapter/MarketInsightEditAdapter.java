/*
 * Lists MarketInsightData rows one card each, filling text views from the row's fields, resolving
 * the client name by session role, and showing each VAT id as "No" or "Yes". The adapter never
 * changes its list or storage itself. The edit icon and a confirmed delete both pass the row to
 * the ItemClick listener with the action "update" or "delete", and the owner decides what each
 * action does. setOnItemClickListener must receive a listener before any icon is tapped, because
 * clicks call it without a null check.
 */
package com.bratedex.mobil.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.bratedex.mobil.Repository.MarketInsightRepository;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.CommonPickerUtils;

import java.util.ArrayList;

public class MarketInsightEditAdapter extends RecyclerView.Adapter<MarketInsightEditAdapter.ViewHolder> {

    private Activity mContext;
    /**
     * Read only by position here; this adapter never adds or removes rows.
     */
    private ArrayList<MarketInsightData> list;
    /**
     * Null until setOnItemClickListener gets a non-null listener.
     */
    private ItemClick listener;
    private SessionManager sessionManager;

    public MarketInsightEditAdapter(Activity mContext, ArrayList<MarketInsightData> list) {
        this.mContext = mContext;
        this.list = list;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ite_market_insight_edit, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MarketInsightData aData = list.get(position);

        // The staff roles resolve the name through the client lookup, while role "CO" below uses
        // the dealer lookup; the two checks never both match.
        if (sessionManager.getRoleCode().equals("Executive") || sessionManager.getRoleCode().equals("GM") ||
                sessionManager.getRoleCode().equals("DGM") || sessionManager.getRoleCode().equals("AGM")
                || sessionManager.getRoleCode().equals("SM") || sessionManager.getRoleCode().equals("Manager") ||
                sessionManager.getRoleCode().equals("DM") || sessionManager.getRoleCode().equals("AM")
                || sessionManager.getRoleCode().equals("SE") || sessionManager.getRoleCode().equals("Officer")
                || sessionManager.getRoleCode().equals("MDR") || sessionManager.getRoleCode().equals("CEO")
                || sessionManager.getRoleCode().equals("TI") || sessionManager.getRoleCode().equals("OIC")) {
            holder.et_clients_name.setText(ComplainRepository.getClientName(aData.getClient_id()));
        }

        if (sessionManager.getRoleCode().equals("CO")) {
            holder.et_clients_name.setText(MarketInsightRepository.getDealerName(aData.getClient_id()));
        }

        holder.et_brand_name.setText(aData.getBrand_name());
        holder.et_product_name.setText(aData.getProduct_name());
        holder.et_pack_size.setText(aData.getPack_size());
        holder.et_mrp.setText(aData.getMrp());

        holder.et_retail_price.setText(aData.getRetail_price());
        holder.et_distributor_price.setText(aData.getDistributor_price());

        holder.et_stock.setText(aData.getStock());
        holder.et_credit_terms.setText(aData.getCredit_terms());
        holder.et_remarks.setText(aData.getRemarks());

        // Only the exact string "0" shows "No", and any other id shows "Yes". A null id throws
        // NullPointerException.
        if (aData.getRetail_vat_id().equals("0")) {
          holder.at_retail_vat.setText("No");
      }else{
          holder.at_retail_vat.setText("Yes");
        }

        if (aData.getDistributor_vat_id().equals("0")){
            holder.at_distributor_vat.setText("No");
        }else {
            holder.at_distributor_vat.setText("Yes");
        }

        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row with "update", leaving the edit itself to the listener.
                listener.click(aData, "update");
            }
        });

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = CommonPickerUtils.showAlertForDeleteItem(view.getContext(), "Alert", "Are you sure to delete ?");

                builder.setPositiveButton(Html.fromHtml("<font color='#006AB0'>OK</font>"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "delete" is reported only after OK is pressed, and the listener removes
                        // the row.
                        listener.click(aData, "delete");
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

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null argument is ignored, so an earlier listener stays in place.
     */
    public void setOnItemClickListener(ItemClick listener) {
        if (listener != null) {
            this.listener = listener;

        }
    }

    /**
     * Gets the tapped row and its action, "update" or "delete", from the icon handlers.
     */
    public interface ItemClick {
        void click(MarketInsightData data, String action);
    }

    /**
     * Holds the twelve text views and two icons of one edit card, found once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView et_clients_name;
        private TextView et_brand_name;
        private TextView et_product_name;
        private TextView et_pack_size;
        private TextView et_mrp;

        private TextView et_retail_price;
        private TextView et_distributor_price;

        private TextView at_retail_vat;
        private TextView at_distributor_vat;

        private TextView et_stock;
        private TextView et_credit_terms;
        private TextView et_remarks;
        private ImageView ivEdit;
        private ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            et_clients_name = view.findViewById(R.id.et_client_name);
            et_brand_name = view.findViewById(R.id.et_brand);
            et_product_name = view.findViewById(R.id.et_productName);
            et_pack_size = view.findViewById(R.id.et_packSize);
            et_mrp = view.findViewById(R.id.et_mrp);
            et_retail_price = view.findViewById(R.id.et_retail_price);
            et_distributor_price = view.findViewById(R.id.et_distributorPrice);
            at_retail_vat = view.findViewById(R.id.at_vat_retail);
            at_distributor_vat = view.findViewById(R.id.at_vat_distributor);
            et_stock = view.findViewById(R.id.et_stock);
            et_credit_terms = view.findViewById(R.id.et_credit_terms);
            et_remarks = view.findViewById(R.id.et_remarks);
            ivEdit = view.findViewById(R.id.iv_edit);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }
}
