/*
 * Records a gift distribution to a client. The user picks an existing client from a dialog or
 * types a new client's name, adds gift items with quantities, takes up to five photos, and
 * submits. Each added item is checked against remaining stock (available minus ordered, both from
 * the view model) and against duplicates, and the list is redrawn after each add. Each camera
 * button sets imageSlot, and onActivityResult stores the returned name in the matching image
 * field. Submit needs location permission and GPS, validates through the view model, inserts the
 * record, starts a sync and an image upload worker, then closes the screen.
 */
package com.bratedex.mobil.Activity.GiftDistribution;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bratedex.mobil.Activity.GiftDistribution.Adapter.GiftItemAdapter;
import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.BR;
import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.GiftItem;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.ImageUpWorker;
import com.bratedex.mobil.SyncUtils.SyncSingleTon;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.CustomClientsListDialog;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.databinding.ActivityDistributeGiftBindingImpl;
import com.bratedex.mobil.viewmodel.AspViewModel;

import java.util.ArrayList;
import java.util.List;

public class DistributeGiftActivity extends BaseActivity<ActivityDistributeGiftBindingImpl, AspViewModel> {

    /**
     * Gift items added so far, keyed by column_id. The adapter shows this list, and submit passes
     * it to both validation and insert.
     */
    ArrayList<GiftItem> list = new ArrayList<>();
    private ActivityDistributeGiftBindingImpl mActivityBinding;
    /**
     * imageName to imageName5 hold the names for the five photo slots. clientId is set only on the
     * existing-client path; name is read from etName at submit.
     */
    private String imageName = "", clientId = "", name = "", imageName2 = ""
            , imageName3 = "", imageName4 = "", imageName5 = "";
    /**
     * Id of the gift item last chosen in the dropdown. It stays null until a selection is made,
     * and the add handler passes it to the view model lookups as it is.
     */
    private String column_id;
    /**
     * A value of 0 means no camera was launched yet, so onActivityResult matches no slot and
     * stores nothing.
     */
    private int imageSlot = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every setup call below uses mActivityBinding, so it must be assigned first.
        mActivityBinding = getViewDataBinding();

