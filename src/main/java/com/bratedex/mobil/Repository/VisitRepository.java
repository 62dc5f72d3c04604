/*
 * Reads lookup lists from content provider tables and writes visit records into submission tables,
 * all through the one ContentResolver given to the constructor. Each read runs a query with a
 * fixed projection, walks the cursor from the first row to the last, builds one model per row from
 * the columns by position, closes the cursor and returns the list. That list is empty when the
 * query returns no rows or a null cursor. Some reads take a parent id and filter on it, so callers
 * chain them: division to district to thana to post office, and region to geo district to geo
 * upazila. Each insert copies a model's getters into ContentValues, sets is_synced to 0 and
 * inserts one row.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.bratedex.mobil.Models.Pojo.BusinessAttitude;
import com.bratedex.mobil.Models.Pojo.ClientExclusivity;
import com.bratedex.mobil.Models.Pojo.Competitor;
import com.bratedex.mobil.Models.Pojo.CompetitorBrand;
import com.bratedex.mobil.Models.Pojo.CustomerCategory;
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
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;

public class VisitRepository {
    /**
     * The only field. Every query and insert goes through it, and nothing is cached, so each call
     * sees the provider's rows as they are at that moment.
     */
    private ContentResolver contentResolver;

    /**
     * The resolver is stored as given with no check. A null resolver only fails later, with a
     * NullPointerException on the first query or insert.
     */
    public VisitRepository(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Returns every division as Division(id, name). The sort order is null, so rows come back in
     * whatever order the provider uses by default.
     */
    public ArrayList<Division> getDivisionList(){
        ArrayList<Division> divisions = new ArrayList<>();
        // Cursor columns are read by index, so this array's order decides which value lands in
        // each constructor argument. Swapping the two names would put names into ids.
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.tbldDivision.CONTENT_URI, Projection,
                null, null, null );
        // moveToFirst returns false when there are no rows, so the do-while body never runs on an
        // empty result. When it returns true the cursor already sits on row one. With three rows
        // the body runs three times and stops when moveToNext returns false.
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                Division division = new Division(cursor.getString(0), cursor.getString(1));
                divisions.add(division);
            }
            while(cursor.moveToNext());
        }
        // The close sits outside the row check so the cursor is released whether or not it had
        // rows. A null cursor skips both the loop and the close, and the method returns an empty
        // list.
        if (cursor != null)
            cursor.close();
        return divisions;
    }

    /**
     * Same read pattern as getDivisionList, over the visit purpose table, producing
     * VisitPurpose(id, name) per row.
     */
    public ArrayList<VisitPurpose> getVisitPurpose(){
        ArrayList<VisitPurpose> visitPurposes = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.tbldVisitPurpose.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                VisitPurpose visitPurpose = new VisitPurpose(cursor.getString(0), cursor.getString(1));
                visitPurposes.add(visitPurpose);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return visitPurposes;
    }

    /**
     * Same pattern over the sales performance table, producing SalesPerformance(id, name).
     */
    public ArrayList<SalesPerformance> getSalesPerformance(){
        ArrayList<SalesPerformance> salesPerformances = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.tbldSalesPerformance.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                SalesPerformance salesPerformance = new SalesPerformance(cursor.getString(0), cursor.getString(1));
                salesPerformances.add(salesPerformance);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return salesPerformances;
    }

    /**
     * Returns only the districts of one division. The id is pasted straight into the selection
     * text with no selection arguments. For example, divisionID "3" gives the clause "division_id
     * = 3".
     */
    public ArrayList<District> getDistrictList(String divisionID){
        ArrayList<District> districts = new ArrayList<>();
        String[] projection = {"column_id", "division_id", "name"};
        String whereClause = "division_id = " + divisionID;
        Cursor cursor = contentResolver.query(DataContract.tbldDistrict.CONTENT_URI, projection, whereClause, null, null);
        if(cursor!=null && cursor.moveToFirst()){
            do {
                // The projection puts the parent division id between the id and the name. District
                // therefore receives (id, division id, name) in that order.
                District district = new District(cursor.getString(0), cursor.getString(1), cursor.getString(2));
                districts.add(district);
            }while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return districts;
    }

    /**
     * Second step of the address chain: thanas whose district_id equals the given district id.
     * Rows are mapped to Thana(id, district id, name).
     */
    public ArrayList<Thana> getThanaList(String districtID){
        ArrayList<Thana> thanas = new ArrayList<>();
        String[] projection = {"column_id", "district_id", "name"};
        String whereClause = "district_id = " + districtID;
        Cursor cursor = contentResolver.query(DataContract.tbldThana.CONTENT_URI,
                projection, whereClause, null, null);
        if(cursor!=null && cursor.moveToFirst()){
            do {
                Thana thana = new Thana(cursor.getString(0), cursor.getString(1),  cursor.getString(2));
                thanas.add(thana);
            }while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return thanas;
    }

    /**
     * Third step of the address chain. The thana id picked by the caller is matched against the
     * upazila_id column, and each row also carries its zip_code. PostOffice gets (id, upazila id,
     * name, zip code).
     */
    public ArrayList<PostOffice> getPostOfficeList(String thanaId){
        ArrayList<PostOffice> postOffices = new ArrayList<>();
        String[] projection = {"column_id", "upazila_id", "name", "zip_code"};
        String whereClause = "upazila_id = " + thanaId;
        Cursor cursor = contentResolver.query(DataContract.tbldPostOffice.CONTENT_URI,
                projection, whereClause, null, null);
        if(cursor!=null && cursor.moveToFirst()){
            do {
                PostOffice postOffice = new PostOffice(cursor.getString(0), cursor.getString(1),  cursor.getString(2), cursor.getString(3));
                postOffices.add(postOffice);
            }while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return postOffices;
    }

    /**
     * Reads the client exclusivity options as ClientExclusivity(id, name).
     */
    public ArrayList<ClientExclusivity> getClientExclusivityList(){
        ArrayList<ClientExclusivity> clientExclusivities = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.ExclusivityEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                ClientExclusivity clientExclusivity = new ClientExclusivity(cursor.getString(0), cursor.getString(1));
                clientExclusivities.add(clientExclusivity);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return clientExclusivities;
    }

    /**
     * Reads a different table from getClientExclusivityList but reuses the ClientExclusivity
     * model. The two lists share the same id-and-name shape.
     */
    public ArrayList<ClientExclusivity> getDealerExclusivityList(){
        ArrayList<ClientExclusivity> clientExclusivities = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.DealerExclusivityEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                ClientExclusivity clientExclusivity = new ClientExclusivity(cursor.getString(0), cursor.getString(1));
                clientExclusivities.add(clientExclusivity);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return clientExclusivities;
    }

    /**
     * Reads the stock verification options as StockVerification(id, name).
     */
    public ArrayList<StockVerification> getStockVerificationList(){
        ArrayList<StockVerification> stockVerifications = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.StockVerificationEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                StockVerification stockVerification = new StockVerification(cursor.getString(0), cursor.getString(1));
                stockVerifications.add(stockVerification);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return stockVerifications;
    }

    /**
     * Reads the marketing material options as MarketingMaterial(id, name).
     */
    public ArrayList<MarketingMaterial> getMarketingMaterialList(){
        ArrayList<MarketingMaterial> marketingMaterials = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        // The extra trailing null is the CancellationSignal argument of the six-parameter query
        // overload. With no signal the query cannot be cancelled and behaves like the
        // five-argument form.
        Cursor cursor = contentResolver.query(DataContract.MarketingMaterialDisplayEntry.CONTENT_URI, Projection,
                null, null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                MarketingMaterial marketingMaterial = new MarketingMaterial(cursor.getString(0), cursor.getString(1));
                marketingMaterials.add(marketingMaterial);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return marketingMaterials;
    }

    /**
     * Returns the sites of one client, filtered on client_id in the same concatenated way as the
     * other parent-id reads. Each site keeps its coordinates as strings.
     */
    public ArrayList<Site> getSiteList(String clientid){
        ArrayList<Site> siteList = new ArrayList<>();
        String[] projection = {"site_id",
                "site_name", "site_address",

        "lat", "lon", "client_id"};
        String whereClause = "client_id = " + clientid;
        Cursor cursor = contentResolver.query(DataContract.SiteEntry.CONTENT_URI,
                projection, whereClause, null, null);
        if(cursor!=null && cursor.moveToFirst()){
            do {
                // The arguments follow the projection: site id, name, address, lat, lon, client
                // id. Site's constructor must take them in this order.
                Site site = new Site(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getString(5));
                siteList.add(site);
            }while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return siteList;
    }

    /**
     * Stores one visit to an existing client. Coordinates come from the caller's arguments rather
     * than the model, and the visit is tied to both a client and one of its sites.
     */
    public void insertExistingVisitData(SubmitExistingClient submitExistingVisit, String empId, String roleCode, String latitude, String longitude){
        ContentValues values = new ContentValues();
        values.put("column_id", submitExistingVisit.getColumn_id());
        values.put("emp_id", empId);
        values.put("role_code", roleCode);
        values.put("lat", latitude);
        values.put("lon", longitude);
        // visit_type 1 marks an existing-client visit. insertNewData writes 2 into the same column
        // name for new-client visits.
        values.put("visit_type", 1);
        values.put("client_id", submitExistingVisit.getClientId());
        values.put("site_id", submitExistingVisit.getClient_site_id());
        values.put("visit_purpose_id", submitExistingVisit.getVisit_purpose_id());
        values.put("others", submitExistingVisit.getOthers());
        values.put("client_exclusivity_id", submitExistingVisit.getClient_exclusivity_id());
        values.put("sales_performance_id", submitExistingVisit.getSales_performance_id());
        values.put("stock_verification_id", submitExistingVisit.getStock_verification_id());
        values.put("marketing_material_id", submitExistingVisit.getMarketing_material_id());
        values.put("remarks", submitExistingVisit.getRemarks());
        // Every insert starts with is_synced 0, so a fresh row is marked as not yet synced.
        values.put("is_synced", 0);
        // Serialises the whole model with Gson under the tag insertedData. This runs before the
        // insert, so the log line appears even when the insert does nothing.
        Log.e("insertedData", new Gson().toJson(submitExistingVisit));
        // The Uri returned by insert is discarded. Callers get no sign of whether the row was
        // written.
        contentResolver.insert(DataContract.SubmitExistingVisitEntry.CONTENT_URI, values);

    }

    /**
     * Dealer form of insertExistingVisitData, fed by the same SubmitExistingClient model. The
     * client id goes into dealer_id and the client exclusivity id into dealer_exclusivity_id. No
     * visit_type or site_id is written, and the row goes to the dealer visit table.
     */
    public void insertExistingVisitDataDealer(SubmitExistingClient submitExistingVisit, String empId, String roleCode, String latitude, String longitude){
        ContentValues values = new ContentValues();
        values.put("column_id", submitExistingVisit.getColumn_id());
        values.put("emp_id", empId);
        values.put("role_code", roleCode);
        values.put("lat", latitude);
        values.put("lon", longitude);
        values.put("dealer_id", submitExistingVisit.getClientId());
        values.put("visit_purpose_id", submitExistingVisit.getVisit_purpose_id());
        values.put("others", submitExistingVisit.getOthers());
        values.put("dealer_exclusivity_id", submitExistingVisit.getClient_exclusivity_id());
        values.put("sales_performance_id", submitExistingVisit.getSales_performance_id());
        values.put("stock_verification_id", submitExistingVisit.getStock_verification_id());
        values.put("marketing_material_id", submitExistingVisit.getMarketing_material_id());
        values.put("remarks", submitExistingVisit.getRemarks());
        values.put("is_synced", 0);
        Log.e("insertedData", new Gson().toJson(submitExistingVisit));
        contentResolver.insert(DataContract.SubmitExistingVisitDealerEntry.CONTENT_URI, values);

    }

    /**
     * Looks up the zip code of one post office by its column_id. It returns the empty string when
     * no row matches or the cursor is null.
     */
    public String getPostCode(String postOfficeId){
        String[] Projection = {"zip_code"};
        String whereClause = "column_id = " + postOfficeId;
        Cursor cursor = contentResolver.query(DataContract.tbldPostOffice.CONTENT_URI, Projection,
                whereClause, null, null );
        // The empty string is the default result when the loop never runs.
        String postCode = "";
        if(cursor!=null && cursor.moveToFirst())
        {
            // Each pass overwrites postCode, so if several rows matched, the last one's value
            // wins. Two rows with zip codes A and B would return B.
            do
            {

                postCode = cursor.getString(0);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return postCode;

    }

    /**
     * Reads the customer categories as CustomerCategory(id, name).
     */
    public ArrayList<CustomerCategory> getCustomerCategoryList(){
        ArrayList<CustomerCategory> customerCategories = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.CustomerCategoryEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                CustomerCategory customerCategory = new CustomerCategory(cursor.getString(0), cursor.getString(1));
                customerCategories.add(customerCategory);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return customerCategories;
    }

    /**
     * Reads the dealer category table into the same CustomerCategory model as
     * getCustomerCategoryList. insertNewVisitDealer writes the chosen id into dealer_category_id.
     */
    public ArrayList<CustomerCategory> getDealerCategoryList(){
        ArrayList<CustomerCategory> customerCategories = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.DealerCategory.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                CustomerCategory customerCategory = new CustomerCategory(cursor.getString(0), cursor.getString(1));
                customerCategories.add(customerCategory);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return customerCategories;
    }

    /**
     * Reads the financial strength options as FinancialStrength(id, name).
     */
    public ArrayList<FinancialStrength> getFinancialStrengthList(){
        ArrayList<FinancialStrength> financialStrengths = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.FinancialStrengthEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                FinancialStrength financialStrength = new FinancialStrength(cursor.getString(0), cursor.getString(1));
                financialStrengths.add(financialStrength);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return financialStrengths;
    }

    /**
     * Reads the business attitude options as BusinessAttitude(id, name).
     */
    public ArrayList<BusinessAttitude> getBusinessAttitudeList(){
        ArrayList<BusinessAttitude> businessAttitudes = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.BusinessAttitudeEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                BusinessAttitude businessAttitude = new BusinessAttitude(cursor.getString(0), cursor.getString(1));
                businessAttitudes.add(businessAttitude);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return businessAttitudes;
    }

    /**
     * Reads the infrastructure ownership table into Ownership(id, name). Both new-visit inserts
     * store the chosen id as infrastructure_ownership_id.
     */
    public ArrayList<Ownership> getOwnershipList(){
        ArrayList<Ownership> ownerships = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.InfrastructureOwnership.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                Ownership ownership   = new Ownership(cursor.getString(0), cursor.getString(1));
                ownerships.add(ownership);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return ownerships;
    }

    /**
     * Reads every competitor brand with six columns. CompetitorBrand gets id, brand id, name,
     * code, competitor company id and token in projection order.
     */
    public ArrayList<CompetitorBrand> getCompetitorBrandList(){
        ArrayList<CompetitorBrand> competitorBrands = new ArrayList<>();
        String[] Projection = {"column_id", "brand_id",
                "name",
                "code",
        "competitor_company_id",
        "token"};
        Cursor cursor = contentResolver.query(DataContract.CompetitorBrandEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                CompetitorBrand competitorBrand = new CompetitorBrand(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5));
                competitorBrands.add(competitorBrand);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return competitorBrands;
    }

    /**
     * Reads the same competitor brand table as getCompetitorBrandList but leaves out
     * competitor_company_id. Token therefore moves to index 4, and each Competitor gets (id, brand
     * id, name, code, token).
     */
    public ArrayList<Competitor> getCompetitorList(){
        ArrayList<Competitor> competitorsList = new ArrayList<>();
        String[] Projection = {"column_id", "brand_id",
                "name",
                "code",
                "token"};
        Cursor cursor = contentResolver.query(DataContract.CompetitorBrandEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                Competitor competitor = new Competitor(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3),
                        cursor.getString(4));
                competitorsList.add(competitor);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return competitorsList;
    }

    /**
     * Stores a visit to a new client. Unlike the existing-visit inserts, it takes coordinates from
     * the model and records owner details, address ids, geo ids, competitors and an image.
     */
    public void insertNewData(NewVisit submitNewVisit, int empId, String roleCode){
        ContentValues values = new ContentValues();
        values.put("column_id", submitNewVisit.getColumn_id());
        // The int empId is stored as text so emp_id holds the same type as the String empId
        // used by the existing-visit inserts.
        values.put("emp_id", String.valueOf(empId));
        values.put("role_code", roleCode);
        values.put("lat", submitNewVisit.getLatitude());
        values.put("lon", submitNewVisit.getLongitude());
        // visit_type 2 marks a new-client visit, as opposed to 1 in insertExistingVisitData.
        values.put("visit_type",2);
        values.put("client_name", submitNewVisit.getClient_name_id());
        values.put("address", submitNewVisit.getOwner_address());
        values.put("owner_name", submitNewVisit.getOwner_name());
        values.put("owner_phone", submitNewVisit.getOwner_phone());
        values.put("owner_nid", submitNewVisit.getOwner_nid());
        values.put("bin", submitNewVisit.getBin());
        // These ids match what the address chain returns: getDivisionList, getDistrictList,
        // getThanaList and getPostOfficeList.
        values.put("division_id", submitNewVisit.getDivisionId());
        values.put("district_id", submitNewVisit.getDistrictId());
        values.put("thana_id", submitNewVisit.getThanaId());
        values.put("post_office_id", submitNewVisit.getPostOfficeId());
        // getPostCode returns this kind of value for a given post office id.
        values.put("post_code", submitNewVisit.getZipCode());
        values.put("customer_category_id", submitNewVisit.getCustomer_category_id());
        // These ids match what getRegionList, getGeoDistrictList and getGeoUpazilaList return.
        values.put("geo_region_id", submitNewVisit.getGeo_region_id());
        values.put("geo_district_id", submitNewVisit.getGeo_district_id());
        values.put("geo_upazila_id", submitNewVisit.getGeo_upazila_id());
        // Competitor ids correspond to the column_id values that getCompetitorList and
        // getCompetitorBrandList return.
        values.put("first_competitor_id", submitNewVisit.getFirst_competitor_id());
        values.put("second_competitor_id", submitNewVisit.getSecond_competitor_id());
        values.put("years_of_business", submitNewVisit.getYears_of_business());
        values.put("financial_strength_id", submitNewVisit.getFinancial_strength_id());
        values.put("other_competitor", submitNewVisit.getTrade_concentration_id());
        values.put("business_attitude_id", submitNewVisit.getBusiness_attitude_id());
        values.put("infrastructure_ownership_id", submitNewVisit.getInfrustructure_ownership_id());
        values.put(" project_location", submitNewVisit.getProject_location());
        values.put("remarks", submitNewVisit.getRemarks());
        // The image goes in with the other columns of the same row, in whatever form getImage
        // returns.
        values.put("image", submitNewVisit.getImage());
        values.put("is_synced", 0);
        Log.e("insertedData", new Gson().toJson(submitNewVisit));
        contentResolver.insert(DataContract.SubmitNewVisitEntry.CONTENT_URI, values);
    }

    /**
     * Dealer form of insertNewData using the same NewVisit model. The name goes into dealer_name
     * and the category into dealer_category_id. The trade concentration value is stored under
     * trade_concentration. It writes no visit_type and no geo region, district or upazila ids.
     */
    public void insertNewVisitDealer(NewVisit submitNewVisit, int empId, String roleCode){
        ContentValues values = new ContentValues();
        values.put("column_id", submitNewVisit.getColumn_id());
        // The int employee id is stored as text, matching insertNewData.
        values.put("emp_id", String.valueOf(empId));
        values.put("role_code", roleCode);
        values.put("lat", submitNewVisit.getLatitude());
        values.put("lon", submitNewVisit.getLongitude());
        values.put("dealer_name", submitNewVisit.getClient_name_id());
        values.put("address", submitNewVisit.getOwner_address());
        values.put("owner_name", submitNewVisit.getOwner_name());
        values.put("owner_phone", submitNewVisit.getOwner_phone());
        values.put("owner_nid", submitNewVisit.getOwner_nid());
        values.put("bin", submitNewVisit.getBin());
        values.put("division_id", submitNewVisit.getDivisionId());
        values.put("district_id", submitNewVisit.getDistrictId());
        values.put("thana_id", submitNewVisit.getThanaId());
        values.put("post_office_id", submitNewVisit.getPostOfficeId());
        values.put("post_code", submitNewVisit.getZipCode());
        values.put("dealer_category_id", submitNewVisit.getCustomer_category_id());
        values.put("first_competitor_id", submitNewVisit.getFirst_competitor_id());
        values.put("second_competitor_id", submitNewVisit.getSecond_competitor_id());
        values.put("years_of_business", submitNewVisit.getYears_of_business());
        values.put("financial_strength_id", submitNewVisit.getFinancial_strength_id());
        values.put("trade_concentration", submitNewVisit.getTrade_concentration_id());
        values.put("business_attitude_id", submitNewVisit.getBusiness_attitude_id());
        values.put("infrastructure_ownership_id", submitNewVisit.getInfrustructure_ownership_id());
        values.put(" project_location", submitNewVisit.getProject_location());
        values.put("remarks", submitNewVisit.getRemarks());
        values.put("image", submitNewVisit.getImage());
        values.put("is_synced", 0);
        Log.e("insertedData", new Gson().toJson(submitNewVisit));
        contentResolver.insert(DataContract.SubmitNewVisitDealerEntry.CONTENT_URI, values);
    }

    /**
     * Reads all geo regions as GeoRegion(id, name). This is the first step of the region chain
     * that getGeoDistrictList continues.
     */
    public ArrayList<GeoRegion> getRegionList(){
        ArrayList<GeoRegion> regions = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.GeoRegionEntry.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                GeoRegion geoRegion = new GeoRegion(cursor.getString(0), cursor.getString(1));
                regions.add(geoRegion);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return regions;
    }

    /**
     * Returns the geo districts of one region, with the region id pasted into the clause. For
     * example, regionID "2" gives "region_id = 2".
     */
    public ArrayList<GeoDistrict> getGeoDistrictList(String regionID){
        ArrayList<GeoDistrict> geoDistrictList = new ArrayList<>();
        // This projection puts the parent id last, unlike getDistrictList. GeoDistrict therefore
        // gets (id, name, region id).
        String[] projection = {"column_id",
                "name", "region_id"};
        String whereClause = "region_id = " + regionID;
        Cursor cursor = contentResolver.query(DataContract.GeoDistrictEntry.CONTENT_URI,
                projection, whereClause, null, null);
        if(cursor!=null && cursor.moveToFirst()){
            do {
                GeoDistrict geoDistrict = new GeoDistrict(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2));
                geoDistrictList.add(geoDistrict);
            }while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return geoDistrictList;
    }

    /**
     * Last step of the region chain: geo upazilas whose district_id matches the given geo district
     * id. Each becomes GeoUpazila(id, name, district id).
     */
    public ArrayList<GeoUpazila> getGeoUpazilaList(String geoDistrictID){
        ArrayList<GeoUpazila> geoUpazilaList = new ArrayList<>();
        String[] projection = {"column_id",
                "name", "district_id"};
        String whereClause = "district_id = " + geoDistrictID;
        Cursor cursor = contentResolver.query(DataContract.GeoUpazilaEntry.CONTENT_URI,
                projection, whereClause, null, null);
        if(cursor!=null && cursor.moveToFirst()){
            do {
                GeoUpazila geoUpazila = new GeoUpazila(cursor.getString(0), cursor.getString(1),
                        cursor.getString(2));
                geoUpazilaList.add(geoUpazila);
            }while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return geoUpazilaList;
    }

    /**
     * Reads the lead stage types as LeadStageType(id, name).
     */
    public ArrayList<LeadStageType> getCustomerLeadStage(){
        ArrayList<LeadStageType> leadStageTypeArrayList = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        // Unlike the other lookups, this one asks for ascending column_id order, so the list order
        // does not depend on the provider's default.
        String sortOrder = "column_id ASC";
        Cursor cursor = contentResolver.query(DataContract.TBL_LEAD_STAGE_TYPE.CONTENT_URI, Projection,
                null, null, sortOrder );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                LeadStageType leadStageType = new LeadStageType(cursor.getString(0), cursor.getString(1));
                leadStageTypeArrayList.add(leadStageType);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return leadStageTypeArrayList;
    }

    /**
     * Stores a visit that is not tied to a client or dealer. It records where the visit happened,
     * the reason, the other-visit type id and an image, with coordinates taken from the model.
     */
    public void insertOtherVisit(View view, OtherVisit otherVisit, int empId, String roleCode) {
        ContentValues values = new ContentValues();
        values.put("column_id", otherVisit.getColumn_id());
        // Converted to text the same way as in the new-visit inserts.
        values.put("emp_id", String.valueOf(empId));
        values.put("role_code", roleCode);
        values.put("lat", otherVisit.getLat());
        values.put("lon", otherVisit.getLon());
        values.put("address", otherVisit.getAddress());
        values.put("visiting_site", otherVisit.getVisiting_site());
        values.put("division_id", otherVisit.getDivision_id());
        values.put("district_id", otherVisit.getDistrict_id());
        values.put("thana_id", otherVisit.getThana_id());
        values.put("post_office_id", otherVisit.getPost_office_id());
        values.put("post_code", otherVisit.getPost_code());
        values.put("remarks", otherVisit.getRemarks());
        values.put("reasong_of_visit", otherVisit.getReason_of_visit());
        // The type id corresponds to the column_id values that getOtherVisitPurpose returns.
        values.put("other_visit_type_id", otherVisit.getOther_visit_type_id());
        values.put("image", otherVisit.getImage());
        values.put("is_synced", 0);
        Log.e("insertedData", new Gson().toJson(otherVisit));
        contentResolver.insert(DataContract.SubmitOtherVisitEntry.CONTENT_URI, values);
    }

    /**
     * Reads the other-visit purpose table as OtherVisitPurpose(id, name). These are the type
     * options whose id insertOtherVisit stores as other_visit_type_id.
     */
    public ArrayList<OtherVisitPurpose> getOtherVisitPurpose(){
        ArrayList<OtherVisitPurpose> otherVisitPurposes = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.tbldOtherVisitPurpose.CONTENT_URI, Projection,
                null, null, null );
        if(cursor!=null && cursor.moveToFirst())
        {
            do
            {
                OtherVisitPurpose otherVisitPurpose = new OtherVisitPurpose(cursor.getString(0), cursor.getString(1));
                otherVisitPurposes.add(otherVisitPurpose);
            }
            while(cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return otherVisitPurposes;
    }
}
