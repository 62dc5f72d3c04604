/*
 * Backs the visit-entry screens by loading lookup tables from two repositories that both use the
 * application's ContentResolver. Each table becomes a list of display names, and the full records
 * are kept in LiveData fields so that a position the user later picks can be mapped back to a
 * record id. The usual order is a names method such as getDivisionList, then the matching id
 * method called with the chosen position; the id methods read whatever list was stored last, so
 * they only work after their names method and before that list is reloaded. Cascading lookups pass
 * the id from one level into the next: division, district, thana, post office, and separately
 * region, geo district, upazila. Three validators clear and set errors on TextInputLayout fields
 * found by id in a given view and return whether submission may go ahead, and the insert methods
 * hand the finished form objects to the repository.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Models.Pojo.BusinessAttitude;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.ClientExclusivity;
import com.bratedex.mobil.Models.Pojo.Competitor;
import com.bratedex.mobil.Models.Pojo.CompetitorBrand;
import com.bratedex.mobil.Models.Pojo.CustomerCategory;
import com.bratedex.mobil.Models.Pojo.DealerData;
import com.bratedex.mobil.Models.Pojo.District;
import com.bratedex.mobil.Models.Pojo.Division;
import com.bratedex.mobil.Models.Pojo.FinancialStrength;
import com.bratedex.mobil.Models.Pojo.GeoDistrict;
import com.bratedex.mobil.Models.Pojo.GeoRegion;
import com.bratedex.mobil.Models.Pojo.GeoUpazila;
import com.bratedex.mobil.Models.Pojo.LeadStageType;
import com.bratedex.mobil.Models.Pojo.MarketingMaterial;
import com.bratedex.mobil.Models.Pojo.NewVisit;
import com.bratedex.mobil.Models.Pojo.OtherVisit;
import com.bratedex.mobil.Models.Pojo.OtherVisitPurpose;
import com.bratedex.mobil.Models.Pojo.Ownership;
import com.bratedex.mobil.Models.Pojo.PostOffice;
import com.bratedex.mobil.Models.Pojo.SalesPerformance;
import com.bratedex.mobil.Models.Pojo.Site;
import com.bratedex.mobil.Models.Pojo.StockVerification;
import com.bratedex.mobil.Models.Pojo.SubmitExistingClient;
import com.bratedex.mobil.Models.Pojo.Thana;
import com.bratedex.mobil.Models.Pojo.VisitPurpose;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.bratedex.mobil.Repository.VisitRepository;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its state for the life of the screen's ViewModel scope, so a cached list survives until a
 * names method reloads it.
 */
public class VisitViewModel extends AndroidViewModel {

    private Application application;
    /**
     * Serves the location, lookup-table and insert calls, while complainRepository serves the
     * client and dealer lists.
     */
    private VisitRepository visitRepository;
    private ComplainRepository complainRepository;

    /**
     * Each of these fields holds the records from the latest load of one table, in the same order
     * as the names list returned by that load. They are filled with setValue, so the loading
     * methods must run on the main thread.
     */
    private MutableLiveData<ArrayList<Division>> divisionArrayList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<District>> districtArrayList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Thana>> thanaArrayList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<PostOffice>> postOfficeList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ClientDetails>> clientDetails = new MutableLiveData<>();
    private MutableLiveData<ArrayList<VisitPurpose>> visitPurpose = new MutableLiveData<>();
    private MutableLiveData<ArrayList<OtherVisitPurpose>> otherVisitPurpose = new MutableLiveData<>();
    /**
     * Shared by getClientExclusivityNames and getDealerExclusivityNames, so it holds whichever of
     * the two lists was loaded last.
     */
    private MutableLiveData<ArrayList<ClientExclusivity>> clientExclusivity = new MutableLiveData<>();
    private MutableLiveData<ArrayList<SalesPerformance>> salesPerformance = new MutableLiveData<>();
    private MutableLiveData<ArrayList<StockVerification>> stockVerification = new MutableLiveData<>();
    private MutableLiveData<ArrayList<MarketingMaterial>> marketing_material = new MutableLiveData<>();
    /**
     * Holds the sites of the client id last passed to getAssignedSite.
     */
    private MutableLiveData<ArrayList<Site>> client_site = new MutableLiveData<>();
    /**
     * Shared by getCustomerCategoryNames and getDealerCategoryNames, so it holds whichever of the
     * two lists was loaded last.
     */
    private MutableLiveData<ArrayList<CustomerCategory>> customer_category = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FinancialStrength>> financial_strength = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Ownership>> ownership = new MutableLiveData<>();
    private MutableLiveData<ArrayList<BusinessAttitude>> business_attitude = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CompetitorBrand>> competitor_brand = new MutableLiveData<>();
    private MutableLiveData<ArrayList<Competitor>> competitor = new MutableLiveData<>();
    private MutableLiveData<ArrayList<GeoRegion>> geoRegions = new MutableLiveData<>();
    private MutableLiveData<ArrayList<GeoDistrict>> geoDistrict = new MutableLiveData<>();
    private MutableLiveData<ArrayList<GeoUpazila>> geoUpazila = new MutableLiveData<>();

