/*
 * Collects one industrial customer visit as a form and saves it as a new record. onCreateView
 * binds the widgets, reads an initial GPS fix, fills each dropdown from the shared VisitViewModel
 * and wires the listeners. The address dropdowns cascade: choosing a division builds the district
 * list, a district builds the thana list, and a thana builds the post office list. Each choice
 * clears every level below it. Selection listeners store chosen ids in String fields, and on
 * submit getData copies those ids, the text fields, the coordinate labels and the static image
 * name into one NewVisit. That NewVisit is validated, inserted and synced, and then the host
 * activity closes.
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

/**
 * One instance serves one form, and the visit object is reused across submit attempts. Dropdown
 * ids live in String fields that start as "", so an unselected list reaches NewVisit as an empty
 * string rather than null.
 */
public class IndustrialNewVisitFragment extends Fragment {
    private NewVisit visit;
    private AutoCompleteTextView editTextDivision, editTextDistrict, editTextThana, editTextPostOffice;
    private AutoCompleteTextView at_customer_category, at_first_competitor, at_second_competitor, at_financial_strength, at_business_attitude, at_infrastructure_ownership, at_geo_region, at_geo_district, at_geo_upazila;

    private TextInputEditText et_owner_name, et_owner_phone, et_owner_nid, et_owner_address;
    private TextInputEditText et_client_name, et_years_of_business, et_trade_concentration, et_post_code, et_bin, et_project_location, et_remarks;

    private Button btnSubmit;

    private TextView et_lattitude, et_longitude;
    private ImageView iv_location, ivImage, ivTakeImage;
    private Button btnGallery, btnCamera;
    /**
     * Static so that the static onFragmentActivity can set it from the host activity's result. It
     * is shared by every instance, so onCreate clears it for each new form.
     */
    private static String imageName;

    //Spinner Spinner Values.............................................................
    private String divisionID = "", districtID = "", thanaID = "", postOfficID = "", zipCode = "", owner_name = "", owner_phone = "", owner_nid = "", owner_address = "", client_name_id = "", customer_category_id = "", competitor_id = "", years_of_business = "", financial_strength_id = "", trade_concentration_id = "", business_attitude_id = "", infrustructure_ownership_id = "", project_location = "", remarks = "", latitude = "", longitude = "", first_competitor_id = "", second_competitor_id = "", geo_region_id = "", geo_district_id = "", geo_upazila_id = "";

    /**
     * Scoped to the host activity in initVariable, so other fragments of the same activity that
     * ask for VisitViewModel get this same instance.
     */
    private VisitViewModel visitViewModel;

    private SessionManager sessionManager;

    public IndustrialNewVisitFragment() {
        // Required empty public constructor
    }

