/*
 * Collects a complaint about a dealer and stores it for sync. onCreate finds the views, then
 * builds the view models and the type adapter, then attaches the listeners. A dealer dialog sets
 * clientId, the type dropdown sets complainTypeId, and each of the four image buttons records its
 * slot in imageSlot before opening a camera or gallery picker. The picker's result comes back
 * through onActivityResult, which writes the returned image name into imageNameList at that slot.
 * On submit, getData copies the ids, field texts, location, session values and the four image
 * names into submitComplain, which the complaint view model validates and inserts before a sync is
 * requested.
 */
package com.bratedex.mobil.Activity.Complain;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.DealerData;
import com.bratedex.mobil.Models.Pojo.SubmitComplain;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CustomDealerListDialog;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.ComplainViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DealerComplainActivity extends AppCompatActivity {

    private AutoCompleteTextView at_client_name, at_complain_types;
    private TextInputEditText et_remarks;
    private Button btnSubmitComplain;

    private ImageView showImage1, showImage2, showImage3, showImage4;
    private ImageView takeImage1;
    private ImageView takeImage2;
    private ImageView takeImage3;
    private ImageView takeImage4;

    private String imageName = "";
    private String imageName2 = "";
    private String imageName3 = "";
    private String imageName4 = "";
    private ArrayList<String> complainTypes = new ArrayList<>();
    private ArrayList<String> clientNames = new ArrayList<>();
    /**
     * Stays empty if no dealer is picked in the dialog, and getData stores it as it is.
     */
    private String clientId = "";
    /**
     * Set only by picking a dropdown entry, so typed text alone leaves it empty or leaves an
     * earlier pick in place.
     */
    private String complainTypeId = "";
    private ComplainViewModel complainViewModel;
    private SubmitComplain submitComplain;

    private SessionManager sessionManager;

    private VisitViewModel visitViewModel;
    private Button btnGallery,btnGallery2,btnGallery3,btnGallery4;
    private Button btnCamera,btnCamera2,btnCamera3,btnCamera4;

    /**
     * Image names by slot, where the index is the slot minus one (slot 3 writes index 2). A slot
     * that is never filled is sent as an empty string.
     */
    private String[] imageNameList = new String[]{"","","",""};

    // 1-> show Image 01 ; 2-> show Image 02; 3-> show Image 03; 4-> show Image 04;
    int imageSlot = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_complain);

        setupToolbar();

        // initView must come first because initVariables sets the adapter on at_complain_types and
        // initListener attaches to the views, which are null before it. initListener also reads
        // the two view models that initVariables creates.
        initView();
        initVariables();
        initListener();
    }
    private void setupToolbar()
    {
        // The helper returns the toolbar with the title "Dealer Complain", and that toolbar
        // becomes the action bar.
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.dealerComplainToolbar),"Dealer Complain"));
    }

    private void initVariables() {
        complainViewModel = ViewModelProviders.of(this).get(ComplainViewModel.class);

        // The dropdown shows every complain type from the view model, and the position the user
        // picks is later passed back to getComplainTypeID.
        AutoCompleteSpinnerAdapter autoCompleteAdapter = new AutoCompleteSpinnerAdapter(DealerComplainActivity.this, complainViewModel.getAllComplainTypes());
        at_complain_types.setAdapter(autoCompleteAdapter);
        submitComplain = new SubmitComplain();
        sessionManager = new SessionManager(getApplicationContext());
        // Used only to load the dealer names into the selection dialog.
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);

    }

    private void initView() {

        showImage1 = findViewById(R.id.ivImage1);
        showImage2 = findViewById(R.id.ivImage2);
        showImage3 = findViewById(R.id.ivImage3);
        showImage4 = findViewById(R.id.ivImage4);

        //  Images
        takeImage1 = findViewById(R.id.takeImage1);
        takeImage2 = findViewById(R.id.takeImage2);
        takeImage3 = findViewById(R.id.takeImage3);
        takeImage4 = findViewById(R.id.takeImage4);
        at_client_name = findViewById(R.id.at_dealer_name);
        at_complain_types = findViewById(R.id.at_dealer_complain_type);
        et_remarks = findViewById(R.id.et_dealer_remarks);
        btnSubmitComplain = findViewById(R.id.btnSubmitComplain);
    }

    private void initListener() {

        // clientId changes only when a dealer is picked in this dialog. The name shown in the field
        // is read separately in getData.
        at_client_name.setOnClickListener(v->{
            // A new dialog is built on each tap and filled with all dealer names from
            // visitViewModel.
            CustomDealerListDialog dialog = new CustomDealerListDialog(v.getContext(),visitViewModel.getAllDealerNames(),"Select Dealer Name");
            dialog.show();
            dialog.setOnClickListener(new CustomDealerListDialog.onClickListener() {
                @Override
                public void onClick(DealerData model) {
                    clientId = model.getColumn_id();
                    at_client_name.setText(model.getDealer_name());
                }
            });

        });

        at_complain_types.setOnItemClickListener((adapterView, view, i, l) -> {
            // Maps the picked position i to its id. The text shown in the field is read separately
            // in getData.
            complainTypeId = complainViewModel.getComplainTypeID(i);
        });

        // getData must run before validation so submitComplain holds the current field values. On
        // failure the screen stays open with its input kept. On success the row is stored, a
        // "SUBMIT_COMPLAIN_DEALER" sync is requested and the screen closes.
        btnSubmitComplain.setOnClickListener(v -> {
            getData();
            if(complainViewModel.isValidDealerComplain(this,submitComplain)){
                complainViewModel.insertDealerComplain(submitComplain);
                SyncSingleTon.getInstance().sync("SUBMIT_COMPLAIN_DEALER", getApplicationContext());
                Toast.makeText(this,"Complain Submitted Successfully",Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(this,"Some Fields Are Mandatory",Toast.LENGTH_SHORT).show();
            }

        });

        // imageSlot must be set before the picker opens because the result arrives later in
        // onActivityResult. Only the slot tapped last receives that result.
        takeImage1.setOnClickListener(v -> {
            imageSlot = 1;
            // Both choices give showImage1 to ChooseCameraType. The picture's name arrives later
            // in onActivityResult, which files it under slot 1.
            ChooseCameraType.showImageCaptureOption(DealerComplainActivity.this, new ChooseCameraType.PickerOptionListener(){

                @Override
                public void onTakeCameraSelected() {
                    // Choose Camera
                    new ChooseCameraType(DealerComplainActivity.this,showImage1).fromCamera(DealerComplainActivity.this);
                }

                @Override
                public void onChooseGallerySelected() {
                    // Choose Gallery
                    new ChooseCameraType(DealerComplainActivity.this,showImage1).fromGallery(DealerComplainActivity.this);
                }
            });
        });
        // Same flow as slot 1, using showImage2 and filling imageNameList[1].
        takeImage2.setOnClickListener(v -> {
            imageSlot = 2;
            ChooseCameraType.showImageCaptureOption(DealerComplainActivity.this, new ChooseCameraType.PickerOptionListener(){

                @Override
                public void onTakeCameraSelected() {
                    // Choose Camera
                    new ChooseCameraType(DealerComplainActivity.this,showImage2).fromCamera(DealerComplainActivity.this);
                }

                @Override
                public void onChooseGallerySelected() {
                    // Choose Gallery
                    new ChooseCameraType(DealerComplainActivity.this,showImage2).fromGallery(DealerComplainActivity.this);
                }
            });
        });
        // Same flow as slot 1, using showImage3 and filling imageNameList[2].
        takeImage3.setOnClickListener(v -> {
            imageSlot = 3;
            ChooseCameraType.showImageCaptureOption(DealerComplainActivity.this, new ChooseCameraType.PickerOptionListener(){

                @Override
                public void onTakeCameraSelected() {
                    // Choose Camera
                    new ChooseCameraType(DealerComplainActivity.this,showImage3).fromCamera(DealerComplainActivity.this);
                }

                @Override
                public void onChooseGallerySelected() {
                    // Choose Gallery
                    new ChooseCameraType(DealerComplainActivity.this,showImage3).fromGallery(DealerComplainActivity.this);
                }
            });
        });
        // Same flow as slot 1, using showImage4 and filling imageNameList[3].
        takeImage4.setOnClickListener(v -> {
            imageSlot = 4;
            ChooseCameraType.showImageCaptureOption(DealerComplainActivity.this, new ChooseCameraType.PickerOptionListener(){

                @Override
                public void onTakeCameraSelected() {
                    // Choose Camera
                    new ChooseCameraType(DealerComplainActivity.this,showImage4).fromCamera(DealerComplainActivity.this);
                }

                @Override
                public void onChooseGallerySelected() {
                    // Choose Gallery
                    new ChooseCameraType(DealerComplainActivity.this,showImage4).fromGallery(DealerComplainActivity.this);
                }
            });
        });

    }

    private void getData() {
        //  Location
        LocationService locationService = new LocationService(getApplicationContext());
        Location location = locationService.getLocation();
        String latitude = "";
        String longitude = "";
        if(location != null)
        {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
        else
        {
            latitude = "";
            longitude = "";
        }

        // The id is the current time in milliseconds. Each tap of submit, including one that then
        // fails validation, gives the row a new id.
        submitComplain.setColumn_id(String.valueOf(System.currentTimeMillis()));
        submitComplain.setEmp_id(String.valueOf(sessionManager.getEmpId()));
        submitComplain.setRole_code(sessionManager.getRoleCode());
        submitComplain.setLat(latitude);
        submitComplain.setLon(longitude);
        submitComplain.setClientId(clientId);
        // The name comes from the field text, whichever dealer was last picked in the dialog.
        submitComplain.setClientName(at_client_name.getText().toString().trim());
        submitComplain.setComplainTypeId(complainTypeId);
        submitComplain.setComplainTypeName(at_complain_types.getText().toString().trim());
        submitComplain.setComplainDetails(et_remarks.getText().toString().trim());

        // The order is fixed: slot 1 goes to image and slot 4 goes to image4.
        submitComplain.setImage(imageNameList[0]);
        submitComplain.setImage2(imageNameList[1]);
        submitComplain.setImage3(imageNameList[2]);
        submitComplain.setImage4(imageNameList[3]);

        Log.e("SubmitComplainData", ""+new Gson().toJson(submitComplain));
    }

    /**
     * A picture returned by the picker goes through ChooseCameraType.onResult. Its return
     * value overwrites the slot chosen by imageSlot. While imageSlot is still 0, imageName is
     * updated but no slot is filled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // Each result replaces imageName. If the user picks twice for slot 2, only the second name
        // stays in imageNameList[1].
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);

        if(imageSlot == 1)
        {
            imageNameList[0] = imageName;
        }
        if(imageSlot == 2)
        {
            imageNameList[1] = imageName;
        }
        if(imageSlot == 3)
        {
            imageNameList[2] = imageName;
        }
        if(imageSlot == 4)
        {
            imageNameList[3] = imageName;
        }

        Log.e("allImage",""+new Gson().toJson(imageNameList));
    }
}