    private MutableLiveData<ArrayList<LeadStageType>> leadStageType = new MutableLiveData<>();


    /**
     * Both repositories get the same content resolver, so every read and insert here goes through
     * the application's content providers.
     */
    public VisitViewModel(Application application) {
        super(application);
        this.application = application;
        visitRepository = new VisitRepository(application.getContentResolver());
        complainRepository = new ComplainRepository(application.getContentResolver());
    }

    /**
     * Reloads divisions, stores the records, then copies the names in the same order, so index i
     * in the result matches index i in divisionArrayList. For example, if three divisions come
     * back, position 2 in the spinner maps to the third record in getSelectedDivisionId. An empty
     * table gives an empty list.
     */
    public ArrayList<String> getDivisionList() {
        divisionArrayList.setValue(visitRepository.getDivisionList());
        ArrayList<String> divisionName = new ArrayList<>();
        for (Division division1 : divisionArrayList.getValue()) {
            divisionName.add(division1.getName());
        }
        return divisionName;
    }

    /**
     * Index positions in the result line up with visitPurpose, which getVisitPurposeId reads.
     */
    public ArrayList<String> getVisitPurpose() {
        visitPurpose.setValue(visitRepository.getVisitPurpose());
        ArrayList<String> visitPurposeArray = new ArrayList<>();
        for (VisitPurpose v : visitPurpose.getValue()) {
            visitPurposeArray.add(v.getName());
        }
        return visitPurposeArray;
    }

    /**
     * The names line up by index with otherVisitPurpose, which getOtherVisitPurposeId reads.
     */
    public ArrayList<String> getOtherVisitPurpose() {
        otherVisitPurpose.setValue(visitRepository.getOtherVisitPurpose());
        ArrayList<String> ovpName = new ArrayList<>();
        for (OtherVisitPurpose v : otherVisitPurpose.getValue()) {
            ovpName.add(v.getName());
        }
        return ovpName;
    }

    /**
     * The names line up by index with salesPerformance, which getSalesPerformanceId reads.
     */
    public ArrayList<String> getSalesPerformance() {
        salesPerformance.setValue(visitRepository.getSalesPerformance());
        ArrayList<String> salesName = new ArrayList<>();
        for (SalesPerformance v : salesPerformance.getValue()) {
            salesName.add(v.getName());
        }
        return salesName;
    }



    /**
     * divisionId is an id from getSelectedDivisionId, not a name. Loading replaces the districts
     * of any earlier division, so a district position must be resolved after this call for the
     * division now shown.
     */
    public ArrayList<String> getDistrictList(String divisionId) {

        districtArrayList.setValue(visitRepository.getDistrictList(divisionId));
        ArrayList<String> districtName = new ArrayList<>();
        for (District district1 : districtArrayList.getValue()) {
            districtName.add(district1.getName());
        }
        return districtName;
    }

    /**
     * districtId comes from getSelectedDistrict. This call replaces the stored thanas, so call it
     * again whenever the district changes.
     */
    public ArrayList<String> getThanaList(String districtId) {
        thanaArrayList.setValue(visitRepository.getThanaList(districtId));
        ArrayList<String> thanaName = new ArrayList<>();
        for (Thana thana : thanaArrayList.getValue()) {
            thanaName.add(thana.getName());
        }
        return thanaName;
    }