    public static IndustrialNewVisitFragment newInstance() {
        return new IndustrialNewVisitFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            ;
        // A new form starts without a photo; a form the framework recreates keeps its photo.
        if (savedInstanceState == null) {
            imageName = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run before the select methods, because they use the widget fields it assigns.
        // initVariable must also run before them, because every one reads visitViewModel. Only the
        // division list gets an adapter here; district, thana and post office get theirs once the
        // level above is chosen.
        View view = inflater.inflate(R.layout.fragment_new_visit_type, container, false);
        init(view);
        initVariable(view);
        selectDivision();
        selectCustomerCategory(view);
        selectTwoCompetitor(view);
        selectFinancialStrength(view);
        selectBusinessAttitude(view);
        selectInfrastructure(view);
        selectLocation(view);
        initListener(view);
        submitForm(view);
        return view;
    }

    private void initVariable(View view) {
        // getActivity() must be non-null here, which holds while onCreateView runs for an attached
        // fragment.
        visitViewModel = ViewModelProviders.of(getActivity()).get(VisitViewModel.class);
        visit = new NewVisit();
        sessionManager = new SessionManager(view.getContext());
    }

    private void init(View view) {
        //Personal Info Section.......................................................................
        et_owner_name = view.findViewById(R.id.et_owner_name);
        et_owner_phone = view.findViewById(R.id.et_owner_phone);
        et_owner_nid = view.findViewById(R.id.et_owner_nid);
        et_owner_address = view.findViewById(R.id.et_owner_address);

        // Address Section...........................................................................
        editTextDivision = view.findViewById(R.id.editTextDivision);
        editTextDistrict = view.findViewById(R.id.editTextDistrict);
        editTextThana = view.findViewById(R.id.editTextThana);
        editTextPostOffice = view.findViewById(R.id.editTextPostOffice);
        et_post_code = view.findViewById(R.id.et_post_code);

        // basic Information section.................................................................
        et_client_name = view.findViewById(R.id.et_client_name);
        at_customer_category = view.findViewById(R.id.at_customer_category);

        // Competitor Section........................................................................
        at_first_competitor = view.findViewById(R.id.at_first_competitor);
        at_second_competitor = view.findViewById(R.id.at_second_competitor);

        //Customer detail section...................................................................
        et_years_of_business = view.findViewById(R.id.et_years_of_business_experience);
        at_financial_strength = view.findViewById(R.id.at_financial_strenth);
        et_trade_concentration = view.findViewById(R.id.et_trade_concentration);
        at_business_attitude = view.findViewById(R.id.at_business_attitude);
        at_infrastructure_ownership = view.findViewById(R.id.at_infrastructure_ownership);
        et_project_location = view.findViewById(R.id.et_project_location);
        et_remarks = view.findViewById(R.id.et_remarks);
        et_lattitude = view.findViewById(R.id.txtLat);
        et_longitude = view.findViewById(R.id.txtLon);
        et_bin = view.findViewById(R.id.et_bin);

        btnSubmit = view.findViewById(R.id.submitBtn);
        iv_location = view.findViewById(R.id.iv_location);
        ivTakeImage = view.findViewById(R.id.ivTakeImage);
        ivImage = view.findViewById(R.id.ivImage);

        // A one-time fix at form creation. If getLocation returns null, latitude and longitude
        // stay "" and the labels keep their layout text until the location icon is tapped.
        LocationService loc = new LocationService(view.getContext());
        Location location = loc.getLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            et_lattitude.setText(latitude);
            et_longitude.setText(longitude);
        }
    }

