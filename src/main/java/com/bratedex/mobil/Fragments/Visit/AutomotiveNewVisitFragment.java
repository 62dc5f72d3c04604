/*
 * Collects a field-visit form for an automotive dealer and hands it to VisitViewModel on submit.
 * The form has text inputs, chained region dropdowns, category and rating dropdowns, GPS
 * coordinates and an optional photo. onCreateView binds the widgets, builds the activity-scoped
 * view model and session, then attaches adapters and listeners. Dropdown clicks store the selected
 * IDs in string fields, and getData copies those fields and the widget texts into one NewVisit.
 * The photo name arrives through the static onFragmentActivity, which the host activity calls with
 * picker results. When the view model accepts the data, the visit is inserted, a sync is requested
 * and the activity finishes.
 */
package com.bratedex.mobil.Fragments.Visit;

import android.content.Intent;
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
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.NewVisit;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;

public class AutomotiveNewVisitFragment extends Fragment {

    /**
     * Plain text inputs; getData reads their text directly at submit, with no stored copy.
     */
    private TextInputEditText et_owner_name,
            et_owner_phone,
            et_owner_nid,
            et_owner_address,
            et_bin,
            et_years_of_business,
            et_trade_concentration,
            et_project_location,
            et_remarks,
            et_client_name,
            et_post_code;

    /**
     * Dropdowns whose chosen item is kept only as an ID field. The four region dropdowns are
     * chained, and each selection reloads and clears the ones below it.
     */
    private AutoCompleteTextView editTextDivision,
            editTextDistrict,
            editTextThana,
            editTextPostOffice,
            at_customer_category,
            at_first_competitor,
            at_second_competitor,
            at_financial_strength,
            at_business_attitude,
            at_infrastructure_ownership;

    /**
     * These labels are the only source of the submitted coordinates: getData reads their text, not
     * the latitude and longitude fields.
     */
    private TextView et_lattitude, et_longitude;
    private Button btnCamera, btnGallery, btnSubmit;
    private ImageView ivImage, iv_location, ivTakeImage;
    /**
     * Static so that the static onFragmentActivity can set it without a fragment instance. The
     * value is shared by every instance of this fragment, so onCreate clears it for each new form.
     */
    private static String imageName;

    /**
     * Created once per view in initVariable and reused. getData overwrites its fields on every
     * submit attempt, so a failed attempt leaves no stale values behind.
     */
    private NewVisit visit;

    private SessionManager sessionManager;
    private VisitViewModel visitViewModel;

    /**
     * Only an item click sets these IDs, so an empty string means nothing was picked. Typing text
     * without choosing from the list leaves them empty. Editing the text after a pick keeps the
     * last clicked ID.
     */
    private String divisionID = "";
    private String districtID = "";
    private String thanaID = "";
    private String postOfficID = "";
    private String zipCode = "";
    private String owner_name = "";
    private String owner_phone = "";
    private String owner_nid = "";
    private String owner_address = "";
    private String client_name_id = "";
    private String customer_category_id = "";
    private String competitor_id = "";
    private String years_of_business = "";
    private String financial_strength_id = "";
    private String trade_concentration_id = "";
    private String business_attitude_id = "";
    private String infrustructure_ownership_id = "";
    private String project_location = "";
    private String remarks = "";
    private String latitude = "";
    private String longitude = "";
    private String first_competitor_id = "";
    private String second_competitor_id = "";

    public AutomotiveNewVisitFragment() {
        // Required empty public constructor
    }
    /**
     * Takes no arguments, so the fragment needs nothing from the caller.
     */
    public static AutomotiveNewVisitFragment newInstance() {
        return new AutomotiveNewVisitFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // A new form starts without a photo; a form the framework recreates keeps its photo.
        if (savedInstanceState == null) {
            imageName = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_automotive_new_visit, container, false);

        // init must run first because the select methods and submitForm use the widgets it binds.
        // initVariable must also run before them because they read visitViewModel and
        // sessionManager.
        init(view);
        initVariable(view);

        //Region Selection Methods
        selectDivision();

        //Customer Information Methods
        selectCustomerCategory(view);
        selectTwoCompetitor(view);

//Business Stability Metods
        selectFinancialStrength(view);

        //Relationship Building Methods
        selectBusinessAttitude(view);
        selectInfrastructure(view);

        //Other Information Methods
        selectLocation(view);
        initListener(view);
        submitForm(view);

        return view;
    }

    private void initVariable(View view) {
        // Scoped to the host activity rather than the fragment, so the instance is shared with
        // anything else in that activity that asks for VisitViewModel.
        visitViewModel = ViewModelProviders.of(getActivity()).get(VisitViewModel.class);
        visit = new NewVisit();
        sessionManager = new SessionManager(view.getContext());
    }

