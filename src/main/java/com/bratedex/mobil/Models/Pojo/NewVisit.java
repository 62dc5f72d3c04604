/*
 * Gathers the fields of one new visit record, all as Strings. They cover two sets of location ids,
 * a bin, owner contact details, a client name id, several business assessment ids, two competitor
 * ids, a project location, coordinates, remarks and an image. The class declares no constructor,
 * so the default constructor leaves every field null and each value arrives through its setter.
 * Field declarations are spread between the accessors, which Java allows without any effect on
 * behaviour.
 */
package com.bratedex.mobil.Models.Pojo;

public class NewVisit {
    /**
     * geo_region_id, geo_district_id and geo_upazila_id form one set of location ids. divisionId,
     * districtId, thanaId and postOfficeId further down form another set, and nothing here ties
     * the two sets together.
     */
    private String geo_region_id;
    private String geo_district_id;
    private String geo_upazila_id;
    private String image;
    /**
     * Stored as text with no format check.
     */
    private String bin;
    private String column_id;

    public String getGeo_region_id() {
        return geo_region_id;
    }

    public void setGeo_region_id(String geo_region_id) {
        this.geo_region_id = geo_region_id;
    }

    public String getGeo_district_id() {
        return geo_district_id;
    }

    public void setGeo_district_id(String geo_district_id) {
        this.geo_district_id = geo_district_id;
    }

    public String getGeo_upazila_id() {
        return geo_upazila_id;
    }

    public void setGeo_upazila_id(String geo_upazila_id) {
        this.geo_upazila_id = geo_upazila_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    /**
     * zipCode is declared below its accessors, but Java resolves the field wherever it sits in the
     * class.
     */
    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    private String zipCode;

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getOwner_phone() {
        return owner_phone;
    }

    public void setOwner_phone(String owner_phone) {
        this.owner_phone = owner_phone;
    }

    public String getOwner_nid() {
        return owner_nid;
    }

    public void setOwner_nid(String owner_nid) {
        this.owner_nid = owner_nid;
    }

    public String getOwner_address() {
        return owner_address;
    }

    public void setOwner_address(String owner_address) {
        this.owner_address = owner_address;
    }

    /**
     * Owner fields are plain Strings; the phone and nid values are not validated or normalised
     * here.
     */
    private String owner_name;
    private String owner_phone;
    private String owner_nid;
    private String owner_address;
    /**
     * From here on, the *_id fields hold ids as text; nothing in this class checks them against
     * any list of valid values.
     */
    private String client_name_id;
    private String customer_category_id;
    /**
     * Text, not a number; no parsing or range check happens here, so an empty or negative value is
     * kept as given.
     */
    private String years_of_business;
    private String financial_strength_id;
    private String trade_concentration_id;
    private String business_attitude_id;
    private String infrustructure_ownership_id;
    private String project_location;
    private String remarks;
    /**
     * Latitude and longitude are Strings; converting them to numbers, and handling an empty value,
     * is left to the callers.
     */
    private String latitude;
    private String longitude;
    private String divisionId;
    private String districtId;
    private String thanaId;
    private String postOfficeId;
    /**
     * Two competitor slots; nothing prevents both from holding the same id, or either from staying
     * null.
     */
    private String first_competitor_id;
    private String second_competitor_id;

    public String getClient_name_id() {
        return client_name_id;
    }

    public void setClient_name_id(String client_name_id) {
        this.client_name_id = client_name_id;
    }

    public String getCustomer_category_id() {
        return customer_category_id;
    }

    public void setCustomer_category_id(String customer_category_id) {
        this.customer_category_id = customer_category_id;
    }

    public String getYears_of_business() {
        return years_of_business;
    }

    public void setYears_of_business(String years_of_business) {
        this.years_of_business = years_of_business;
    }

    public String getFinancial_strength_id() {
        return financial_strength_id;
    }

    public void setFinancial_strength_id(String financial_strength_id) {
        this.financial_strength_id = financial_strength_id;
    }

    public String getTrade_concentration_id() {
        return trade_concentration_id;
    }

    public void setTrade_concentration_id(String trade_concentration_id) {
        this.trade_concentration_id = trade_concentration_id;
    }

    public String getBusiness_attitude_id() {
        return business_attitude_id;
    }

    public void setBusiness_attitude_id(String business_attitude_id) {
        this.business_attitude_id = business_attitude_id;
    }

    public String getInfrustructure_ownership_id() {
        return infrustructure_ownership_id;
    }

    public void setInfrustructure_ownership_id(String infrustructure_ownership_id) {
        this.infrustructure_ownership_id = infrustructure_ownership_id;
    }

    public String getProject_location() {
        return project_location;
    }

    public void setProject_location(String project_location) {
        this.project_location = project_location;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getThanaId() {
        return thanaId;
    }

    public void setThanaId(String thanaId) {
        this.thanaId = thanaId;
    }

    public String getPostOfficeId() {
        return postOfficeId;
    }

    public void setPostOfficeId(String postOfficeId) {
        this.postOfficeId = postOfficeId;
    }

    public String getFirst_competitor_id() {
        return first_competitor_id;
    }

    public void setFirst_competitor_id(String first_competitor_id) {
        this.first_competitor_id = first_competitor_id;
    }

    public String getSecond_competitor_id() {
        return second_competitor_id;
    }

    public void setSecond_competitor_id(String second_competitor_id) {
        this.second_competitor_id = second_competitor_id;
    }
}
