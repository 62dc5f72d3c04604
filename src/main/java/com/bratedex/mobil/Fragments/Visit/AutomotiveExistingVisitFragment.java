/*
 * A form for recording a visit to an existing dealer or client. It fills dropdowns from a
 * VisitViewModel shared with the host activity, and each item click stores the chosen entry's id
 * in a String field. The session role code picks the lists: "CO" uses dealers and "OF" uses
 * clients and their sites. On submit, setData copies the ids and text into one
 * SubmitExistingClient, and the view model validates it against the root view. If validation
 * passes, the row is inserted with the employee id, role and coordinates, a sync of that table
 * starts, and the activity finishes.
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
import com.bratedex.mobil.Models.Pojo.DealerData;
import com.bratedex.mobil.Models.Pojo.SubmitExistingClient;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CustomClientsListDialog;
import com.bratedex.mobil.Utils.CustomDealerListDialog;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AutomotiveExistingVisitFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AutomotiveExistingVisitFragment extends Fragment {

    /**
     * These views only show choices; what gets submitted is the id that each item click listener
     * writes into the matching String field below, not the text left in the view.
     */
    private AutoCompleteTextView at_client_name,
            at_client_site, at_visit_purpose,
            at_client_exclusivity,
            at_sales_performance,
            at_stock_verification,
            at_mar_mat_dis;

    /**
     * Each id starts as "" and stays so until an item is picked, and setData copies the fields as
     * they are, so an untouched dropdown reaches validation as "".
     */
    private String clientId = "", siteId = "",
            visitPurposeId = "", others = "",
            clientExclusivityId = "",
            sales_performance_id = "",
            stock_verification_id = "",
            marketing_material_display_id = "",
            remarks = "";

    private TextInputEditText
            et_others, et_remarks;

    private Activity mActivity;
    private Context mContext;
    /**
     * initFunctionality replaces these empty lists with the view model's lists before any adapter
     * is built from them.
     */
    private ArrayList<String> visitPurposeArrayList,
            salesPerformanceArrayList;


    private Button btn_submit;

    private VisitViewModel visitViewModel;
    /**
     * One object is reused for the whole life of the view; every press of submit overwrites all of
     * its fields in setData, including a new column id.
     */
    private SubmitExistingClient existingClient;
    private SessionManager sessionManager;
    private String empId;
    private ImageView iv_geo;
    private TextView txtLat, txtLon;
    /**
     * Latitude and longitude are read when the view is created and again on each tap of the
     * location icon; they stay "" while no fix is available.
     */
    private String latitude = "",
            longitude = "", role_code, visitPurpose,
            salesPerformance;


    public AutomotiveExistingVisitFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment AutomotiveExistingVisitFragment.
     */
    public static AutomotiveExistingVisitFragment newInstance() {
        // An empty Bundle is attached so that getArguments() returns a Bundle instead of null for
        // instances made here.
        AutomotiveExistingVisitFragment fragment = new AutomotiveExistingVisitFragment();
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
        View view = inflater.inflate(R.layout.fragment_automotive_existing_visit, container, false);

        // The order matters: initVariable sets mActivity, the view model and sessionManager, which
        // the later steps use, and initView finds the views that initFunctionality and
        // initListener attach adapters and listeners to.
        initVariable();

        initView(view);

        initFunctionality(view);

        initListener(view);
        return view;
    }

    private void initVariable() {

        mActivity = getActivity();
        mContext = getContext();
        visitPurposeArrayList = new ArrayList<>();
        salesPerformanceArrayList = new ArrayList<>();
        // Scoping the view model to the activity, not the fragment, means this fragment shares one
        // VisitViewModel instance with anything else in the same activity.
        visitViewModel = ViewModelProviders.of(getActivity()).get(VisitViewModel.class);
        existingClient = new SubmitExistingClient();
        sessionManager = new SessionManager(getContext());
    }


    private void initView(View view) {

        at_client_name = view.findViewById(R.id.at_automotive_dealer_name);
        at_client_site = view.findViewById(R.id.at_automotive_dealer_site);
        at_visit_purpose = view.findViewById(R.id.at_automotive_visit_purpose);
        at_client_exclusivity = view.findViewById(R.id.at_automotive_dealer_exclusivity);
        at_sales_performance = view.findViewById(R.id.at_automotive_sales_performance);
        at_stock_verification = view.findViewById(R.id.at_automotive_Stock_Verification);
        at_mar_mat_dis = view.findViewById(R.id.at_automotive_Materials_Display);

        et_others = view.findViewById(R.id.et_automotive_others);
        et_remarks = view.findViewById(R.id.et_automotive_remarks);

        btn_submit = view.findViewById(R.id.btn_automotive_submit);

        iv_geo = view.findViewById(R.id.iv_automotive_location);

        txtLat = view.findViewById(R.id.automotive_txtLat);
        txtLon = view.findViewById(R.id.automotive_txtLon);

        // Location is read once here; when it is null, latitude and longitude stay "", and the
        // text shows just ", ".
        Location location = new LocationService(view.getContext()).getLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
        txtLat.setText(latitude + ", " + longitude);
    }

    private void initFunctionality(View view) {

        visitPurposeArrayList = visitViewModel.getVisitPurpose();
        salesPerformanceArrayList = visitViewModel.getSalesPerformance();

        setClientNameDropDown(view);

        setVisitPurposeDropDown();

        setClientExclusivityDropDown();

        setSalesPerformanceDropdown();

        setStockVerificationData();

        setMarketingMaterialDisplayDropdown();
    }

    private void setMarketingMaterialDisplayDropdown() {
        // The clicked position i goes straight to getMarketingMaterialId, so the id lookup must
        // follow the same order as getMarketingMaterialNames.
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getMarketingMaterialNames());
        at_mar_mat_dis.setAdapter(adapter);
        at_mar_mat_dis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                marketing_material_display_id = visitViewModel.getMarketingMaterialId(i);
            }
        });
    }

    private void setStockVerificationData() {

        // Same pattern as the other dropdowns: the names fill the adapter, and a click turns the
        // position into stock_verification_id through the view model.
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getStockVerificationNames());
        at_stock_verification.setAdapter(adapter);

        at_stock_verification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                stock_verification_id= visitViewModel.getStockVerificationId(i);
            }
        });

    }

    private void setClientExclusivityDropDown() {

        // "CO" shows dealer exclusivity names and "OF" shows client exclusivity names, but both
        // resolve the clicked position with getClientExclusivityId; with any other role no adapter
        // is set and clientExclusivityId stays "".
        if (sessionManager.getRoleCode().equals("CO")) {
            AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getDealerExclusivityNames());
            at_client_exclusivity.setAdapter(adapter);

            at_client_exclusivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    clientExclusivityId = visitViewModel.getClientExclusivityId(i);

                }
            });
        }

        if (sessionManager.getRoleCode().equals("OF")) {
            AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getClientExclusivityNames());
            at_client_exclusivity.setAdapter(adapter);

            at_client_exclusivity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    clientExclusivityId = visitViewModel.getClientExclusivityId(i);

                }
            });
        }

    }


    private void setSalesPerformanceDropdown() {

        // This adapter is built from getSalesPerformance() directly, not from
        // salesPerformanceArrayList, and a click maps the position to sales_performance_id.
        SalesPerformanceSpinnerAdapter salesPerformanceSpinnerAdapter = new SalesPerformanceSpinnerAdapter(mActivity, visitViewModel.getSalesPerformance());
        at_sales_performance.setAdapter(salesPerformanceSpinnerAdapter);
        at_sales_performance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                sales_performance_id = visitViewModel.getSalesPerformanceId(i);

            }
        });

    }

    private void setClientNameDropDown(View view) {

        // For "CO", each tap on the name field opens one dealer dialog, built once, and sets its
        // listener again; a pick stores the dealer's column id as clientId and shows the dealer
        // name.
        if (sessionManager.getRoleCode().equals("CO")) {

            CustomDealerListDialog customDealerListDialog = new CustomDealerListDialog(view.getContext(), visitViewModel.getAllDealerNames(), "Select Dealer Name");

            at_client_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    customDealerListDialog.show();
                    customDealerListDialog.setOnClickListener(new CustomDealerListDialog.onClickListener() {
                        @Override
                        public void onClick(DealerData dealerData) {
                            // Appending "" turns the column id into a String, for example 42
                            // becomes "42".
                            clientId = dealerData.getColumn_id() + "";
                            at_client_name.setText(dealerData.getDealer_name());
                        }
                    });

                }
            });
        }

        if (sessionManager.getRoleCode().equals("OF")) {

            // For "OF", the client dialog works the same way, but a pick also rebuilds the site
            // dropdown for the new client.
            CustomClientsListDialog customClientListDialog = new CustomClientsListDialog(view.getContext(), visitViewModel.getAllClientNames(), "Select Client Name");

            at_client_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    customClientListDialog.show();
                    customClientListDialog.setOnClickListener(new CustomClientsListDialog.onClickListener() {
                        @Override
                        public void onClick(ClientDetails clientDetails) {
                            clientId = clientDetails.getColumn_id() + "";
                            at_client_name.setText(clientDetails.getClient_name());
                            // The site text and siteId are cleared before the sites are reloaded,
                            // so a site chosen for the previous client is not submitted with the
                            // new one.
                            at_client_site.setText("");
                            siteId = "";


                            setSiteDropDown(clientId);
                        }
                    });

                }
            });
        }

    }

    private void setVisitPurposeDropDown() {
        // The click keeps both the display text and the id found for position i; only
        // visitPurposeId is put into the submission.
        AutoCompleteSpinnerAdapter autoAdapter = new AutoCompleteSpinnerAdapter(mActivity, visitPurposeArrayList);
        at_visit_purpose.setAdapter(autoAdapter);

        at_visit_purpose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                visitPurpose = (String) adapterView.getItemAtPosition(i);

                visitPurposeId = visitViewModel.getVisitPurposeId(i);

            }
        });
    }

    private void setSiteDropDown(String clientId) {
        // The adapter lists only the sites that the view model assigns to the given clientId.
        AutoCompleteSpinnerAdapter autoCompleteSpinnerAdapter = new AutoCompleteSpinnerAdapter(mActivity, visitViewModel.getAssignedSite(clientId));
        at_client_site.setAdapter(autoCompleteSpinnerAdapter);

        // With no assigned sites, only a toast is shown and no new click listener is set, so
        // siteId stays at the "" set just before this call.
        if(autoCompleteSpinnerAdapter.getCount()==0){

            Toast.makeText(mContext,"No Site Assigned",Toast.LENGTH_SHORT).show();

        }else {
            at_client_site.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    siteId = visitViewModel.getClientSiteId(i);

                    // Shows the chosen site id and position, for example "17/2" when the third
                    // entry has id 17.
                    Toast.makeText(mContext,siteId+"/"+i,Toast.LENGTH_SHORT).show();

                }
            });
        }

    }

    private void initListener(View view) {

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setData has to run first, because the validation and the insert both read
                // existingClient, which holds only what the last submit copied into it.
                setData(v.getContext());


                // validation runs against the fragment's root view, not the clicked button
                if(visitViewModel.getExistingDealerDataValidation(view,existingClient)){
                    // The row is inserted before sync is started so the sync of
                    // "TBL_SUBMIT_EXISTING_VISIT_DEALER" can include it.
                    visitViewModel.insertExistingDealer(existingClient,empId,role_code,latitude,longitude);

                    SyncSingleTon.getInstance().sync("TBL_SUBMIT_EXISTING_VISIT_DEALER",v.getContext());

                    Toast.makeText(view.getContext(),"Data Submitted Successfully",Toast.LENGTH_SHORT).show();

                    // Finishing the host activity closes the form after a successful submit, so
                    // the same existingClient cannot be pressed in again.
                    getActivity().finish();

                }else {
                    // A failed validation keeps the form open with everything entered so far, and
                    // the next press rebuilds existingClient from the current fields.
                    Toast.makeText(mContext,"Some Fields Are Mandatory",Toast.LENGTH_SHORT).show();
                }


            }
        });

        iv_geo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon asks for a new fix; when it is null, the previous latitude,
                // longitude and text are kept, so a later submit sends the last known or ""
                // values.
                LocationService gps = new LocationService(v.getContext());
                Location location = gps.getLocation();
                if (location != null) {
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    // This text uses " , " as the separator, while the text set when the view is
                    // created uses ", ".
                    txtLat.setText(String.valueOf(location.getLatitude()) + " , " + String.valueOf(location.getLongitude()));
                }
            }
        });
    }

    private void setData(Context context) {

        // The employee id and role code are read from the session at submit time and go to
        // insertExistingDealer separately, not through existingClient.
        empId = String.valueOf(sessionManager.getEmpId());
        role_code = String.valueOf(sessionManager.getRoleCode());

        // The column id is the current time in milliseconds as a decimal string, so each press
        // produces a new id.
        existingClient.setColumn_id(String.valueOf(System.currentTimeMillis()));
        existingClient.setClientId(clientId);
        existingClient.setClient_site_id(siteId);
        existingClient.setVisit_purpose_id(visitPurposeId);
        // Free-text fields are trimmed, so input made only of spaces is stored as "".
        existingClient.setOthers(et_others.getText().toString().trim());
        existingClient.setClient_exclusivity_id(clientExclusivityId);
        existingClient.setSales_performance_id(sales_performance_id);
        existingClient.setStock_verification_id(stock_verification_id);
        existingClient.setMarketing_material_id(marketing_material_display_id);
        existingClient.setRemarks(et_remarks.getText().toString().trim());

    }
}
