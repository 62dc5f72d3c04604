/*
 * Adds a travel expense from a form with a typed route name and amount, a transport type picked
 * from a list the view model supplies, and an optional camera or gallery picture. onCreate sets up
 * the toolbar, views, view model, dropdown, picture button and save button, in that order. The
 * picked transport type id and the image name are kept in fields. On save, getData copies them and
 * the text into the one TravelExpense the screen holds. The view model validates that record and,
 * if it is valid, inserts it and saves it to shared preferences before the screen closes.
 */
package com.bratedex.mobil.Activity.TravelAndExpense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.TravelExpense;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.TravelExpenseViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public class AddTravelExpenseActivity extends AppCompatActivity {
    Activity mActivity;
    private static final String TAG = "AddTravelExpenseActivity";

    private AutoCompleteTextView transportTypeTv;

    private TextInputEditText routeNameEt, fairAmountEt;
    private ImageView takeImageIv;
    ImageView showImageIv;
    private Button save;
    private TravelExpenseViewModel viewModel;


    /**
     * transportTypeId and imageName stay null until a dropdown pick or a returned picture sets
     * them.
     */
    private String routeName, transportType, fairAmount, transportTypeId, imageName;
    /**
     * The same record is reused across save clicks, and getData rewrites every field on each one.
     */
    private final TravelExpense travelExpense = new TravelExpense();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_travel_expense);
        setupToolbar();
        initViews();
        // Must come after initViews and before setupDropDownField, which reads mActivity and
        // viewModel.
        initVariables();
        setupDropDownField();
        takeCameraImage();
        initListeners();

    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.addTravelExpenseToolbar), "Add Travel Expense");
        setSupportActionBar(toolbar);
    }

    private void initViews() {
        routeNameEt = findViewById(R.id.routeNameEt);
        transportTypeTv = findViewById(R.id.transportTypeTv);
        fairAmountEt = findViewById(R.id.fairAmountEt);
        takeImageIv = findViewById(R.id.takeImageIv);
        showImageIv = findViewById(R.id.showImageIv);
        save = findViewById(R.id.saveBtn);
    }

    private void initVariables() {
        mActivity = AddTravelExpenseActivity.this;
        viewModel = ViewModelProviders.of(this).get(TravelExpenseViewModel.class);
    }

    private void initListeners() {
        saveTravelExpense();
    }

    private void saveTravelExpense() {
        save.setOnClickListener(v -> {
            // The record is filled before validation, because valid reads the record rather than
            // the views.
            getData();
            if (viewModel.valid(travelExpense, mActivity)) {
                // Insert and shared-preference save run only for a valid record; otherwise the
                // screen stays open.
                viewModel.insertTravelExpenseLine(travelExpense);
                viewModel.saveInSharedPref(travelExpense);
                Toast.makeText(mActivity, "Expense Saved Successfully", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void getData() {
        try {
            // A null text makes requireNonNull throw into the catch, so a toast shows and the
            // fields keep their previous values.
            routeName = Objects.requireNonNull(routeNameEt.getText()).toString().trim();
            transportType = transportTypeTv.getText().toString().trim();
            fairAmount = Objects.requireNonNull(fairAmountEt.getText()).toString().trim();

        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "NullPointer Exception", Toast.LENGTH_SHORT).show();
        }

        // The id is the current time in milliseconds as a string, so each save attempt gets a new
        // id.
        travelExpense.setId(String.valueOf(System.currentTimeMillis()));
        travelExpense.setTransport_type_id(transportTypeId);
        // The fair type id is always "0" here, since this screen offers no fair type choice.
        travelExpense.setFair_type_id(String.valueOf(0));
        travelExpense.setRoute_name(routeName);
        // transportType comes from the field text and overrides the dropdown value, while
        // transportTypeId keeps the last picked item's id.
        travelExpense.setTransport_type(transportType);
        travelExpense.setFair_amount(fairAmount);
        travelExpense.setImage(imageName);
    }

    private void takeCameraImage() {
        takeImageIv.setOnClickListener(v -> ChooseCameraType.showImageCaptureOption(mActivity, new ChooseCameraType.PickerOptionListener() {
            // this method gets called when user selects from camera option
            // open native camera to capture the photo
            @Override
            public void onTakeCameraSelected() {
                // A new ChooseCameraType is made on each tap, bound to showImageIv for the
                // preview, and the picture name arrives in onActivityResult.
                new ChooseCameraType(mActivity, showImageIv).fromCamera(mActivity);
            }

            // this method gets called when user chooses from gallery option
            // open gallery to select photo from there
            @Override
            public void onChooseGallerySelected() {
                new ChooseCameraType(mActivity, showImageIv).fromGallery(mActivity);
            }
        }));
    }

    private void setupDropDownField() {
        // Positions index the view model's transport type list, and getTransportTypeId maps a
        // clicked position back to its id.
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, viewModel.getAllTransportType());
        transportTypeTv.setAdapter(adapter);
        transportTypeTv.setOnItemClickListener((parent, v, position, id) -> {
            transportType = (String) parent.getItemAtPosition(position);
            transportTypeId = viewModel.getTransportTypeId(position);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // Every returned picture overwrites imageName, so the last pick is saved.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
        Log.e(TAG, "Image Name: " + imageName);
    }
}
