/*
 * A mutable record filled through setters. The gift item list is held by reference: getDatas
 * returns the live list, so items can be added to it, and setDatas replaces it. is_synced is kept
 * as a string.
 */
package com.bratedex.mobil.Models.Pojo;

import java.util.ArrayList;

/**
 * One SUBMIT_DISTRIBUTED_GIFT row. datas starts empty, since it is only set while items are
 * parsed.
 */
public class DistributedGift {
    String column_id;
    String name;
    String phone;
    /**
     * Starting with an empty list lets getDatas be iterated before any setDatas call.
     */
    ArrayList<GiftItem> datas = new ArrayList<>();
    String is_synced;

    public DistributedGift() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ArrayList<GiftItem> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<GiftItem> datas) {
        this.datas = datas;
    }

    public String getIs_synced() {
        return is_synced;
    }

    public void setIs_synced(String is_synced) {
        this.is_synced = is_synced;
    }
}
