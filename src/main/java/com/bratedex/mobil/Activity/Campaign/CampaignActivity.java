/*
 * Shows campaign messages in a RecyclerView whose adapter is built from the list that
 * CampaignViewModel returns. onCreate sets the layout, then initView finds the RecyclerView and
 * gets the view model, then sets the toolbar, and only then builds the adapter, because
 * populateRecyclerView reads both fields that initView fills.
 */
package com.bratedex.mobil.Activity.Campaign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.CampaignListAdapter;
import com.bratedex.mobil.Models.Pojo.Message;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.CampaignViewModel;

import java.util.ArrayList;
import java.util.List;

public class CampaignActivity extends AppCompatActivity {

    private RecyclerView campaignRV;
    private CampaignListAdapter adapter;
    /**
     * Static, so every instance of this activity shares it; initView replaces it with a new empty
     * list each time the activity is created.
     */
    public static List<Message> campaignList;
    private CampaignViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        initView();
        setupToolbar();
        populateRecyclerView();
    }

    public void populateRecyclerView() {
        adapter = new CampaignListAdapter(getApplicationContext(), viewModel.getCampaignList());
        campaignRV.setAdapter(adapter);
    }

    private void initView() {
        campaignRV = findViewById(R.id.campaignRV);
        campaignList = new ArrayList<>();
        viewModel = ViewModelProviders.of(this).get(CampaignViewModel.class);
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.campaignToolbar), "Campaign"));
    }
}
