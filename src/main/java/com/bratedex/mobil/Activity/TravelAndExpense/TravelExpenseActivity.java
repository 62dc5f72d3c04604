/*
 * Lists the travel expenses held by TravelExpenseViewModel's shared preference data, with buttons
 * to add a new one in AddTravelExpenseActivity and to submit the whole list. Every onResume
 * reloads the list and builds a fresh adapter, so entries added on other screens show up on
 * return. Delete asks for confirmation, then removes the row from storage and from the shown list.
 * Submit passes the list to the view model, starts a sync for "TBL_TRAVEL_EXPENSE_SUBMIT" and
 * reloads.
 */
package com.bratedex.mobil.Activity.TravelAndExpense;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.TravelExpenseAdapter;
import com.bratedex.mobil.Models.Pojo.TravelExpense;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.TravelExpenseViewModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;

import java.util.List;

public class TravelExpenseActivity extends AppCompatActivity {

    private static final String TAG = TravelExpenseActivity.class.getSimpleName();
    private TravelExpenseAdapter adapter;
    private ExtendedFloatingActionButton btnAdd;
    private RecyclerView travelExpenseListRv;
    /**
     * Filled by populateRecyclerView, passed to the adapter, and used by delete and submit.
     */
    private List<TravelExpense> travelExpenseList;
    private Activity mActivity;
    private Button submitBtn;

    private ContentResolver resolver;
    private TravelExpenseViewModel viewModel;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_expense);
        setupToolbar();
        initViews();
        initVariables();
        initListeners();
    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.travelExpenseToolbar), "Travel Expense");
        setSupportActionBar(toolbar);
    }

    private void initViews() {
        btnAdd = findViewById(R.id.btnAdd);
        travelExpenseListRv = findViewById(R.id.travelExpenseListRv);
        submitBtn = findViewById(R.id.submitBtn);
    }

    private void initVariables() {
        mActivity = this;
        mContext = getApplicationContext();
        resolver = getContentResolver();
        viewModel = ViewModelProviders.of(this).get(TravelExpenseViewModel.class);
    }

    /**
     *
     * All Listeners are initialized in this method
     */
    private void initListeners() {
        btnAdd.setOnClickListener(view -> startActivity(new Intent(mActivity, AddTravelExpenseActivity.class)));
        submitBtn.setOnClickListener(view -> {
            viewModel.submitTravelExpense(travelExpenseList);
            SyncSingleTon.getInstance().sync("TBL_TRAVEL_EXPENSE_SUBMIT", mContext);
            // Calling onResume reruns populateRecyclerView, so the list reflects the stored data
            // after the submit.
            onResume();
        });
    }

    private void populateRecyclerView() {
        travelExpenseList = viewModel.getDataFromSharedPref();
        Log.e(TAG, "populateRecyclerView: " + new Gson().toJson(travelExpenseList));
        adapter = new TravelExpenseAdapter(mContext,  travelExpenseList);
        travelExpenseListRv.setAdapter(adapter);
        adapter.setItemClickListener(new TravelExpenseAdapter.TravelExpenseItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions are zero-based, so the toast adds one; for example, tapping the first
                // row shows "Clicked Item: 1".
                Toast.makeText(mActivity, "Clicked Item: " + (position + 1), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDeleteClick(String key, int position) {
                delete(key, position);
            }
        });

    }

    /**
     * The key identifies the stored entry and the position identifies the row in
     * travelExpenseList. On Yes both are removed and then the adapter redraws; Cancel only closes
     * the dialog.
     */
    private void delete(String key, int position) {
        AlertDialog.Builder builder = CommonPickerUtils.showAlertMessage(mActivity, "Delete", "Are Sure To Delete?");
        builder.setPositiveButton(Html.fromHtml("<font color='#006AB0'>Yes</font>"), (dialog, which) -> {
            viewModel.deleteFromSharePref(key);
            travelExpenseList.remove(position);
            adapter.notifyDataSetChanged();
        });
        builder.setNegativeButton(Html.fromHtml("<font color='#006AB0'>Cancel</font>"), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateRecyclerView();
    }
}
