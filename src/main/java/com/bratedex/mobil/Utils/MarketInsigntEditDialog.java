/*
 * Lists market-insight entries in a dialog whose rows report an update or a delete action, and
 * forwards the entry and its action to one registered callback. The adapter is built once in the
 * constructor, so it exists before init runs. init then finds the views, attaches that adapter,
 * wires the cancel button and picks the name label text from the session's role code. A forwarded
 * action always closes the dialog after the callback returns.
 */
package com.bratedex.mobil.Utils;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.MarketInsightEditAdapter;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;

import java.util.ArrayList;

public class MarketInsigntEditDialog extends BaseDialog {
    private  ArrayList<MarketInsightData> list;
    private MarketInsightEditAdapter customAdapter;
    private  Activity mContext;
    private  String title;
    private  TextView titleTv;
    private  Button btnCancel,btnUpdate;
    private  EditText etSearch;
    private  onClickListener mOnClickListener;
    private  ArrayList<ClientDetails> tempStringList=new ArrayList<>();
    private RecyclerView listView;
    private TextView nameTv;

    public MarketInsigntEditDialog(Activity context,  ArrayList<MarketInsightData> list, String title) {
        super(context);
        this.list = list;
        this.mContext = context;
        this.title = title;
        // Built here, once, so populateRecyclearView only attaches it and never rebuilds it. The
        // dialog keeps this single adapter for its whole lifetime.
        customAdapter=new MarketInsightEditAdapter(context,list);
    }

    @Override
    protected void init() {
        btnCancel = findViewById(R.id.btnCancel);
        titleTv = findViewById(R.id.title_tv);
        listView = findViewById(R.id.recyclearView);
        nameTv = findViewById(R.id.nameTv);
        titleTv.setText(title);
        populateRecyclearView(list);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        SessionManager sessionManager = new SessionManager(getContext());

        if(sessionManager.getRoleCode().equals("OF")){
        }
        // Only the role code "CO" changes the nameTv label, to "Dealer Name". Any other code
        // leaves the label with the layout's own text.
        if(sessionManager.getRoleCode().equals("CO")){
            nameTv.setText("Dealer Name");
        }

    }


    /**
     * The list argument is not read. The rows come from the adapter made in the constructor with
     * the constructor's list.
     */
    private void populateRecyclearView(ArrayList<MarketInsightData> list) {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(customAdapter);
        customAdapter.notifyDataSetChanged();
        customAdapter.setOnItemClickListener(new MarketInsightEditAdapter.ItemClick() {
            @Override
            public void click(MarketInsightData insightData,String action) {
                // Only the actions "update" and "delete" are passed on to the listener, unchanged.
                // Any other action string, or a missing listener, does nothing and leaves the
                // dialog open.
                if(action.equals("update")){
                    if(mOnClickListener==null)
                        return;
                    mOnClickListener.onClick(insightData,"update");
                    dismiss();
                }
                if(action.equals("delete")){
                    if(mOnClickListener==null)
                        return;
                    mOnClickListener.onClick(insightData,"delete");
                    dismiss();
                }

            }
        });
    }

    /**
     * The listener is read when a row action fires, so it can be set after the dialog is shown.
     */
    public void setOnClickListener(MarketInsigntEditDialog.onClickListener listener){
        mOnClickListener=listener;
    }

    public interface onClickListener{
        void onClick(MarketInsightData insightData,String action);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_edit_market_insight;
    }

    @Override
    protected float setWidthScale() {
        return 0.9f;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

}
