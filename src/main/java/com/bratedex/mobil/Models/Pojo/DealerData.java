/*
 * Pairs a dealer's column_id with its dealer_name, both Strings. It can be built with both values,
 * or empty; when built empty, both fields stay null until the setters run.
 */
package com.bratedex.mobil.Models.Pojo;

public class DealerData {

    String column_id;
    String dealer_name;

    public DealerData(String column_id, String dealer_name) {
        this.column_id = column_id;
        this.dealer_name = dealer_name;
    }

    public DealerData() {

    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }
}
