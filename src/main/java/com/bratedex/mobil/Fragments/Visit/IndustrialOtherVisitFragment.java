/*
 * Collects one "other visit" record through a form: cascading location dropdowns (division,
 * district, thana, post office), a purpose dropdown that shows a reason field only for "Other", a
 * GPS fix and an optional photo. onCreateView finds the views, gets the activity-scoped
 * VisitViewModel and wires listeners; dropdown callbacks keep the chosen IDs in string fields. On
 * submit, getData copies the views and fields into one OtherVisit, the view model validates and
 * inserts it, then a sync is requested, an image upload worker is queued and the host activity
 * finishes.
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
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.OtherVisit;
import com.bratedex.mobil.Models.Pojo.OtherVisitPurpose;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.ImageUpWorker;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class IndustrialOtherVisitFragment extends Fragment {

    /**
     * Static so the activity-level result callback can set it without a fragment instance; it is
     * shared by every instance, so onCreate clears it for each new form.
     */
    private static String imageName;
    /**
     * One OtherVisit is reused across submit attempts; getData overwrites each field it sets
     * before every validation, so a retry after a failed validation resends current values.
     */
    private OtherVisit visit;
    private SessionManager sessionManager;
    private Button btnSubmit, btnCamera,btnGallery;
    private VisitViewModel visitViewModel;
    /**
     * Empty string means nothing chosen yet; choosing a parent location resets the IDs below it to
     * "", and getData sends these values as they stand.
     */
    private String divisionID = "", districtID = "", thanaID = "",
            postOfficID = "", zipCode = "", owner_name = "", owner_phone = "",owner_nid="",owner_address="",client_name_id="",customer_category_id="",
            competitor_id="",years_of_business="",financial_strength_id="",trade_concentration_id="",business_attitude_id="",infrustructure_ownership_id="",
            project_location="",remarks="",latitude="",longitude="",first_competitor_id="",second_competitor_id="",geo_region_id="",geo_district_id="",geo_upazila_id="";

    private TextInputEditText et_visiting_site, et_owner_address,et_owner_name,et_owner_phone,et_owner_nid,et_client_name,et_trade_concentration,
            et_years_of_business,et_project_location,et_remarks,et_post_code,et_bin ,et_reason;
    private AutoCompleteTextView editTextDivision, editTextDistrict, editTextThana, editTextPostOffice,at_customer_category,at_competitor_name,at_financial_strength,
            at_business_attitude,at_infrastructure_ownership,at_first_competitor,at_second_competitor,at_geo_region,at_geo_district,at_geo_upazila,et_visit_purpose;
    private ImageView ivImage;
    private TextView et_lattitude, et_longitude;
    private ImageView iv_location,ivTakeImage;

    private ArrayList<OtherVisitPurpose> otherVisitPurposeArrayList;
    private TextInputLayout til_visit_purpose,til_reason;

    /**
     * Stay empty until a purpose is picked, so getData then sends an empty type id.
     */
    private String visitPurpose = "";
    private String visitPurposeId = "";

    public IndustrialOtherVisitFragment() {

    }

    /**
     * Static so the host activity can pass an image result without holding this fragment; each
     * call replaces imageName with whatever ChooseCameraType.onResult returns, so the last result
     * wins.
     */
    public static void onOtherFragmentActivity(int requestCode,int resultCode,Intent intent){

        imageName=ChooseCameraType.onResult(requestCode,resultCode,intent);

    }

    public static IndustrialOtherVisitFragment newInstance() {
        return new IndustrialOtherVisitFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_industrial_other_visit, container, false);

        init(view);
        // Must run before selectDivision, setVisitPurposeDropDown and submitForm, which use
        // visitViewModel, visit and sessionManager.
        initVariable(view);
        selectDivision();
        selectLocation(view);
        initListener(view);
        setVisitPurposeDropDown();
        submitForm(view);


        return view;
    }

    private void setVisitPurposeDropDown() {
        // The clicked position is passed straight to getOtherVisitPurposeId, so the adapter's item
        // order must match the view model's purpose list.
        AutoCompleteSpinnerAdapter autoCompleteSpinnerAdapter=  new AutoCompleteSpinnerAdapter(requireContext(),visitViewModel.getOtherVisitPurpose());
        et_visit_purpose.setAdapter(autoCompleteSpinnerAdapter);
        et_visit_purpose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                visitPurpose = (String) adapterView.getItemAtPosition(i);
                visitPurposeId = visitViewModel.getOtherVisitPurposeId(i);

                // Exact, case-sensitive match on the shown text; "other" would not open the reason
                // field.
                if (visitPurpose.equals("Other")){
                    til_reason.setVisibility(View.VISIBLE);
                }

                // getData reads et_reason whether or not it is visible, so clearing it here keeps
                // a reason typed under "Other" from being saved with a different purpose.
                if (!visitPurpose.equals("Other")){
                    til_reason.setVisibility(View.GONE);
                    et_reason.setText("");
                }

            }
        });
    }

    private void initVariable(View view) {

        // Activity scope means every fragment of the same activity that asks for VisitViewModel
        // shares this instance.
        visitViewModel = ViewModelProviders.of(getActivity()).get(VisitViewModel.class);
        visit = new OtherVisit();
        sessionManager = new SessionManager(view.getContext());
    }


    private void init(View view) {
        et_visiting_site = view.findViewById(R.id.et_visiting_site);
        et_owner_address = view.findViewById(R.id.et_owner_address);
        editTextDivision = view.findViewById(R.id.editTextDivision);
        editTextDistrict = view.findViewById(R.id.editTextDistrict);
        editTextThana = view.findViewById(R.id.editTextThana);
        editTextPostOffice = view.findViewById(R.id.editTextPostOffice);
        et_post_code = view.findViewById(R.id.et_post_code);
        et_reason = view.findViewById(R.id.et_reason);
        et_remarks = view.findViewById(R.id.et_remarks);
        et_bin=view.findViewById(R.id.et_bin);
        et_lattitude = view.findViewById(R.id.txtLat);
        et_longitude = view.findViewById(R.id.txtLon);

        btnSubmit = view.findViewById(R.id.submitBtn);
        iv_location = view.findViewById(R.id.iv_location);
        ivTakeImage=view.findViewById(R.id.ivTakeImage);
        ivImage=view.findViewById(R.id.ivImage);

        et_visit_purpose= view.findViewById(R.id.at_visit_purpose);
        til_reason= view.findViewById(R.id.til_reason);
        til_visit_purpose = view.findViewById(R.id.til_visit_purpose);


        // One fix at view creation; with no fix the labels keep their layout text, and getData
        // reads the labels rather than the latitude and longitude fields.
        Location location = new LocationService(view.getContext()).getLocation();
        if (location != null) {

            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            et_lattitude.setText(latitude);
            et_longitude.setText(longitude);


        }

    }
    private void initListener(View view){

        ivTakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker is started from the activity, so its result goes to the activity;
                // imageName is set only when onOtherFragmentActivity is later called with it.
                ChooseCameraType.showImageCaptureOption(view.getContext(), new ChooseCameraType.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        new ChooseCameraType(view.getContext(),ivImage).fromCamera(IndustrialOtherVisitFragment.this.getActivity());
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        new ChooseCameraType(view.getContext(),ivImage).fromGallery(IndustrialOtherVisitFragment.this.getActivity());
                    }
                });
            }
        });
    }


    private void selectLocation(View view) {
        // Each tap reads the latest fix; submit reads the labels it fills.
        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Location location = new LocationService(view.getContext()).getLocation();
                // no fix available
                if (location == null) {
                    return;
                }
                et_lattitude.setText(String.valueOf(location.getLatitude()));
                et_longitude.setText(String.valueOf(location.getLongitude()));
            }
        });
    }

    private void selectThana(String districtId) {


        // Called on every district choice, replacing the adapter and listener so thana choices
        // always belong to the current district.
        AutoCompleteSpinnerAdapter thanaAdapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getThanaList(districtId));
        editTextThana.setAdapter(thanaAdapter);
        editTextThana.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any post office chosen earlier belongs to the previous thana, so its text, code
                // and id are cleared before the new list is loaded.
                editTextPostOffice.setText("");
                et_post_code.setText("");

                // Both the shown text and the position are passed; the id lookup depends on the
                // adapter list order.
                thanaID = visitViewModel.getSelectedThana(String.valueOf(adapterView.getItemAtPosition(i)), i);
                postOfficID = "";

                selectPostOffice(thanaID);
            }
        });


    }

    private void selectPostOffice(String thanaId) {

        AutoCompleteSpinnerAdapter postOfficeAdapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getPostOfficeList(thanaId));
        editTextPostOffice.setAdapter(postOfficeAdapter);
        editTextPostOffice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                et_post_code.setText("");
                // Post code is derived from the chosen post office id and written into the text
                // box; getData saves the box's text, so an edit made after this wins.
                postOfficID = visitViewModel.getSelectedPostOffice(String.valueOf(adapterView.getItemAtPosition(i)), i);
                et_post_code.setText(visitViewModel.getPostCode(postOfficID));


            }
        });


    }

    private void selectDistrict(String divisionId) {

        AutoCompleteSpinnerAdapter districtAdapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getDistrictList(divisionId));
        editTextDistrict.setAdapter(districtAdapter);
        editTextDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Chained assignment below clears thana and post office IDs together, so an old
                // thana id is never saved with a new district.
                districtID = visitViewModel.getSelectedDistrict(String.valueOf(adapterView.getItemAtPosition(i)), i);
                thanaID = postOfficID = "";

                editTextThana.setText("");
                et_post_code.setText("");
                editTextPostOffice.setText("");

                selectThana(districtID);
            }
        });

    }

    private void selectDivision() {

        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getContext(), visitViewModel.getDivisionList());
        editTextDivision.setAdapter(adapter);
        editTextDivision.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Example: with division A, a district and a thana chosen, picking division B sets
                // districtID, thanaID and postOfficID to "" and blanks their boxes until new
                // choices are made.
                divisionID = visitViewModel.getSelectedDivisionId(String.valueOf(adapterView.getItemAtPosition(i)), i);
                districtID = thanaID = postOfficID = "";

                editTextDistrict.setText("");
                editTextThana.setText("");
                et_post_code.setText("");
                editTextPostOffice.setText("");

                selectDistrict(divisionID);
            }
        });
    }

    private void submitForm(View view) {

        btnSubmit.setOnClickListener(view1 -> {

            // Refreshes the visit from the current views before validation, so the check sees what
            // the user sees now.
            getData();

            // Insert, sync, upload and finish happen only when validation passes; otherwise the
            // form stays open with its values.
            if (visitViewModel.validateOtherVisitData(view,visit)) {

                // The record is stamped with the logged-in employee id and role code from the
                // session.
                visitViewModel.insertOtherVisitData(view,visit,sessionManager.getEmpId(),sessionManager.getRoleCode());
                // Requests a sync under this path key right after the local insert.
                SyncSingleTon.getInstance().sync("PATH_SUBMIT_OTHER_VISIT",view.getContext());
                Toast.makeText(view.getContext(), "Data Inserted Successfully", Toast.LENGTH_SHORT).show();

                // Upload worker is queued with no constraints after the record, which names the
                // image, has been inserted.
                OneTimeWorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(ImageUpWorker.class).build();
                WorkManager.getInstance().beginWith(uploadWorkRequest)
                .enqueue();

                // Finishing the host activity closes the whole screen, so each successful submit
                // saves exactly one visit from this form.
                getActivity().finish();

            } else {

                Toast.makeText(view.getContext(), "Some Fields Are Mandatory", Toast.LENGTH_SHORT).show();

            }
        });
    }
    private void getData(){
        // Current time in milliseconds as text, regenerated on each submit attempt; two visits
        // saved in the same millisecond would get the same column id.
        visit.setColumn_id(String.valueOf(System.currentTimeMillis()));
        visit.setAddress(et_owner_address.getText().toString().trim());
        visit.setDivision_id(divisionID);
        visit.setDistrict_id(districtID);
        visit.setThana_id(thanaID);
        visit.setPost_office_id(postOfficID);
        visit.setPost_code(et_post_code.getText().toString());
        visit.setReason_of_visit(et_reason.getText().toString());
        visit.setRemarks(et_remarks.getText().toString());
        // Null if no image result arrived since the form was opened.
        visit.setImage(imageName);
        // Whatever the labels show is saved, either the fix from view creation, the last location
        // tap or the layout text if no fix was ever obtained.
        visit.setLat(et_lattitude.getText().toString());
        visit.setLon(et_longitude.getText().toString());
        visit.setVisiting_site(et_visiting_site.getText().toString());
        // Set only from the purpose dropdown callback; stays "" when the user typed text without
        // picking an item.
        visit.setOther_visit_type_id(visitPurposeId);

    }

}
