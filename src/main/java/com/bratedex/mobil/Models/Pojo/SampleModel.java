/*
 * Pairs an item_id with a distribute_qty, both Strings. The quantity is never parsed, so zero,
 * negative or non-numeric text is stored unchanged. The empty constructor leaves both fields null.
 */
package com.bratedex.mobil.Models.Pojo;

public class SampleModel {
    String item_id;
    String distribute_qty;

    public SampleModel() {
    }

    public SampleModel(String item_id, String distribute_qty) {
        this.item_id = item_id;
        this.distribute_qty = distribute_qty;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getDistribute_qty() {
        return distribute_qty;
    }

    public void setDistribute_qty(String distribute_qty) {
        this.distribute_qty = distribute_qty;
    }
}
