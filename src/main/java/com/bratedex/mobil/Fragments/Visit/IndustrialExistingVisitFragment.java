/*
 * Collects a report for a visit to an existing client and saves it for syncing. onCreateView
 * builds everything in a fixed order: it caches the activity-scoped VisitViewModel, finds the
 * views and reads a location, then fills the dropdowns and attaches the submit and location
 * listeners. Each dropdown selection only records an id in a String field; the client picker also
 * clears and rebuilds the site list. On submit, setData copies those fields into one
 * SubmitExistingClient, and the view model validates it. If it passes, the report is inserted with
 * employee, role and coordinates, a sync starts, and the activity finishes.
 */
package com.bratedex.mobil.Fragments.Visit;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Adapter.SalesPerformanceSpinnerAdapter;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.SubmitExistingClient;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CustomClientsListDialog;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class IndustrialExistingVisitFragment extends Fragment {


    /**
     * Each id starts as "" and changes only when an item is picked. An untouched dropdown
     * therefore submits an empty id, and getExistingDataValidation decides whether that is
     * allowed. Editing a field's text afterwards does not clear an id already picked.
     */
    private String clientId = "";
    private String siteId = "";
    private String visitPurposeId = "";
    private String others = "";
    private String clientExclusivityId = "";
    private String sales_performance_id = "";
    private String stock_verification_id="";
    private String marketing_material_display_id="";
    private String remarks="";
    private String visitPurpose;
    private ArrayList<String> visitPurposeArrayList;
    private ArrayList<String> salesPerformanceArrayList;
    private String salesPerformance;

    private AutoCompleteTextView at_client_name, at_client_site, at_visit_purpose,
            at_client_exclusivity, at_sales_performance,at_stock_verification,at_mar_mat_dis;

    private TextInputEditText et_others,et_remarks;
    private Button btn_submit;

    private Activity mActivity;
    private Context mContext;
    private VisitViewModel visitViewModel;
    private SubmitExistingClient existingClient;
    private SessionManager sessionManager;
    private String empId;
    private String role_code;
    private TextView txtLat, txtLon;
    /**
     * Filled by initView and by the location icon, then passed to insertExistingData separately
     * from existingClient. They stay "" if no location was ever obtained.
     */
    private String latitude = "";
    private String longitude = "";

    private ImageView iv_geo;

    public IndustrialExistingVisitFragment() {

    }


    public static IndustrialExistingVisitFragment newInstance() {

        IndustrialExistingVisitFragment fragment = new IndustrialExistingVisitFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_existing_visit_type, container, false);
        // The order matters: initView and initFunctionality use mActivity and visitViewModel from
        // initVariable. initFunctionality and initListener then attach adapters and listeners to
        // the views that initView found.
        initVariable();
        initView(view);
        initFunctionality();
        initListener(view);
        return view;
    }

    private void initVariable() {
        mActivity = getActivity();
        mContext = getContext();
        visitPurposeArrayList = new ArrayList<>();
        salesPerformanceArrayList = new ArrayList<>();
        // Scoped to the hosting activity, so the same VisitViewModel instance is shared with any
        // other fragment of that activity and outlives this fragment's view.
        visitViewModel = ViewModelProviders.of(getActivity()).get(VisitViewModel.class);
        // One object is reused for every submit tap; setData overwrites each field it sends, so a
        // failed attempt leaves nothing stale behind.
        existingClient = new SubmitExistingClient();
        sessionManager = new SessionManager(getContext());
    }

    private void initView(View view) {
        at_client_name = view.findViewById(R.id.at_client_name);
        at_client_site = view.findViewById(R.id.at_client_site);
        at_visit_purpose = view.findViewById(R.id.at_visit_purpose);
        at_client_exclusivity = view.findViewById(R.id.at_client_exclusivity);
        at_sales_performance = view.findViewById(R.id.at_sales_performance);
        at_stock_verification=view.findViewById(R.id.at_Stock_Verification);
        at_mar_mat_dis=view.findViewById(R.id.at_Materials_Display);

        et_others = view.findViewById(R.id.et_others);
        et_remarks=view.findViewById(R.id.et_remarks);
        btn_submit = view.findViewById(R.id.btn_submit);
        iv_geo=view.findViewById(R.id.iv_location);
        txtLat =view.findViewById(R.id.txtLat);
        txtLon = view.findViewById(R.id.txtLon);
        // Location is read when the view is built and again by the location icon. If it is null,
        // latitude and longitude stay "" and the label shows only ", ". These two fields are what
        // submit sends.
        LocationService locationService = new LocationService(view.getContext());
        Location location = locationService.getLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
        txtLat.setText(latitude + ", " + longitude);
    }

    /**
     * Every dropdown here reads its entries from visitViewModel, so the view model's lists must
     * already be loaded when the view is built.
     */
    private void initFunctionality() {
        // Must run before setVisitPurposeDropDown, which builds its adapter from this list.
        visitPurposeArrayList = visitViewModel.getVisitPurpose();
        salesPerformanceArrayList=visitViewModel.getSalesPerformance();
        setClientNameDropDown();
        setVisitPurposeDropDown();
        setClientExclusivityDropDown();

        setSalesPerformanceDropdown();

        setStockVerificationData();
        setMarketingMaterialDisplayDropdown();

    }

    /**
     * The id is looked up by the clicked position, so the view model's id list must line up with
     * getMarketingMaterialNames. For example, picking the third entry stores
     * getMarketingMaterialId(2).
     */
    private void setMarketingMaterialDisplayDropdown() {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getMarketingMaterialNames());
        at_mar_mat_dis.setAdapter(adapter);
        at_mar_mat_dis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                marketing_material_display_id = visitViewModel.getMarketingMaterialId(position);
            }
        });
    }


    /**
     * Same position-to-id scheme as the marketing material dropdown, using the stock verification
     * names and ids.
     */
    private void setStockVerificationData() {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getStockVerificationNames());
        at_stock_verification.setAdapter(adapter);
        at_stock_verification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                stock_verification_id = visitViewModel.getStockVerificationId(position);
            }
        });
    }


    /**
     * Same position-to-id scheme, using the client exclusivity names and ids.
     */
    private void setClientExclusivityDropDown() {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getClientExclusivityNames());
        at_client_exclusivity.setAdapter(adapter);
        at_client_exclusivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clientExclusivityId = visitViewModel.getClientExclusivityId(position);
            }
        });
    }

    /**
     * Uses its own adapter type and takes its entries straight from getSalesPerformance, the same
     * source loaded into salesPerformanceArrayList.
     */
    private void setSalesPerformanceDropdown() {
        SalesPerformanceSpinnerAdapter performanceSpinnerAdapter = new SalesPerformanceSpinnerAdapter(mActivity, visitViewModel.getSalesPerformance());
        at_sales_performance.setAdapter(performanceSpinnerAdapter);
        at_sales_performance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                sales_performance_id = visitViewModel.getSalesPerformanceId(i);
            }
        });

    }





    /**
     * The client field opens a dialog of all client names instead of offering typed suggestions.
     * The listener is attached after show(), and the selection callback writes clientId and the
     * visible name.
     */
    private void setClientNameDropDown() {
        at_client_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomClientsListDialog dialog = new CustomClientsListDialog(view.getContext(), visitViewModel.getAllClientNames(), "Select Client Name");
                dialog.show();
                dialog.setOnClickListener(new CustomClientsListDialog.onClickListener() {
                    @Override
                    public void onClick(ClientDetails clientDetails) {

                        clientId = String.valueOf(clientDetails.getColumn_id());
                        at_client_name.setText(clientDetails.getClient_name());
                        // Clearing the site text and siteId before rebuilding stops a site chosen
                        // for the previous client from being submitted with the new one.
                        at_client_site.setText("");
                        siteId = "";
                        setSiteDropDown(clientId);
                    }
                });
            }
        });
    }

    private void setVisitPurposeDropDown(){
        AutoCompleteSpinnerAdapter purposeAdapter = new AutoCompleteSpinnerAdapter(mActivity, visitPurposeArrayList);
        at_visit_purpose.setAdapter(purposeAdapter);
        at_visit_purpose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                visitPurpose = (String) adapterView.getItemAtPosition(i);
                visitPurposeId = visitViewModel.getVisitPurposeId(i);
            }
        });
    }

    /**
     * Rebuilds the site list for the given client. With no sites, it shows a toast and empties the
     * field. Otherwise, picking position i stores getClientSiteId(i); for example, the second of
     * three sites stores getClientSiteId(1).
     */
    private void setSiteDropDown(String clientId) {
        AutoCompleteSpinnerAdapter siteDetailsArrayAdapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getAssignedSite(clientId));
        at_client_site.setAdapter(siteDetailsArrayAdapter);
        if (siteDetailsArrayAdapter.getCount() == 0) {
            Toast.makeText(mContext, "No Site Assigned", Toast.LENGTH_SHORT).show();
            at_client_site.setText("");
        } else {
            at_client_site.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    siteId = visitViewModel.getClientSiteId(position);
                }
            });
        }
    }


    /**
     * Reads employee id and role from the session each time. It stamps existingClient with a new
     * column id from the current time in milliseconds, then copies every selected id plus the
     * trimmed free-text fields.
     */
    private void setData(Context context) {
        empId=String.valueOf(sessionManager.getEmpId());
        role_code=String.valueOf(sessionManager.getRoleCode());
        existingClient.setColumn_id(String.valueOf(System.currentTimeMillis()));
        existingClient.setClientId(clientId);
        existingClient.setClient_site_id(siteId);
        existingClient.setVisit_purpose_id(visitPurposeId);
        existingClient.setOthers(et_others.getText().toString().trim());
        existingClient.setClient_exclusivity_id(clientExclusivityId);
        existingClient.setSales_performance_id(sales_performance_id);
        existingClient.setStock_verification_id(stock_verification_id);
        existingClient.setMarketing_material_id(marketing_material_display_id);
        existingClient.setRemarks(et_remarks.getText().toString().trim());
    }

    /**
     * Both listeners rely on fields from earlier init steps: the submit handler uses
     * existingClient, visitViewModel and the coordinates, and the icon handler rewrites the
     * coordinates.
     */
    private void initListener(View view) {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                setData(clickedView.getContext());
                // Validation gets the fragment's root view along with the filled object. Nothing
                // is saved or synced unless it returns true.
                if (visitViewModel.getExistingDataValidation(view,existingClient)) {
                    // The report is stored first, then a sync is requested for the
                    // TBL_SUBMIT_EXISTING_VISIT table, so the newly inserted row is there when the
                    // sync runs.
                    visitViewModel.insertExistingData(existingClient,empId,role_code,latitude,longitude);
                    SyncSingleTon.getInstance().sync("TBL_SUBMIT_EXISTING_VISIT", clickedView.getContext());

                    Toast.makeText(view.getContext(),"Data Submitted Successfully",Toast.LENGTH_SHORT).show();
                    // Finishing the activity closes the whole visit screen, not only this
                    // fragment. On the failure branch the screen stays open with every entry kept,
                    // so the user can complete it and submit again.
                    getActivity().finish();
                } else {
                    Toast.makeText(mContext, "Some Fields Are Mandatory", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_geo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshing here changes the displayed text and the latitude and longitude used
                // on submit. A null location leaves the old values in place.
                LocationService locationService = new LocationService(view.getContext());
                Location location = locationService.getLocation();
                if (location != null) {
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    // This label uses " , " as the separator, while initView writes ", ", so the
                    // text differs slightly depending on which path set it.
                    txtLat.setText(String.valueOf(location.getLatitude()) + " , " + String.valueOf(location.getLongitude()));
                }
            }
        });
    }


}
