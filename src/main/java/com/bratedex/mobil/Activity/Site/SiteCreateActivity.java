/*
 * Collects a new site's client, name, address, current coordinates and an optional photo, stores
 * it through SiteViewModel and then triggers a sync. onCreate sets things up in order: views
 * first, then the view models and session, then the client picker and the location fields, and
 * last the click listeners that read all of them. The client id, photo name and coordinates reach
 * the submit handler through fields. The picker dialog, the image result callback and setLatLon
 * set those fields, and getData copies the text fields into the rest just before validation.
 */
package com.bratedex.mobil.Activity.Site;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CustomClientsListDialog;
import com.bratedex.mobil.Utils.DatePicker;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.SiteViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SiteCreateActivity extends AppCompatActivity {

    // UI references.
    private TextView et_date, tv_date, et_lat, et_lon;
    /**
     * Filled only from the client dialog; its text is what the user sees, while clientId holds the
     * chosen row's column id.
     */
    private AutoCompleteTextView at_clientName;
    private TextInputEditText et_site_name, et_address;
    private SessionManager sessionManager;
    private VisitViewModel visitViewModel;
    private SiteViewModel siteViewModel;
    private Button btnSubmit;
    private ImageView ivTakeImage, ivShowImage;

    //String var
    private String clientId = "", site_name = "", site_address = "", date = "",  lat = "", lon = "", image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_create);
        setupToolbar();
        initView();
        initVariable();
        setClientNameDropdown();
        setLatLon();
        // Runs last because its handlers use siteViewModel, sessionManager and the views set by
        // the earlier calls.
        initListener();
    }

    private void initListener() {
        btnSubmit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are re-read on every tap, so a second attempt after a failed validation
                // sees the latest edits; clientId and image are not touched here and keep whatever
                // the dialog and the picker result last set.
                getData();
                // clientId is still "" when no client was picked, and lat/lon are "" when no
                // location was found at start-up, because those fields keep their initial empty
                // values.
                if (siteViewModel.isValid(SiteCreateActivity.this,clientId,site_name,site_address,date,lat,lon )) {
                    // The photo is not validated; image stays "" unless a picker result arrived.
                    // Employee id and role code come from the stored session.
                    siteViewModel.insertNewSiteData(clientId,site_name,site_address,date,lat,lon,image,sessionManager.getEmpId(),sessionManager.getRoleCode() );
                    // The row is written locally first and the sync singleton is only asked to
                    // push new sites; the screen closes right after, without waiting for the sync.
                    SyncSingleTon.getInstance().sync("SUBMIT_NEW_SITE",getApplicationContext() );
                    Toast.makeText(SiteCreateActivity.this, "Site Created Successfully", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        ivTakeImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCameraType.showImageCaptureOption(SiteCreateActivity.this, new ChooseCameraType.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        // ivShowImage is handed to the chooser for the picked photo, while the
                        // name stored with the site arrives separately through onActivityResult.
                        new ChooseCameraType(SiteCreateActivity.this, ivShowImage).fromCamera(SiteCreateActivity.this);
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        new ChooseCameraType(SiteCreateActivity.this, ivShowImage).fromGallery(SiteCreateActivity.this);
                    }
                });
            }
        });

    }

    private void getData() {
        site_name = et_site_name.getText().toString().trim();
        site_address = et_address.getText().toString().trim();
        // The site date is today's date as day-month-four-digit-year with hyphens, taken at submit
        // time, so nothing entered in the date views feeds this value.
        date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        lat = et_lat.getText().toString();
        lon = et_lon.getText().toString();
    }

    private void initVariable() {
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
        siteViewModel = ViewModelProviders.of(this).get(SiteViewModel.class);
        sessionManager = new SessionManager(getApplicationContext());
    }

    private void setClientNameDropdown() {
        at_clientName.setOnClickListener(v -> {
            // A new dialog is built on every tap, listing all client names from VisitViewModel.
            CustomClientsListDialog clientsDialog = new CustomClientsListDialog(v.getContext(), visitViewModel.getAllClientNames(), "Select Client Name");
            clientsDialog.show();
            clientsDialog.setOnClickListener(clientDetails -> {
                // The numeric column id is kept as text, e.g. id 42 becomes "42", which is what
                // insertNewSiteData receives.
                clientId = String.valueOf(clientDetails.getColumn_id());
                at_clientName.setText(clientDetails.getClient_name());
            });
        });
    }

    /**
     * The picked date text is written into tv_date only; it is not copied into the date field.
     */
    private void selectDate() {
        et_date.setOnClickListener(v -> {
            DatePicker picker = new DatePicker();
            picker.show(getSupportFragmentManager(), "datePicker");
            picker.onListen(date -> tv_date.setText(date));
        });
    }

    private void setLatLon() {
        // Reads one position at start-up; when LocationService returns null, both coordinate views
        // keep their layout text, which getData later reads.
        LocationService locationService = new LocationService(getApplicationContext());
        Location location = locationService.getLocation();
        if (location != null){
            et_lat.setText(String.valueOf(location.getLatitude()));
            et_lon.setText(String.valueOf(location.getLongitude()));
        }
    }

    private void initView() {
        //EditText
        at_clientName = findViewById(R.id.at_clientName);
        et_site_name = findViewById(R.id.et_siteName);
        et_address = findViewById(R.id.et_siteAddress);
        et_date = findViewById(R.id.et_date);
        tv_date = findViewById(R.id.tv_date);
        et_lat = findViewById(R.id.txtLat);
        et_lon = findViewById(R.id.txtLon);

        //ImageView
        ivTakeImage = findViewById(R.id.ivTakeImage);
        ivShowImage = findViewById(R.id.showImageIv);

        //button
        btnSubmit = findViewById(R.id.btn_submit);
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.siteCreateToolbar), "Create Site"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // ChooseCameraType.onResult turns the returned intent into the name string that submit
        // stores with the site.
        image =  ChooseCameraType.onResult(requestCode, resultCode, data);
    }
}
