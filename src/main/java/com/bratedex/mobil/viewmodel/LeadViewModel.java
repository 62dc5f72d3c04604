/*
 * Supplies the lead entry screen with lookup lists and checks a lead before it is saved. Each
 * lookup method asks one of three repositories, all built on the application's content resolver,
 * for a list. It stores that list in its MutableLiveData field and then turns it into names or
 * finds one name by column id. The index-based ID getters read whatever list the matching lookup
 * stored last, so the lookup must run first, and a dropdown index only lines up while that list
 * has not been reloaded with different contents. Since LiveData.setValue is used, these methods
 * must be called on the main thread.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Models.Pojo.BusinessAttitude;
import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.ClientExclusivity;
import com.bratedex.mobil.Models.Pojo.Competitor;
import com.bratedex.mobil.Models.Pojo.CustomerCategory;
import com.bratedex.mobil.Models.Pojo.District;
import com.bratedex.mobil.Models.Pojo.Division;
import com.bratedex.mobil.Models.Pojo.FinancialStrength;
import com.bratedex.mobil.Models.Pojo.MarketingMaterial;
import com.bratedex.mobil.Models.Pojo.Ownership;
import com.bratedex.mobil.Models.Pojo.PostOffice;
import com.bratedex.mobil.Models.Pojo.SalesPerformance;
import com.bratedex.mobil.Models.Pojo.Site;
import com.bratedex.mobil.Models.Pojo.StockVerification;
import com.bratedex.mobil.Models.Pojo.Thana;
import com.bratedex.mobil.Models.Pojo.UnApprovedClientData;
import com.bratedex.mobil.Models.Pojo.VisitPurpose;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.bratedex.mobil.Repository.LeadRepository;
import com.bratedex.mobil.Repository.VisitRepository;
import com.bratedex.mobil.Utils.RegexConstants;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class LeadViewModel extends AndroidViewModel {

    /**
     * Each of these fields keeps the last list its lookup method loaded. They are private and only
     * read back with getValue in this class, so they act as shared state between a lookup and its
     * matching index getter rather than as observed streams.
     */
    private MutableLiveData<ArrayList<Division>> divisionArrayList;
    private MutableLiveData<ArrayList<District>> districtArrayList;
    private MutableLiveData<ArrayList<Thana>> thanaArrayList;
    private MutableLiveData<ArrayList<PostOffice>> postOfficeList;
    private MutableLiveData<ArrayList<ClientDetails>> clientDetails;
    private MutableLiveData<ArrayList<VisitPurpose>> visitPurpose;
    private MutableLiveData<ArrayList<ClientExclusivity>> clientExclusivity;
    private MutableLiveData<ArrayList<SalesPerformance>> salesPerformance;
    private MutableLiveData<ArrayList<StockVerification>> stockVerification;
    private MutableLiveData<ArrayList<MarketingMaterial>> marketing_material;
    private MutableLiveData<ArrayList<Site>> client_site;
    private MutableLiveData<ArrayList<CustomerCategory>> customer_category;
    private MutableLiveData<ArrayList<FinancialStrength>> financial_strength;
    private MutableLiveData<ArrayList<Ownership>> ownership;
    private MutableLiveData<ArrayList<BusinessAttitude>> business_attitude;
    private MutableLiveData<ArrayList<Competitor>> competitor_brand;
    private LeadRepository leadRepository;
    private VisitRepository visitRepository;
    private ComplainRepository complainRepository;
    private Application application;
    /**
     * Created at declaration, unlike the others, and shared by both unapproved-client methods, so
     * whichever of them ran last decides its contents.
     */
    private MutableLiveData<ArrayList<UnApprovedClientData>> unApprovedClientList = new MutableLiveData<>();

    /**
     * Every repository gets the same content resolver, so all lookups and the insert go through
     * the application's content providers.
     */
    public LeadViewModel(Application application) {
        super(application);
        divisionArrayList = new MutableLiveData<>();
        districtArrayList = new MutableLiveData<>();
        thanaArrayList = new MutableLiveData<>();
        postOfficeList = new MutableLiveData<>();
        clientDetails = new MutableLiveData<>();
        visitPurpose = new MutableLiveData<>();
        clientExclusivity = new MutableLiveData<>();
        salesPerformance = new MutableLiveData<>();
        stockVerification = new MutableLiveData<>();
        marketing_material = new MutableLiveData<>();
        client_site = new MutableLiveData<>();
        customer_category = new MutableLiveData<>();
        financial_strength = new MutableLiveData<>();
        ownership = new MutableLiveData<>();
        business_attitude = new MutableLiveData<>();
        competitor_brand = new MutableLiveData<>();
        this.application = application;
        leadRepository = new LeadRepository(application.getContentResolver());
        visitRepository = new VisitRepository(application.getContentResolver());
        complainRepository = new ComplainRepository(application.getContentResolver());
    }

    /**
     * Loads all unapproved clients, keeps them in unApprovedClientList and returns a new ArrayList
     * holding the same element objects. Adding to or removing from the returned list therefore
     * leaves the stored one unchanged. The repository must return a non-null list, because the
     * for-each loop reads it directly.
     */
    public ArrayList<UnApprovedClientData> getUnApprovedClient() {
        unApprovedClientList.setValue(leadRepository.getUnapprovedClientData());
        ArrayList<UnApprovedClientData> unApprovedClientArrayList = new ArrayList<>();
        for (UnApprovedClientData clientData : unApprovedClientList.getValue()) {
            unApprovedClientArrayList.add(clientData);
        }
        return unApprovedClientArrayList;
    }

    /**
     * Same copying as getUnApprovedClient, but for the rows the repository returns for one id.
     * This replaces whatever list getUnApprovedClient stored.
     */
    public ArrayList<UnApprovedClientData> getUnApprovedClientData(String id) {
        unApprovedClientList.setValue(leadRepository.getUnapprovedClientAllData(id));
        ArrayList<UnApprovedClientData> unApprovedClientArrayList = new ArrayList<>();
        for (UnApprovedClientData clientData : unApprovedClientList.getValue()) {
            unApprovedClientArrayList.add(clientData);
        }
        return unApprovedClientArrayList;
    }

    /**
     * Starts from a single space, not "", and overwrites it with each returned division's name.
     * The result is the last division's name, or " " when the repository returns none. The list
     * loaded here is also the one getSelectedDivisionId indexes into.
     */
    public String getDivisionName(String divisionId) {
        String divisionName = " ";
        divisionArrayList.setValue(leadRepository.getDivisionName(divisionId));
        for (Division division : divisionArrayList.getValue()) {
            divisionName = division.getName();
        }
        return divisionName;
    }
    /**
     * Names come back in the repository's order, so position i in the result matches element i of
     * the stored visitPurpose list.
     */
    public ArrayList<String> getVisitPurpose(){
        visitPurpose.setValue(visitRepository.getVisitPurpose());
        ArrayList<String> PurposeList = new ArrayList<>();
        for (VisitPurpose purpose : visitPurpose.getValue()){
            PurposeList.add(purpose.getName());
        }
        return PurposeList;
    }
    /**
     * Same pattern as getVisitPurpose, for sales performance entries.
     */
    public ArrayList<String> getSalesPerformance(){
        salesPerformance.setValue(visitRepository.getSalesPerformance());
        ArrayList<String> performanceArrayList = new ArrayList<>();
        for (SalesPerformance performance : salesPerformance.getValue()){
            performanceArrayList.add(performance.getName());
        }
        return performanceArrayList;
    }

    /**
     * Reloads the districts of divisionId and scans them all. With duplicate column ids the last
     * match wins, and an unmatched districtId gives "". Example: entries with ids "5" and "7" and
     * districtId "7" return the second entry's name. This call also sets the list
     * getSelectedDistrict uses.
     */
    public String getDistrictName(String divisionId, String districtId) {
        districtArrayList.setValue(visitRepository.getDistrictList(divisionId));
        String districtName = "";
        for (District district : districtArrayList.getValue()) {
            if (district.getColumn_id().equals(districtId))
                districtName = district.getName();
        }
        return districtName;
    }

    /**
     * Same scan as getDistrictName over the thanas of districtId. Its list feeds getSelectedThana.
     */
    public String getThanaName(String districtId, String thanaId) {
        thanaArrayList.setValue(visitRepository.getThanaList(districtId));
        String thanaName = "";
        for (Thana thana : thanaArrayList.getValue()) {
            if (thana.getColumn_id().equals(thanaId))
                thanaName = thana.getName();
        }
        return thanaName;
    }

    /**
     * divisionId is not read. The result is the column id at index in the list stored by the last
     * getDivisionName call. It throws if that list was never loaded (getValue is null) or if index
     * is outside it.
     */
    public String getSelectedDivisionId(String divisionId, int index) {
        return divisionArrayList.getValue().get(index).getColumn_id();
    }

    /**
     * districtId is not read. The index is resolved against the list from the most recent
     * getDistrictName call.
     */
    public String getSelectedDistrict(String districtId, int index) {
        return districtArrayList.getValue().get(index).getColumn_id();
    }

    /**
     * districtId is not read. The index is resolved against the list from the most recent
     * getThanaName call.
     */
    public String getSelectedThana(String districtId, int index) {
        return thanaArrayList.getValue().get(index).getColumn_id();
    }

    /**
     * Loads the post offices of thanaId and returns the name of the last one whose column id
     * equals postOfficeId, or "" when none matches. The list stays stored for
     * getSelectedPostOffice.
     */
    public String getPostOfficeName(String thanaId, String postOfficeId) {
        postOfficeList.setValue(visitRepository.getPostOfficeList(thanaId));
        String postOfficeName = "";
        for (PostOffice postOffice : postOfficeList.getValue()) {
            if (postOffice.getColumn_id().equals(postOfficeId))
                postOfficeName = postOffice.getName();
        }
        return postOfficeName;
    }

    /**
     * thanaId is not read. The index refers to the list from the most recent getPostOfficeName
     * call.
     */
    public String getSelectedPostOffice(String thanaId, int index) {
        return postOfficeList.getValue().get(index).getColumn_id();
    }

    /**
     * Returns true only when every check passes. Each check runs on its own, so all failing fields
     * show their messages together instead of stopping at the first failure. The activity's layout
     * must contain every looked-up id, and each getter used below must return non-null, since
     * equals or matches is called on it.
     */
    public boolean validData(Activity activity, UnApprovedClientData clientData) {
        boolean valid = true;
        TextInputLayout til_ownerName = activity.findViewById(R.id.til_owner_name);
        TextInputLayout til_ownerPhone = activity.findViewById(R.id.til_owner_phone);
        TextInputLayout til_ownerNid = activity.findViewById(R.id.til_owner_nid);
        TextInputLayout til_ownerAddress = activity.findViewById(R.id.til_owner_address);
        TextInputLayout til_ddDivision = activity.findViewById(R.id.til_division);
        TextInputLayout til_ddlDistrict = activity.findViewById(R.id.til_district);
        TextInputLayout til_ddlThana = activity.findViewById(R.id.til_thana);
        TextInputLayout til_ddlPostOffice = activity.findViewById(R.id.till_postOffice);
        TextInputLayout til_client_name = activity.findViewById(R.id.til_client_name);
        TextInputLayout til_customer_category = activity.findViewById(R.id.till_customer_category);
        TextInputLayout til_years_business = activity.findViewById(R.id.till_years_of_business);
        TextInputLayout til_financial_strength = activity.findViewById(R.id.till_financial_strength);
        TextInputLayout til_trade_concentration = activity.findViewById(R.id.till_trade_concentration);
        TextInputLayout til_business_attitude = activity.findViewById(R.id.til_business_attitude);
        TextInputLayout til_infra_Ownership = activity.findViewById(R.id.til_infrastructure_ownership);
        TextInputLayout til_ProjectLocation = activity.findViewById(R.id.til_projectLocation);
        TextInputLayout til_remarks = activity.findViewById(R.id.til_remarks);
        TextInputLayout til_firstCompetitorBrand = activity.findViewById(R.id.til_first_competitor);
        TextInputLayout til_2ndComptetitorBrand = activity.findViewById(R.id.til_second_competitor);

        // Earlier messages are cleared first, so a field corrected since the last attempt no
        // longer shows its old error.
        til_ownerName.setError(null);
        til_ownerPhone.setError(null);
        til_ddDivision.setError(null);
        til_ddlDistrict.setError(null);
        til_ddlThana.setError(null);
        til_ddlPostOffice.setError(null);
        til_client_name.setError(null);
        til_customer_category.setError(null);
        til_financial_strength.setError(null);
        til_firstCompetitorBrand.setError(null);
        til_2ndComptetitorBrand.setError(null);
        til_business_attitude.setError(null);
        til_infra_Ownership.setError(null);
        til_years_business.setError(null);

        // Only an exactly empty string fails, so a value made of spaces passes this check.
        if (clientData.getOwner_name().equals("")) {
            valid = false;
            til_ownerName.setError("Can not be empty");
        }
        // String.matches must match the whole phone string against RegexConstants.phoneValidation,
        // not just a part of it.
        if (!clientData.getOwner_phone().matches(RegexConstants.phoneValidation)) {
            til_ownerPhone.setError("Phone number is not valid");
            valid = false;
        }
        if (clientData.getDivisionId().equals("")) {
            valid = false;
            til_ddDivision.setError("Select Division");
        }
        if (clientData.getDistrictId().equals("")) {
            valid = false;
            til_ddlDistrict.setError("Select District");
        }
        if (clientData.getThanaId().equals("")) {
            valid = false;
            til_ddlThana.setError("Select Thana");
        }
        if (clientData.getPostOfficeId().equals("")) {
            valid = false;
            til_ddlPostOffice.setError("Select Post Office");
        }
        if (clientData.getClient_name_id().equals("")) {
            valid = false;
            til_client_name.setError("Select Client Name");
        }
        if (clientData.getCustomer_category_id().equals("")){
            valid = false;
            til_customer_category.setError("Select Customer Category");
        }
        if (clientData.getFirst_competitor_id().equals("")){
            valid = false;
            til_firstCompetitorBrand.setError("Select First Competitor");
        }
        if (clientData.getSecond_competitor_id().equals("")){
            valid = false;
            til_2ndComptetitorBrand.setError("Select Second Competitor");
        }
        if (clientData.getYears_of_business().equals("")){
            valid = false;
            til_years_business.setError("Please Select Year of Business");
        }
        if (clientData.getFinancial_strength_id().equals("")) {
            valid = false;
            til_financial_strength.setError("Select Financial Strength");
        }
        if (clientData.getBusiness_attitude_id().equals("")) {
            valid = false;
            til_business_attitude.setError("Select Business Attitude");
        }
        if (clientData.getInfrustructure_ownership_id().equals("")) {
            valid = false;
            til_infra_Ownership.setError("Select Infrastructure Ownership");
        }
        return valid;
    }

    /**
     * Returns the stored list itself, not a copy, so the caller and getClientId share the same
     * positions until the next call reloads it.
     */
    public ArrayList<ClientDetails> getAllClientNames() {
        clientDetails.setValue(this.complainRepository.getClientDetails());
        return clientDetails.getValue();
    }

    /**
     * index must come from the list returned by the last getAllClientNames call.
     */
    public String getClientId(int index) {
        return clientDetails.getValue().get(index).getColumn_id();
    }

    /**
     * Names are kept in repository order. The full objects stay in clientExclusivity.
     */
    public ArrayList<String> getClientExclusivityNames() {
        clientExclusivity.setValue(visitRepository.getClientExclusivityList());
        ArrayList<String> exclusivityNameList = new ArrayList<>();
        for (ClientExclusivity exclusivity : clientExclusivity.getValue()) {
            exclusivityNameList.add(exclusivity.getName());
        }
        return exclusivityNameList;
    }

    /**
     * Same name-extraction pattern, for stock verification entries.
     */
    public ArrayList<String> getStockVerificationNames() {
        stockVerification.setValue(visitRepository.getStockVerificationList());
        ArrayList<String> stockVerificationNameList = new ArrayList<>();
        for (StockVerification verification : stockVerification.getValue()) {
            stockVerificationNameList.add(verification.getName());
        }
        return stockVerificationNameList;
    }

    /**
     * Same name-extraction pattern, for marketing materials.
     */
    public ArrayList<String> getMarketingMaterialNames() {
        marketing_material.setValue(visitRepository.getMarketingMaterialList());
        ArrayList<String> marketingMaterialNameList = new ArrayList<>();
        for (MarketingMaterial material : marketing_material.getValue()) {
            marketingMaterialNameList.add(material.getName());
        }
        return marketingMaterialNameList;
    }

    /**
     * Returns the site names of the given client, in the order of the site list stored in
     * client_site.
     */
    public ArrayList<String> getAssignedSite(String ClientId) {
        client_site.setValue(visitRepository.getSiteList(ClientId));
        ArrayList<String> clientSiteList = new ArrayList<>();
        for (Site site : client_site.getValue()) {
            clientSiteList.add(site.getSite_name());
        }
        return clientSiteList;
    }

    /**
     * Passes the lookup straight to the visit repository and stores nothing here.
     */
    public String getPostCode(String posOfficeId) {

        return visitRepository.getPostCode(posOfficeId);
    }

    /**
     * Reloads every customer category and returns the name of the last one whose column id equals
     * id, or "" when none matches. The list stays stored for getCustomerCategoryID.
     */
    public String getCustomerCategoryName(String id) {
        customer_category.setValue(visitRepository.getCustomerCategoryList());
        String categoryName = "";
        for (CustomerCategory category : customer_category.getValue()) {
            if (category.getColumn_id().equals(id))
                categoryName = category.getName();
        }
        return categoryName;
    }

    /**
     * Resolves index against the category list from the most recent getCustomerCategoryName call.
     */
    public String getCustomerCategoryID(int index) {
        return customer_category.getValue().get(index).getColumn_id();
    }

    /**
     * Same last-match scan as getCustomerCategoryName, over financial strengths. It feeds
     * getFinancialStrengthID.
     */
    public String getFinancialStrengthNames(String id) {
        financial_strength.setValue(visitRepository.getFinancialStrengthList());
        String strengthName = "";
        for (FinancialStrength strength : financial_strength.getValue()) {
            if (strength.getColumn_id().equals(id))
                strengthName = strength.getName();
        }
        return strengthName;
    }

    public String getFinancialStrengthID(int index) {
        return financial_strength.getValue().get(index).getColumn_id();
    }

    /**
     * Same last-match scan, over business attitudes. It feeds getBusinessAttitudeID.
     */
    public String getBusinessAttitudeNames(String id) {
        business_attitude.setValue(visitRepository.getBusinessAttitudeList());
        String attitudeName = "";
        for (BusinessAttitude attitude : business_attitude.getValue()) {
            if (attitude.getColumn_id().equals(id))
                attitudeName = attitude.getName();
        }
        return attitudeName;
    }

    public String getBusinessAttitudeID(int index) {
        return business_attitude.getValue().get(index).getColumn_id();
    }

    /**
     * Uses this.ownership because the loop variable has the same name as the field.
     */
    public String getOwnershipNames(String id) {
        this.ownership.setValue(visitRepository.getOwnershipList());
        String ownershipName = "";
        for (Ownership ownership : this.ownership.getValue()) {
            if (ownership.getColumn_id().equals(id))
                ownershipName = ownership.getName();
        }
        return ownershipName;
    }

    public String getOwnershipID(int index) {
        return ownership.getValue().get(index).getColumn_id();
    }

    /**
     * Same last-match scan, over competitor brands. Both competitor dropdowns resolve through
     * getCompetitorBrandID against this one stored list.
     */
    public String getCompetitorNames(String id) {
        competitor_brand.setValue(visitRepository.getCompetitorList());
        String competitorName = "";
        for (Competitor competitor : competitor_brand.getValue()) {
            if (competitor.getColumn_id().equals(id))
                competitorName = competitor.getName();
        }
        return competitorName;
    }

    public String getCompetitorBrandID(int index) {
        return competitor_brand.getValue().get(index).getColumn_id();
    }

    /**
     * Saving is delegated as is, and the checks in validData are not repeated here.
     */
    public void insertNewData(UnApprovedClientData clientData, int empId, String roleCode) {
        leadRepository.insertNewData(clientData, empId, roleCode);
    }
}
