/*
 * Describes one product observation as fourteen Strings: brand and product names, pack size, mrp,
 * retail and distributor prices with their VAT ids, stock, client id, credit terms and remarks,
 * plus a brand_id and an image. It implements Serializable, and since every field is a String, the
 * whole object can go through Java serialization. The long constructor fills twelve fields but not
 * brand_id or image, which only their setters assign.
 */
package com.bratedex.mobil.Models.Pojo;

import java.io.Serializable;

public class MarketInsightData implements Serializable {
    /**
     * Neither of these appears in the long constructor; a caller that needs them must set them
     * separately.
     */
    String brand_id, image;
    /**
     * Prices, VAT ids and stock are all kept as text with no parsing, so formatting and validation
     * fall to the callers.
     */
    String brand_name, product_name, pack_size, mrp, retail_price, distributor_price, retail_vat_id
            , distributor_vat_id, stock, client_id, credit_terms, remarks;

    public String getCredit_terms() {
        return credit_terms;
    }

    public void setCredit_terms(String credit_terms) {
        this.credit_terms = credit_terms;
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

    /**
     * Leaves all fourteen fields null.
     */
    public MarketInsightData() {
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    /**
     * Twelve parameters of the same type. Their order must match the assignments below exactly:
     * swapping retail_price and distributor_price, for example, still compiles but stores each
     * price under the other's name.
     */
    public MarketInsightData(String brand_name, String product_name, String pack_size, String mrp, String retail_price
            , String distributor_price, String retail_vat_id, String distributor_vat_id, String stock, String client_id,
                             String credit_terms, String remarks) {
        this.brand_name = brand_name;
        this.product_name = product_name;
        this.pack_size = pack_size;
        this.mrp = mrp;
        this.retail_price = retail_price;
        this.distributor_price = distributor_price;
        this.retail_vat_id = retail_vat_id;
        this.distributor_vat_id = distributor_vat_id;
        this.stock= stock;
        this.client_id = client_id;
        this.credit_terms = credit_terms;
        this.remarks = remarks;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getPack_size() {
        return pack_size;
    }

    public void setPack_size(String pack_size) {
        this.pack_size = pack_size;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getRetail_price() {
        return retail_price;
    }

    public void setRetail_price(String retail_price) {
        this.retail_price = retail_price;
    }

    public String getDistributor_price() {
        return distributor_price;
    }

    public void setDistributor_price(String distributor_price) {
        this.distributor_price = distributor_price;
    }

    public String getRetail_vat_id() {
        return retail_vat_id;
    }

    public void setRetail_vat_id(String retail_vat_id) {
        this.retail_vat_id = retail_vat_id;
    }

    public String getDistributor_vat_id() {
        return distributor_vat_id;
    }

    public void setDistributor_vat_id(String distributor_vat_id) {
        this.distributor_vat_id = distributor_vat_id;
    }


    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Each entry carries its own client_id, separate from the one in MarketInsight; no code here
     * keeps the two equal.
     */
    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
}