    /**
     * The record is found by pos alone, against the list from the latest getDivisionList. A pos
     * outside that list makes get throw IndexOutOfBoundsException.
     */
    public String getSelectedDivisionId(String name, int pos) {
        return divisionArrayList.getValue().get(pos).getColumn_id();
    }

    /**
     * pos must index the districts from the latest getDistrictList call. If the division changed
     * since then, the position refers to the new list.
     */
    public String getSelectedDistrict(String name, int pos) {
        return districtArrayList.getValue().get(pos).getColumn_id();
    }

    /**
     * pos must index the thanas loaded by the latest getThanaList call.
     */
    public String getSelectedThana(String name, int pos) {
        return thanaArrayList.getValue().get(pos).getColumn_id();
    }


    /**
     * thana_id comes from getSelectedThana. The stored post offices are replaced, and
     * getSelectedPostOffice maps positions against them.
     */
    public ArrayList<String> getPostOfficeList(String thana_id) {
        postOfficeList.setValue(visitRepository.getPostOfficeList(thana_id));
        ArrayList<String> postOfficeName = new ArrayList<>();
        for (PostOffice postOffice : postOfficeList.getValue()) {
            postOfficeName.add(postOffice.getName());
        }
        return postOfficeName;
    }


    /**
     * The record is found by pos in the post offices from the latest getPostOfficeList.
     */
    public String getSelectedPostOffice(String name, int pos) {
        return postOfficeList.getValue().get(pos).getColumn_id();
    }

    /**
     * Checks a new-client form. view must contain every id looked up below. The result is true
     * only when division, district, thana, post office, client name and customer category ids are
     * all non-empty. Example: if everything is chosen except the post office, the result is false
     * and only till_postOffice shows an error.
     */
    public boolean validData(View view, NewVisit newVisit) {

        // These are looked up on each call, so the method works on whichever layout is passed in,
        // as long as it has these ids.
        TextInputLayout til_owner_name = view.findViewById(R.id.til_owner_name);
        TextInputLayout til_owner_phone = view.findViewById(R.id.til_owner_phone);
        TextInputLayout til_owner_nid = view.findViewById(R.id.til_owner_nid);
        TextInputLayout til_owner_address = view.findViewById(R.id.til_owner_address);
        TextInputLayout til_division = view.findViewById(R.id.til_division);
        TextInputLayout til_district = view.findViewById(R.id.til_district);
        TextInputLayout til_thana = view.findViewById(R.id.til_thana);
        TextInputLayout till_postOffice = view.findViewById(R.id.till_postOffice);
        TextInputLayout til_client_name = view.findViewById(R.id.til_client_name);
        TextInputLayout till_customer_category = view.findViewById(R.id.till_customer_category);
        TextInputLayout yearsOfBusiness = view.findViewById(R.id.till_years_of_business);
        TextInputLayout financial = view.findViewById(R.id.till_financial_strength);
        TextInputLayout trade = view.findViewById(R.id.till_trade_concentration);
        TextInputLayout businessAttitude = view.findViewById(R.id.til_business_attitude);
        TextInputLayout infrastructure = view.findViewById(R.id.til_infrastructure_ownership);
        TextInputLayout projectLoc = view.findViewById(R.id.til_projectLocation);
        TextInputLayout remarks = view.findViewById(R.id.til_remarks);
        TextInputLayout firstCompetitor = view.findViewById(R.id.til_first_competitor);
        TextInputLayout secondCompetitor = view.findViewById(R.id.til_second_competitor);


        // Old errors are cleared first, so a field fixed since the last attempt loses its message.
        // Only fields that fail again are marked below. firstCompetitor, secondCompetitor,
        // financial, businessAttitude and infrastructure are cleared here but never set by this
        // method.
        til_owner_name.setError(null);
        til_owner_phone.setError(null);
        til_owner_address.setError(null);
        til_division.setError(null);
        til_district.setError(null);
        til_thana.setError(null);
        till_postOffice.setError(null);
        til_client_name.setError(null);
        till_customer_category.setError(null);
        firstCompetitor.setError(null);
        secondCompetitor.setError(null);
        financial.setError(null);
        businessAttitude.setError(null);
        infrastructure.setError(null);


        // Starts as true, and each failed required check sets it to false without stopping, so
        // every missing field is marked in a single pass.
        boolean isValid = true;
        // An empty owner address is flagged but does not block submission
        if (newVisit.getOwner_address().equals("")) {
            til_owner_address.setError("Can not be empty");
        }


        // Unselected ids are tested with equals(""), so the NewVisit must hold "" rather than null
        // for them; calling equals on a null value throws NullPointerException.
        if (newVisit.getDivisionId().equals("")) {
            isValid = false;
            til_division.setError("Select Division");
        }
        if (newVisit.getDistrictId().equals("")) {
            isValid = false;
            til_district.setError("Select District");
        }
        if (newVisit.getThanaId().equals("")) {
            isValid = false;
            til_thana.setError("Select Thana");
        }
        if (newVisit.getPostOfficeId().equals("")) {
            isValid = false;
            till_postOffice.setError("Select Post Office");
        }
        if (newVisit.getClient_name_id().equals("")) {
            isValid = false;
            til_client_name.setError("Select Client Name");
        }
        if (newVisit.getCustomer_category_id().equals("")) {
            isValid = false;
            till_customer_category.setError("Select Customer Category");
        }
        // An owner-address error can be showing even when this returns true.
        return isValid;
    }

