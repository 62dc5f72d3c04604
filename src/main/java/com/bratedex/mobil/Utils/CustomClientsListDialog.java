/*
 * Shows a searchable list of clients in a dialog and hands the tapped client to one registered
 * callback. The constructor only stores the full list and the title, and init, the base dialog's
 * hook, finds the views, shows the whole list and wires the cancel button and the search field.
 * Each search keystroke rebuilds the adapter through populateRecyclearView, with either a filtered
 * list or the full one once the field is empty. A row tap goes to the listener from
 * setOnClickListener, and then the dialog closes.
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

import com.bratedex.mobil.Adapter.ClientsNameAdapter;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.R;

import java.util.ArrayList;

public class CustomClientsListDialog extends BaseDialog {
    /**
     * Full client list from the constructor. Searches always filter from this list, not from the
     * rows on screen, so deleting characters widens the result again.
     */
    private  ArrayList<ClientDetails> list;
    private  ClientsNameAdapter adapter;
    private  Context mContext;
    private  String title;
    private  TextView titleTv;
    private  Button btnCancel;
    private  EditText etSearch;
    private  onClickListener mOnClickListener;
    private  ArrayList<ClientDetails> tempStringList=new ArrayList<>();
    private RecyclerView listView;
    public CustomClientsListDialog(Context context,  ArrayList<ClientDetails> list, String title) {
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
                    // The adapter currently attached does the filtering, but it is handed the full
                    // field list. Typing "ab" after "a" therefore filters all clients again, not
                    // the previous result.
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
     * Builds a new adapter on every call, so the row click listener has to be attached again each
     * time. The parameter shadows the full-list field, which stays unchanged.
     */
    private void populateRecyclearView(ArrayList<ClientDetails> list) {
         adapter=new ClientsNameAdapter(getContext(),list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new ClientsNameAdapter.ItemClick() {
            @Override
            public void click(ClientDetails user) {
                // With no listener registered, a tap does nothing and the dialog stays open. With
                // one, the listener runs first and the dialog is dismissed after it.
                if(mOnClickListener==null)
                    return;
                mOnClickListener.onClick(user);
                dismiss();
            }
        });
    }

    /**
     * The click handler reads this field when a row is tapped, so the listener can be set before
     * or after the dialog is shown.
     */
    public void setOnClickListener(CustomClientsListDialog.onClickListener listener){
        mOnClickListener=listener;
    }

    public interface onClickListener{
        void onClick(ClientDetails client);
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
        // Returns null here and in setExitAnim, so no AnimatorSet is supplied for entering or
        // leaving.
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

}
