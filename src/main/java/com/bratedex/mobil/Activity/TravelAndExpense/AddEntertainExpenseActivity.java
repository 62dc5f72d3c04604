/*
 * Adds an entertainment expense from a form with a typed visit location and amount, a visit type
 * and then a fair type picked from lists the view model supplies, and an optional camera or
 * gallery picture. onCreate sets up the views, the view model, the two linked dropdowns, the
 * picture button and the save button, in that order. Dropdown ids and the picked image name are
 * held in fields until save. On save, getData copies them and the text fields into the one
 * EntertainExpense the screen keeps. The view model validates that record and, if it is valid,
 * inserts it and saves it to shared preferences before the screen closes.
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

import java.util.Objects;

public class AddEntertainExpenseActivity extends AppCompatActivity {
    /**
     * Set in initVariables and used as the context for adapters, toasts and the picker, so it must
     * be assigned before setupDropDownField or any listener runs.
     */
    Activity mActivity;
    private static final String TAG = "AddEntertainExpenseActivity";
    private AutoCompleteTextView visitTypeTv, fairTypeTv;

    /**
     * Both ids start empty and are set only by picking a dropdown item, so text typed into a field
     * alone leaves its id empty.
     */
    private String visitTypeId = "", fairTypeId = "";
    private TextInputEditText visitLocationEt, fairAmountEt;
    private ImageView ivTakeImage;
    ImageView ivShowImage;
    private Button saveBtn;
    private EntertainExpenseViewModel viewModel;

    private String visitLocation, visitTypeName, fairTypeName, fairAmount, imageName;

    /**
     * One record is reused for every save click, and getData rewrites all of its fields each time.
     */
    private final EntertainExpense entertainExpense = new EntertainExpense();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_entertain_expense);
        setupToolbar();
        initViews();
        // Runs after initViews and before setupDropDownField, because the dropdown setup reads
        // both mActivity and viewModel.
        initVariables();
        setupDropDownField();
        takeCameraImage();
        initListeners();
    }

    private void initListeners() {
        saveEntertainExpense();
    }

    private void setupToolbar() {
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.entertainExpenseToolbar), "Add Entertain Expense");
        setSupportActionBar(toolbar);
    }

    private void initViews() {
        visitTypeTv = findViewById(R.id.visitTypeTv);
        fairTypeTv = findViewById(R.id.fairTypeTv);
        ivTakeImage = findViewById(R.id.btnCamera);
        ivShowImage = findViewById(R.id.showImageIv);
        visitLocationEt = findViewById(R.id.visitLocationEt);
        fairAmountEt = findViewById(R.id.fairAmountEt);
        saveBtn = findViewById(R.id.saveBtn);
    }

    private void initVariables() {
        mActivity = AddEntertainExpenseActivity.this;
        viewModel = ViewModelProviders.of(this).get(EntertainExpenseViewModel.class);
    }

    // showing droup down of visit type and fair type in the text field
    private void setupDropDownField() {
        // The adapter shows the view model's visit type list, and a clicked position is mapped
        // back to its id by getVisitTypeId.
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, viewModel.getAllVisitType());
        visitTypeTv.setAdapter(adapter);
        visitTypeTv.setOnItemClickListener((parent, v, position, id) -> {
            visitTypeId = viewModel.getVisitTypeId(position);
            visitTypeName = (String) parent.getItemAtPosition(position);
            // The fair type list depends on the visit type, so a new visit type clears the old
            // fair type text and id rather than leave a mismatched pair.
            fairTypeTv.setText("");
            fairTypeId = "";
            selectFairType(visitTypeId);
        });
    }

    private void selectFairType(String visitTypeId) {
        // The fair type field gets no adapter until a visit type is picked, and each visit type
        // pick replaces both the adapter and the listener with ones for that type.
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(mActivity, viewModel.getAllFairType(visitTypeId));
        fairTypeTv.setAdapter(adapter);
        fairTypeTv.setOnItemClickListener((parent, v, position, id) -> {
            fairTypeId = viewModel.getFairTypeId(position);
            fairTypeName = (String) parent.getItemAtPosition(position);
        });

    }

    // calling validation and insertion...
    private void saveEntertainExpense() {
        saveBtn.setOnClickListener(v -> {
            // getData must run first, because valid checks the record and not the views.
            getData();
            if (viewModel.valid(entertainExpense, mActivity)) {
                // Insert and shared-preference save happen only when valid returns true; otherwise
                // the screen stays open with its input.
                viewModel.insertEntertainExpenseLine(entertainExpense);
                viewModel.saveInSharedPref(entertainExpense);
                Toast.makeText(mActivity, "Expense Saved Successfully", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void getData() {
        try {
            // getText can return null, and requireNonNull turns that into the caught exception, so
            // a toast shows and the fields keep their earlier values, which are null before the
            // first save.
            visitLocation = Objects.requireNonNull(visitLocationEt.getText()).toString().trim();
            visitTypeName = visitTypeTv.getText().toString().trim();
            fairTypeName = fairTypeTv.getText().toString().trim();
            fairAmount = Objects.requireNonNull(fairAmountEt.getText()).toString().trim();
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "NullPointer Exception", Toast.LENGTH_LONG).show();
        }
        // The id is the current time in milliseconds as a string, so each save attempt gives the
        // record a fresh id.
        entertainExpense.setId(String.valueOf(System.currentTimeMillis()));
        entertainExpense.setVisitLocation(visitLocation);
        // Titles come from the field text, which overrides the names set on dropdown clicks.
        entertainExpense.setVisitTypeTitle(visitTypeName);
        entertainExpense.setVisitTypeId(visitTypeId);
        entertainExpense.setFairTypeTitle(fairTypeName);
        entertainExpense.setFairTypeId(fairTypeId);
        entertainExpense.setFairAmount(fairAmount);
        // Stays null until onActivityResult receives a picture.
        entertainExpense.setImage(imageName);
    }

    private void takeCameraImage() {
        ivTakeImage.setOnClickListener(v -> ChooseCameraType.showImageCaptureOption(mActivity, new ChooseCameraType.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                // A new ChooseCameraType is made on each tap, bound to ivShowImage for the
                // preview, and its result comes back through onActivityResult.
                new ChooseCameraType(mActivity, ivShowImage).fromCamera(mActivity);

            }

            @Override
            public void onChooseGallerySelected() {
                new ChooseCameraType(mActivity, ivShowImage).fromGallery(mActivity);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // Every returned picture replaces imageName, so the last pick is the one saved.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
        Log.e(TAG, "Image Name: " + imageName);
    }
}