    //Submit Existing Client
    public ArrayList<ClientDetails> getAllClientNames() {
        // Returns the full records rather than names and keeps them, so getClientId can map a
        // position. The list the caller shows must keep this order.
        clientDetails.setValue(complainRepository.getClientDetails());
        return clientDetails.getValue();
    }

    //Get Dealer Name for existing client
    public ArrayList<DealerData> getAllDealerNames() {
        // Not stored in any field, so this class has no position-to-id mapping for dealers;
        // callers take ids from the returned records.
        return complainRepository.getDealerDetails();
    }

    /**
     * pos must index the list from the latest getAllClientNames call.
     */
    public String getClientId(int pos) {
        return clientDetails.getValue().get(pos).getColumn_id();
    }


    /**
     * Loads the client exclusivity options into the shared clientExclusivity field.
     */
    public ArrayList<String> getClientExclusivityNames() {
        clientExclusivity.setValue(visitRepository.getClientExclusivityList());
        ArrayList<String> exclusivityNames = new ArrayList<>();
        for (ClientExclusivity clientExclusivity1 : clientExclusivity.getValue()) {
            exclusivityNames.add(clientExclusivity1.getName());
        }
        return exclusivityNames;
    }

    /**
     * Overwrites the same field as getClientExclusivityNames, so getClientExclusivityId resolves a
     * position against whichever of the two lists was loaded last. Reload the one on screen before
     * mapping a selection.
     */
    public ArrayList<String> getDealerExclusivityNames() {
        clientExclusivity.setValue(visitRepository.getDealerExclusivityList());
        ArrayList<String> exclusivityNames = new ArrayList<>();
        for (ClientExclusivity clientExclusivity1 : clientExclusivity.getValue()) {
            exclusivityNames.add(clientExclusivity1.getName());
        }
        return exclusivityNames;
    }

    /**
     * The names line up by index with stockVerification, which getStockVerificationId reads.
     */
    public ArrayList<String> getStockVerificationNames() {
        stockVerification.setValue(visitRepository.getStockVerificationList());
        ArrayList<String> stockVerificationNames = new ArrayList<>();
        for (StockVerification stockVerification1 : stockVerification.getValue()) {
            stockVerificationNames.add(stockVerification1.getName());
        }
        return stockVerificationNames;
    }

    /**
     * The names line up by index with marketing_material, which getMarketingMaterialId reads.
     */
    public ArrayList<String> getMarketingMaterialNames() {
        marketing_material.setValue(visitRepository.getMarketingMaterialList());
        ArrayList<String> marketingMaterialNames = new ArrayList<>();
        for (MarketingMaterial marketingMaterial : marketing_material.getValue()) {
            marketingMaterialNames.add(marketingMaterial.getName());
        }
        return marketingMaterialNames;
    }

