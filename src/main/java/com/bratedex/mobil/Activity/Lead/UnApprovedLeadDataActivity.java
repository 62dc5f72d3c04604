/*
 * Loads one stored unapproved lead row for editing and saves an edited copy of it. onCreate reads
 * the row for the column_id extra through LeadViewModel and turns its stored ids into display
 * names. It fills the form, then attaches pick lists whose item clicks overwrite the matching id
 * fields. The division, district, thana and post office pickers form a chain: each pick clears the
 * levels below it and loads the next list. On submit, getData copies view texts and id fields into
 * unApprovedClientData, which LeadViewModel validates and inserts before a table sync starts and
 * the screen closes.
 */
package com.bratedex.mobil.Activity.Lead;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Adapter.LeadStageTypeAdapter;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.LeadStageType;
import com.bratedex.mobil.Models.Pojo.UnApprovedClientData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.LeadViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

/**
 * Two kinds of state run side by side: the texts shown in the views and the id fields behind them.
 * getData submits the id fields, not the texts. Typing into a picker field without clicking a
 * suggestion changes the text but leaves the id as it was.
 */
public class UnApprovedLeadDataActivity extends AppCompatActivity {
    private TextInputEditText et_owner_name, et_owner_phone, et_owner_nid, et_owner_address, et_post_code, et_bin;
    private AutoCompleteTextView editTextDivision, editTextDistrict, editTextThana, editTextPostOffice;

    private TextInputEditText et_client_name, et_years_of_business, et_trade_concentration, et_project_location, et_remarks;
    private TextView et_latitude, et_longitude;

    private AutoCompleteTextView at_customer_category, at_first_competitor, at_second_competitor, at_financial_strength, at_business_attitude, at_infrastructure_ownership;
    private AutoCompleteTextView at_geo_region, at_geo_district, at_geo_upazila;

    private Spinner sp_pipeline_stage;
    private Button btnSubmit;
    /**
     * The four address ids depend on each other. selectDivision, selectDistrict and selectThana
     * reset the lower ids to empty, so a lower id is never kept under a different parent.
     */
    private String divisionID = "";
    private String districtID = "";
    private String thanaID = "";
    private String postOfficeID = "";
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
    /**
     * latitude is filled from LocationService in initView and read again in selectLocation, and
     * getData submits this field. The longitude, by contrast, is read back from the et_longitude
     * text view.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * The two competitor click handlers compare these ids to keep the two picks different. An
     * empty string here means no competitor is chosen.
     */
    private String first_competitor_id = "";
    private String second_competitor_id = "";

    private String geo_region_id = "";
    private String geo_district_id = "";
    private String geo_upazila_id = "";

    /**
     * These display names are looked up in initVariable only to pre-fill the form. They are never
     * read back on submit.
     */
    private String div_name = "";
    private String dis_name = "";
    private String thana_name = "";
    private String post_office = "";
    private String cus_cat_name = "";
    private String competitor_1_name = "";
    private String competitor_2_name = "";
    private String financial_strength = "";
    private String bus_attitude = "";
    private String infras_ownership = "";

    private ArrayList<String> divisionList;
    private ArrayList<String> districtList;
    private ArrayList<String> thanaList;
    private VisitViewModel visitViewModel;
    private SessionManager sessionManager;

    /**
     * The stage spinner's selection listener sets this value. It stays empty until the spinner
     * reports a selection.
     */
    String leadStageItemId = "";
    private ImageView ivCamera;
    private Context mContext;
    private Activity mActivity;

