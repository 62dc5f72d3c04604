/*
 * Lists the recorded gift distributions and opens DistributeGiftActivity to add a new one. The
 * base class supplies the data binding and the injected AspViewModel used as mViewModel. The list
 * is queried again on every onResume, so a distribution added on the next screen appears after
 * returning.
 */
package com.bratedex.mobil.Activity.GiftDistribution;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bratedex.mobil.Activity.GiftDistribution.Adapter.PeopleListAdapter;
import com.bratedex.mobil.BR;
import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.Models.Pojo.DistributedGift;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.databinding.ActivityBeneficiaryListBinding;
import com.bratedex.mobil.viewmodel.AspViewModel;

import java.util.ArrayList;

public class BeneficiaryListActivity extends BaseActivity<ActivityBeneficiaryListBinding, AspViewModel> {

    private ActivityBeneficiaryListBinding mActivityBinding;
    private ArrayList<DistributedGift> listOfPeople = new ArrayList<>();
    private PeopleListAdapter adapter;


    @Override
    public void performDependencyInjection(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getBindingVariable() {
        return BR.giftViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beneficiary_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivityBinding = getViewDataBinding();

        setupToolbar();

        listener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate repeats the query every time the screen comes back
        // to the front.
        loadData();
    }

    private void loadData() {
        listOfPeople = mViewModel.getAllPeopleList();

        // A new adapter is built on each load instead of updating the old one, so the list always
        // matches the latest query.
        adapter = new PeopleListAdapter(listOfPeople, this);
        mActivityBinding.peopleListRV.setLayoutManager(new LinearLayoutManager(this));
        mActivityBinding.peopleListRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void listener() {
        mActivityBinding.addPeople.setOnClickListener(v->{
            // Returning from this screen triggers onResume, which reloads the list.
            Intent intent = new Intent(this, DistributeGiftActivity.class);
            startActivity(intent);
        });
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(mActivityBinding.beneficiaryToolbar,"ASP ALLOCATION"));
    }

}