    private void init(View view){
        // Basic Information Methods
        et_owner_name = view.findViewById(R.id.et_automotive_owner_name);
        et_owner_phone = view.findViewById(R.id.et_automotive_owner_phone);
        et_owner_nid = view.findViewById(R.id.et_automotive_owner_nid);
        et_owner_address = view.findViewById(R.id.et_automotive_owner_address);

        //Region Selection Methods
        editTextDivision = view.findViewById(R.id.automotive_editTextDivision);
        editTextDistrict = view.findViewById(R.id.automotive_editTextDistrict);
        editTextThana = view.findViewById(R.id.automotive_editTextThana);
        editTextPostOffice = view.findViewById(R.id.automotive_editTextPostOffice);
        et_post_code = view.findViewById(R.id.et_automotive_post_code);

        //Customer Information Methods
        et_client_name = view.findViewById(R.id.et_automotive_dealer_name);
        at_customer_category = view.findViewById(R.id.at_automotive_dealer_category);
        at_first_competitor = view.findViewById(R.id.at_automotive_first_competitor);
        at_second_competitor = view.findViewById(R.id.at_automotive_second_competitor);

        //Business Stability Metods
        et_years_of_business = view.findViewById(R.id.et_automotive_years_of_business_experience);
        at_financial_strength = view.findViewById(R.id.at_automotive_financial_strenth);

        //Relationship Building Methods
        et_trade_concentration = view.findViewById(R.id.et_automotive_trade_concentration);
        at_business_attitude = view.findViewById(R.id.at_automotive_business_attitude);
        at_infrastructure_ownership = view.findViewById(R.id.at_automotive_infrastructure_ownership);

        //Other Information Methods
        et_project_location = view.findViewById(R.id.et_automotive_project_location);
        et_remarks = view.findViewById(R.id.et_automotive_remarks);
        et_bin = view.findViewById(R.id.et_automotive_bin);
        et_lattitude = view.findViewById(R.id.automotive_txtLat_new);
        et_longitude = view.findViewById(R.id.automotive_txtLon_new);
        btnSubmit = view.findViewById(R.id.automotive_btnSubmit);
        iv_location = view.findViewById(R.id.iv_automotive_location);
        ivTakeImage = view.findViewById(R.id.automotive_takeImage);
        ivImage = view.findViewById(R.id.automotive_ivImage);

        // One read at creation. If no fix is available, both labels keep their layout text and the
        // user can retry with the location button.
        LocationService locationService = new LocationService(view.getContext());
        Location location = locationService.getLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());

