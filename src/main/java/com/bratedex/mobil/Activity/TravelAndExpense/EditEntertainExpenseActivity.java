/*
 * Edits an entertainment expense passed in the launching Intent under the "edit" key. onCreate
 * loads that record, fills the fields and the preview image from it, then sets up the visit and
 * fair type dropdowns, the picture button and the save button. Dropdown picks write ids straight
 * into the record, while getData copies the text fields and the current image name at save time. A
 * valid record is written back through updateValueInPref, keeping the id it came with, and the
 * screen closes.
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
import com.bratedex.mobil.Models.Pojo.EntertainExpense;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.EntertainExpenseViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.Objects;

public class EditEntertainExpenseActivity extends AppCompatActivity {

    private static final String TAG = "EditEntertainExpenseActivity";

    Activity mActivity;

    private AutoCompleteTextView visitTypeTv, fairTypeTv;

    private TextInputEditText visitLocationEt, fairAmountEt;
    private ImageView ivTakeImage;
    ImageView showImageIv;
    private Button save;
    private EntertainExpenseViewModel viewModel;

    /**
     * The empty defaults are used when getData catches a null text before a field is read;
     * imageName is replaced by the record's image in setData.
     */
    private String imageName = "", visitLocation = "", visitTypeName = "",
            visitTypeId = "", fairTypeName = "", fairAmount = "";

    /**
     * This starting object is replaced in initVariables by the record from the Intent, and all
     * edits go into that replacement.
     */
    private EntertainExpense entertainExpense = new EntertainExpense();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_entertain_expense);

        setupToolbar();
        initViews();
        // initVariables must run before setData, so the form shows the passed record and not the
        // empty default.
        initVariables();
        setData();
        setupDropDownField();
        takeCameraImage();
        updateEntertainExpense();
    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.entertainExpenseToolbar), "Edit Entertain Expense");
        setSupportActionBar(toolbar);
    }

    private void initViews() {
        visitLocationEt = findViewById(R.id.visitLocationEt);
        visitTypeTv = findViewById(R.id.visitTypeTv);
        fairTypeTv = findViewById(R.id.fairTypeTv);
        fairAmountEt = findViewById(R.id.fairAmountEt);
        ivTakeImage = findViewById(R.id.btnCamera);
        showImageIv = findViewById(R.id.showImageIv);
        save = findViewById(R.id.saveBtn);
    }

    private void initVariables() {
        mActivity = EditEntertainExpenseActivity.this;
        viewModel = ViewModelProviders.of(this).get(EntertainExpenseViewModel.class);
        // getParcelableExtra returns null when there is no "edit" extra, and setData then throws
        // on its first getter, so the caller must supply one.
        entertainExpense = getIntent().getParcelableExtra("edit");
        // The record is turned into JSON with Gson only for this log line.
        Log.e(TAG, "EntertainExpense: " + new Gson().toJson(entertainExpense));
    }

    private void setData() {
        visitLocationEt.setText(entertainExpense.getVisitLocation());
        visitTypeTv.setText(entertainExpense.getVisitTypeTitle());
        fairTypeTv.setText(entertainExpense.getFairTypeTitle());
        fairAmountEt.setText(entertainExpense.getFairAmount());
        // keep the stored image unless a new one is picked
        imageName = entertainExpense.getImage();
        // A stored image that cannot be shown gives a toast instead of a crash, and the text
        // fields already set stay filled.
        try {
            ChooseCameraType.setImage(entertainExpense.getImage(), showImageIv);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,"Image Not Found",Toast.LENGTH_SHORT).show();
        }

    }

    private void updateEntertainExpense() {
        save.setOnClickListener(v -> {
            getData();
            if (viewModel.valid(entertainExpense, mActivity)) {
                // Nothing is inserted here; only updateValueInPref is called, and the record keeps
                // its original id because getData sets none.
                viewModel.updateValueInPref(entertainExpense);
                Toast.makeText(mActivity, "Expense Updated Successfully", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void getData() {
        try {
            visitLocation = Objects.requireNonNull(visitLocationEt.getText()).toString().trim();
            // Titles are read from the field text, which overrides the names stored by the
            // dropdown listeners.
            visitTypeName = visitTypeTv.getText().toString().trim();
            fairTypeName = fairTypeTv.getText().toString().trim();
            fairAmount = Objects.requireNonNull(fairAmountEt.getText()).toString().trim();
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "NullPointer Exception", Toast.LENGTH_SHORT).show();
        }

        // Ids are not set here because the dropdown listeners write them straight into the record,
        // so an untouched dropdown keeps the record's ids.
        entertainExpense.setVisitLocation(visitLocation);
        entertainExpense.setVisitTypeTitle(visitTypeName);
        entertainExpense.setFairTypeTitle(fairTypeName);
        entertainExpense.setFairAmount(fairAmount);
        entertainExpense.setImage(imageName);
    }

    private void takeCameraImage() {
        ivTakeImage.setOnClickListener(v -> ChooseCameraType.showImageCaptureOption(mActivity, new ChooseCameraType.PickerOptionListener() {
            // this method gets called when user selects from camera option
            // open native camera to capture the photo
            @Override
            public void onTakeCameraSelected() {
                // A new ChooseCameraType is made on each tap, bound to showImageIv for the
                // preview, and the new name comes back through onActivityResult.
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
        // showing visit type droup down field on text field
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, viewModel.getAllVisitType());
        visitTypeTv.setAdapter(adapter);
        visitTypeTv.setOnItemClickListener((parent, v, position, id) -> {
            // A new visit type clears the fair type text and sets the record's fair type id to "",
            // so a fair type from the old visit type is not kept.
            fairTypeTv.setText("");
            visitTypeId = viewModel.getVisitTypeId(position);
            entertainExpense.setVisitTypeId(visitTypeId);
            entertainExpense.setFairTypeId("");
            visitTypeName = (String) parent.getItemAtPosition(position);
            selectFairType(visitTypeId);
        });
    }

    // showing fair type drop down field on text field
    private void selectFairType(String visitTypeId) {
        // The fair type field gets its adapter only after a visit type is picked on this screen;
        // until then it shows the stored title with no list.
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, viewModel.getAllFairType(visitTypeId));
        fairTypeTv.setAdapter(adapter);
        fairTypeTv.setOnItemClickListener((parent, v, position, id) -> {
            fairTypeName = (String) parent.getItemAtPosition(position);
            // The fair type id goes straight into the record, while the title is taken from the
            // field text at save.
            entertainExpense.setFairTypeId(viewModel.getFairTypeId(position));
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
        // A returned picture replaces the stored image name, so a new pick overrides the one from
        // the record.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
        Log.e(TAG, "Image Name: " + imageName);
    }
}
