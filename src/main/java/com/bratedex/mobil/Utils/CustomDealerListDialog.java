/*
 * Shows a searchable list of dealers in a dialog and passes the tapped dealer to one registered
 * callback. The constructor keeps the full list and title, and the init hook then finds the views,
 * fills the list and wires the cancel button and the search field. On every text change the
 * adapter is rebuilt in populateRecyclearView from a filtered list, or from the full one when the
 * field is cleared. Choosing a row calls the listener from setOnClickListener and then dismisses
 * the dialog.
 */
package com.bratedex.mobil.Utils;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.DealerNamesAdapter;
import com.bratedex.mobil.Models.Pojo.DealerData;
import com.bratedex.mobil.R;

import java.util.ArrayList;

public class CustomDealerListDialog extends BaseDialog {
    /**
     * The unfiltered dealer list. Each search starts from it, so removing characters brings back
     * rows that an earlier filter hid.
     */
    private  ArrayList<DealerData> list;
    private  DealerNamesAdapter adapter;
    private  Context mContext;
    private  String title;
    private  TextView titleTv;
    private  Button btnCancel;
    private  EditText etSearch;
    private  onClickListener mOnClickListener;
    private  ArrayList<DealerData> tempStringList=new ArrayList<>();
    private RecyclerView listView;
    public CustomDealerListDialog(Context context,  ArrayList<DealerData> list, String title) {
        super(context);
        this.list = list;
        this.mContext = context;
        this.title = title;
    }

    @Override
    protected void init() {
        btnCancel = findViewById(R.id.btnCancel);
        titleTv = findViewById(R.id.title_tv);
        etSearch = findViewById(R.id.searchview);
        listView = findViewById(R.id.recyclearView);
        titleTv.setText(title);
         populateRecyclearView(list);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter while search text remains, otherwise show the full list
                if(s.length()!=0){
                    // The filter is asked of the adapter now attached, but it always receives the
                    // full list. Typing "abc" therefore never narrows an earlier partial result;
                    // it filters all dealers from scratch.
                    populateRecyclearView(adapter.filterByName(list,s));
                }else{
                    populateRecyclearView(list);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * A fresh adapter is made per call, so the click handler must be set on it each time. The
     * parameter hides the full-list field without changing it.
     */
    private void populateRecyclearView(ArrayList<DealerData> list) {
         adapter=new DealerNamesAdapter(getContext(),list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new DealerNamesAdapter.ItemClick() {
            @Override
            public void click(DealerData dealerData) {
                // With no listener set, a tap is ignored and the dialog stays open. Otherwise the
                // listener gets the dealer, and the dialog is dismissed afterwards.
                if(mOnClickListener==null)
                    return;
                mOnClickListener.onClick(dealerData);
                dismiss();
            }
        });
    }

    /**
     * The handler reads this field at tap time, so setting the listener after show still works.
     */
    public void setOnClickListener(CustomDealerListDialog.onClickListener listener){
        mOnClickListener=listener;
    }

    public interface onClickListener{
        void onClick(DealerData dealerData);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.dialog_enter_password;
    }

    @Override
    protected float setWidthScale() {
        return 0.9f;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        // Null means no AnimatorSet is supplied, and the exit override does the same.
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

}
