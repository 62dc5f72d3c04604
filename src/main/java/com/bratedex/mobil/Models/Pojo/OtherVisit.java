/*
 * Holds one visit record as sixteen Strings. They cover who made the visit (emp_id, role_code),
 * where it happened (lat, lon, site, address, division, district, thana, post office and post
 * code), the reason, remarks, an image and other_visit_type_id. The fifteen-argument constructor
 * sets every field except other_visit_type_id, which stays null until its setter runs. The empty
 * constructor leaves all sixteen fields null.
 */
package com.bratedex.mobil.Models.Pojo;

public class OtherVisit {
    /**
     * The constructor's parameters follow this declaration order, leaving out only the last field.
     */
    String column_id, emp_id, role_code,lat,lon, visiting_site,address, division_id,district_id,thana_id
            ,post_office_id, post_code, reason_of_visit, remarks, image, other_visit_type_id;

    /**
     * All fields start out null and are filled through the setters.
     */
    public OtherVisit() {
    }

    /**
     * Fifteen parameters of the same type. Swapping two of them, such as lat and lon, still
     * compiles and stores each value in the other's field, so callers must follow this order
     * exactly.
     */
    public OtherVisit(String column_id, String emp_id, String role_code, String lat, String lon, String visiting_site
            , String address, String division_id, String district_id, String thana_id, String post_office_id
            , String post_code, String reason_of_visit, String remarks, String image) {
        this.column_id = column_id;
        this.emp_id = emp_id;
        this.role_code = role_code;
        // Coordinates stay text; nothing here parses them or checks their range.
        this.lat = lat;
        this.lon = lon;
        this.visiting_site = visiting_site;
        this.address = address;
        this.division_id = division_id;
        this.district_id = district_id;
        this.thana_id = thana_id;
        this.post_office_id = post_office_id;
        this.post_code = post_code;
        this.reason_of_visit = reason_of_visit;
        this.remarks = remarks;
        this.image = image;
    }

    /**
     * This setter is the only way to assign the visit type id; callers using the long constructor
     * must also call it, or the value stays null.
     */
    public String getOther_visit_type_id() {
        return other_visit_type_id;
    }

    public void setOther_visit_type_id(String other_visit_type_id) {
        this.other_visit_type_id = other_visit_type_id;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public String getRole_code() {
        return role_code;
    }

    public void setRole_code(String role_code) {
        this.role_code = role_code;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getVisiting_site() {
        return visiting_site;
    }

    public void setVisiting_site(String visiting_site) {
        this.visiting_site = visiting_site;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDivision_id() {
        return division_id;
    }

    public void setDivision_id(String division_id) {
        this.division_id = division_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getThana_id() {
        return thana_id;
    }

    public void setThana_id(String thana_id) {
        this.thana_id = thana_id;
    }

    public String getPost_office_id() {
        return post_office_id;
    }

    public void setPost_office_id(String post_office_id) {
        this.post_office_id = post_office_id;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getReason_of_visit() {
        return reason_of_visit;
    }

    public void setReason_of_visit(String reason_of_visit) {
        this.reason_of_visit = reason_of_visit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
