/*
 * Shows unapproved clients as a vertical list with a search box that narrows the list as the user
 * types. onCreate runs its setup steps in a fixed order: the view model and SearchManager must
 * exist before initView configures the SearchView, and the RecyclerView must be found before
 * initFunctionality fills it from LeadViewModel.getUnApprovedClient. Every query change and submit
 * is sent to the LeadListAdapter's filter, which does the narrowing.
 */
package com.bratedex.mobil.Activity.Lead;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.mobil.Adapter.LeadListAdapter;
import com.bratedex.mobil.Models.Pojo.UnApprovedClientData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.LeadViewModel;

import java.util.ArrayList;

public class LeadActivity extends AppCompatActivity {

    private static final String TAG = "LeadActivity";
    private RecyclerView leadListRv;
    private Context mContext;
    private Activity mActivity;
    private LeadViewModel leadViewModel;
    /**
     * Starts empty in initVariable and is then replaced by the list the view model returns.
     */
    private ArrayList<UnApprovedClientData> dataList;
    private SearchManager searchManager;
    private SearchView searchView;
    private LeadListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead);

        initVariable();
        initView();
        setupToolbar();
        initFunctionality();
        initListener();
    }

    private void initVariable() {
        mContext = getApplicationContext();
        mActivity = this;
        leadViewModel = ViewModelProviders.of(LeadActivity.this).get(LeadViewModel.class);
        searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        dataList = new ArrayList<>();
    }

    private void initView() {
        searchView = findViewById(R.id.search);
        leadListRv = findViewById(R.id.leadListRv);

        // Ties the SearchView to this activity's searchable configuration; it needs searchManager
        // from initVariable, which is why initVariable runs first.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // An unbounded max width lets the search box stretch to all the room its parent gives it
        // instead of stopping at its default width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(Html.fromHtml("<font color = #000000>Search...</font>"));
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.toolbar), "Lead"));
    }

    private void initFunctionality() {
        dataList = leadViewModel.getUnApprovedClient();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leadListRv.setLayoutManager(layoutManager);
        mAdapter = new LeadListAdapter(mContext, mActivity, dataList);
        leadListRv.setAdapter(mAdapter);
    }

    private void initListener() {

        searchAction();
    }

    private void searchAction() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.d("newText", query);
                // Returning false from both callbacks leaves the SearchView free to run its own
                // default handling after the filter has been given the text.
                mAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.d("newText", newText);
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }
}
