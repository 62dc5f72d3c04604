/*
 * Shows a stored site next to the device's current position, lets the user recheck the client,
 * address and photo, and records a verification through SiteViewModel. The site and client ids
 * arrive as intent extras. initVariable reads them and fills in the current coordinates, and then
 * setInitialData loads the stored site fields by site_id, computes the distance and starts
 * LoadImage. LoadImage fetches the stored photo off the main thread and then shows it. The verify
 * button copies the screen into fields, writes the record, triggers a sync and closes the screen
 * after a fixed four-second wait.
 */
package com.bratedex.mobil.Activity.Site;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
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
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.CustomClientsListDialog;
import com.bratedex.mobil.Utils.DatePicker;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.SiteViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SiteVerifyActivity extends AppCompatActivity {

    // UI references.
    private TextView et_date, tv_date,
            tv_site_lat, tv_site_lon,
            et_lat, et_lon, tv_distance;
    private AutoCompleteTextView at_client_name, at_site_name;
    private TextInputEditText site_address;
    private SessionManager sessionManager;
    private VisitViewModel visitViewModel;
    private SiteViewModel siteViewModel;
    private Button btnVerify;
    private ImageView ivTakeImage, ivImage;

    /**
     * client_id and site_id come from the intent, and the client dialog can replace client_id.
     * image is set by setInitialData and onActivityResult; getData fills the rest on each verify
     * tap.
     */
    private String client_id = "",
            site_id = "",
            siteAddress = "",
            date = "",
            image = "",
            site_lat = "",
            site_lon = "",
            lat = "",
            lon = "",
            emp_id = "",
            role_code = "";
    /**
     * Set once in setInitialData from the positions at screen start and sent with the record as
     * text, so moving afterwards does not change it.
     */
    private double distance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_verify);
        setupToolbar();
        // initView has to run before initVariable, because the setLatLon call inside initVariable
        // writes into et_lat and et_lon.
        initView();
        initVariable();
        // Parses the coordinate texts, so it relies on initVariable having set site_id and the
        // current position first.
        setInitialData();
        setupDropdown();
        initListener();
    }

    private void setInitialData() {

        at_client_name.setText(siteViewModel.getClientName(client_id));

        at_site_name.setText(siteViewModel.getSiteName(site_id));

        site_address.setText(siteViewModel.getSiteAddress(site_id));

        tv_site_lat.setText(siteViewModel.getSiteLat(site_id));

        tv_site_lon.setText(siteViewModel.getSiteLon(site_id));

        // Stored and current coordinates are read back from the text views as doubles, and the
        // distance is computed from these parsed values.
        double siteLat = Double.parseDouble(tv_site_lat.getText().toString().trim());

        double siteLon = Double.parseDouble(tv_site_lon.getText().toString().trim());

        double currentLat = Double.parseDouble(et_lat.getText().toString().trim());

        double currentLon = Double.parseDouble(et_lon.getText().toString().trim());

        // Arguments go as site latitude, current latitude, site longitude, current longitude. The
        // result is multiplied by 1000 and shown with two decimals as meters, e.g. 0.0456 prints
        // as "45.60".
        distance = PermissionUtils.distance(siteLat, currentLat, siteLon, currentLon);

        DecimalFormat twoDForm = new DecimalFormat("0.00");

        String htmlValue = "You are <font color='red'>" + twoDForm.format(distance*1000) + "</font>";


        tv_distance.setText(Html.fromHtml(htmlValue) + " meter away from site");

        // The stored name is the starting value; a photo taken on the screen replaces it.
        image = siteViewModel.getImageName(site_id);
        // image starts as the stored name here, so verifying without a new photo sends the
        // existing one.
        new LoadImage().execute();
    }

    /**
     * Looks for imageName in a "Mobil" folder under the public DCIM directory. It shows the image
     * only when the folder and file exist and decoding yields a bitmap; otherwise the view is left
     * as it was. A landscape bitmap (width greater than height, e.g. 1600 by 1200) makes the view
     * rotate by 90 degrees, while square or portrait images are shown as decoded.
     */
    private void setImageView(String imageName) {
        Bitmap bitmap;
        //noinspection deprecation
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
        if (folder.exists()) {
            File src = new File(folder, imageName);
            if (src.exists()) {
                bitmap = BitmapFactory.decodeFile(src.getPath());
                Log.e("Bitmap", new Gson().toJson(bitmap) );
                if (bitmap != null)  {
                    try {
                            if (bitmap.getWidth() > bitmap.getHeight()) {
                                ivImage.setRotation(90);
                            }
                            ivImage.setImageBitmap(bitmap);
                        } catch (Exception e) {
                        Log.e("errorImageMessage",e.getLocalizedMessage());
                        }
                    }
                }

        }
    }

    private void initVariable() {
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
        siteViewModel = ViewModelProviders.of(this).get(SiteViewModel.class);
        sessionManager = new SessionManager(getApplicationContext());
        // When an extra is absent, getStringExtra yields null, and that null is what the view
        // model lookups receive.
        client_id = getIntent().getStringExtra("client_id");
        site_id = getIntent().getStringExtra("site_id");
        // Called here so the current position is in place before onCreate reaches setInitialData.
        setLatLon();
    }

    private void setLatLon() {
        LocationService locationService = new LocationService(getApplicationContext());
        Location location = locationService.getLocation();
        if (location != null){
            et_lat.setText(String.valueOf(location.getLatitude()));
            et_lon.setText(String.valueOf(location.getLongitude()));
        }
    }

    private void setupDropdown() {
        at_client_name.setOnClickListener(v -> {
            CustomClientsListDialog clientsDialog = new CustomClientsListDialog(v.getContext(), visitViewModel.getAllClientNames(), "Select Client Name");
            clientsDialog.show();
            // Picking a client only changes client_id and the shown name; the site name, address
            // and coordinates loaded for site_id stay as they were.
            clientsDialog.setOnClickListener(clientDetails -> {
                client_id = String.valueOf(clientDetails.getColumn_id());
                Log.e("client_id",client_id);
                at_client_name.setText(clientDetails.getClient_name());
            });
        });
    }

    private void initListener() {
        btnVerify.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs before validation so siteAddress holds the trimmed text the user may have
                // edited.
                getData();
                // Only the address is checked; the client, photo and coordinates are sent as they
                // are.
                if (siteViewModel.valid( SiteVerifyActivity.this,siteAddress)) {
                    // The first argument is the site_id extra read again from the intent; the
                    // site_id field follows as a separate argument, then the collected fields.
                    siteViewModel.insertVerifiedSiteData(getIntent().getStringExtra("site_id"),
                            client_id,
                            site_id,
                            siteAddress,
                            date,
                            image,
                            emp_id,
                            role_code,
                            lat,
                            lon,
                            String.valueOf(distance));
                    // The local insert comes first and the sync is only triggered; the progress
                    // dialog below does not track it.
                    SyncSingleTon.getInstance().sync("SUBMIT_VERIFIED_SITE_DATA",getApplicationContext() );

                    final ProgressDialog progressDialog = new ProgressDialog(SiteVerifyActivity.this);
                    progressDialog.setTitle("Verifying");
                    progressDialog.setMessage("Please wait...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();

                    // The dialog closes and the screen finishes after a fixed 4000 ms, not when
                    // the sync ends; the Handler uses the looper of the main thread, where onClick
                    // runs.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(SiteVerifyActivity.this, "Site Verified Successfully", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }, 4000);
                }
            }
        });


        ivTakeImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseCameraType.showImageCaptureOption(SiteVerifyActivity.this, new ChooseCameraType.PickerOptionListener() {
                    @Override
                    public void onTakeCameraSelected() {
                        new ChooseCameraType(SiteVerifyActivity.this,ivImage).fromCamera(SiteVerifyActivity.this);
                    }

                    @Override
                    public void onChooseGallerySelected() {
                        new ChooseCameraType(SiteVerifyActivity.this,ivImage).fromGallery(SiteVerifyActivity.this);
                    }
                });
            }
        });

        et_date.setOnClickListener(v -> {
            DatePicker picker = new DatePicker();
            picker.show(getSupportFragmentManager(), "datePicker");
            // The chosen text goes only to tv_date; getData stamps the record with today's date
            // regardless.
            picker.onListen(date -> tv_date.setText(date));

        });

    }

    private void getData() {
        siteAddress = site_address.getText().toString().trim();
        // Day-month-four-digit-year with hyphens, taken at the moment of verifying.
        date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        lat = et_lat.getText().toString();
        lon = et_lon.getText().toString();
        site_lat = tv_site_lat.getText().toString();
        site_lon = tv_site_lon.getText().toString();
        // Session values are converted with String.valueOf, so they enter the record as text.
        emp_id = String.valueOf(sessionManager.getEmpId());
        role_code = String.valueOf(sessionManager.getRoleCode());
    }

    private void initView() {
        tv_distance = findViewById(R.id.tv_distance);
        //EditText
        at_client_name = findViewById(R.id.at_clientName);
        at_site_name = findViewById(R.id.at_site_name);
        site_address = findViewById(R.id.et_siteAddress);
        et_date = findViewById(R.id.et_date);
        tv_date = findViewById(R.id.tv_date);
        tv_site_lat = findViewById(R.id.tv_site_lat);
        tv_site_lon = findViewById(R.id.tv_site_lon);
        et_lat = findViewById(R.id.txtLat);
        et_lon = findViewById(R.id.txtLon);
        //button
        btnVerify = findViewById(R.id.btn_verify);


        //ImageView
        ivImage = findViewById(R.id.showImageIv);
        ivTakeImage = findViewById(R.id.ivTakeImage);
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.siteVerifyToolbar), "Verify Site"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // The picked photo's name replaces the stored one set in setInitialData and is what verify
        // sends.
        image =  ChooseCameraType.onResult(requestCode, resultCode, data);
    }

    /**
     * Downloads on a background thread and, once that returns, shows the file on the UI thread
     * through setImageView. Both steps look the name up again by site_id rather than using the
     * image field, so a photo picked on this screen does not change what is loaded.
     */
    class LoadImage extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            CommonPickerUtils.downloadImage(siteViewModel.getImageName(site_id),getApplicationContext());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setImageView(siteViewModel.getImageName(site_id));
        }
    }

}