    /**
     * Uses getSite_name for display, and getClientSiteId later reads getSite_id from the same
     * records. clientId should be an id such as one from getClientId.
     */
    public ArrayList<String> getAssignedSite(String clientId) {
        client_site.setValue(visitRepository.getSiteList(clientId));
        ArrayList<String> clientSiteNames = new ArrayList<>();
        for (Site site : client_site.getValue()) {
            clientSiteNames.add(site.getSite_name());
        }
        return clientSiteNames;
    }

    /**
     * Checks the existing-client form. Only client, site and visit purpose are required. The
     * exclusivity, marketing material, sales performance and stock verification errors are cleared
     * but never set here. Example: if a client and site are chosen but no purpose, the result is
     * false with one error on visit_purpose.
     */
    public boolean getExistingDataValidation(View view, SubmitExistingClient ec) {
        TextInputLayout client_name = view.findViewById(R.id.til_client_name);
        TextInputLayout client_site = view.findViewById(R.id.til_client_site);
        TextInputLayout visit_purpose = view.findViewById(R.id.til_visit_purpose);
        TextInputLayout others = view.findViewById(R.id.til_others);
        TextInputLayout client_exclusivity = view.findViewById(R.id.til_client_exclusivity);
        TextInputLayout marketing_material_display = view.findViewById(R.id.til_marketing_material_display);
        TextInputLayout sales_performance = view.findViewById(R.id.til_sales_performance);
        TextInputLayout stock_verification = view.findViewById(R.id.til_stock_verification);
        TextInputLayout remarks = view.findViewById(R.id.til_remarks);


        // Clearing first removes messages left from an earlier failed attempt on fields that are
        // now filled.
        client_name.setError(null);
        client_site.setError(null);
        visit_purpose.setError(null);
        client_exclusivity.setError(null);
        marketing_material_display.setError(null);
        sales_performance.setError(null);
        stock_verification.setError(null);

        boolean isValid = true;
        if (ec.getClientId().equals("") || ec.getClientId() == null) {
            isValid = false;
            client_name.setError("Can not be empty");
        }
        if (ec.getClient_site_id().equals("") || ec.getClient_site_id() == null) {
            isValid = false;
            client_site.setError("Can not be empty");
        }
        if (ec.getVisit_purpose_id().equals("") || ec.getVisit_purpose_id() == null) {
            isValid = false;
            visit_purpose.setError("Can not be empty");
        }
        return isValid;
    }

    //Get Existing Dealer Data Validated.!
    public boolean getExistingDealerDataValidation(View view, SubmitExistingClient ec) {
        TextInputLayout dealer_name = view.findViewById(R.id.til_dealer_name);
        TextInputLayout dealer_visit_purpose = view.findViewById(R.id.til_dealer_visit_purpose);
        TextInputLayout dealer_others = view.findViewById(R.id.til_dealer_others);
        TextInputLayout dealer_exclusivity = view.findViewById(R.id.til_dealer_exclusivity);
        TextInputLayout dealer_marketing_material_display = view.findViewById(R.id.til_dealer_marketing_material_display);
        TextInputLayout dealer_sales_performance = view.findViewById(R.id.til_dealer_sales_performance);
        TextInputLayout dealer_stock_verification = view.findViewById(R.id.til_dealer_stock_verification);
        TextInputLayout dealer_remarks = view.findViewById(R.id.til_dealer_remarks);


        dealer_name.setError(null);
        dealer_visit_purpose.setError(null);
        dealer_exclusivity.setError(null);
        dealer_marketing_material_display.setError(null);
        dealer_sales_performance.setError(null);
        dealer_stock_verification.setError(null);

        // Every check runs, so all six missing fields can show errors in one pass.
        boolean isValid = true;
        if (ec.getClientId().equals("") || ec.getClientId() == null) {
            isValid = false;
            dealer_name.setError("Can not be empty");
        }
        if (ec.getVisit_purpose_id().equals("") || ec.getVisit_purpose_id() == null) {
            isValid = false;
            dealer_visit_purpose.setError("Can not be empty");
        }
        if (ec.getClient_exclusivity_id().equals("") || ec.getClient_exclusivity_id() == null) {
            isValid = false;
            dealer_exclusivity.setError("Can not be empty");
        }
        if (ec.getSales_performance_id().equals("") || ec.getSales_performance_id() == null) {
            isValid = false;
            dealer_sales_performance.setError("Can not be empty");
        }
        if (ec.getStock_verification_id().equals("") || ec.getStock_verification_id() == null) {
            isValid = false;
            dealer_stock_verification.setError("Can not be empty");
        }
        if (ec.getMarketing_material_id().equals("") || ec.getMarketing_material_id() == null) {
            isValid = false;
            dealer_marketing_material_display.setError("Can not be empty");
        }
        return isValid;
    }

