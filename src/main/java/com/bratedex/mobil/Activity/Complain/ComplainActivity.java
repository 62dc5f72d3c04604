/*
 * Collects a complaint: a client picked from a dialog, a complaint type picked from an
 * autocomplete list, remarks, and up to four images. On submit, getData copies the picked ids, the
 * field text, the image names, the GPS position and session data into one SubmitComplain. If
 * ComplainViewModel accepts it, the complaint is inserted, a "SUBMIT_COMPLAIN" sync is started and
 * the activity closes. Listeners and onActivityResult write the shared state, clientId,
 * complainTypeId, imageSlot and imageNameList, and getData reads it. onCreate must find the views
 * before building the adapter and the listeners that use them.
 */
package com.bratedex.mobil.Activity.Complain;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.SubmitComplain;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CustomClientsListDialog;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.ComplainViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ComplainActivity extends AppCompatActivity {

    private Button btnCamera, btnGallery, btnCamera2, btnGallery2,
            btnCamera3, btnGallery3, btnCamera4, btnGallery4, btnSubmitComplain;
    /**
     * Each showImageN is the preview passed to ChooseCameraType for slot N, and each takeImageN is
     * the tap target that opens the picker for that slot.
     */
    private ImageView showImage1, showImage2, showImage3, showImage4, takeImage1,
            takeImage2, takeImage3, takeImage4;
    /**
     * imageName holds the name from the latest picker result before onActivityResult copies it
     * into a slot.
     */
    private String imageName = "", imageName2 = "", imageName3 = "",
            imageName4 = "";
    private AutoCompleteTextView at_client_name, at_complain_types;
    private TextInputEditText et_remarks;

    private ArrayList<String> complainTypes = new ArrayList<>();
    private ArrayList<String> clientNames = new ArrayList<>();

    private ComplainViewModel complainViewModel;
    private VisitViewModel visitViewModel;
    /**
     * One instance is reused; getData overwrites every field on each submit press, so a retry
     * after failed validation sends fresh values, including a new column_id.
     */
    private SubmitComplain submitComplain;
    /**
     * Both ids stay empty strings until something is picked, and getData copies them unchanged;
     * the view model's isValid decides what empty means.
     */
    private String clientId = "";
    private String complainTypeId = "";
    private SessionManager sessionManager;
    /**
     * Indexes 0 to 3 feed image, image2, image3 and image4 in getData; an empty string means no
     * picture was taken for that slot.
     */
    private String[] imageNameList = {"", "", "", ""};
    /**
     * 0 means no picker has been opened yet; the takeImage listeners set it to 1 to 4.
     */
    int imageSlot = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        setupToolbar();
        // initView must come before initVariables, which attaches the adapter to
        // at_complain_types. initListener comes last because its listeners use both view models.
        initView();
        initVariables();
        initListener();
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.complainToolbar), "Complaint"));
    }

    private void initVariables() {
        complainViewModel = ViewModelProviders.of(this).get(ComplainViewModel.class);
        AutoCompleteSpinnerAdapter autoCompleteComplainTypeAdapter = new AutoCompleteSpinnerAdapter(this, complainViewModel.getAllComplainTypes());
        at_complain_types.setAdapter(autoCompleteComplainTypeAdapter);
        submitComplain = new SubmitComplain();
        sessionManager = new SessionManager(getApplicationContext());
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
    }

    private void initView() {
        showImage1 = findViewById(R.id.ivImage1);
        showImage2 = findViewById(R.id.ivImage2);
        showImage3 = findViewById(R.id.ivImage3);
        showImage4 = findViewById(R.id.ivImage4);

        takeImage1 = findViewById(R.id.takeImage1);
        takeImage2 = findViewById(R.id.takeImage2);
        takeImage3 = findViewById(R.id.takeImage3);
        takeImage4 = findViewById(R.id.takeImage4);


        at_client_name = findViewById(R.id.at_client_name);
        at_complain_types = findViewById(R.id.at_complain_type);
        et_remarks = findViewById(R.id.et_remarks);
        btnSubmitComplain = findViewById(R.id.btnSubmitComplain);
    }


    private void initListener() {

        // Tapping the client field opens a dialog built each time from the client list
        // visitViewModel returns at that moment.
        at_client_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomClientsListDialog customClientsListDialog = new CustomClientsListDialog(view.getContext(),
                        visitViewModel.getAllClientNames(), "Select Client Name");
                customClientsListDialog.show();
                // The listener is attached after show() and runs when the user picks a client in
                // the dialog.
                customClientsListDialog.setOnClickListener(new CustomClientsListDialog.onClickListener() {
                    @Override
                    public void onClick(ClientDetails clientDetails) {
                        // clientId changes only when a client is picked in this dialog. Text typed
                        // into the field updates the client name but not the id.
                        clientId = clientDetails.getColumn_id();
                        at_client_name.setText(clientDetails.getClient_name());
                    }
                });
            }
        });

        at_complain_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // complainTypeId keeps the last picked type even if the field's text is edited
                // later, because getData reads the text and the id separately.
                complainTypeId =  complainViewModel.getComplainTypeID(i);
            }
        });

        // getData must run before isValid so validation sees the current inputs. When validation
        // fails, the activity stays open and nothing is stored, so the user can correct the fields
        // and press again.
        btnSubmitComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
                if (complainViewModel.isValid(ComplainActivity.this, submitComplain)) {
                    complainViewModel.insertComplain(submitComplain);
                    // The application context is passed because the activity finishes a few lines
                    // below, right after the sync is requested.
                    SyncSingleTon.getInstance().sync("SUBMIT_COMPLAIN", getApplicationContext());
                    Toast.makeText(ComplainActivity.this, "Complaint Submitted Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ComplainActivity.this, "Some Fields Are Mandatory", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // All four takeImage listeners follow one pattern: slot N pairs preview showImageN with
        // imageNameList[N-1], whether the camera or the gallery is chosen.
        takeImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseCameraType.showImageCaptureOption(ComplainActivity.this, new ChooseCameraType.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        // imageSlot is set before the picker opens, so onActivityResult knows which
                        // slot the returned image name belongs to.
                        imageSlot = 1;
                        new ChooseCameraType(ComplainActivity.this, showImage1).fromCamera(ComplainActivity.this);
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        imageSlot = 1;
                        new ChooseCameraType(ComplainActivity.this, showImage1).fromGallery(ComplainActivity.this);
                    }
                });
            }
        });

        takeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseCameraType.showImageCaptureOption(ComplainActivity.this, new ChooseCameraType.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        imageSlot = 2;
                        new ChooseCameraType(ComplainActivity.this, showImage2).fromCamera(ComplainActivity.this);
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        imageSlot = 2;
                        new ChooseCameraType(ComplainActivity.this, showImage2).fromGallery(ComplainActivity.this);
                    }
                });
            }
        });

        takeImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseCameraType.showImageCaptureOption(ComplainActivity.this, new ChooseCameraType.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        imageSlot = 3;
                        new ChooseCameraType(ComplainActivity.this, showImage3).fromCamera(ComplainActivity.this);
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        imageSlot = 3;
                        new ChooseCameraType(ComplainActivity.this, showImage3).fromGallery(ComplainActivity.this);
                    }
                });
            }
        });

        takeImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseCameraType.showImageCaptureOption(ComplainActivity.this, new ChooseCameraType.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        imageSlot = 4;
                        new ChooseCameraType(ComplainActivity.this, showImage4).fromCamera(ComplainActivity.this);
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        imageSlot = 4;
                        new ChooseCameraType(ComplainActivity.this, showImage4).fromGallery(ComplainActivity.this);
                    }
                });
            }
        });

    }

    /**
     * Rebuilds submitComplain from the current screen state on each call. When LocationService
     * returns no location, latitude and longitude stay empty strings. column_id comes from the
     * current time in milliseconds, so each submit press gives the record a new id.
     */
    private void getData() {
        String latitude = "", longitude = "";
        Location gpsLocation = new LocationService(getApplicationContext()).getLocation();
        if (gpsLocation != null) {
            latitude = String.valueOf(gpsLocation.getLatitude());
            longitude = String.valueOf(gpsLocation.getLongitude());
        }
        submitComplain.setColumn_id(String.valueOf(System.currentTimeMillis()));
        submitComplain.setEmp_id(String.valueOf(sessionManager.getEmpId()));
        submitComplain.setRole_code(sessionManager.getRoleCode());
        submitComplain.setLat(latitude);
        submitComplain.setLon(longitude);
        submitComplain.setClientId(clientId);
        submitComplain.setClientName(at_client_name.getText().toString().trim());
        submitComplain.setComplainTypeId(complainTypeId);
        submitComplain.setComplainTypeName(at_complain_types.getText().toString().trim());
        submitComplain.setComplainDetails(et_remarks.getText().toString().trim());
        // Slots that never received a picture send an empty string.
        submitComplain.setImage(imageNameList[0]);
        submitComplain.setImage2(imageNameList[1]);
        submitComplain.setImage3(imageNameList[2]);
        submitComplain.setImage4(imageNameList[3]);
        Log.e("SubmitComplainData", new Gson().toJson(submitComplain));
    }

    /**
     * For example, tapping takeImage3 and choosing the gallery sets imageSlot to 3. A RESULT_OK
     * reply to request 2001 then stores the name in imageNameList[2], which getData sends as
     * image3. Retaking a slot overwrites its earlier name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }

        // imageSlot is not cleared here, so it keeps pointing at the slot chosen last.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
        Log.e("name", imageName);
        // Each imageSlot value from 1 to 4 writes exactly one slot. Any other value leaves every
        // slot unchanged.
        if (imageSlot == 1){
            imageNameList[0] = imageName;
        }
        if (imageSlot == 2){
            imageNameList[1] = imageName;
        }
        if (imageSlot == 3){
            imageNameList[2] = imageName;
        }
        if (imageSlot == 4){
            imageNameList[3] = imageName;
        }
        Log.e("allImage", new Gson().toJson(imageNameList));
    }
}
