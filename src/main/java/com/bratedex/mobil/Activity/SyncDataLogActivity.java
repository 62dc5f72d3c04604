/*
 * Builds a two-tab pager for the sync history. The view model supplies the upload and download
 * table names, and each fragment receives its list of names when it is created. Pages appear in
 * the order they are added, so Uploaded is page 0.
 */
package com.bratedex.mobil.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.bratedex.mobil.Adapter.ViewPagerAdapter;
import com.bratedex.mobil.Fragments.DownloadedDataFragment;
import com.bratedex.mobil.Fragments.UploadedDataFragment;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.SyncDataLogViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Sync history: the Uploaded tab lists the records of the upload tables with their sync status,
 * the Downloaded tab the records of the download tables.
 */
public class SyncDataLogActivity extends AppCompatActivity {

    private SyncDataLogViewModel syncDataLogViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync_data_log);
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.syncDataLogToolbar), "Sync History"));

        // ViewModelProviders.of(this) returns the same view model across configuration changes of
        // this activity.
        syncDataLogViewModel = ViewModelProviders.of(this).get(SyncDataLogViewModel.class);

        ViewPager viewPager = findViewById(R.id.syncLogPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The table names are read once here, so each fragment keeps the list it was given at
        // creation.
        adapter.addFragment(UploadedDataFragment.newInstance(this, syncDataLogViewModel.getSqliteUpTableNames(this)), "Uploaded");
        adapter.addFragment(DownloadedDataFragment.newInstance(this, syncDataLogViewModel.getSqliteDownTableNames(this)), "Downloaded");
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.syncLogTabs);
        // Tab labels come from the adapter's getPageTitle, so the pages must be added before this
        // call.
        tabLayout.setupWithViewPager(viewPager);
    }
}
