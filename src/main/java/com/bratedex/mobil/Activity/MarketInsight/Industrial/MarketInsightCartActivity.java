/*
 * Shows the stored market insight entries and submits them together. Each onResume rereads the
 * list from MarketInsightViewModel.getMarketInsightData and rebuilds the adapter. The adapter's
 * refresh callback reruns onResume so that changes made through it show up. Submit passes the last
 * loaded list, with the employee id, role code and location, to insertAllData. It then requests
 * the "SUBMIT_MARKET_INSIGHT_DATA" sync, empties the session value "marketInsight" and closes.
 */
package com.bratedex.mobil.Activity.MarketInsight.Industrial;

import android.location.Location;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.MarketInsightAdapter;
import com.bratedex.mobil.Models.Pojo.MarketInsight;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.MarketInsightViewModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public class MarketInsightCartActivity extends AppCompatActivity {
    private RecyclerView rv_market_insight;
    private ExtendedFloatingActionButton btnAdd;
    private Button btnSubmit;
    /**
     * These four values go with every entry on submit; lat and lon are read once in initVariable,
     * not at submit time.
     */
    private String emp_id = "", role_code = "", lat = "", lon = "";
    private SessionManager sessionManager;
    private ArrayList < MarketInsight > marketInsightList;
    private MarketInsightAdapter adapter;
    private ComplainRepository complainRepository;
    private MarketInsightViewModel marketInsightViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_insighnt_cart);

        setupToolbar();
        initView();
        initVariable();
        initListener();
    }

    private void initListener() {
        // Finishing returns to the add screen, whose onResume then refreshes its item count.
        btnAdd.setOnClickListener(v -> {
            finish();
        });
        btnSubmit.setOnClickListener(v -> {
            // The list sent is the one loaded in the most recent onResume, so any change made
            // after that and not yet reloaded is not included.
            marketInsightViewModel.insertAllData(emp_id, role_code, lat, lon, marketInsightList);
            Toast.makeText(this, "Data is submitted successfully", Toast.LENGTH_SHORT).show();
            SyncSingleTon.getInstance().sync("SUBMIT_MARKET_INSIGHT_DATA", getApplicationContext());
             // The session value is emptied only after insertAllData has been given the list and
             // the sync has been requested.
             sessionManager.setValueWithKey("marketInsight","");
            finish();
        });

    }

    private void setupToolbar() {
        // setting up the toolbar
        Toolbar toolbar = findViewById(R.id.marketInsighntCartToolbar);
        toolbar = PermissionUtils.setupToolBar(toolbar, "Market Insight Items");
        setSupportActionBar(toolbar);
    }

    /**
     * A new adapter and layout manager are set on every call, so each resume or refresh rebuilds
     * the whole list from the data just read.
     */
    private void populateRecyclerView(ArrayList < MarketInsight > marketInsightList) {
        adapter = new MarketInsightAdapter(this, marketInsightList);
        rv_market_insight.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_market_insight.setAdapter(adapter);
        adapter.setOnRefresh(new MarketInsightAdapter.RefreshListener() {
            @Override
            public void onRefresh() {
                // Rerunning onResume reloads the stored list and builds a new adapter, so this
                // activity takes up changes made through the adapter.
                onResume();
            }
        });
        adapter.notifyDataSetChanged();
    }


    private void initVariable() {
        sessionManager = new SessionManager(getApplicationContext());
        emp_id = String.valueOf(sessionManager.getEmpId());
        role_code = sessionManager.getRoleCode();
        LocationService locationService = new LocationService(getApplicationContext());
        Location location = locationService.getLocation();
        lat = String.valueOf(location.getLatitude());
        lon = String.valueOf(location.getLongitude());
        marketInsightViewModel = ViewModelProviders.of(this).get(MarketInsightViewModel.class);
        // The empty list is only a placeholder; onResume runs after onCreate and replaces it
        // before the list is shown.
        marketInsightList = new ArrayList < > ();


    }

    private void initView() {
        btnSubmit = findViewById(R.id.btnSubmitMarketInsight);
        btnAdd = findViewById(R.id.addMoreMarketInsight);
        rv_market_insight = findViewById(R.id.rv_market_insight);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list comes from a static call on MarketInsightViewModel, not from the view model
        // instance held by this activity.
        marketInsightList = MarketInsightViewModel.getMarketInsightData();
        populateRecyclerView(marketInsightList);
    }
}
