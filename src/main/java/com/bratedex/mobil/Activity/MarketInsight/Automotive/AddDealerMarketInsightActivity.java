/*
 * Collects competitor product details for a chosen dealer: brand, product, pack size, MRP, retail
 * and distributor prices with VAT choices, and stock. Each valid entry is stored through
 * MarketInsightViewModel. The dealer, brand and VAT values are picked from lists, and only those
 * picks set the ids kept in fields. On Save, getData copies the ids and typed text into one shared
 * MarketInsightData, which is validated and stored before the form is cleared. The heading counts
 * stored dealer items and is refreshed on resume and after each save. Add More opens the cart
 * screen.
 */
package com.bratedex.mobil.Activity.MarketInsight.Automotive;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bratedex.mobil.Adapter.AutoCompleteSpinnerAdapter;
import com.bratedex.mobil.Models.Pojo.DealerData;
import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.Utils.CustomDealerListDialog;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.viewmodel.MarketInsightViewModel;
import com.bratedex.mobil.viewmodel.VisitViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public class AddDealerMarketInsightActivity extends AppCompatActivity {
    private String emp_id,role_code,lat,lon;
    private SessionManager sessionManager;
    private VisitViewModel visitViewModel;
    private MarketInsightViewModel marketInsightViewModel;
    /**
     * These ids are filled only by the list pickers. They start empty, so an entry saved without a
     * pick carries an empty id.
     */
    private String client_id = "" , brand_id ="" , product_name ="", pack_size = "",
            mrp = "", retail_price ="", retail_vat_id = "" ,distributor_price="", distributor_vat_id = "", stock="";
    private AutoCompleteTextView at_client_name, at_brand,at_vat_distributor,at_vat_retail;
    private TextInputEditText et_product_name, et_pack_size, et_mrp, et_retail_price, et_distributor_price, et_stock, et_vat_distributor,et_vat_retail;
    private Button btnAddMore,btnSave;
    /**
     * Created once in initVariable and refilled by getData before each save, rather than replaced.
     */
    private MarketInsightData marketInsightData;
    private TextView btnHeading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dealer_market_insight);
        setupToolbar();
        initView();
        initVariable();
        setupDropDownField();
        initListener();
    }

    private void initListener() {

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
                // getData must run first so that validation sees the current form. The activity
                // itself is passed as the context for the check.
                if (marketInsightViewModel.isDealerValid(AddDealerMarketInsightActivity.this,marketInsightData)){
                    marketInsightViewModel.saveDealerValueInPref(marketInsightData);
                    // Clearing happens only after a valid save, so an invalid entry stays on
                    // screen to be corrected. onResume is then called directly to update the item
                    // count in the heading.
                    clearInputField();
                    onResume();
                }
            }
        });
        
        btnAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the cart without finishing this screen, so the cart's Add button returns
                // here simply by finishing itself.
                Intent intent = new Intent(AddDealerMarketInsightActivity.this,DealerMarketInsightCartActivity.class);
                startActivity(intent);

            }
        });
    }

    private void getData() {
        marketInsightData.setClient_id(client_id);
        // The brand name comes from the typed text, but the brand id comes only from the last
        // pick. Text typed without a pick therefore leaves brand_id empty, or holding an earlier
        // pick.
        marketInsightData.setBrand_name(at_brand.getText().toString().trim());
        marketInsightData.setBrand_id(brand_id);
        marketInsightData.setProduct_name(et_product_name.getText().toString().trim());
        marketInsightData.setPack_size(et_pack_size.getText().toString().trim());
        marketInsightData.setMrp(et_mrp.getText().toString().trim());
        marketInsightData.setRetail_price(et_retail_price.getText().toString().trim());
        // The VAT ids are the picked list positions as strings, following vatList order: "0" for
        // Yes and "1" for No.
        marketInsightData.setRetail_vat_id(retail_vat_id);
        marketInsightData.setDistributor_vat_id(distributor_vat_id);
        marketInsightData.setStock(et_stock.getText().toString().trim());
        marketInsightData.setDistributor_price(et_distributor_price.getText().toString().trim());
    }

    private void clearInputField() {
        // The dealer field and client_id are not cleared, so several items can be entered for the
        // same dealer in a row.
        at_brand.setText("");
        et_product_name.setText("");
        et_pack_size.setText("");
        et_mrp.setText("");
        et_retail_price.setText("");
        at_vat_retail.setText("");
        at_vat_distributor.setText("");
        et_distributor_price.setText("");
        et_stock.setText("");
        // The brand and VAT ids are reset because they come only from picks.
        brand_id = "";
        retail_vat_id = "";
        distributor_vat_id = "";
    }

    private void setupDropDownField() {
        at_client_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dealer picker is a dialog opened on tap rather than a dropdown. Its listener
                // is attached after show and sets client_id from the chosen dealer's column id.
                CustomDealerListDialog dialog = new CustomDealerListDialog(view.getContext(), visitViewModel.getAllDealerNames(),"Select Dealer Name");
                dialog.show();
                dialog.setOnClickListener(new CustomDealerListDialog.onClickListener() {
                    @Override
                    public void onClick(DealerData dealerData) {
                        client_id =  String.valueOf(dealerData.getColumn_id());
                        // Passing false to setText stops the field from filtering on the new text
                        // and reopening its suggestion list.
                        at_client_name.setText(dealerData.getDealer_name(),false);

                    }
                });

            }
        });
        AutoCompleteSpinnerAdapter brandAdapter = new AutoCompleteSpinnerAdapter(this, visitViewModel.getCompetitorBrandNames());
        at_brand.setAdapter(brandAdapter);
        at_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The picked position is mapped to a brand id through the view model. The
                // adapter's list and getCompetitorBrandID must therefore use the same order of
                // brands.
                brand_id = visitViewModel.getCompetitorBrandID(position);
                at_brand.setText(String.valueOf(adapterView.getItemAtPosition(position)),false);
            }
        });

        // For Retail Vat
        ArrayList<String> vatList = new ArrayList<>();
        // One list backs both VAT adapters, so the same position-to-id mapping applies to retail
        // and distributor VAT.
        vatList.add("Yes");
        vatList.add("No");
        AutoCompleteSpinnerAdapter vatAdapterRetail = new AutoCompleteSpinnerAdapter(this,vatList);
        at_vat_retail.setAdapter(vatAdapterRetail);
        at_vat_retail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
               retail_vat_id = String.valueOf(position);
            }
        });

        // For Distributor Vat
        AutoCompleteSpinnerAdapter vatAdapterDistributor = new AutoCompleteSpinnerAdapter(this, vatList );
        at_vat_distributor.setAdapter(vatAdapterDistributor);
        at_vat_distributor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                distributor_vat_id = String.valueOf(position);

            }
        });


    }

    /**
     * Must run before setupDropDownField and initListener, since both use the view models and the
     * data object created here.
     */
    private void initVariable() {
        sessionManager = new SessionManager(getApplicationContext());
        emp_id = String.valueOf(sessionManager.getEmpId());
        role_code = String.valueOf(sessionManager.getRoleCode());
        // The location is read once, when the screen is created, so lat and lon hold where it was
        // opened rather than where Save was pressed.
        LocationService gps = new LocationService(getApplicationContext());
        Location location = gps.getLocation();
        lat = String.valueOf(location.getLatitude());
        lon = String.valueOf(location.getLongitude());

        //initialize visit view model
        visitViewModel = ViewModelProviders.of(this).get(VisitViewModel.class);

        //initialize market insight data object
         marketInsightData = new MarketInsightData();

        //initialize market insight view model
        marketInsightViewModel =ViewModelProviders.of(this).get(MarketInsightViewModel.class);


    }

    private void initView() {
        at_client_name = findViewById(R.id.at_dealer_name);
        at_brand = findViewById(R.id.at_dealer_brand);
        et_product_name = findViewById(R.id.et_dealer_productName);
        et_pack_size = findViewById(R.id.et_dealer_packSize);
        et_mrp = findViewById(R.id.et_dealer_mrp);
        et_retail_price = findViewById(R.id.et_dealer_retail_price);
        at_vat_retail = findViewById(R.id.at_dealer_vat_retail);
        at_vat_distributor = findViewById(R.id.at_dealer_vat_distributor);
        et_distributor_price = findViewById(R.id.et_dealer_distributorPrice);
        et_stock = findViewById(R.id.et_dealer_stock);
        btnAddMore = findViewById(R.id.btnDealerAddMore);
        btnSave = findViewById(R.id.btnDealerSave);
        btnHeading = findViewById(R.id.btnDealerHeading);

    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.addDealerMarketInsightToolbar),"Add Market Insight"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // dealerCountItem gives the number of stored dealer entries; for example, two stored
        // entries give the heading "Item 2". Because this runs in onResume, the heading also
        // updates on return from the cart.
        btnHeading.setText("Item " + marketInsightViewModel.dealerCountItem());
    }
}
