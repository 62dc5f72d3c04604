/*
 * A competitor brand built whole in the constructor, including its competitor_company_id link.
 * Only the id and name have getters, and the other fields are package-private.
 */
package com.bratedex.mobil.Models.Pojo;

public class CompetitorBrand {
    String column_id;
    String brand_id;
    String name;
    String code;
    String competitor_company_id;
    String token;

    public CompetitorBrand(String column_id, String brand_id, String name, String code, String competitor_company_id, String token) {
        this.column_id = column_id;
        this.brand_id = brand_id;
        this.name = name;
        this.code = code;
        this.competitor_company_id = competitor_company_id;
        this.token = token;
    }

    public String getColumn_id() {
        return column_id;
    }

    public String getName() {
        return name;
    }
}