    /**
     * Call only after getExistingDataValidation has returned true; this method does not check the
     * data itself.
     */
    public void insertExistingData(SubmitExistingClient ec, String empId, String roleCode, String latitude, String longitude) {
        // Employee id, role code and coordinates are passed to the repository unchanged as strings.
        visitRepository.insertExistingVisitData(ec, empId, roleCode, latitude, longitude);
    }

    /**
     * Takes the same arguments as insertExistingData but writes through the repository's dealer
     * insert; call it after getExistingDealerDataValidation.
     */
    public void insertExistingDealer(SubmitExistingClient ec, String empId, String roleCode, String latitude, String longitude) {
        visitRepository.insertExistingVisitDataDealer(ec, empId, roleCode, latitude, longitude);
    }

    /**
     * pos indexes the list from the latest getVisitPurpose call.
     */
    public String getVisitPurposeId(int pos) {
        return visitPurpose.getValue().get(pos).getColumn_id();
    }

    /**
     * Reads the shared exclusivity list, so the result depends on whether client or dealer
     * exclusivity was loaded last.
     */
    public String getClientExclusivityId(int pos) {
        return clientExclusivity.getValue().get(pos).getColumn_id();
    }

    /**
     * pos indexes the list from the latest getSalesPerformance call.
     */
    public String getSalesPerformanceId(int pos) {
        return salesPerformance.getValue().get(pos).getColumn_id();
    }

    /**
     * pos indexes the list from the latest getStockVerificationNames call.
     */
    public String getStockVerificationId(int pos) {
        return stockVerification.getValue().get(pos).getColumn_id();
    }

    /**
     * pos indexes the list from the latest getMarketingMaterialNames call.
     */
    public String getMarketingMaterialId(int pos) {
        return marketing_material.getValue().get(pos).getColumn_id();
    }

    /**
     * Returns getSite_id rather than getColumn_id, from the sites of the latest getAssignedSite
     * call.
     */
    public String getClientSiteId(int pos) {
        return client_site.getValue().get(pos).getSite_id();
    }

    /**
     * Goes straight to the repository and keeps no cached state.
     */
    public String getPostCode(String id) {
        return visitRepository.getPostCode(id);
    }

    //Customer Category
    public List<String> getCustomerCategoryNames() {
        customer_category.setValue(visitRepository.getCustomerCategoryList());
        ArrayList<String> customerNamesWithoutDealer = new ArrayList<>();
        for (CustomerCategory customerCategory : customer_category.getValue()) {
            customerNamesWithoutDealer.add(customerCategory.getName());
        }
        return customerNamesWithoutDealer;
    }
    /**
     * Replaces the customer categories in the shared field, so positions from an earlier customer
     * list no longer map correctly after this call.
     */
    public List<String> getDealerCategoryNames() {
        customer_category.setValue(visitRepository.getDealerCategoryList());
        ArrayList<String> customerNamesWithDealer = new ArrayList<>();
        for (CustomerCategory customerCategory : customer_category.getValue()) {
            customerNamesWithDealer.add(customerCategory.getName());
        }
        return customerNamesWithDealer;
    }
    /**
     * pos must match the category list most recently loaded by either names method.
     */
    public String getCustomerCategoryID(int pos) {
        return customer_category.getValue().get(pos).getColumn_id();
    }


