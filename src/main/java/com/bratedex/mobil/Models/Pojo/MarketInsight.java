/*
 * Groups a list of MarketInsightData entries under one client_id. The constructor, the getter and
 * the setter all hold the caller's own list, not a copy, so a change made through either reference
 * is seen through both.
 */
package com.bratedex.mobil.Models.Pojo;

import java.util.ArrayList;

public class MarketInsight {
    String client_id;
    ArrayList<MarketInsightData> datas;

    public MarketInsight(String client_id, ArrayList<MarketInsightData> datas) {
        this.client_id = client_id;
        this.datas = datas;
    }

    public MarketInsight() {

    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public ArrayList<MarketInsightData> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<MarketInsightData> datas) {
        this.datas = datas;
    }
}
