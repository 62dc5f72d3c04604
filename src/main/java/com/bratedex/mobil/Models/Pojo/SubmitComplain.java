/*
 * Collects one complaint as plain settable strings: who files it (employee id and role code),
 * where (lat, lon), against whom (client id and name), the complaint type's id and name, the
 * written details and up to four images. Every field starts null and stays null until its setter
 * runs, so a reader must expect null for any value the screen never filled.
 */
package com.bratedex.mobil.Models.Pojo;

/**
 * One complaint (client or dealer) as the complaint screens fill it; the client id holds the dealer id
 * for a dealer complaint.
 */
public class SubmitComplain {
    /**
     * The caller sets the row id; nothing in this class generates it.
     */
    String column_id;
    String emp_id;
    String role_code;
    /**
     * Latitude and longitude are kept as text, not as numbers.
     */
    String lat;
    String lon;
    String clientId;
    String clientName;
    /**
     * The type id and the type name are set separately, and nothing here keeps the two matching.
     */
    String complainTypeId;
    String complainTypeName;
    String complainDetails;
    /**
     * Four separate image slots: image is the first, and image2 to image4 are the others; each
     * stays null when unused.
     */
    String image;
    String image2;
    String image3;
    String image4;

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

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getComplainTypeId() {
        return complainTypeId;
    }

    public void setComplainTypeId(String complainTypeId) {
        this.complainTypeId = complainTypeId;
    }

    public String getComplainTypeName() {
        return complainTypeName;
    }

    public void setComplainTypeName(String complainTypeName) {
        this.complainTypeName = complainTypeName;
    }

    public String getComplainDetails() {
        return complainDetails;
    }

    public void setComplainDetails(String complainDetails) {
        this.complainDetails = complainDetails;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }
}
