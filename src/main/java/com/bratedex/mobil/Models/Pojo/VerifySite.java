/*
 * Bundles one site's id, name, address, client id, coordinates, image and verification flag as
 * strings, each set by its own setter and null until then.
 */
package com.bratedex.mobil.Models.Pojo;

/**
 * A site waiting for verification, or (column_id and sync flag only) a row of the verified table.
 */
public class VerifySite {
    /**
     * Only the id, the name, the client id and the flag have getters; the address, the coordinates
     * and the image can be set but are read only from within the package.
     */
    String column_id;
    String site_name;
    String siteAddress;
    String client_id;
    String lat;
    String lon;
    String image;
    /**
     * The verification flag is text, and getIsVerified returns it exactly as stored.
     */
    String isVerified;

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }
}
