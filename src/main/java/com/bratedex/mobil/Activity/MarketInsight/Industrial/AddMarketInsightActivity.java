/*
 * Adds market insight entries one at a time to a cart held through MarketInsightViewModel. The
 * client comes from a dialog, the brand from the competitor brand list with a duplicate check per
 * client, VAT from Yes/No lists, and an optional photo through ChooseCameraType. Save gathers the
 * form into one reused MarketInsightData, validates it and stores it. It then clears everything
 * except the client and refreshes the "Item N" heading. Add More opens MarketInsightCartActivity;
 * coming back runs onResume again, so the heading count is reread.
 */
package com.bratedex.mobil.Activity.MarketInsight.Industrial;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.CustomClientsListDialog;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.MarketInsightViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class AddMarketInsightActivity extends AppCompatActivity {
    private AutoCompleteTextView at_client_name, at_brand, at_vat_retail,
            at_vat_distributor;
    private TextInputEditText et_product_name,
            et_pack_size,
            et_stock,
            et_distributor_price,
            et_retail_price,
            et_mrp,
            et_vat_retail,
            et_vat_distributor,
            et_credit_terms,
            et_remarks;
    private Button btnAddMore,
            btnSave;
    private TextView btnHeading;
    private ImageView ivTakeImage,
            ivShowImage;
    /**
     * Ids and the image name live here, not in the views; getData copies them, so clearInputField
     * has to reset them by hand.
     */
    private String client_id = "",
            brand_id = "",
            product_name = "",
            pack_size = "",
            mrp = "",
            retail_price = "",
            retail_vat_id = "",
            distributor_price = "",
            distributor_vat_id = "",
            stock = "",
            credit_terms = "",
            remarks = "",
            imageName = "";
    private MarketInsightViewModel marketInsightViewModel;
    private VisitViewModel visitViewModel;
    private SessionManager sessionManager;
    private String emp_id, role_code, lat, lon;
    private MarketInsightData marketInsightData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_market_insight);

        setupToolbar();
        initView();
        // initVariable must come before setupDropDownField, which reads the brand names from
        // visitViewModel at once and needs both view models.
        initVariable();
        setupDropDownField();
        initListener();

    }

    private void initListener() {
        // Nothing is stored or cleared unless isValid accepts the entry built by getData. After a
        // save, the form is emptied for the next brand, and onResume is called directly to rerun
        // the heading update.
        btnSave.setOnClickListener(v -> {
            getData();
            if (marketInsightViewModel.isValid(this, marketInsightData)) {
                marketInsightViewModel.saveValueInPref(marketInsightData);
                clearInputField();
                onResume();
                Toast.makeText(this, "Added Successfully", Toast.LENGTH_SHORT).show();
            }
        });

        btnAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart screen lists the stored entries; its add button only finishes, which
                // brings the user back here.
                Intent intent = new Intent(AddMarketInsightActivity.this, MarketInsightCartActivity.class);
                startActivity(intent);
            }
        });
        ivTakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked photo is shown in ivShowImage, and its name only arrives later
                // through onActivityResult.
                new ChooseCameraType(AddMarketInsightActivity.this, ivShowImage).fromCamera(AddMarketInsightActivity.this);
            }
        });

    }

    /**
     * Every save reuses the same MarketInsightData and overwrites all its fields, including the
     * image name, which stays empty when no photo was taken. Credit terms and remarks are stored
     * untrimmed, unlike the other text fields.
     */
    private void getData() {
        marketInsightData.setClient_id(client_id);
        marketInsightData.setBrand_name(at_brand.getText().toString().trim());
        marketInsightData.setBrand_id(brand_id);
        marketInsightData.setProduct_name(et_product_name.getText().toString().trim());
        marketInsightData.setPack_size(et_pack_size.getText().toString().trim());
        marketInsightData.setMrp(et_mrp.getText().toString().trim());
        marketInsightData.setRetail_price(et_retail_price.getText().toString().trim());
        marketInsightData.setRetail_vat_id(retail_vat_id);
        marketInsightData.setDistributor_vat_id(distributor_vat_id);
        marketInsightData.setStock(et_stock.getText().toString().trim());
        marketInsightData.setDistributor_price(et_distributor_price.getText().toString().trim());
        marketInsightData.setImage(imageName);
        marketInsightData.setCredit_terms(et_credit_terms.getText().toString());
        marketInsightData.setRemarks(et_remarks.getText().toString());

    }

    /**
     * Client name and client_id are kept so more brands can be added for the same client. The
     * brand id, VAT ids and imageName are reset here because clearing the text boxes does not
     * touch them.
     */
    private void clearInputField() {
        at_brand.setText("");
        et_product_name.setText("");
        et_pack_size.setText("");
        et_mrp.setText("");
        et_retail_price.setText("");
        at_vat_retail.setText("");
        at_vat_distributor.setText("");
        et_distributor_price.setText("");
        et_stock.setText("");
       et_credit_terms.setText("");
        et_remarks.setText("");
        brand_id = "";
        retail_vat_id ="";
        distributor_vat_id ="";
        imageName = "";
        ivShowImage.setImageBitmap(null);
        ivShowImage.setImageResource(R.drawable.show_image);
    }

    private void setupDropDownField() {
        // Client names come from a dialog instead of a drop-down list. Choosing one sets client_id
        // from the client's column id and shows the name without filtering.
        at_client_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomClientsListDialog customClientsListDialog = new CustomClientsListDialog(
                        v.getContext(),
                        visitViewModel.getAllClientNames(),
                        "Select Client Name");
                customClientsListDialog.show();
                customClientsListDialog.setOnClickListener(new CustomClientsListDialog.onClickListener() {
                    @Override
                    public void onClick(ClientDetails clientDetails) {
                        client_id = String.valueOf(clientDetails.getColumn_id());
                        at_client_name.setText(clientDetails.getClient_name(), false);
                    }
                });
            }
        });

        // The brand list order comes from visitViewModel, and the picked position is turned back
        // into an id with getCompetitorBrandID.
        AutoCompleteSpinnerAdapter brandAdapter = new AutoCompleteSpinnerAdapter(this, visitViewModel.getCompetitorBrandNames());
        at_brand.setAdapter(brandAdapter);
        at_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The duplicate check uses whatever client_id holds at the moment of the pick, so
                // the client should be chosen first. A brand already in the cart for that client
                // is refused and the box and the brand id are emptied.
                brand_id = visitViewModel.getCompetitorBrandID(position);
                if (marketInsightViewModel.hasInCart(client_id, brand_id)) {
                    Toast.makeText(AddMarketInsightActivity.this, "Brand Already Added", Toast.LENGTH_SHORT).show();
                    at_brand.setText("", false);
                    brand_id = "";
                } else {
                    at_brand.setText(String.valueOf(parent.getItemAtPosition(position)), false);

                }
            }
        });
        // In this list position 0 is "No" and position 1 is "Yes", so a stored VAT id of "0" means
        // No and "1" means Yes here.
        ArrayList < String > list = new ArrayList<>();
        list.add("No");
        list.add("Yes");
        AutoCompleteSpinnerAdapter retailVatAdapter = new AutoCompleteSpinnerAdapter(this, list);
        at_vat_retail.setAdapter(retailVatAdapter);
        at_vat_retail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the id is recorded. The box text is whatever the auto-complete view puts
                // there when the item is clicked.
                retail_vat_id = String.valueOf(position);
            }
        });

        AutoCompleteSpinnerAdapter distributorVatAdapter = new AutoCompleteSpinnerAdapter(this, list);
        at_vat_distributor.setAdapter(distributorVatAdapter);
        at_vat_distributor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                distributor_vat_id = String.valueOf(position);
            }
        });
    }



    /**
     * The employee id, role code and location are read at start. A fresh MarketInsightData is
     * created here and reused for every save from this screen.
     */
    private void initVariable() {
        sessionManager = new SessionManager(getApplicationContext());
        emp_id = String.valueOf(sessionManager.getEmpId());
        role_code = String.valueOf(sessionManager.getRoleCode());
        LocationService locationService = new LocationService(getApplicationContext());
        Location location = locationService.getLocation();
        lat = String.valueOf(location.getLatitude());
        lon = String.valueOf(location.getLongitude());
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
        marketInsightData = new MarketInsightData();
        marketInsightViewModel = ViewModelProviders.of(this).get(MarketInsightViewModel.class);
    }

    private void initView() {
        at_client_name = findViewById(R.id.at_client_name);
        at_brand = findViewById(R.id.at_brand);
        et_product_name = findViewById(R.id.et_productName);
        et_pack_size = findViewById(R.id.et_packSize);
        et_mrp = findViewById(R.id.et_mrp);
        et_retail_price = findViewById(R.id.et_retail_price);
        at_vat_retail = findViewById(R.id.at_vat_retail);
        at_vat_distributor = findViewById(R.id.at_vat_distributor);
        et_distributor_price = findViewById(R.id.et_distributorPrice);
        et_stock = findViewById(R.id.et_stock);
        btnAddMore = findViewById(R.id.btnAddMore);
        btnSave = findViewById(R.id.btnSave);
        btnHeading = findViewById(R.id.btnHeading);
        ivTakeImage = findViewById(R.id.ivTakeImage);
        ivShowImage = findViewById(R.id.showImageIv);
        et_credit_terms =  findViewById(R.id.et_credit_terms);
        et_remarks =  findViewById(R.id.et_remarks);
    }


    private void setupToolbar() {
        // setting up the toolbar
        Toolbar toolbar = findViewById(R.id.addMarketInsightToolbar);
        toolbar = PermissionUtils.setupToolBar(toolbar, "Add Market Insight");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The heading shows the cart count from the view model, for example a count of 2 gives
        // "Item 2". It is reread on every resume, so returning from the cart or saving shows the
        // current count.
        btnHeading.setText("Item " + marketInsightViewModel.getCount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // The image name is kept in a field until the next getData, so a photo taken before Save
        // goes into that entry and clearInputField drops it afterwards.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, data);
        Log.e("imageName",imageName);
    }
}
