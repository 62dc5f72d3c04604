/*
 * A competitor record built whole in the constructor. Only the id and name have getters, so
 * brand_id, code and token are read within the package.
 */
package com.bratedex.mobil.Models.Pojo;

public class Competitor {
    String column_id;
    String brand_id;
    String name;
    String code;
    String token;

    public Competitor(String column_id, String brand_id, String name, String code, String token) {
        this.column_id = column_id;
        this.brand_id = brand_id;
        this.name = name;
        this.code = code;
        this.token = token;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