    private void initListener(View view) {
        ivTakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice builds a fresh ChooseCameraType bound to ivImage and starts capture
                // through the activity. The resulting file name does not come back here; it
                // arrives later through onFragmentActivity.
                ChooseCameraType.showImageCaptureOption(view.getContext(), new ChooseCameraType.PickerOptionListener() {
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
     * Same pattern as the other single-level lists: the adapter shows the view model's names, and
     * a click maps the clicked position back to an id with the matching ID getter.
     */
    private void selectBusinessAttitude(View view) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(view.getContext(), visitViewModel.getBusinessAttitudeNames());
        at_business_attitude.setAdapter(adapter);
        at_business_attitude.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position is passed, so this relies on position i lining up with the
                // view model's business attitude list order.
                business_attitude_id = visitViewModel.getBusinessAttitudeID(i);
            }
        });
    }

    private void selectInfrastructure(View view) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(view.getContext(), visitViewModel.getOwnershipNames());
        at_infrastructure_ownership.setAdapter(adapter);
        at_infrastructure_ownership.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                infrustructure_ownership_id = visitViewModel.getOwnershipID(i);
            }
        });
    }

    private void selectFinancialStrength(View view) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(view.getContext(), visitViewModel.getFinancialStrengthNames());
        at_financial_strength.setAdapter(adapter);
        at_financial_strength.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                financial_strength_id = visitViewModel.getFinancialStrengthID(i);
            }
        });
    }

    /**
     * Both competitor fields use the same name list but separate adapters, so typing in one does
     * not affect the other's list. A clash check on each click keeps the two ids from being equal
     * unless both are empty.
     */
    private void selectTwoCompetitor(View view) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(view.getContext(), visitViewModel.getCompetitorNames());
        at_first_competitor.setAdapter(adapter);
        at_first_competitor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                first_competitor_id = visitViewModel.getCompetitorID(i);
                // Compared against the other field's current id. Example: the second is "5" and
                // the user picks the entry whose id is "5" as first, so the toast shows and first
                // goes back to "" and a blank field.
                if (first_competitor_id.equals(second_competitor_id)) {
                    Toast.makeText(getActivity(), "Competitor Already Selected", Toast.LENGTH_SHORT).show();
                    at_first_competitor.setText("");
                    first_competitor_id = "";
                }
            }
        });

        AutoCompleteSpinnerAdapter adapter2 = new AutoCompleteSpinnerAdapter(view.getContext(), visitViewModel.getCompetitorNames());
        at_second_competitor.setAdapter(adapter2);
        at_second_competitor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                second_competitor_id = visitViewModel.getCompetitorID(i);

                // Mirror of the first field's check. Clearing one side resets it to "", so that
                // competitor can then be chosen in the other field.
                if (second_competitor_id.equals(first_competitor_id)) {
                    Toast.makeText(getActivity(), "Competitor Already Selected", Toast.LENGTH_SHORT).show();
                    at_second_competitor.setText("");
                    second_competitor_id = "";
                }

            }
        });
    }

    private void selectCustomerCategory(View view) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(view.getContext(), visitViewModel.getCustomerCategoryNames());
        at_customer_category.setAdapter(adapter);
        at_customer_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The customer category id is looked up by position alone, like the other
                // single-level lists.
                customer_category_id = visitViewModel.getCustomerCategoryID(i);
            }
        });
    }

    private void selectGeoHierarchy(View v) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getAllRegion());
        at_geo_region.setAdapter(adapter);
        at_geo_region.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                geo_region_id = visitViewModel.getGeoSelectedRegionId(String.valueOf(adapterView.getItemAtPosition(i)), i);
                at_geo_district.setText("");
                at_geo_upazila.setText("");
                selectGeoDistrict(geo_region_id);
            }
        });


    }

    private void selectGeoDistrict(String id) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getGeoDistrict(id));
        at_geo_district.setAdapter(adapter);
        at_geo_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                geo_district_id = visitViewModel.getGeoSelectedDistrict(String.valueOf(adapterView.getItemAtPosition(i)), i);
                at_geo_upazila.setText("");
                selectGeoUpazila(geo_district_id);
            }
        });

    }

    private void selectGeoUpazila(String id) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getGeoUpazila(id));
        at_geo_upazila.setAdapter(adapter);
        at_geo_upazila.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                geo_upazila_id = visitViewModel.getGeoSelectedThana(String.valueOf(adapterView.getItemAtPosition(i)), i);

            }
        });
    }

    /**
     * One LocationService is created when the view is built and captured by the listener, so every
     * tap asks the same instance for its current fix.
     */
    private void selectLocation(View view) {
        LocationService loc = new LocationService(view.getContext());

        // Each click reads the latest fix and shows it; submit reads these labels. Without one,
        // the click does nothing.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Location location = loc.getLocation();
                if (location == null) {
                    return;
                }
                et_lattitude.setText(String.valueOf(location.getLatitude()));
                et_longitude.setText(String.valueOf(location.getLongitude()));
            }
        });
    }

    /**
     * Called with the district id each time a district is picked, so the thana list always belongs
     * to the latest district.
     */
    private void selectThana(String id) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getThanaList(id));
        editTextThana.setAdapter(adapter);
        editTextThana.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                editTextPostOffice.setText("");
                et_post_code.setText("");
                // The post office field and post code are cleared first, so a post office from the
                // previous thana cannot stay on screen. postOfficID is then reset before the new
                // list is built.
                thanaID = visitViewModel.getSelectedThana(String.valueOf(parent.getItemAtPosition(position)), position);
                postOfficID = "";
                selectPostOffice(thanaID);
            }
        });
    }

    /**
     * Picking a post office fills the post code field from the view model. getData later submits
     * that field's text as the zip code, including any edits the user made.
     */
    private void selectPostOffice(String id) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getPostOfficeList(id));
        editTextPostOffice.setAdapter(adapter);
        editTextPostOffice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                et_post_code.setText("");
                postOfficID = visitViewModel.getSelectedPostOffice(String.valueOf(parent.getItemAtPosition(position)), position);
                // Example: picking a post office whose id maps to a given code shows that code.
                // Picking another replaces it, because the field is cleared first.
                et_post_code.setText(visitViewModel.getPostCode(postOfficID));
            }
        });
    }

    /**
     * Rebuilds the district list for the given division id, replacing the adapter and listener set
     * by any earlier division choice.
     */
    private void selectDistrict(String id) {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getDistrictList(id));
        editTextDistrict.setAdapter(adapter);
        editTextDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                districtID = visitViewModel.getSelectedDistrict(String.valueOf(parent.getItemAtPosition(position)), position);
                // Thana and post office ids are reset together, so a half-filled address after a
                // district change holds only division and district ids.
                thanaID = postOfficID = "";
                editTextThana.setText("");
                et_post_code.setText("");
                editTextPostOffice.setText("");
                selectThana(districtID);
            }
        });
    }

    /**
     * Root of the address cascade and the only address list set up in onCreateView.
     */
    private void selectDivision() {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getDivisionList());
        editTextDivision.setAdapter(adapter);
        editTextDivision.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                divisionID = visitViewModel.getSelectedDivisionId(String.valueOf(parent.getItemAtPosition(position)), position);
                // Picking a new division after a full address clears district, thana and post
                // office, both the ids and the shown text. No id from the old division can then be
                // submitted under the new one.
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
     * Each tap refreshes every field of visit through getData before validation, so a failed
     * attempt followed by edits is rechecked with current values.
     */
    private void submitForm(View view) {
        btnSubmit.setOnClickListener(v -> {
            this.getData();
            // On failure nothing is stored and the form stays open; only the mandatory-fields
            // toast appears.
            if (visitViewModel.validData(view, visit)) {
                visitViewModel.insertNewData(view, visit, sessionManager.getEmpId(), sessionManager.getRoleCode());
                // Sync is requested for the submit table right after the local insert, using the
                // view's context.
                SyncSingleTon.getInstance().sync("TBL_SUBMIT_NEW_VISIT", view.getContext());
                Toast.makeText(view.getContext(), "Data Inserted Successfully", Toast.LENGTH_SHORT).show();
                // Closes the whole host activity, not just this fragment, so the form is not left
                // open for a second submit of the same visit.
                getActivity().finish();
            } else
                Toast.makeText(view.getContext(), "Some Fields Are Mandatory", Toast.LENGTH_SHORT).show();
        });
    }

    private void getData() {
        // The current time in milliseconds becomes the record id and is set again on every submit
        // attempt. Two taps a few milliseconds apart therefore give different ids, with only the
        // successful one stored.
        visit.setColumn_id(String.valueOf(System.currentTimeMillis()));
        // The four owner fields are trimmed. The other text fields are stored as typed, including
        // leading or trailing spaces.
        visit.setOwner_name(et_owner_name.getText().toString().trim());
        visit.setOwner_phone(et_owner_phone.getText().toString().trim());
        visit.setOwner_nid(et_owner_nid.getText().toString().trim());
        visit.setOwner_address(et_owner_address.getText().toString().trim());
        visit.setBin(et_bin.getText().toString());

        visit.setDivisionId(divisionID);
        visit.setDistrictId(districtID);
        visit.setThanaId(thanaID);
        visit.setPostOfficeId(postOfficID);
        // Taken from the post-code field's text, not from the post office id, so it reflects
        // whatever the field shows at submit time.
        visit.setZipCode(et_post_code.getText().toString());

        visit.setClient_name_id(et_client_name.getText().toString());
        visit.setCustomer_category_id(customer_category_id);
        visit.setFirst_competitor_id(first_competitor_id);
        visit.setSecond_competitor_id(second_competitor_id);
        visit.setYears_of_business(et_years_of_business.getText().toString());
        visit.setFinancial_strength_id(financial_strength_id);
        visit.setTrade_concentration_id(et_trade_concentration.getText().toString());
        visit.setBusiness_attitude_id(business_attitude_id);
        visit.setInfrustructure_ownership_id(infrustructure_ownership_id);
        visit.setProject_location(et_project_location.getText().toString());
        visit.setRemarks(et_remarks.getText().toString());
        // Coordinates come from the labels, so the last successful location tap wins over the fix
        // read in init. Labels that were never set submit their layout text.
        visit.setLatitude(et_lattitude.getText().toString());
        visit.setLongitude(et_longitude.getText().toString());
        visit.setGeo_region_id("");
        visit.setGeo_district_id("");
        visit.setGeo_upazila_id("");
        // Null if no camera or gallery result has arrived since the form was opened.
        visit.setImage(imageName);
    }


    /**
     * Stores whatever ChooseCameraType.onResult returns for this result, replacing any earlier
     * image name. Because imageName is static, the value is seen by the next getData of the
     * current form without needing an instance.
     */
    public static void onFragmentActivity(int requestCode, int resultCode, Intent data) {
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
    }

}
