/*
 * Edits one market insight entry that arrives as the "marketInsightData" intent extra: the form is
 * filled from it, and Save copies the form back into the same object and passes it to
 * MarketInsightViewModel.updateDealerValueInPref before closing. The ids for client, brand and
 * both VAT choices are kept in string fields apart from the text boxes, because the boxes show
 * names or "Yes"/"No" rather than ids. onCreate's order matters: views are found first, then
 * initVariable loads the entry, and only then can setData read from it.
 */
package com.bratedex.mobil.Activity.MarketInsight.Automotive;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.MarketInsightRepository;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.MarketInsightViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class DealerMarketInsightEditFormActivity extends AppCompatActivity {
    private AutoCompleteTextView at_client_name,
            at_brand,
            at_vat_retail,
            at_vat_distributor;
    private TextInputEditText et_product_name,
            et_pack_size,
            et_stock,
            et_distributor_price,
            et_retail_price,
            et_mrp,
            et_vat_retail,
            et_vat_distributor;
    private Button btnAddMore,
            btnSave;
    private TextView btnHeading;
    /**
     * Hold ids, not display text; getData copies these into the entry, so a box's text can change
     * without its id changing.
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
            stock = "";
    private MarketInsightViewModel marketInsightViewModel;
    private VisitViewModel visitViewModel;
    private SessionManager sessionManager;
    private String emp_id, role_code, lat, lon,intentMarketData;
    private MarketInsightData marketInsightData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_market_insight_edit_form);

        // initView must run before initVariable and setData, because setData writes into the views
        // it finds, and setData needs the entry that initVariable reads from the intent.
        setupToolbar();
        initView();
        initVariable();
        setupDropDownField();
        setData();
        initListener();
    }

    private void initListener() {
        // getData runs first so isValid checks the current form values. Only a valid entry is
        // written back and the screen closed; an invalid one leaves the screen open for
        // correction.
        btnSave.setOnClickListener(v -> {
            getData();
            if (marketInsightViewModel.isValid(this,marketInsightData)){
                marketInsightViewModel.updateDealerValueInPref(marketInsightData);
                finish();
            }
        });
    }

    /**
     * No listener in this screen changes client_id or brand_id, so they keep the values setData
     * loaded, while the brand name is taken from whatever the brand box now shows.
     */
    private void getData() {
        product_name = et_product_name.getText().toString().trim();
        pack_size = et_pack_size.getText().toString().trim();
        mrp = et_mrp.getText().toString().trim();
        retail_price = et_retail_price.getText().toString().trim();
        distributor_price = et_distributor_price.getText().toString().trim();
        stock = et_stock.getText().toString().trim();
        marketInsightData.setClient_id(client_id);
        marketInsightData.setBrand_name(at_brand.getText().toString().trim());
        marketInsightData.setBrand_id(brand_id);
        marketInsightData.setProduct_name(product_name);
        marketInsightData.setPack_size(pack_size);
        marketInsightData.setMrp(mrp);
        marketInsightData.setRetail_price(retail_price);
        marketInsightData.setRetail_vat_id(retail_vat_id);
        marketInsightData.setDistributor_vat_id(distributor_vat_id);
        marketInsightData.setStock(stock);
        marketInsightData.setDistributor_price(distributor_price);
    }

    /**
     * The id fields are copied first so that Save keeps the stored ids even if the user never
     * touches the drop-downs.
     */
    private void setData() {
        client_id = marketInsightData.getClient_id();
        brand_id = marketInsightData.getBrand_id();
        retail_vat_id = marketInsightData.getRetail_vat_id();
        distributor_vat_id = marketInsightData.getDistributor_vat_id();
        // The dealer name is looked up from the stored client id; passing false to setText fills
        // the box without opening or filtering its drop-down.
        at_client_name.setText(MarketInsightRepository.getDealerName(marketInsightData.getClient_id()),false);
        at_brand.setText(marketInsightViewModel.getBrandName(marketInsightData.getBrand_id()),false);
        et_product_name.setText(marketInsightData.getProduct_name());
        et_pack_size.setText(marketInsightData.getPack_size());
        et_mrp.setText(marketInsightData.getMrp());
        et_retail_price.setText(marketInsightData.getRetail_price());
        at_vat_retail.setText(getVat(marketInsightData.getRetail_vat_id()),false);
        at_vat_distributor.setText(getVat(marketInsightData.getDistributor_vat_id()),false);
        et_retail_price.setText(marketInsightData.getRetail_price());
        et_distributor_price.setText(marketInsightData.getDistributor_price());
        et_stock.setText(marketInsightData.getStock());
    }

    // position 0 of the drop-down list is "Yes"
    private String getVat(String vatId) {
        // vatId must parse as an integer, or Integer.valueOf throws. 0 shows "Yes" and every other
        // number shows "No", matching this screen's list, where position 0 is "Yes".
        String text="";
        if (Integer.valueOf(vatId)==0){
            text="Yes";
        }
       else {
            text="No";
        }
        return text;
    }

    /**
     * Both VAT boxes share one list, so list position is the VAT id. Picking "Yes" stores "0" and
     * "No" stores "1", the same mapping getVat reads back.
     */
    private void setupDropDownField() {
        ArrayList < String > list = new ArrayList<>();
        list.add("Yes");
        list.add("No");
        AutoCompleteSpinnerAdapter retailVatAdapter = new AutoCompleteSpinnerAdapter(this, list);
        at_vat_retail.setAdapter(retailVatAdapter);
        at_vat_retail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recording the position keeps the id in step with what getVat expects when this
                // entry is opened again.
                retail_vat_id = String.valueOf(position);
                at_vat_retail.setText(String.valueOf(parent.getItemAtPosition(position)),false);
            }
        });

        AutoCompleteSpinnerAdapter distributorVatAdapter = new AutoCompleteSpinnerAdapter(this, list);
        at_vat_distributor.setAdapter(distributorVatAdapter);
        at_vat_distributor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                distributor_vat_id = String.valueOf(position);
                at_vat_distributor.setText(String.valueOf(parent.getItemAtPosition(position)),false);
            }
        });
    }



    /**
     * The employee id, role code and current location are read here. The view models must exist
     * before setData, which calls marketInsightViewModel.getBrandName.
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
        // This replaces the empty object created above, so setData and getData both work on the
        // entry passed in by the caller.
        marketInsightData=(MarketInsightData)getIntent().getSerializableExtra("marketInsightData");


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
        // The save button is the layout's btnUpdate view, so this screen updates an existing entry
        // instead of adding one.
        btnSave = findViewById(R.id.btnUpdate);
        btnHeading = findViewById(R.id.btnHeading);
    }


    private void setupToolbar() {
        // setting up the toolbar
        Toolbar toolbar = findViewById(R.id.marketInsightEditToolbar);
        toolbar = PermissionUtils.setupToolBar(toolbar, "Edit");
        setSupportActionBar(toolbar);
    }

}
