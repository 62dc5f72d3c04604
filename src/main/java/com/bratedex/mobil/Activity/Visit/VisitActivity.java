/*
 * Shows a tabbed screen of visit forms whose tab set depends on the signed-in role code, and
 * passes camera or gallery results on to the fragments that collect images. onCreate runs its
 * setup steps in a fixed order. The session manager is created before the pager is built, because
 * building the pager reads the role code from it. The pager is linked to the tab strip and then
 * given its adapter, so the tabs take their titles from the adapter. Picker results come back to
 * this activity and are pushed to static handlers on the fragment classes, not to fragment
 * instances.
 */
package com.bratedex.mobil.Activity.Visit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bratedex.mobil.Adapter.ViewPagerAdapter;
import com.bratedex.mobil.Fragments.Visit.AutomotiveExistingVisitFragment;
import com.bratedex.mobil.Fragments.Visit.AutomotiveNewVisitFragment;
import com.bratedex.mobil.Fragments.Visit.IndustrialExistingVisitFragment;
import com.bratedex.mobil.Fragments.Visit.IndustrialNewVisitFragment;
import com.bratedex.mobil.Fragments.Visit.IndustrialOtherVisitFragment;
import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.google.android.material.tabs.TabLayout;

public class VisitActivity extends AppCompatActivity {

    ///////////////////////////////////////////////////////////////////////////
    // Component
    ///////////////////////////////////////////////////////////////////////////
    private Context mContext;
    private Activity mActivity;

    private ImageView iv_back;
    /**
     * Created in initVariable and read by setupViewPager, so it must exist before initView runs.
     */
    private SessionManager sessionManager;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    LoginResponse.Employee employee;

    ///////////////////////////////////////////////////////////////////////////
    // Override Function
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and setupToolbar look up their views by id.
        setContentView(R.layout.activity_visit);
        initVariable();
        initView();
        setupToolbar();
        initFunctionality();
        initListener();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Custom Function
    ///////////////////////////////////////////////////////////////////////////
    private void initVariable() {
        mContext = getApplicationContext();
        mActivity = VisitActivity.this;
        sessionManager = new SessionManager(getApplicationContext());
    }

    private void initView() {
        tabLayout = findViewById(R.id.tl_primary);
        viewPager=findViewById(R.id.pager);
        // Linking before setupViewPager attaches the adapter still works: the tab strip rebuilds
        // its tabs from the adapter's page titles when the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        setupViewPager(viewPager);
    }

    /**
     * Builds the two-tab automotive set (Existing, New) for any role code outside the fourteen
     * listed, and the three-tab industrial set (Existing, New, Other Visit) for those listed. For
     * example, a role code of "GM" fails the first condition and gets the three industrial tabs,
     * while a code not in the list, such as "Driver", gets the two automotive tabs. The match is
     * exact and case-sensitive.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this.getSupportFragmentManager());

        if (!sessionManager.getRoleCode().equals("Executive") && !sessionManager.getRoleCode().equals("GM")
                && !sessionManager.getRoleCode().equals("DGM") && !sessionManager.getRoleCode().equals("AGM")
                && !sessionManager.getRoleCode().equals("SM") && !sessionManager.getRoleCode().equals("Manager")
                && !sessionManager.getRoleCode().equals("DM") && !sessionManager.getRoleCode().equals("AM")
                && !sessionManager.getRoleCode().equals("SE") && !sessionManager.getRoleCode().equals("Officer")
                && !sessionManager.getRoleCode().equals("MDR") && !sessionManager.getRoleCode().equals("CEO")
                && !sessionManager.getRoleCode().equals("TI") && !sessionManager.getRoleCode().equals("OIC")) {
            adapter.addFragment(AutomotiveExistingVisitFragment.newInstance(), "Existing");
            adapter.addFragment(AutomotiveNewVisitFragment.newInstance(), "New");
            viewPager.setAdapter(adapter);
        } else {
            adapter.addFragment(IndustrialExistingVisitFragment.newInstance(), "Existing");
            adapter.addFragment(IndustrialNewVisitFragment.newInstance(), "New");
            adapter.addFragment(IndustrialOtherVisitFragment.newInstance(), "Other Visit");

            viewPager.setAdapter(adapter);
        }
    }

    private void setupToolbar() {
        // The helper gets the toolbar view and the title; the toolbar it returns becomes the
        // action bar, so the title shows there.
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.toolbar), "Visit");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // Every picture goes to the static handlers of the fragments that take an image,
        // whichever tab set is shown.
        IndustrialNewVisitFragment.onFragmentActivity(requestCode,resultCode,data);
        IndustrialOtherVisitFragment.onOtherFragmentActivity(requestCode,resultCode,data);
        AutomotiveNewVisitFragment.onFragmentActivity(requestCode,resultCode,data);
    }

    /**
     * Empty step in the onCreate sequence; anything added here runs after the pager and toolbar
     * exist.
     */
    private void initFunctionality() {
    }

    private void initListener() {

    }
}
