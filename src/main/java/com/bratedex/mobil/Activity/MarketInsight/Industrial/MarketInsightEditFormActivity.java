/*
 * Lets the user edit one market insight record passed in through the launching intent, then store
 * it again. onCreate builds the screen in a fixed order: it finds the views, loads the record and
 * session values, and attaches the two VAT yes/no dropdowns. It then copies the record into the
 * fields and only after that installs the click listeners. Saving copies the fields back into the
 * same record object and asks MarketInsightViewModel to validate it; if valid, the view model
 * updates the stored copy and the screen closes. A picture taken through ChooseCameraType returns
 * in onActivityResult and replaces the record's image name on the next save.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.ChooseCameraType;
import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.MarketInsightViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class MarketInsightEditFormActivity extends AppCompatActivity {

    private Button btnAddMore;
    private Button btnSave;
    private TextView btnHeading;
    private MarketInsightViewModel marketInsightViewModel;
    private String intentMarketData;
    private TextInputEditText et_product_name, et_pack_size, et_mrp, et_retail_price, et_vat_retail, et_vat_distributor, et_distributor_price,
            et_stock, et_credit_terms, et_remarks;
    private VisitViewModel visitViewModel;
    private AutoCompleteTextView at_client_name, at_brand, at_vat_retail, at_vat_distributor;
    private SessionManager sessionManager;
    private String emp_id, role_code, lat, lon;
    /**
     * The record being edited: replaced in initVariable by the intent's copy, read into the views
     * by setData and overwritten field by field by getData, so loading and saving work on one
     * object.
     */
    private MarketInsightData marketInsightData;
    private ImageView ivTakeImage, ivShowImage;
    /**
     * Working copies of the record's values; the four ids are set by setData and the VAT ids also
     * by the dropdowns, while getData refreshes the text values from the fields.
     */
    private String client_id = "", brand_id = "", product_name = "", pack_size = "", mrp = "", retail_price = "", retail_vat_id = "",
            distributor_price = "", distributor_vat_id = "", stock = "", credit_terms = "", remarks = "";
    /**
     * Image name written into the record on save: first the record's own value, then whatever
     * onActivityResult returns.
     */
    private String imageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_insight_edit_form);
        // The order matters: views must be found before anything touches them, and initVariable
        // must load the record before setData reads it.
        setupToolbar();
        initView();
        initVariable();
        setupDropDownField();
        setData();
        initListener();
    }

    private void initListener() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are copied into the record first so the check below sees what is on
                // screen; if validation fails the activity stays open with the user's edits.
                getData();
                if (marketInsightViewModel.isValid(MarketInsightEditFormActivity.this, marketInsightData)) {
                    marketInsightViewModel.updateValueInPref(marketInsightData);
                    finish();
                }
            }
        });

        ivTakeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ivShowImage is handed to ChooseCameraType; the picture's name comes back through
                // onActivityResult, not here.
                new ChooseCameraType(MarketInsightEditFormActivity.this, ivShowImage).fromCamera(MarketInsightEditFormActivity.this);
            }
        });
    }


    private void getData() {
        product_name = et_product_name.getText().toString().trim();
        pack_size = et_pack_size.getText().toString().trim();
        mrp = et_mrp.getText().toString().trim();
        retail_price = et_retail_price.getText().toString().trim();
        distributor_price = et_distributor_price.getText().toString().trim();
        stock = et_stock.getText().toString().trim();
        credit_terms = et_credit_terms.getText().toString().trim();
        remarks = et_remarks.getText().toString().trim();

        // client_id and brand_id still hold what setData loaded, as no control in this class
        // changes them, while the brand name is read from the brand field's current text.
        marketInsightData.setClient_id(client_id);
        marketInsightData.setBrand_name(at_brand.getText().toString().trim());
        marketInsightData.setBrand_id(brand_id);
        marketInsightData.setProduct_name(product_name);
        marketInsightData.setPack_size(pack_size);
        marketInsightData.setMrp(mrp);
        marketInsightData.setRetail_price(retail_price);
        // VAT ids are the list positions chosen in the dropdowns, or the loaded ids if the user
        // picked nothing.
        marketInsightData.setRetail_vat_id(retail_vat_id);
        marketInsightData.setDistributor_vat_id(distributor_vat_id);
        marketInsightData.setStock(stock);
        marketInsightData.setDistributor_price(distributor_price);
        marketInsightData.setCredit_terms(credit_terms);
        marketInsightData.setRemarks(remarks);
        marketInsightData.setImage(imageName);
    }


    private void setData() {
        client_id = marketInsightData.getClient_id();
        brand_id = marketInsightData.getBrand_id();
        retail_vat_id = marketInsightData.getRetail_vat_id();
        distributor_vat_id = marketInsightData.getDistributor_vat_id();
        // Client and brand names are looked up from the stored ids through the view model; passing
        // false to setText keeps the AutoCompleteTextView from running its filter for the new
        // text.
        at_client_name.setText(marketInsightViewModel.getClientName(marketInsightData.getClient_id()), false);
        at_brand.setText(marketInsightViewModel.getBrandName(marketInsightData.getBrand_id()), false);
        et_product_name.setText(marketInsightData.getProduct_name());
        et_pack_size.setText(marketInsightData.getPack_size());
        et_mrp.setText(marketInsightData.getMrp());
        et_retail_price.setText(marketInsightData.getRetail_price());
        // The VAT fields show the text form of the stored ids, so a record with retail id "0" and
        // distributor id "1" shows No and Yes.
        at_vat_retail.setText(getVat(marketInsightData.getRetail_vat_id()), false);
        at_vat_distributor.setText(getVat(marketInsightData.getDistributor_vat_id()), false);
        et_retail_price.setText(marketInsightData.getRetail_price());
        et_distributor_price.setText(marketInsightData.getDistributor_price());
        et_stock.setText(marketInsightData.getStock());
        et_credit_terms.setText(marketInsightData.getCredit_terms());
        et_remarks.setText(marketInsightData.getRemarks());
        // Kept so that saving without taking a new picture writes the same name back.
        imageName = marketInsightData.getImage();
        ChooseCameraType.setImage(marketInsightData.getImage(), ivShowImage);
    }

    /**
     * Turns a VAT id into the dropdown text: "0" gives No and any other whole number, such as "1",
     * gives Yes. The id must parse as an integer, since Integer.valueOf throws
     * NumberFormatException otherwise.
     */
    private String getVat(String vatId) {
        if (Integer.valueOf(vatId) == 0)
            return "No";
        return "Yes";
    }

    private void setupDropDownField() {
        // Index 0 is No and index 1 is Yes, matching getVat, so a list position can serve as the
        // VAT id; both dropdowns share this list.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("No");
        arrayList.add("Yes");
        AutoCompleteSpinnerAdapter retailVatAdapter = new AutoCompleteSpinnerAdapter(this, arrayList);
        at_vat_retail.setAdapter(retailVatAdapter);
        at_vat_retail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking Yes at position 1 stores retail_vat_id "1", which getVat turns back into
                // Yes; the text is set without filtering so the list is not narrowed to the chosen
                // item.
                retail_vat_id = String.valueOf(i);
                at_vat_retail.setText(String.valueOf(adapterView.getItemAtPosition(i)), false);
            }
        });


        AutoCompleteSpinnerAdapter distributorVatAdapter = new AutoCompleteSpinnerAdapter(this, arrayList);
        at_vat_distributor.setAdapter(distributorVatAdapter);
        at_vat_distributor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same position-to-id rule for the distributor VAT.
                distributor_vat_id = String.valueOf(i);
                at_vat_distributor.setText(String.valueOf(adapterView.getItemAtPosition(i)), false);
            }
        });
    }

    private void initVariable() {
        sessionManager = new SessionManager(getApplicationContext());
        // Session values and the current coordinates are turned into strings here.
        emp_id = String.valueOf(sessionManager.getEmpId());
        role_code = String.valueOf(sessionManager.getRoleCode());

        LocationService locationService = new LocationService(getApplicationContext());
        Location location = locationService.getLocation();

        lat = String.valueOf(location.getLatitude());
        lon = String.valueOf(location.getLongitude());

        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);
        marketInsightData = new MarketInsightData();

        marketInsightViewModel = ViewModelProviders.of(this).get(MarketInsightViewModel.class);
        // The record comes from the intent extra "marketInsightData" and must be a serialized
        // MarketInsightData for the cast to succeed.
        marketInsightData = (MarketInsightData) getIntent().getSerializableExtra("marketInsightData");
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
        et_credit_terms = findViewById(R.id.et_credit_terms);
        et_remarks = findViewById(R.id.et_remarks);
        btnAddMore = findViewById(R.id.btnAddMore);
        btnSave = findViewById(R.id.btnUpdate);
        btnHeading = findViewById(R.id.btnHeading);
        ivTakeImage = findViewById(R.id.ivTakeImage);
        ivShowImage = findViewById(R.id.showImageIv);
    }

    private void setupToolbar() {
        // The Toolbar returned for this layout's toolbar, with the title Edit, is installed as the
        // action bar.
        Toolbar toolbar = PermissionUtils.setupToolBar(findViewById(R.id.marketInsightEditToolbar), "Edit");
        setSupportActionBar(toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a picture returned by the picker (request 100 camera, 2001 gallery) is taken; a
        // cancelled picker or another result keeps the image names as they are.
        if (resultCode != RESULT_OK || (requestCode != 100 && requestCode != 2001)) {
            return;
        }
        // A returned picture overwrites the image name kept from setData.
        imageName = ChooseCameraType.onResult(requestCode, resultCode, intent);
        Log.e("imageName", imageName);
    }
}
