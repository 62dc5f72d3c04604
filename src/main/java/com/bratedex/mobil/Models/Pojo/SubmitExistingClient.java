/*
 * Holds ten string values, set either through the full constructor or through the empty
 * constructor plus setters, and returns each through its own getter. Nothing is validated or
 * converted, so null or empty values come back exactly as they were stored.
 */
package com.bratedex.mobil.Models.Pojo;

public class SubmitExistingClient {

    /**
     * These fields have package-private access, so classes in this package can read or write them
     * directly without going through the setters.
     */
    String column_id;
    String clientId;
    String client_site_id;
    String visit_purpose_id;
    String others;
    String client_exclusivity_id;
    String sales_performance_id;
    String stock_verification_id;
    String marketing_material_id;
    String remarks;

    /**
     * All ten parameters are Strings, so the compiler cannot catch two arguments passed in the
     * wrong order. Callers must follow the order of the field declarations, from column_id to
     * remarks.
     */
    public SubmitExistingClient(String column_id, String clientId, String client_site_id,
                                String visit_purpose_id, String others, String client_exclusivity_id,
                                String sales_performance_id, String stock_verification_id,
                                String marketing_material_id, String remarks) {
        this.column_id = column_id;
        this.clientId = clientId;
        this.client_site_id = client_site_id;
        this.visit_purpose_id = visit_purpose_id;
        this.others = others;
        this.client_exclusivity_id = client_exclusivity_id;
        this.sales_performance_id = sales_performance_id;
        this.stock_verification_id = stock_verification_id;
        this.marketing_material_id = marketing_material_id;
        this.remarks = remarks;
    }

    /**
     * Leaves every field null until the matching setters are called.
     */
    public SubmitExistingClient() {
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    /**
     * The accessor names follow the camelCase field clientId, unlike the snake_case names of the
     * other fields. Renaming that field therefore means renaming this public getter and setter
     * too.
     */
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClient_site_id() {
        return client_site_id;
    }

    public void setClient_site_id(String client_site_id) {
        this.client_site_id = client_site_id;
    }

    public String getVisit_purpose_id() {
        return visit_purpose_id;
    }

    public void setVisit_purpose_id(String visit_purpose_id) {
        this.visit_purpose_id = visit_purpose_id;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getClient_exclusivity_id() {
        return client_exclusivity_id;
    }

    public void setClient_exclusivity_id(String client_exclusivity_id) {
        this.client_exclusivity_id = client_exclusivity_id;
    }

    public String getSales_performance_id() {
        return sales_performance_id;
    }

    public void setSales_performance_id(String sales_performance_id) {
        this.sales_performance_id = sales_performance_id;
    }

    public String getStock_verification_id() {
        return stock_verification_id;
    }

    public void setStock_verification_id(String stock_verification_id) {
        this.stock_verification_id = stock_verification_id;
    }

    public String getMarketing_material_id() {
        return marketing_material_id;
    }

    public void setMarketing_material_id(String marketing_material_id) {
        this.marketing_material_id = marketing_material_id;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Like every setter here, it stores the reference as given, with no trimming or null check.
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
