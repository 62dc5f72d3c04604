/*
 * Lists the dealer market insight items stored so far and submits them. onResume reloads the list
 * from MarketInsightViewModel's static getDealerMarketInsightData and rebuilds the adapter, so the
 * list is current each time the screen is shown. The adapter's refresh callback runs onResume
 * again to repeat that reload. Submit passes the list to insertAllData with the employee id, role
 * code and location captured in initVariable. Add closes this screen and returns to the entry
 * form.
 */
package com.bratedex.mobil.Activity.MarketInsight.Automotive;

import android.location.Location;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.MarketInsightAdapter;
import com.bratedex.mobil.Models.Pojo.MarketInsight;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.MarketInsightViewModel;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;

public class DealerMarketInsightCartActivity extends AppCompatActivity {

    private  String emp_id = "",role_code= "" , lat = "",lon ="";
    private RecyclerView rv_market_insight;
    private SessionManager sessionManager;
    private MarketInsightViewModel marketInsightViewModel;
    private ComplainRepository complainRepository;
    private ArrayList<MarketInsight> marketInsightList;
    private MarketInsightAdapter adapter;
    private Button btnSubmit;
    private ExtendedFloatingActionButton btnAdd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_market_insight_cart);
        setupToolbar();
        initView();
        initVariable();
        initListener();
    }

    private void initListener(){
        btnAdd.setOnClickListener(view -> {
            finish();
        });
        btnSubmit.setOnClickListener(view -> {
            // Sends the list as last loaded by onResume, not the empty one made in initVariable,
            // since onResume always follows onCreate.
            marketInsightViewModel.insertAllData(emp_id,role_code,lat,lon,marketInsightList);
        });
    }

    private void setupToolbar(){
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.marketInsighntCartToolbar),"Market Insight Items"));
    }
    /**
     * Builds a new adapter and layout manager on every call, which is how each reload replaces the
     * whole list shown.
     */
    private void populateRecyclerView(ArrayList<MarketInsight> marketInsightList){
        adapter = new MarketInsightAdapter(DealerMarketInsightCartActivity.this, marketInsightList);
        rv_market_insight.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_market_insight.setAdapter(adapter);
        adapter.setOnRefresh(new MarketInsightAdapter.RefreshListener() {
            @Override
            public void onRefresh() {
                // Calling onResume directly reuses its reload path: fetch the stored items, then
                // rebuild the list.
                onResume();
            }
        });
        adapter.notifyDataSetChanged();
    }
    private void initVariable(){
        sessionManager = new SessionManager(getApplicationContext());
        emp_id = String.valueOf(sessionManager.getEmpId());
        role_code = sessionManager.getRoleCode();
        LocationService gps = new LocationService(getApplicationContext());
        // The location is read once at creation, so the coordinates sent on Submit are those from
        // when the screen opened.
        Location location = gps.getLocation();
        lat = String.valueOf(location.getLatitude());
        lon = String.valueOf(location.getLongitude());
        marketInsightViewModel = ViewModelProviders.of(this).get(MarketInsightViewModel.class);
        marketInsightList = new ArrayList<>();
    }

    private void initView(){
        btnSubmit = findViewById(R.id.btnSubmitMarketInsight);
        btnAdd = findViewById(R.id.addMoreMarketInsight);
        rv_market_insight = findViewById(R.id.rv_market_insight);
    }

    @Override
    protected void onResume() {
        super.onResume();
        marketInsightList = MarketInsightViewModel.getDealerMarketInsightData();
        populateRecyclerView(marketInsightList);
    }
}
