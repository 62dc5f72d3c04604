package com.bratedex.mobil.Models.Pojo;

/**
 * A gift item: column_id holds gift_item_id, availableQuantity holds either the stock or the
 * quantity typed for a distribution.
 */
public class GiftItem {
    String column_id;
    String name;
    String availableQuantity;

    public GiftItem() {
    }

    public String getColumn_id() {
        return column_id;
    }

    public void setColumn_id(String column_id) {
        this.column_id = column_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }
}
