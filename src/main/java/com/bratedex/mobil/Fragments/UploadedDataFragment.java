/*
 * Lists sync status for uploaded data in SyncDataLogActivity, starting with every table named in
 * the arguments and narrowing to one table when the spinner selection changes. Both views use the
 * same view model call, getSyncStatusData, which takes a list of names, so a single selection is
 * wrapped in a one-element list. The names are kept in the arguments under "tableNames" so that
 * onCreate can restore them, together with the host activity, after recreation. onCreateView then
 * wires the views and the activity-scoped SyncDataLogViewModel in init before loading data.
 */
package com.bratedex.mobil.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Activity.SyncDataLogActivity;
import com.bratedex.mobil.Adapter.CustomTableNamesSpinnerAdapter;
import com.bratedex.mobil.Adapter.SyncHistoryAdapter;
import com.bratedex.mobil.Models.Pojo.SyncedDataList;
import com.bratedex.mobil.R;
import com.bratedex.mobil.viewmodel.SyncDataLogViewModel;

import java.util.ArrayList;

public class UploadedDataFragment extends Fragment {
    private RecyclerView recyclerView;
    private Spinner spinner;
    private SyncDataLogViewModel syncDataLogViewModel;
    private SyncHistoryAdapter adapter;
    private ArrayList<SyncedDataList> syncedDataList;
    private SyncDataLogActivity syncDataLogActivity;
    private String aTableName;
    private ArrayList<String> upTableNames;
    /**
     * The framework recreates the fragment through this constructor after a rotation or a process
     * restart; onCreate then takes the host activity, and the table names from the arguments.
     */
    public UploadedDataFragment() {
    }

    /**
     * Writes the names into the arguments as well as the field, since after a recreation only the
     * arguments remain.
     */
    public UploadedDataFragment(SyncDataLogActivity activity,ArrayList<String> tableNames) {
        this.syncDataLogActivity = activity;
        this.upTableNames = tableNames;
        Bundle args = new Bundle();
        args.putStringArrayList("tableNames", tableNames);
        setArguments(args);
    }

    public static UploadedDataFragment newInstance(SyncDataLogActivity activity,ArrayList<String> tableNames) {
        return new UploadedDataFragment(activity,tableNames);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces any activity set by the constructor with the attached host; throws
        // ClassCastException unless it is a SyncDataLogActivity.
        syncDataLogActivity = (SyncDataLogActivity) requireActivity();
        // requireArguments throws IllegalStateException when no arguments exist; a missing key
        // gives a null list.
        upTableNames = requireArguments().getStringArrayList("tableNames");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uploaded_data, container, false);
        // init must run before the loads below, which dereference the view model, recycler view
        // and spinner it assigns.
        init(view);
        syncedDataList = syncDataLogViewModel.getSyncStatusData(upTableNames,syncDataLogActivity);
        setupRecyclerView(syncedDataList);
        setupSpinner(upTableNames);
        // A Spinner with a non-empty adapter normally reports its initial position 0 after layout,
        // so the all-tables list is soon replaced by the first table's status.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                aTableName = String.valueOf(spinner.getSelectedItem());
                // A fresh one-element list per selection narrows the call to this table and leaves
                // upTableNames unchanged.
                ArrayList<String> selectedTableNames = new ArrayList<>();
                selectedTableNames.add(aTableName);
                setupRecyclerView(syncDataLogViewModel.getSyncStatusData(selectedTableNames,syncDataLogActivity));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return view;
    }

    private void setupSpinner(ArrayList<String> tableNames) {
        CustomTableNamesSpinnerAdapter adapter = new CustomTableNamesSpinnerAdapter(syncDataLogActivity, R.layout.support_simple_spinner_dropdown_item, tableNames);
        spinner.setAdapter(adapter);
    }

    private void setupRecyclerView(ArrayList<SyncedDataList> arrayList) {
        // Each call makes a new adapter and layout manager instead of updating the current
        // adapter's data.
        adapter = new SyncHistoryAdapter(syncDataLogActivity, arrayList, syncDataLogActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(syncDataLogActivity));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void init(View view) {
        // Activity scope means this fragment shares its SyncDataLogViewModel with any other
        // fragment that asks through the same activity.
        syncDataLogViewModel = ViewModelProviders.of(syncDataLogActivity).get(SyncDataLogViewModel.class);
        recyclerView = view.findViewById(R.id.recyclearView);
        syncedDataList = new ArrayList<>();
        spinner = view.findViewById(R.id.spUpTables);
    }

}
