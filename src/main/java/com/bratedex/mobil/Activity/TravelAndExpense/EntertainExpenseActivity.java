/*
 * Lists the entertainment expenses held by the view model's shared preference data. The user can
 * add an expense in AddEntertainExpenseActivity, delete one after a confirmation, or submit the
 * whole list. The list is rebuilt in onResume, so returning from the add screen shows the new
 * entry. Submit hands the current list to the view model, starts a sync for the
 * "TBL_ENTERTAIN_EXPENSE_SUBMIT" key and then reloads the list by calling onResume directly.
 */
package com.bratedex.mobil.Activity.TravelAndExpense;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.EntertainExpenseAdapter;
import com.bratedex.mobil.Models.Pojo.EntertainExpense;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.EntertainExpenseViewModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public class EntertainExpenseActivity extends AppCompatActivity {
    private static final String TAG = "EntertainExpenseActivity";
    private EntertainExpenseAdapter adapter;
    private ExtendedFloatingActionButton btnAdd;
    private RecyclerView entertainExpenseListRv;
    /**
     * Rows currently shown; the adapter, the delete handler and submit all use this list, and it
     * is replaced together with the adapter on each reload.
     */
    private List<EntertainExpense> entertainExpenseList;
    private Activity mActivity;
    private Context mContext;
    private Button submitBtn;

    private EntertainExpenseViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertain_expense);
        setupToolbar();
        initView();
        initVariables();
        initListeners();

    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.entertainExpenseToolbar), "Entertain Expense");
        setSupportActionBar(toolbar);
    }

    private void initView() {
        btnAdd = findViewById(R.id.btnAdd);
        entertainExpenseListRv = findViewById(R.id.entertainExpenseListRv);
        submitBtn = findViewById(R.id.submitBtn);
    }

    private void initVariables() {
        mActivity = this;
        // The application context is used for the adapter and the sync call, while mActivity is
        // kept for dialogs and for starting activities.
        mContext = getApplicationContext();
        viewModel = ViewModelProviders.of(this).get(EntertainExpenseViewModel.class);
    }


    private void initListeners() {
        btnAdd.setOnClickListener(view -> startActivity(new Intent(mActivity, AddEntertainExpenseActivity.class)));
        submitBtn.setOnClickListener(view -> {
            // The list passed here is the one loaded by the last populateRecyclerView call.
            viewModel.submitEntertainExpense(entertainExpenseList);
            SyncSingleTon.getInstance().sync("TBL_ENTERTAIN_EXPENSE_SUBMIT", mContext);
            // Calling onResume reruns populateRecyclerView, so the screen shows whatever the view
            // model returns after the submit.
            onResume();
        });
    }

    /**
     * A new adapter is built on each call instead of the old one being updated, and the click
     * listener is attached to that new adapter.
     */
    private void populateRecyclerView() {
        if (entertainExpenseList != null) {
            entertainExpenseList.clear();
        }
        entertainExpenseList = viewModel.getDataFromSharedPref();
        adapter = new EntertainExpenseAdapter(mContext, entertainExpenseList);
        entertainExpenseListRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setItemClickListener(new EntertainExpenseAdapter.EntertainExpenseItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Toast.makeText(getApplicationContext(), "Click Item: " + position + "1", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDeleteClick(String key, int position) {
                delete(key, position);
            }
        });
    }

    /**
     * Deleting removes the entry from storage by its key and from the shown list by its position.
     * Both must refer to the same row, or the shown list and the stored data differ until the next
     * reload. Cancel only closes the dialog.
     */
    private void delete(String key, int position) {
        AlertDialog.Builder builder = CommonPickerUtils.showAlertMessage(mActivity, "Delete", "Are Sure To Delete?");
        builder.setPositiveButton(Html.fromHtml("<font color='#006AB0'>Yes</font>"), (dialog, which) -> {
            viewModel.deleteFromSharePref(key);
            entertainExpenseList.remove(position);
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
