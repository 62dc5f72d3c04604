/*
 * Holds one site as strings: its id, name, address, latitude and longitude, and the id of the
 * client it belongs to. All values are set once in the constructor, and only the id and name have
 * getters.
 */
package com.bratedex.mobil.Models.Pojo;

public class Site {
    String site_id;
    String site_name;
    String site_address;
    String lat;
    String lon;
    String client_id;

    public Site(String site_id, String site_name, String site_address, String lat, String lon, String client_id) {
        this.site_id = site_id;
        this.site_name = site_name;
        this.site_address = site_address;
        this.lat = lat;
        this.lon = lon;
        this.client_id = client_id;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSite_name() {
        return site_name;
    }
}
