/*
 * Holds thirty private string fields: owner details, two separate sets of location ids, several
 * category and competitor ids, coordinates, an image value and remarks. An instance can be built
 * empty, with only column_id and client_name, or with all thirty values at once. Every field has
 * its own getter and setter. No field is validated or converted, and each is returned as the same
 * reference it was given, so null is the normal value for anything not supplied.
 */
package com.bratedex.mobil.Models.Pojo;

public class UnApprovedClientData {

    /**
     * Every field is a String, including number-like values such as ids, coordinates and
     * years_of_business, so no range or format check happens in this class.
     */
    private String column_id;
    private String client_name;
    private String client_name_id;
    private String owner_name;
    private String owner_phone;
    private String owner_nid;
    private String bin;
    private String owner_address;
    private String business_attitude_id;
    private String customer_category_id;

    /**
     * This location group (division, district, thana, post office, zip code) is independent of the
     * geo_* ids below. Setting one group never updates the other.
     */
    private String divisionId;
    private String districtId;
    private String thanaId;
    private String postOfficeId;
    /**
     * Stored as a String, zipCode keeps any leading zeros that an integer type would drop.
     */
    private String zipCode;

    private String financial_strength_id;
    private String infrustructure_ownership_id;
    private String first_competitor_id;
    private String second_competitor_id;

    /**
     * Coordinates are kept as text, and nothing here checks that they parse as numbers.
     */
    private String latitude;
    private String longitude;
    private String image;
    private String remarks;
    private String project_location;
    private String years_of_business;
    private String trade_concentration_id;
    private String geo_region_id;
    private String geo_district_id;
    private String geo_upazila_id;

    /**
     * stage_type_id is declared apart from the other fields, and its accessors come before the
     * constructors. It is still the thirtieth and last parameter of the full constructor.
     */
    private String stage_type_id;

    public String getStage_type_id() {
        return stage_type_id;
    }

    public void setStage_type_id(String stage_type_id) {
        this.stage_type_id = stage_type_id;
    }

    /**
     * Every field starts null, and callers fill them in through the setters.
     */
    public UnApprovedClientData() {}

    /**
     * Sets only column_id and client_name and leaves the other twenty-eight fields null. Their
     * getters return null until the values are set.
     */
    public UnApprovedClientData(String column_id, String client_name) {
        this.column_id = column_id;
        this.client_name = client_name;
    }

    /**
     * Takes all thirty values by position, in field declaration order. Because every parameter is
     * a String, a swapped pair compiles without error and lands in the wrong fields. Check the
     * order against the declarations whenever a field is added.
     */
    public UnApprovedClientData(String column_id, String client_name, String client_name_id, String owner_name,
                                String owner_phone, String owner_nid, String bin, String owner_address,
                                String business_attitude_id, String customer_category_id, String divisionId,
                                String districtId, String thanaId, String postOfficeId, String zipCode,
                                String financial_strength_id, String infrustructure_ownership_id,
                                String first_competitor_id, String second_competitor_id, String latitude,
                                String longitude, String image, String remarks, String project_location,
                                String years_of_business, String trade_concentration_id, String geo_region_id,
                                String geo_district_id, String geo_upazila_id, String stage_type_id) {
        this.column_id = column_id;
        this.client_name = client_name;
        this.client_name_id = client_name_id;
        this.owner_name = owner_name;
        this.owner_phone = owner_phone;
        this.owner_nid = owner_nid;
        this.bin = bin;
        this.owner_address = owner_address;
        this.business_attitude_id = business_attitude_id;
        this.customer_category_id = customer_category_id;
        this.divisionId = divisionId;
        this.districtId = districtId;
        this.thanaId = thanaId;
        this.postOfficeId = postOfficeId;
        this.zipCode = zipCode;
        this.financial_strength_id = financial_strength_id;
        this.infrustructure_ownership_id = infrustructure_ownership_id;
        this.first_competitor_id = first_competitor_id;
        this.second_competitor_id = second_competitor_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.image = image;
        this.remarks = remarks;
        this.project_location = project_location;
        this.years_of_business = years_of_business;
        this.trade_concentration_id = trade_concentration_id;
        this.geo_region_id = geo_region_id;
        this.geo_district_id = geo_district_id;
        this.geo_upazila_id = geo_upazila_id;
        this.stage_type_id = stage_type_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    /**
     * image is only a String here, so whatever it holds is passed through unchanged.
     */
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

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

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
     * client_name_id is separate from client_name. Setting the name does not change this id, and
     * the two-argument constructor leaves it null.
     */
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

    /**
     * Returns years_of_business as text, so callers must parse it themselves before doing any
     * numeric comparison.
     */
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

    /**
     * Returns the latitude string exactly as stored, or null if it was never set.
     */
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

    /**
     * The two competitor ids are stored independently, and nothing here stops both from holding
     * the same value.
     */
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

    /**
     * The geo_region_id, geo_district_id and geo_upazila_id accessors read and write only their
     * own fields. They have no link to divisionId, districtId or thanaId.
     */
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

    /**
     * Like every setter in this class, it overwrites the field without validation, so passing null
     * clears the value.
     */
    public void setGeo_upazila_id(String geo_upazila_id) {
        this.geo_upazila_id = geo_upazila_id;
    }
}