    //Financial Strength
    public List<String> getFinancialStrengthNames() {
        financial_strength.setValue(visitRepository.getFinancialStrengthList());
        ArrayList<String> financialNames = new ArrayList<>();
        for (FinancialStrength financialStrength : financial_strength.getValue()) {
            financialNames.add(financialStrength.getName());
        }
        return financialNames;
    }

    public String getFinancialStrengthID(int pos) {
        return financial_strength.getValue().get(pos).getColumn_id();
    }

    //Business Attitude
    public List<String> getBusinessAttitudeNames() {
        business_attitude.setValue(visitRepository.getBusinessAttitudeList());
        ArrayList<String> businessNames = new ArrayList<>();
        for (BusinessAttitude businessAttitude : business_attitude.getValue()) {
            businessNames.add(businessAttitude.getName());
        }
        return businessNames;
    }

    public String getBusinessAttitudeID(int pos) {
        return business_attitude.getValue().get(pos).getColumn_id();
    }

    //Ownership
    public List<String> getOwnershipNames() {
        ownership.setValue(visitRepository.getOwnershipList());
        ArrayList<String> ownershipNames = new ArrayList<>();
        for (Ownership ownershipType : ownership.getValue()) {
            ownershipNames.add(ownershipType.getName());
        }
        return ownershipNames;
    }

    public String getOwnershipID(int pos) {
        return ownership.getValue().get(pos).getColumn_id();
    }

    //Competitor Brand
    public List<String> getCompetitorBrandNames() {
        competitor_brand.setValue(visitRepository.getCompetitorBrandList());
        ArrayList<String> competitorBrandNames = new ArrayList<>();
        for (CompetitorBrand competitorBrand : competitor_brand.getValue()) {
            competitorBrandNames.add(competitorBrand.getName());
        }
        return competitorBrandNames;
    }

    /**
     * Competitors are kept in their own field, apart from brands, so getCompetitorID and
     * getCompetitorBrandID each map against their own list.
     */
    public List<String> getCompetitorNames() {
        competitor.setValue(visitRepository.getCompetitorList());
        ArrayList<String> competitorNames = new ArrayList<>();
        for (Competitor s : competitor.getValue()) {
            competitorNames.add(s.getName());
        }
        return competitorNames;
    }


    /**
     * pos indexes the list from the latest getCompetitorBrandNames call.
     */
    public String getCompetitorBrandID(int pos) {
        return competitor_brand.getValue().get(pos).getColumn_id();
    }

    /**
     * pos indexes the list from the latest getCompetitorNames call.
     */
    public String getCompetitorID(int pos) {
        return competitor.getValue().get(pos).getColumn_id();
    }


    public void insertNewData(View newClientView, NewVisit newVisit, int empId, String roleCode) {
        // empId and roleCode are passed unchanged to the repository. Run validData before calling.
        visitRepository.insertNewData(newVisit, empId, roleCode);
    }

    //Insert New Visit Dealer
    public void insertNewVisitDealer(View newClientView, NewVisit newVisit, int empId, String roleCode) {
        // Only newVisit, empId and roleCode reach the repository; run validData first, since
        // nothing is checked here.
        visitRepository.insertNewVisitDealer(newVisit, empId, roleCode);
    }

    /**
     * The names line up by index with geoRegions, which getGeoSelectedRegionId reads.
     */
    public List<String> getAllRegion() {
        geoRegions.setValue(visitRepository.getRegionList());
        ArrayList<String> geoRegionNames = new ArrayList<>();
        for (GeoRegion geoRegion : geoRegions.getValue()) {
            geoRegionNames.add(geoRegion.getName());
        }
        return geoRegionNames;
    }

    public ArrayList<String> getGeoDistrict(String regionId) {
        // regionId is expected to be a region id from getGeoSelectedRegionId.
        geoDistrict.setValue(visitRepository.getGeoDistrictList(regionId));
        ArrayList<String> geoDistrictNames = new ArrayList<>();
        for (GeoDistrict geoDistrict1 : geoDistrict.getValue()) {
            geoDistrictNames.add(geoDistrict1.getName());
        }
        return geoDistrictNames;
    }

