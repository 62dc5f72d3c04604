/*
 * Pairs a client's column_id with its client_name, both Strings. There is no no-argument
 * constructor, so both values are supplied when the object is built, and the setters can replace
 * them later.
 */
package com.bratedex.mobil.Models.Pojo;

public class ClientDetails {
    String column_id;
    String client_name;

    public ClientDetails(String column_id, String client_name) {
        this.column_id = column_id;
        this.client_name = client_name;
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }
}