            et_lattitude.setText(latitude);
            et_longitude.setText(longitude);
        }
    }

    private void initListener(View view) {
        // ivImage is passed to the picker for the preview. The picker starts from the activity, so
        // the chosen file name comes back through onFragmentActivity and not here.
        ivTakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                ChooseCameraType.showImageCaptureOption(view.getContext(),

                        new ChooseCameraType.PickerOptionListener() {
                            @Override
                            public void onTakeCameraSelected() {
                                new ChooseCameraType(view.getContext(), ivImage).fromCamera(getActivity());
                            }

                            @Override
                            public void onChooseGallerySelected() {
                                new ChooseCameraType(view.getContext(), ivImage).fromGallery(getActivity());
                            }
                        });
            }
        });
    }

    /**
     * Each dropdown below maps the clicked position straight to an ID in the view model. The ID
     * lookup must therefore follow the same order as the names list given to the adapter.
     */
    private void selectBusinessAttitude(View view) {
        AutoCompleteSpinnerAdapter attitudeAdapter = new
                AutoCompleteSpinnerAdapter(view.getContext(),
                visitViewModel.getBusinessAttitudeNames());
        at_business_attitude.setAdapter(attitudeAdapter);
        at_business_attitude.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                business_attitude_id = visitViewModel.getBusinessAttitudeID(i);
            }
        });
    }



    private void selectInfrastructure(View view) {
        AutoCompleteSpinnerAdapter infrastructureAdapter = new
                AutoCompleteSpinnerAdapter(view.getContext(),
                visitViewModel.getOwnershipNames());
        at_infrastructure_ownership.setAdapter(infrastructureAdapter);
        at_infrastructure_ownership.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                infrustructure_ownership_id = visitViewModel.getOwnershipID(i);

            }
        });

    }

    private void selectFinancialStrength(View view) {
        AutoCompleteSpinnerAdapter financialAdapter = new
                AutoCompleteSpinnerAdapter(view.getContext(),
                visitViewModel.getFinancialStrengthNames());
        at_financial_strength.setAdapter(financialAdapter);
        at_financial_strength.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                financial_strength_id = visitViewModel.getFinancialStrengthID(i);

            }
        });
    }

    /**
     * Each field gets its own adapter over the same competitor names and writes its own ID.
     * Nothing here stops the same competitor from being chosen in both fields.
     */
    private void selectTwoCompetitor(View view) {
        AutoCompleteSpinnerAdapter firstCompetitorAdapter = new
                AutoCompleteSpinnerAdapter(view.getContext(),
                visitViewModel.getCompetitorNames());
        at_first_competitor.setAdapter(firstCompetitorAdapter);
        at_first_competitor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                first_competitor_id = visitViewModel.getCompetitorID(i);

            }
        });

        AutoCompleteSpinnerAdapter secondCompetitorAdapter = new
                AutoCompleteSpinnerAdapter(view.getContext(),
                visitViewModel.getCompetitorNames());
        at_second_competitor.setAdapter(secondCompetitorAdapter);
        at_second_competitor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                second_competitor_id = visitViewModel.getCompetitorID(i);
            }
        });

    }

    /**
     * The role code picks the list. "CO" shows dealer categories and "OF" shows customer
     * categories, and both resolve the position through getCustomerCategoryID. For any other role
     * no adapter is set, so customer_category_id stays empty.
     */
    private void selectCustomerCategory(View view) {
        if (sessionManager.getRoleCode().equals("CO")) {
            AutoCompleteSpinnerAdapter dealerCategoryAdapter = new
                    AutoCompleteSpinnerAdapter(view.getContext(),
                    visitViewModel.getDealerCategoryNames());
            at_customer_category.setAdapter(dealerCategoryAdapter);
            at_customer_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                                        int i, long l) {
                    customer_category_id = visitViewModel.getCustomerCategoryID(i);
                }
            });

        }
        if (sessionManager.getRoleCode().equals("OF")) {
            AutoCompleteSpinnerAdapter contractorCategoryAdapter = new
                    AutoCompleteSpinnerAdapter(view.getContext(),
                    visitViewModel.getCustomerCategoryNames());
            at_customer_category.setAdapter(contractorCategoryAdapter);
            at_customer_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                                        int i, long l) {
                    customer_category_id = visitViewModel.getCustomerCategoryID(i);
                }
            });

        }

    }


    /**
     * A single LocationService is built here and reused for every tap, separate from the one used
     * in init.
     */
    private void selectLocation(View view) {
        LocationService locationService = new LocationService(view.getContext());
        // Each tap of the button reads the latest fix; submit reads the labels it fills.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                Location location = locationService.getLocation();
                // No fix available: leave the current coordinates untouched
                if (location == null) {
                    return;
                }
                // Only the labels change; the latitude and longitude fields keep the values from
                // init, which is fine because submit reads the labels.
                et_lattitude.setText(String.valueOf(location.getLatitude()));
                et_longitude.setText(String.valueOf(location.getLongitude()));
            }
        });
    }

    /**
     * Called with the district ID each time a district is picked. It replaces the thana adapter
     * and listener, so the list always matches the latest district.
     */
    private void selectThana(String disID) {
        AutoCompleteSpinnerAdapter thanaAdapter = new
                AutoCompleteSpinnerAdapter(getContext(),
                visitViewModel.getThanaList(disID));
        editTextThana.setAdapter(thanaAdapter);
        editTextThana.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                // The post office and code belong to the previous thana. Clearing them, and
                // resetting postOfficID below, stops a post office from another thana from being
                // submitted.
                editTextPostOffice.setText("");
                et_post_code.setText("");
                // The view model gets both the clicked text and its position to resolve the thana
                // ID.
                thanaID = visitViewModel.getSelectedThana(String.valueOf(adapterView.getItemAtPosition(i)), i);
                postOfficID = "";
                selectPostOffice(thanaID);

            }
        });

    }

    /**
     * Picking a post office fills the post code field from the view model. getData submits that
     * field's text, so a code typed by hand afterwards is what gets sent.
     */
    private void selectPostOffice(String thanaID) {
        AutoCompleteSpinnerAdapter postOfficeAdapter = new
                AutoCompleteSpinnerAdapter(getContext(),
                visitViewModel.getPostOfficeList(thanaID));
        editTextPostOffice.setAdapter(postOfficeAdapter);
        editTextPostOffice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Cleared first, then refilled with the code for the new post office.
                et_post_code.setText("");
                postOfficID = visitViewModel.getSelectedPostOffice(String.valueOf(adapterView.getItemAtPosition(i)), i);
                et_post_code.setText(visitViewModel.getPostCode(postOfficID));
            }
        });
    }

    /**
     * Loads districts for the chosen division. A district pick resets the thana and post office
     * and then loads thanas for the new district.
     */
    private void selectDistrict(String divID) {
        AutoCompleteSpinnerAdapter districtAdapter = new
                AutoCompleteSpinnerAdapter(getContext(),
                visitViewModel.getDistrictList(divID));
        editTextDistrict.setAdapter(districtAdapter);
        editTextDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                districtID = visitViewModel.getSelectedDistrict(String.valueOf(adapterView.getItemAtPosition(i)), i);
                // The chained assignment resets both IDs to "" in one step.
                thanaID = postOfficID = "";
                editTextThana.setText("");
                et_post_code.setText("");
                editTextPostOffice.setText("");
                selectThana(districtID);
            }
        });

    }

    /**
     * Entry point of the region chain, and the only region list loaded at view creation. The other
     * region lists stay without an adapter until the level above is picked.
     */
    private void selectDivision() {
        AutoCompleteSpinnerAdapter divisionAdapter = new
                AutoCompleteSpinnerAdapter(getContext(),
                visitViewModel.getDivisionList());
        editTextDivision.setAdapter(divisionAdapter);
        editTextDivision.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                divisionID = visitViewModel.getSelectedDivisionId(String.valueOf(adapterView.getItemAtPosition(i)), i);
                // For example, with division, district, thana and post office all chosen, picking
                // a new division resets the three lower IDs to "". It also clears their texts and
                // the post code, then loads the district list for the new division.
                districtID = thanaID = postOfficID = "";
                editTextDistrict.setText("");
                editTextThana.setText("");
                et_post_code.setText("");
                editTextPostOffice.setText("");
                selectDistrict(divisionID);

            }
        });

    }

    /**
     * Each tap first refreshes the visit from the form and then asks the view model to validate
     * it. Nothing is saved unless validation passes, and the form stays open for correction.
     */
    private void submitForm(final View view) {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                getData();

                if (visitViewModel.validData(view, visit)) {
                    // The employee ID and role code from the session are stored with the visit.
                    visitViewModel.insertNewVisitDealer(view, visit,
                            sessionManager.getEmpId(),
                            sessionManager.getRoleCode());

                    // Requests a sync of the submitted-visit table once the row has been inserted.
                    SyncSingleTon.getInstance().sync("TBL_SUBMIT_NEW_VISIT_DEALER", view.getContext());

                    Toast.makeText(view.getContext(), "Data Inserted Successfully", Toast.LENGTH_SHORT).show();
                    // Closes the host activity, so this form and any other fragment in that
                    // activity go away.
                    getActivity().finish();
                } else {
                    Toast.makeText(view.getContext(), "Some Fields Are Mandatory", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Copies the current form into visit. Owner fields are trimmed and the other texts are taken
     * as typed. The dropdown values come from the ID fields, not from their visible text.
     */
    private void getData(){
        //Basic Information Methods
        visit.setColumn_id(String.valueOf(System.currentTimeMillis()));
        visit.setOwner_name(et_owner_name.getText().toString().trim());
        visit.setOwner_phone(et_owner_phone.getText().toString().trim());
        visit.setOwner_nid(et_owner_nid.getText().toString().trim());
        visit.setOwner_address(et_owner_address.getText().toString().trim());
        visit.setBin(et_bin.getText().toString());

        //Region Selection Metods
        visit.setDivisionId(divisionID);
        visit.setDistrictId(districtID);
        visit.setThanaId(thanaID);
        visit.setPostOfficeId(postOfficID);
        // The post code comes from the text field, which selectPostOffice fills but the user may
        // also edit.
        visit.setZipCode(et_post_code.getText().toString());

        //Customer Information Methods
        visit.setClient_name_id(et_client_name.getText().toString());
        visit.setCustomer_category_id(customer_category_id);
        visit.setFirst_competitor_id(first_competitor_id);
        visit.setSecond_competitor_id(second_competitor_id);

        //Business Stability Metods
        visit.setYears_of_business(et_years_of_business.getText().toString());
        visit.setFinancial_strength_id(financial_strength_id);

        //Relationship Building Methods
        visit.setTrade_concentration_id(et_trade_concentration.getText().toString());
        visit.setBusiness_attitude_id(business_attitude_id);
        visit.setInfrustructure_ownership_id(infrustructure_ownership_id);

        //Other Information Methods
        visit.setProject_location(et_project_location.getText().toString());
        visit.setRemarks(et_remarks.getText().toString());
        // Whatever the labels show at this moment, whether from init or from the last location
        // tap.
        visit.setLatitude(et_lattitude.getText().toString());
        visit.setLongitude(et_longitude.getText().toString());
        // Null when no photo has been picked since a new form began, because onCreate clears it.
        visit.setImage(imageName);

    }

    /**
     * The camera and gallery pickers are started with the host activity, so the activity must pass
     * its result here. This is the only place a picked image name is set, and getData sends
     * whatever it holds.
     */
    public static void onFragmentActivity(int requestCode, int resultCode, Intent data) {
        // Each call replaces the stored name with whatever onResult returns for that result, so
        // the last pick before submit is the one sent.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
    }

}