    public ArrayList<String> getGeoUpazila(String geoDistrictId) {
        // geoDistrictId is expected to be a district id from getGeoSelectedDistrict.
        geoUpazila.setValue(visitRepository.getGeoUpazilaList(geoDistrictId));
        ArrayList<String> geoUpazilaNames = new ArrayList<>();
        for (GeoUpazila geoUpazila1 : geoUpazila.getValue()) {
            geoUpazilaNames.add(geoUpazila1.getName());
        }
        return geoUpazilaNames;
    }

    /**
     * The record is found by pos in the regions from the latest getAllRegion call.
     */
    public String getGeoSelectedRegionId(String name, int pos) {
        return geoRegions.getValue().get(pos).getColumn_id();
    }

    /**
     * pos indexes the geo districts from the latest getGeoDistrict call.
     */
    public String getGeoSelectedDistrict(String name, int pos) {
        return geoDistrict.getValue().get(pos).getColumn_id();
    }

    /**
     * Returns the column id of the upazila at pos, from the latest getGeoUpazila call.
     */
    public String getGeoSelectedThana(String name, int pos) {
        return geoUpazila.getValue().get(pos).getColumn_id();
    }

    /**
     * Returns the repository records directly and does not cache them, so callers take ids from
     * the records themselves.
     */
    public ArrayList<LeadStageType> getCustomerLeadStage() {
        return visitRepository.getCustomerLeadStage();
    }

    //Validate Other Visit
    public boolean validateOtherVisitData(View view, OtherVisit ov) {
        TextInputLayout til_visiting_site = view.findViewById(R.id.til_visiting_site);
        TextInputLayout til_owner_address = view.findViewById(R.id.til_owner_address);
        TextInputLayout til_division = view.findViewById(R.id.til_division);
        TextInputLayout til_district = view.findViewById(R.id.til_district);
        TextInputLayout til_thana = view.findViewById(R.id.til_thana);
        TextInputLayout till_postOffice = view.findViewById(R.id.till_postOffice);
        TextInputLayout til_remarks = view.findViewById(R.id.til_remarks);
        TextInputLayout til_reason = view.findViewById(R.id.til_reason);
        TextInputLayout til_visit_purpose = view.findViewById(R.id.til_visit_purpose);


        til_visiting_site.setError(null);
        til_owner_address.setError(null);
        til_remarks.setError(null);


        til_division.setError(null);
        til_district.setError(null);
        til_thana.setError(null);
        till_postOffice.setError(null);
        til_reason.setError(null);
        til_visit_purpose.setError(null);


        boolean isValid = true;
        if (ov.getVisiting_site().equals("")) {
            isValid = false;
            til_visiting_site.setError("Enter your visiting site");
        }
        // An empty division is flagged but does not block submission
        if (ov.getDivision_id().equals("")) {
            til_division.setError("Select Division");
        }
        if (ov.getDistrict_id().equals("")) {
            isValid = false;
            til_district.setError("Select District");
        }
        if (ov.getThana_id().equals("")) {
            isValid = false;
            til_thana.setError("Select Thana");
        }
        if (ov.getPost_office_id().equals("")) {
            isValid = false;
            till_postOffice.setError("Select Post Office");
        }
        if (ov.getAddress().equals("")) {
            isValid = false;
            til_owner_address.setError("Enter Address");
        }
        if (ov.getOther_visit_type_id().equals("")) {
            isValid = false;
            til_visit_purpose.setError("Please Select Visit Type");
        }
        // The reason error appears only when the visit type is also empty, so choosing a type
        // makes the reason optional. With no type and no reason, both til_visit_purpose and
        // til_reason show errors.
        if (ov.getOther_visit_type_id().equals("") && ov.getReason_of_visit().equals("")) {
            isValid = false;
            til_reason.setError("Please enter your reason");
        }
        return isValid;
    }

    //Insert Other Visit
    public void insertOtherVisitData(View newClientView, OtherVisit othervisit, int empId, String roleCode) {
        visitRepository.insertOtherVisit(newClientView, othervisit, empId, roleCode);
    }

    /**
     * pos indexes the list from the latest getOtherVisitPurpose call.
     */
    public String getOtherVisitPurposeId(int pos) {
        return otherVisitPurpose.getValue().get(pos).getColumn_id();
    }

}
