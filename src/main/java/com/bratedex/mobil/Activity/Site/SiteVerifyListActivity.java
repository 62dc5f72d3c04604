/*
 * Lists the sites that are still unverified. onCreate only binds the views and the view model; the
 * list is fetched in onResume, so it is rebuilt each time the screen comes back to the front, for
 * example after returning from verifying a site.
 */
package com.bratedex.mobil.Activity.Site;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.SiteVerifyListAdapter;
import com.bratedex.mobil.Models.Pojo.VerifySite;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.SiteViewModel;

import java.util.ArrayList;

public class SiteVerifyListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private static final String TAG = "SiteVerifyListActivity";
    private SiteViewModel siteViewModel;
    private Context mContext;
    private Activity mActivity;
    private TextView msgButton;
    private SiteVerifyListAdapter adapter;
    private ArrayList<VerifySite> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_verify_list);
        setupToolbar();
        initViews();
        initVariables();
    }

    private void initViews(){
        recyclerView = findViewById(R.id.rvSite);
        msgButton = findViewById(R.id.msg);
    }

    private void initVariables() {
        mActivity = this;
        mContext = getApplicationContext();
        siteViewModel = ViewModelProviders.of(this).get(SiteViewModel.class);
    }

    /**
     * Each call builds a new adapter from the current list and replaces the previous one on the
     * RecyclerView.
     */
    private void populateRecyclerView(){
        adapter = new SiteVerifyListAdapter(mContext,list);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.siteVerifyToolbar), "Unverified Site"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh query on every resume; when it returns no sites, the message view is shown over
        // an empty list, and it is hidden again once sites exist.
        list = siteViewModel.getAllUnverifiedSiteList();
        populateRecyclerView();
        if (list.size() == 0)
            msgButton.setVisibility(View.VISIBLE);
        else msgButton.setVisibility(View.GONE);
    }
}
