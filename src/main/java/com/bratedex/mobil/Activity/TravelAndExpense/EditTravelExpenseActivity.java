/*
 * Edits one travel expense record passed in through the intent extra "edit". The fields are filled
 * from that record, and the user can change the route, transport type, fare and picture; the
 * Update button writes the changed record back through TravelExpenseViewModel and closes the
 * screen. The order in onCreate matters: views must be found before initVariables loads the
 * record, setData needs that record, and setupDropDownField needs the view model. The record
 * object, the image name and the transport type id are shared between the click handlers and
 * onActivityResult.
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

import androidx.annotation.Nullable;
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
import com.google.gson.Gson;

import java.util.Objects;

public class EditTravelExpenseActivity extends AppCompatActivity {

    private static final String TAG = EditTravelExpenseActivity.class.getSimpleName();

    private TextInputEditText routeNameEt, fairAmountEt;
    private AutoCompleteTextView transportTypeTv;
    private ImageView ivTakeImage;
    private Button save;
    ImageView showImageIv;

    private TravelExpenseViewModel viewModel;
    Activity mActivity;
    /**
     * Name of the picture saved with the record; it starts as the record's image in setData and is
     * replaced in onActivityResult after a picker returns a result.
     */
    private String imageName = "";
    private String routeName = "";
    private String transportType = "";
    /**
     * Id of the chosen transport type; it starts as the record's id and changes only when an item
     * is picked from the drop-down, so typing a type by hand leaves the previous id in place.
     */
    private String transportTypeId = "";
    private String fairAmount = "";
    /**
     * Replaced in initVariables by the parcelable from the intent; setData, getData and the save
     * handler all work on that object.
     */
    private TravelExpense travelExpense = new TravelExpense();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_travel_expense);
        setupToolbar();
        initViews();
        initVariables();
        setData();
        setupDropDownField();
        takeCameraImage();
        updateTravelExpense();
    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.travelExpenseToolbar), "Edit Travel Expense");
        setSupportActionBar(toolbar);
    }

    private void initViews() {
        routeNameEt = findViewById(R.id.routeNameEt);
        transportTypeTv = findViewById(R.id.transportTypeTv);
        fairAmountEt = findViewById(R.id.fairAmountEt);
        ivTakeImage = findViewById(R.id.btnCamera);
        showImageIv = findViewById(R.id.showImageIv);
        save = findViewById(R.id.saveBtn);
        save.setText("Update");
    }

    private void initVariables() {
        mActivity = this;
        viewModel = ViewModelProviders.of(this).get(TravelExpenseViewModel.class);
        // The record to edit comes from the "edit" extra; setData reads from it right after this,
        // so this must run first.
        travelExpense = getIntent().getParcelableExtra("edit");
        Log.e(TAG, "TravelExpense: " + new Gson().toJson(travelExpense));
    }

    private void setData() {
        routeNameEt.setText(travelExpense.getRoute_name());
        transportTypeTv.setText(travelExpense.getTransport_type());
        fairAmountEt.setText(travelExpense.getFair_amount());
        travelExpense.setTransport_type(travelExpense.getTransport_type());
        // Keep the existing image unless a new one is picked
        imageName = travelExpense.getImage();
        transportTypeId = travelExpense.getTransport_type_id();
        // Loading the stored picture can throw; the error is caught so the screen still opens with
        // its text fields filled.
        try {
            ChooseCameraType.setImage(travelExpense.getImage(), showImageIv);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "Image Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateTravelExpense() {
        save.setOnClickListener(view -> {
            getData();
            // The record is saved and the screen closed only when the view model's check passes;
            // otherwise the screen stays open with the user's input.
            if (viewModel.valid(travelExpense, mActivity)) {
                viewModel.updateValueInPref(travelExpense);
                Toast.makeText(mActivity, "Expense Updated Successfully", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Copies the current field values into the shared record before validation. If a text field
     * returns null, the exception is caught, and any of routeName, transportType or fairAmount not
     * yet read keeps its previous value (an empty string on the first click).
     */
    private void getData() {
        try {
            routeName = Objects.requireNonNull(routeNameEt.getText()).toString().trim();
            transportType = transportTypeTv.getText().toString().trim();
            fairAmount = Objects.requireNonNull(fairAmountEt.getText()).toString().trim();
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "NullPointer Exception", Toast.LENGTH_SHORT).show();
        }

        travelExpense.setTransport_type_id(transportTypeId);
        travelExpense.setRoute_name(routeName);
        travelExpense.setTransport_type(transportType);
        travelExpense.setFair_amount(fairAmount);
        travelExpense.setImage(imageName);
    }


    private void takeCameraImage() {
            // Each choice in the option dialog builds a ChooseCameraType bound to showImageIv and
            // starts the matching capture; the resulting image name arrives later in
            // onActivityResult.
            ivTakeImage.setOnClickListener(view -> ChooseCameraType.showImageCaptureOption(mActivity, new ChooseCameraType.PickerOptionListener() {
                @Override
                public void onTakeCameraSelected() {
                    new ChooseCameraType(EditTravelExpenseActivity.this.mActivity, showImageIv).fromCamera(mActivity);
                }
                @Override
                public void onChooseGallerySelected() {
                    new ChooseCameraType(EditTravelExpenseActivity.this.mActivity, showImageIv).fromGallery(mActivity);
                }
            }));
    }

    private void setupDropDownField() {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, viewModel.getAllTransportType());
        transportTypeTv.setAdapter(adapter);
        // Picking an item updates both the type text and its id, using the list position as the
        // index into the view model's transport types.
        transportTypeTv.setOnItemClickListener((parent, view, position, id) -> {
            transportType =  (String)parent.getItemAtPosition(position);
            transportTypeId = viewModel.getTransportTypeId(position);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // ChooseCameraType.onResult turns the returned intent into the image name, which getData
        // later stores on the record.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
        Log.e(TAG, "Image Name: " + imageName);
    }
}