    /**
     * Holds the rows returned for column_id, and only the row at index 0 is ever read.
     */
    private ArrayList<UnApprovedClientData> dataList;
    /**
     * One object is reused for every submit press. getData overwrites each field it sets before
     * validation runs, so values from an earlier failed press are replaced.
     */
    private UnApprovedClientData unApprovedClientData;
    /**
     * This field is static, so every instance of this activity shares it. It starts as the stored
     * image name, and onActivityResult replaces it when a new picture comes back.
     */
    private static String imageName;
    private ImageView ivImage,iv_location;
    private ProgressDialog progress;
    /**
     * This key comes from the launching intent. It is used to load the row and is written back as
     * the record's column id in getData.
     */
    private String column_id;
    private LeadViewModel leadViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_approved_lead_data);
        // The order matters here. initVariable loads dataList and the resolved names that setData
        // needs, and initView must find the views before initFunctionality fills them.
        initVariable();
        initView();
        setupToolbar();
        initFunctionality();
        initListener();
    }

    private void initVariable() {
        // The application context serves view model setup, adapters and toasts. mActivity is used
        // where an activity is required, as for the progress dialog and the picture picker.
        mContext = getApplicationContext();
        mActivity = UnApprovedLeadDataActivity.this;
        // The dialog stays on screen until the delayed task scheduled in setData dismisses it,
        // about three seconds later.
        progress = new ProgressDialog(mActivity);
        progress.setMessage("Downloading Data, please wait ...");
        progress.show();
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
        leadViewModel = ViewModelProviders.of(this).get(LeadViewModel.class);
        sessionManager = new SessionManager(mContext);
        dataList = new ArrayList<>();
        unApprovedClientData = new UnApprovedClientData();
        column_id = getIntent().getStringExtra("column_id");
        // dataList must hold at least one row. Every get(0) below sits outside any try, so an
        // empty result throws during onCreate.
        dataList = leadViewModel.getUnApprovedClientData(column_id);
        Log.e("dataList",new Gson().toJson(dataList));
        divisionList = visitViewModel.getDivisionList();
        // Keeping the stored name here means that a submit without a new photo sends the same
        // image name back.
        imageName= dataList.get(0).getImage();
        // The download runs on a plain thread with no callback. The fixed delay in setData is the
        // only thing that waits for it.
        new Thread(() -> CommonPickerUtils.downloadImage(dataList.get(0).getImage(),mContext)).start();

        districtList = visitViewModel.getDistrictList(dataList.get(0).getDivisionId());
        thanaList = visitViewModel.getThanaList(dataList.get(0).getDistrictId());

        // Stored ids are turned into display names only to pre-fill the text fields. The ids
        // themselves are copied in setData, so an item the user does not re-pick is submitted with
        // its original id.
        div_name = leadViewModel.getDivisionName(dataList.get(0).getDivisionId());
        // District, thana and post office names are looked up by parent id plus own id, so both
        // ids must come from the same row for the names to match.
        dis_name = leadViewModel.getDistrictName(dataList.get(0).getDivisionId(),dataList.get(0).getDistrictId());
        thana_name = leadViewModel.getThanaName(dataList.get(0).getDistrictId(),dataList.get(0).getThanaId());
        post_office = leadViewModel.getPostOfficeName(dataList.get(0).getThanaId(),dataList.get(0).getPostOfficeId());
        cus_cat_name = leadViewModel.getCustomerCategoryName(dataList.get(0).getCustomer_category_id());
        financial_strength = leadViewModel.getFinancialStrengthNames(dataList.get(0).getFinancial_strength_id());
        bus_attitude = leadViewModel.getBusinessAttitudeNames(dataList.get(0).getBusiness_attitude_id());
        infras_ownership = leadViewModel.getOwnershipNames(dataList.get(0).getInfrustructure_ownership_id());
        competitor_1_name = leadViewModel.getCompetitorNames(dataList.get(0).getFirst_competitor_id());
        competitor_2_name = leadViewModel.getCompetitorNames(dataList.get(0).getSecond_competitor_id());
    }

    private void initView() {
        et_owner_name = findViewById(R.id.et_owner_name);
        et_owner_phone = findViewById(R.id.et_owner_phone);
        et_owner_nid = findViewById(R.id.et_owner_nid);
        et_owner_address = findViewById(R.id.et_owner_address);

        editTextDivision = findViewById(R.id.editTextDivision);
        editTextDistrict = findViewById(R.id.editTextDistrict);
        editTextThana = findViewById(R.id.editTextThana);
        editTextPostOffice = findViewById(R.id.editTextPostOffice);
        et_post_code = findViewById(R.id.et_post_code);
        et_client_name = findViewById(R.id.et_client_name);
        at_customer_category = findViewById(R.id.at_customer_category);
        at_first_competitor = findViewById(R.id.at_first_competitor);
        at_second_competitor = findViewById(R.id.at_second_competitor);
        et_years_of_business = findViewById(R.id.et_years_of_business_experience);
        at_financial_strength = findViewById(R.id.at_financial_strenth);
        et_trade_concentration = findViewById(R.id.et_trade_concentration);
        at_business_attitude = findViewById(R.id.at_business_attitude);
        at_infrastructure_ownership = findViewById(R.id.at_infrastructure_ownership);
        et_project_location = findViewById(R.id.et_project_location);
        et_remarks = findViewById(R.id.et_remarks);
        et_bin = findViewById(R.id.et_bin);
        et_latitude = findViewById(R.id.txtLat);
        et_longitude = findViewById(R.id.txtLon);
        btnSubmit = findViewById(R.id.submitBtn);
        iv_location = findViewById(R.id.iv_location);
        ivCamera = findViewById(R.id.ivTakeImage);
        ivImage = findViewById(R.id.showImageIv);
        sp_pipeline_stage = findViewById(R.id.sp_pipeline_stage);

        // The location is read once here. When it is null, the text views and the latitude and
        // longitude fields stay as they were, and selectLocation reads the location again later.
        Location location = new LocationService(mContext).getLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            et_latitude.setText(latitude);
            et_longitude.setText(longitude);
        }
        
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.toolbar), "UnApproved Client Data"));
    }

    private void initFunctionality() {
        // setData runs before any adapter is attached, so the pre-filled texts are set while no
        // suggestion list exists to open.
        setData();
        selectCustomerPipelineStage();

        // Only the division adapter is attached at start. District, thana and post office adapters
        // are created only after the user picks the level above, so untouched lower fields keep
        // their pre-filled text and stored ids.
        selectDivision();
        selectCustomerCategory();
        selectTwoCompetitor();
        selectFinancialStrength();
        selectBusinessAttitude();
        selectInfrastructure();
        selectLocation();
    }

    private void selectCustomerPipelineStage() {
        ArrayList<LeadStageType> list = visitViewModel.getCustomerLeadStage();
        Log.e("Stage Type",new Gson().toJson(list));
        ArrayAdapter<LeadStageType> arrayAdapter = new LeadStageTypeAdapter(this, R.layout.item_spinner, list);
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner);
        sp_pipeline_stage.setAdapter(arrayAdapter);

        try {
            // Stage ids map to spinner positions by subtracting one, so a stored stage id of "3"
            // selects position 2. This relies on the stage list being ordered by id from 1. A null
            // or non-numeric id throws here, shows the toast and leaves the spinner at its default
            // selection.
            int pos = Integer.valueOf(dataList.get(0).getStage_type_id())-1;
            sp_pipeline_stage.setSelection(pos);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Pipeline stage is missing in api", Toast.LENGTH_SHORT).show();
        }

        sp_pipeline_stage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                LeadStageType leadStageType = (LeadStageType) adapterView.getSelectedItem();
                // The stage's column_id is stored, not the spinner position, and getData sends
                // this value as the stage type id.
                leadStageItemId = leadStageType.getColumn_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    private void selectGeoHierarchy() {
        AutoCompleteSpinnerAdapter geoRegionAdapter = new AutoCompleteSpinnerAdapter(getApplicationContext(), visitViewModel.getAllRegion());
        at_geo_region.setAdapter(geoRegionAdapter);
        at_geo_region.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both the clicked text and its position go to the view model to resolve the
                // region id. The district and upazila texts are cleared, and then the district
                // list for that region is loaded.
                geo_region_id=visitViewModel.getGeoSelectedRegionId(String.valueOf(adapterView.getItemAtPosition(i)),i);
                at_geo_district.setText("");
                at_geo_upazila.setText("");
                selectGeoDistrict(geo_region_id);
            }
        });
    }

    private void selectGeoDistrict(String region_id) {
        AutoCompleteSpinnerAdapter geoRegionAdapter = new AutoCompleteSpinnerAdapter(getApplicationContext(), visitViewModel.getGeoDistrict(region_id));
        at_geo_district.setAdapter(geoRegionAdapter);
        at_geo_district.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This follows the same pattern one level down: the district id is resolved from
                // text and position, the upazila text is cleared, and the upazilas for that
                // district are loaded.
                geo_district_id = visitViewModel.getGeoSelectedDistrict(String.valueOf(adapterView.getItemAtPosition(i)),i);
                at_geo_upazila.setText("");
                selectGeoUpazila(geo_district_id);
            }
        });
    }

    private void selectGeoUpazila(String districtId) {
        AutoCompleteSpinnerAdapter geoRegionAdapter = new AutoCompleteSpinnerAdapter(getApplicationContext(), visitViewModel.getGeoUpazila(districtId));
        at_geo_upazila.setAdapter(geoRegionAdapter);
        at_geo_upazila.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                geo_upazila_id = visitViewModel.getGeoSelectedThana(String.valueOf(adapterView.getItemAtPosition(i)),i);
            }
        });
    }
    
    private void setData() {
        Log.e("datas",new Gson().toJson(dataList));
        try {
            // A single try wraps every copy and setText below. The first exception skips the rest
            // of the block, so later fields stay blank and their ids keep their earlier values. A
            // single toast is shown, and the delayed image task below is still scheduled.
            divisionID = dataList.get(0).getDivisionId();
            districtID = dataList.get(0).getDistrictId();
            thanaID = dataList.get(0).getThanaId();
            postOfficeID = dataList.get(0).getPostOfficeId();
            customer_category_id = dataList.get(0).getCustomer_category_id();
            first_competitor_id = dataList.get(0).getFirst_competitor_id();
            second_competitor_id = dataList.get(0).getSecond_competitor_id();
            financial_strength_id = dataList.get(0).getFinancial_strength_id();
            business_attitude_id = dataList.get(0).getBusiness_attitude_id();
            infrustructure_ownership_id = dataList.get(0).getInfrustructure_ownership_id();

            et_client_name.setText(dataList.get(0).getClient_name());
            et_owner_name.setText(dataList.get(0).getOwner_name());
            // The phone is kept without its leading zero and shown with one, so a stored
            // "1712345678" displays as "01712345678". getData sends the displayed text, including
            // the zero, so a phone stored with its zero is shown as it is.
            String ownerPhone = dataList.get(0).getOwner_phone();
            et_owner_phone.setText(ownerPhone != null && ownerPhone.startsWith("0") ? ownerPhone : "0" + ownerPhone);
            et_owner_nid.setText(dataList.get(0).getOwner_nid());
            et_owner_address.setText(dataList.get(0).getOwner_address());
            et_bin.setText(dataList.get(0).getBin());

            // The false argument sets the text without filtering, so setting these names cannot
            // open a suggestion drop-down.
            editTextDivision.setText(div_name, false);
            editTextDistrict.setText(dis_name, false);
            editTextThana.setText(thana_name, false);
            editTextPostOffice.setText(post_office, false);
            et_post_code.setText(dataList.get(0).getZipCode());
            at_customer_category.setText(cus_cat_name);
            at_first_competitor.setText(competitor_1_name);
            at_second_competitor.setText(competitor_2_name);
            at_financial_strength.setText(financial_strength);
            at_business_attitude.setText(bus_attitude);
            at_infrastructure_ownership.setText(infras_ownership);

            et_years_of_business.setText(dataList.get(0).getYears_of_business());
            // The trade concentration value is shown as free text in an edit field, and getData
            // writes that text back into the same trade concentration id slot.
            et_trade_concentration.setText(dataList.get(0).getTrade_concentration_id());
            et_project_location.setText(dataList.get(0).getProject_location());
            et_remarks.setText(dataList.get(0).getRemarks());

        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Some data is missing in api", Toast.LENGTH_SHORT).show();
        }


        // give the image download time to finish before showing it
        Handler handler = new Handler();
        // After 3000 ms the dialog is dismissed and the picture is read from disk, whether or not
        // the download thread has finished. If the file is not there yet, setImageInImageView
        // leaves the view empty.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progress.dismiss();
                setImageInImageView(dataList.get(0).getImage());
            }
        }, 3000);

    }
    
    private void initListener() {
        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is given the activity and ivImage. The chosen picture's file name is
                // not taken here; it arrives in onActivityResult.
                ChooseCameraType.showImageCaptureOption(mActivity, new ChooseCameraType.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        //TAKE_CAMERA_PHOTO_REQUEST
                        new ChooseCameraType(mActivity, ivImage).fromCamera(mActivity);
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        //Choose from gallery request
                        new ChooseCameraType(mActivity, ivImage).fromGallery(mActivity);
                    }
                });
            }
        });
        // submitForm only attaches the button listener. Nothing is validated or saved until the
        // button is clicked.
        submitForm();
    }

    private void selectBusinessAttitude() {
        // The names list and the later id lookup both come from VisitViewModel. Each must list
        // items in the same order, because only the click position links a name to its id.
        AutoCompleteSpinnerAdapter businessAttitudeAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getBusinessAttitudeNames());
        at_business_attitude.setAdapter(businessAttitudeAdapter);
        at_business_attitude.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the address pickers, only the click position is passed, not the clicked
                // text.
                business_attitude_id = visitViewModel.getBusinessAttitudeID(position);
            }
        });
    }

    private void selectInfrastructure() {
        AutoCompleteSpinnerAdapter infrastructureOwnershipAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getOwnershipNames());
        at_infrastructure_ownership.setAdapter(infrastructureOwnershipAdapter);
        at_infrastructure_ownership.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The ownership id is resolved from the click position alone, as with business
                // attitude.
                infrustructure_ownership_id = visitViewModel.getOwnershipID(i);
            }
        });
    }

    private void selectFinancialStrength() {
        AutoCompleteSpinnerAdapter financialAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getFinancialStrengthNames());
        at_financial_strength.setAdapter(financialAdapter);
        at_financial_strength.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The financial strength id is resolved from the click position alone. A field the
                // user does not touch keeps the id copied in setData.
                financial_strength_id = visitViewModel.getFinancialStrengthID(i);
            }
        });
    }

    private void selectTwoCompetitor() {
        // first pick up
        AutoCompleteSpinnerAdapter competitorAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getCompetitorNames());
        at_first_competitor.setAdapter(competitorAdapter);
        at_first_competitor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both competitor adapters are built from separate getCompetitorNames calls, but
                // both positions go through the same getCompetitorID lookup. The stored second
                // competitor id counts in the check below. For example, if the row had second
                // competitor id 5 and the first field is picked as 5, the first field is cleared.
                first_competitor_id = visitViewModel.getCompetitorID(position);
                // Picking the same competitor in both fields shows a toast and clears this field's
                // text and id.
                if (first_competitor_id.equals(second_competitor_id)) {
                    Toast.makeText(UnApprovedLeadDataActivity.this, "Competitor Already Selected", Toast.LENGTH_SHORT).show();
                    at_first_competitor.setText("");
                    first_competitor_id = "";
                }
            }
        });
        // second pick up

        AutoCompleteSpinnerAdapter competitorAdapter2 = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getCompetitorNames());
        at_second_competitor.setAdapter(competitorAdapter2);
        at_second_competitor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is the mirror check of the first field. Whichever field is picked second is
                // the one cleared, and the other keeps its id.
                second_competitor_id = visitViewModel.getCompetitorID(position);
                if (second_competitor_id.equals(first_competitor_id)) {
                    Toast.makeText(UnApprovedLeadDataActivity.this, "Competitor Already Selected", Toast.LENGTH_SHORT).show();
                    at_second_competitor.setText("");
                    second_competitor_id = "";
                }
            }
        });
    }

    private void selectCustomerCategory() {
        AutoCompleteSpinnerAdapter categoryAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getCustomerCategoryNames());
        at_customer_category.setAdapter(categoryAdapter);
        at_customer_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The customer category id comes from the click position. The pre-filled category
                // name has no effect on it unless an item is clicked.
                customer_category_id = visitViewModel.getCustomerCategoryID(i);
            }
        });
    }

    private void selectLocation() {
        // A fresh location is read here, separate from the one in initView. The click listener
        // below captures this same object, so pressing the icon shows this reading again rather
        // than fetching a new one.
        Location location = new LocationService(mContext).getLocation();
        try {
            // The latitude view gets both coordinates joined by " , ", for example "23.8 , 90.4",
            // while the latitude field keeps only the first number. When the location is null,
            // getLatitude throws inside the try, so only the toast appears and latitude keeps its
            // value from initView.
            et_latitude.setText(String.valueOf(location.getLatitude())+" , "+String.valueOf(location.getLongitude()));
            latitude = String.valueOf(location.getLatitude());
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
        }

        iv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    Toast.makeText(UnApprovedLeadDataActivity.this, "Location not found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The click only rewrites the two text views. getData still reads latitude from
                // the field and longitude from et_longitude's text.
                et_latitude.setText(String.valueOf(location.getLatitude())+" , "+String.valueOf(location.getLongitude()));
                et_longitude.setText(String.valueOf(location.getLongitude()));
            }
        });
    }

    private void selectThana(String districtid) {
        // Each call builds a fresh thana list for the given district id and replaces any earlier
        // adapter and click listener on the thana field.
        AutoCompleteSpinnerAdapter thanaAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getThanaList(districtid));
        editTextThana.setAdapter(thanaAdapter);
        editTextThana.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The post office, its id and the post code are cleared first, so a post office
                // from the previous thana is not kept.
                postOfficeID = "";
                editTextPostOffice.setText("");
                et_post_code.setText("");
                // The clicked text and its position both go to the view model to find the thana
                // id, and the post office list for that thana is loaded next.
                thanaID = visitViewModel.getSelectedThana(String.valueOf(adapterView.getItemAtPosition(i)), i);
                selectPostOffice(thanaID);
            }
        });
    }

    private void selectPostOffice(String thanaId) {
        // Each call replaces the post office adapter and listener with ones built for the given
        // thana id.
        AutoCompleteSpinnerAdapter postOfficeAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getPostOfficeList(thanaId));
        editTextPostOffice.setAdapter(postOfficeAdapter);
        editTextPostOffice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                et_post_code.setText("");
                postOfficeID = visitViewModel.getSelectedPostOffice(String.valueOf(adapterView.getItemAtPosition(i)), i);
                // The post code is looked up from the new post office id. The field stays
                // editable, and getData submits whatever text it holds at submit time.
                et_post_code.setText(visitViewModel.getPostCode(postOfficeID));
            }
        });
    }

    private void selectDistrict(String divisionId) {
        AutoCompleteSpinnerAdapter districtAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getDistrictList(divisionId));
        editTextDistrict.setAdapter(districtAdapter);
        editTextDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a district clears the thana, post office and post code and their ids,
                // then loads the thanas for that district.
                districtID = visitViewModel.getSelectedDistrict(String.valueOf(adapterView.getItemAtPosition(i)), i);
                thanaID = "";
                postOfficeID = "";
                editTextThana.setText("");
                et_post_code.setText("");
                editTextPostOffice.setText("");
                selectThana(districtID);
            }
        });
    }

    private void selectDivision() {
        // The division list needs no parent id, which is why it can be built at start while the
        // lower levels wait for a pick.
        AutoCompleteSpinnerAdapter divisionsAdapter = new AutoCompleteSpinnerAdapter(mContext, visitViewModel.getDivisionList());
        editTextDivision.setAdapter(divisionsAdapter);
        editTextDivision.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a division clears the district, thana, post office and post code texts
                // and ids, because the old ones belong to the previous division. It then loads the
                // districts for the new one.
                divisionID = visitViewModel.getSelectedDivisionId(String.valueOf(parent.getItemAtPosition(position)), position);
                districtID = "";
                thanaID = "";
                postOfficeID = "";
                editTextDistrict.setText("");
                editTextThana.setText("");
                et_post_code.setText("");
                editTextPostOffice.setText("");
                selectDistrict(divisionID);

            }
        });
    }

    private void submitForm() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData must run first so that validation sees the current form and not the
                // values from an earlier press.
                getData();
                if (leadViewModel.validData(mActivity, unApprovedClientData)) {
                    // The record is inserted with the employee id and role code from the session.
                    // A sync of the unapproved client table is then started, and the activity
                    // finishes straight after these calls return.
                    leadViewModel.insertNewData(unApprovedClientData, sessionManager.getEmpId(),sessionManager.getRoleCode());
                    SyncSingleTon.getInstance().sync("TBL_UNAPPROVED_CLIENT_DATA", mContext);
                    Toast.makeText(mContext, "Data Inserted Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // When validation fails, the screen stays open with every entered value and id
                    // kept, so the user can correct and press again.
                    Toast.makeText(mContext, "Some Fields Are Mandatory", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void getData() {
        // The record keeps the column_id the screen was opened with.
        unApprovedClientData.setColumn_id(column_id);
        // The owner fields are trimmed, but the other text fields below are sent as typed,
        // including leading or trailing spaces.
        unApprovedClientData.setOwner_name(et_owner_name.getText().toString().trim());
        unApprovedClientData.setOwner_phone(et_owner_phone.getText().toString().trim());
        unApprovedClientData.setOwner_nid(et_owner_nid.getText().toString().trim());
        unApprovedClientData.setOwner_address(et_owner_address.getText().toString().trim());
        unApprovedClientData.setBin(et_bin.getText().toString());
        unApprovedClientData.setDivisionId(divisionID);
        unApprovedClientData.setDistrictId(districtID);
        unApprovedClientData.setThanaId(thanaID);
        unApprovedClientData.setPostOfficeId(postOfficeID);
        unApprovedClientData.setZipCode(et_post_code.getText().toString());
        // client_name_id takes the loaded row's column_id, not a picked value, so it cannot change
        // on this screen.
        unApprovedClientData.setClient_name_id(dataList.get(0).getColumn_id());
        unApprovedClientData.setClient_name(et_client_name.getText().toString());
        unApprovedClientData.setCustomer_category_id(customer_category_id);
        unApprovedClientData.setFirst_competitor_id(first_competitor_id);
        unApprovedClientData.setSecond_competitor_id(second_competitor_id);
        unApprovedClientData.setYears_of_business(et_years_of_business.getText().toString());
        unApprovedClientData.setFinancial_strength_id(financial_strength_id);
        unApprovedClientData.setTrade_concentration_id(et_trade_concentration.getText().toString());
        unApprovedClientData.setBusiness_attitude_id(business_attitude_id);
        unApprovedClientData.setInfrustructure_ownership_id(infrustructure_ownership_id);
        unApprovedClientData.setProject_location(et_project_location.getText().toString());
        unApprovedClientData.setRemarks(et_remarks.getText().toString());
        unApprovedClientData.setLatitude(latitude);
        // Longitude is read from the text view, which holds only the longitude number, while
        // latitude above comes from the field.
        unApprovedClientData.setLongitude(et_longitude.getText().toString());
        // An empty string is sent when the spinner never reported a selection.
        unApprovedClientData.setStage_type_id(leadStageItemId);
        // This is either the stored name or the name returned by the last picker result, whichever
        // was set last.
        unApprovedClientData.setImage(imageName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // The returned picture's name becomes the image name sent on submit.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
    }


    
    /**
     * Reads the picture by file name from a "Mobil" folder under the public DCIM directory. A
     * missing folder or file leaves the image view unchanged.
     */
    private void setImageInImageView(String photoFileName) {
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
        if (storageDir.exists()) {
            File image = new File(storageDir, photoFileName);
            if (image.exists()) {
                Bitmap myBitmap = BitmapFactory.decodeFile(image.getPath());
                Log.e("Bitmap",new Gson().toJson(myBitmap));
                if (myBitmap == null)
                {
                    ivImage.setImageBitmap(myBitmap);
                }
                else {
                    try {
                        // A picture wider than tall is turned 90 degrees on screen. For example,
                        // 4000×3000 is rotated while 3000×4000 is shown as is. Only the view is
                        // rotated; the bitmap is not changed.
                        if (myBitmap.getWidth() > myBitmap.getHeight()) {
                            ivImage.setRotation(90);
                        }
                        ivImage.setImageBitmap(myBitmap);

                    } catch (Exception e) {
                        Log.e("errorImageMessage",e.getLocalizedMessage());
                    }
                }
            }
        }
    }
}