        setupToolbar();
        setClientNameDropDown();
        setGiftItemDropDown();
        listener();
    }

    /**
     * Both name inputs stay hidden until a client type is picked, so at first neither identity
     * field is shown.
     */
    private void setClientNameDropDown() {
        List<String> list = new ArrayList<>();
        list.add("Existing Client");
        list.add("New Client");

        mActivityBinding.tilClientName.setVisibility(View.GONE);
        mActivityBinding.tilName.setVisibility(View.GONE);

        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(getApplicationContext(), list);
        mActivityBinding.atClientType.setAdapter(adapter);
        mActivityBinding.atClientType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "Existing Client". Each branch clears the other path's value (name
                // and etName, or clientId and atClientName), so a value left from the path not
                // taken is not submitted.
                if (position == 0) {
                    mActivityBinding.tilClientName.setVisibility(View.VISIBLE);
                    mActivityBinding.tilName.setVisibility(View.GONE);

                    name = "";
                    mActivityBinding.etName.setText("");
                } else {
                    mActivityBinding.tilName.setVisibility(View.VISIBLE);
                    mActivityBinding.tilClientName.setVisibility(View.GONE);

                    clientId = "";
                    mActivityBinding.atClientName.setText("");

                }
            }
        });


        mActivityBinding.atClientName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client list is read from the content resolver again on every tap, so the
                // dialog shows the clients stored at that moment.
                ArrayList<ClientDetails> clientDetails = new ComplainRepository(getContentResolver()).getClientDetails();

                CustomClientsListDialog clientsListDialog = new CustomClientsListDialog(v.getContext(), clientDetails, "Select Client Name");
                clientsListDialog.show();
                clientsListDialog.setOnClickListener(new CustomClientsListDialog.onClickListener() {
                    @Override
                    public void onClick(ClientDetails clientDetails) {
                        // The client's column_id is kept as a string. The displayed client name is
                        // also sent at submit, taken from atClientName's text.
                        clientId = String.valueOf(clientDetails.getColumn_id());
                        mActivityBinding.atClientName.setText(clientDetails.getClient_name());
                    }
                });

            }
        });

    }

    private void listener() {
        mActivityBinding.icAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GiftItem item = new GiftItem();
                item.setColumn_id(column_id);
                // The name lookup runs before any check, using whatever column_id the dropdown
                // last set.
                item.setName(mViewModel.getAnItem(column_id).getName());
                // The entered quantity text is stored in the item's available-quantity field. That
                // field carries the amount being distributed, not the stock.
                item.setAvailableQuantity(mActivityBinding.etQuantity.getText().toString());

                int availableQuantity = mViewModel.getAvailableQuantity(column_id);
                int orderedQuantity = mViewModel.getOrderedQuantity(column_id);
                Log.e("Available", "" + availableQuantity);
                // For example, available 10 and ordered 4 give 6. An entry of 6 is accepted and 7
                // is rejected with "Quantity is not available".
                int remainingQuantity = availableQuantity - orderedQuantity;

                // Only the literal text "0" is rejected here. Other input goes on to parsing.
                if (mActivityBinding.etQuantity.getText().toString().equals("0")) {
                    Toast.makeText(DistributeGiftActivity.this, "Enter greater than 0", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("available Quanti", "" + remainingQuantity);
                    // If parsing fails, for example on empty text, quantity stays 0 and the field
                    // shows an error. The empty-text check below then blocks adding the item.
                    int quantity = 0;
                    try {
                        quantity = Integer.valueOf(mActivityBinding.etQuantity.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        mActivityBinding.etQuantity.setError("Please enter quantity");
                    }
                    if (quantity <= remainingQuantity) {
                        boolean alreadyAdded = false;
                        // Duplicates are matched by column_id alone, so the same gift cannot be
                        // added twice, even with a different quantity.
                        for (GiftItem items : list) {
                            if (items.getColumn_id().equals(item.getColumn_id())) {
                                Toast.makeText(getApplicationContext(), "Item already added", Toast.LENGTH_SHORT).show();
                                alreadyAdded = true;
                                break;
                            }
                        }
                        if (!alreadyAdded) {
                            // A null or empty name means no gift item was resolved. An empty
                            // quantity text means nothing was entered.
                            if (!item.getAvailableQuantity().equals("") && item.getName() != null && !item.getName().equals("")) {
                                list.add(item);
                                // The adapter is rebuilt over the same list after each add.
                                populateRecyclerView(list);
                            } else {
                                Toast.makeText(getApplicationContext(), "Please select gift item and quantity", Toast.LENGTH_SHORT).show();

                            }
                        }
                    } else {
                        Toast.makeText(DistributeGiftActivity.this, "Quantity is not available", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

        mActivityBinding.btnTakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imageSlot is set after the camera is launched. The result arrives later in
                // onActivityResult, which uses imageSlot to pick the slot.
                new ChooseCameraType(DistributeGiftActivity.this, mActivityBinding.ivShow).fromCamera(DistributeGiftActivity.this);
                imageSlot = 1;
            }
        });

        // Slots 2 to 5 repeat the slot 1 pattern, each with its own preview view and slot number.
        mActivityBinding.btnTakeImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChooseCameraType(DistributeGiftActivity.this, mActivityBinding.ivShow2).fromCamera(DistributeGiftActivity.this);
                imageSlot = 2;
            }
        });
        mActivityBinding.btnTakeImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChooseCameraType(DistributeGiftActivity.this, mActivityBinding.ivShow3).fromCamera(DistributeGiftActivity.this);
                imageSlot = 3;
            }
        });
        mActivityBinding.btnTakeImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChooseCameraType(DistributeGiftActivity.this, mActivityBinding.ivShow4).fromCamera(DistributeGiftActivity.this);
                imageSlot = 4;
            }
        });
        mActivityBinding.btnTakeImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ChooseCameraType(DistributeGiftActivity.this, mActivityBinding.ivShow5).fromCamera(DistributeGiftActivity.this);
                imageSlot = 5;
            }
        });

        mActivityBinding.submitBtn.setOnClickListener(view -> {

            // The name is read again at submit. On the existing-client path etName was cleared, so
            // it is empty there.
            name = mActivityBinding.etName.getText().toString().trim();
            String mobile = mActivityBinding.etMobile.getText().toString().trim();
            String email = mActivityBinding.etEmail.getText().toString().trim();

            // This is the quantity box's current text, not the quantities in the list. It is
            // passed only to validation.
            String quantity = mActivityBinding.etQuantity.getText().toString().trim();


            if (PermissionUtils.checkLocationPermission(getApplicationContext(), PermissionUtils.LOCATION_PERMISSION)) {
                if (PermissionUtils.isGpsEnabled(getApplicationContext())) {
                    // If no location is returned, latitude and longitude stay empty strings and
                    // submission still goes ahead.
                    Location location = new LocationService(getApplicationContext()).getLocation();
                    String latitude = "";
                    String longitude = "";
                    if (location != null) {
                        latitude = String.valueOf(location.getLatitude());
                        longitude = String.valueOf(location.getLongitude());

                    }

                    // Of the five photos, only the slot 1 name goes to validation; slots 2 to 5
                    // are passed straight to the insert.
                    if (mViewModel.isValid(mActivityBinding.tilEmail, mActivityBinding.tilName, mActivityBinding.etMobile
                            , mActivityBinding.tilGiftQuantity, name, mobile, email, quantity, imageName, list, mActivityBinding.atGiftItem, clientId)) {
                        // The list is checked for being empty after validation passes, and an
                        // empty list gets its own message.
                        if (list.size() > 0) {

                            mViewModel.insertDistributedGift(String.valueOf(sessionManager.getEmpId()), sessionManager.getRoleCode(), latitude, longitude,
                                    name, mobile, email, imageName, list, clientId,
                                    mActivityBinding.atClientName.getText().toString(), imageName2, imageName3, imageName4, imageName5);

                            Toast.makeText(getApplicationContext(), "ASP Distributed Successfully", Toast.LENGTH_SHORT).show();
                            // The record is inserted first, so the sync and the image upload
                            // worker queued next run after it is stored. finish() then closes the
                            // screen.
                            SyncSingleTon.getInstance().sync("SUBMIT_DISTRIBUTED_GIFT", getApplicationContext());
                            OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(ImageUpWorker.class).build();
                            // This is a one-time work request with no constraints or input data,
                            // queued through the no-argument WorkManager instance.
                            WorkManager.getInstance().beginWith(oneTimeWorkRequest).enqueue();
                            finish();
                        } else {
                            Toast.makeText(this, "Add ASP item first", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, "Turn On Location", Toast.LENGTH_SHORT).show();
                }
            } else {
                CommonPickerUtils.showLocationEnableAlert(this, "Alert", "Please enable location permission from app info");
            }

        });
    }

    private void setGiftItemDropDown() {
        AutoCompleteSpinnerAdapter adapter = new AutoCompleteSpinnerAdapter(this, mViewModel.getGiftItemNames());
        mActivityBinding.atGiftItem.setAdapter(adapter);
        mActivityBinding.atGiftItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is turned into an item id by the view model. This only
                // matches if getGiftItemId uses the same order as getGiftItemNames.
                column_id = mViewModel.getGiftItemId(position);

                int availableQuantity = mViewModel.getAvailableQuantity(column_id);
                int orderedQuantity = mViewModel.getOrderedQuantity(column_id);

                Log.e("Available", "" + availableQuantity);
                mActivityBinding.etStock.setVisibility(View.VISIBLE);
                // The stock shown uses the same remaining formula as the add handler, so the
                // number displayed is the limit that will be enforced.
                mActivityBinding.etStock.setText("Available Quantity : " + String.valueOf(availableQuantity - orderedQuantity));

            }
        });
    }

    /**
     * Each call builds a new adapter and layout manager over the shared list.
     */
    private void populateRecyclerView(ArrayList<GiftItem> list) {
        GiftItemAdapter adapter = new GiftItemAdapter(this, list);
        mActivityBinding.addedItemRV.setLayoutManager(new LinearLayoutManager(this));
        mActivityBinding.addedItemRV.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setupToolbar() {
        PermissionUtils.setupToolBar(mActivityBinding.distributeGiftToolbar, "ASP Allocation");
    }

    @Override
    public int getBindingVariable() {
        return BR.giftViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_distribute_gift;
    }

    @Override
    public void performDependencyInjection(ActivityComponent buildComponent) {
        // Calls the component's inject for this activity. The generated injector then fills the
        // view model, session manager and location service fields.
        buildComponent.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }

        // imageSlot holds which image slot the last camera request was started for
        if (imageSlot == 1) {
            // Only the branch for the current slot runs. A later photo for the same slot replaces
            // the earlier name.
            imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
        }
        if (imageSlot == 2) {
            imageName2 = ChooseCameraType.onResult(requestCode, resultCode, data);
        }
        if (imageSlot == 3) {
            imageName3 = ChooseCameraType.onResult(requestCode, resultCode, data);
        }
        if (imageSlot == 4) {
            imageName4 = ChooseCameraType.onResult(requestCode, resultCode, data);
        }
        if (imageSlot == 5) {
            imageName5 = ChooseCameraType.onResult(requestCode, resultCode, data);
        }
    }
}
