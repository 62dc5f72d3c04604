/*
 * Looks up dealer and competitor brand names by id, and stores a market insight submission as one
 * unsynced row that holds the whole list as Gson JSON. The resolver is a static field set by the
 * constructor, so the static getDealerName works only after an instance has been built, and every
 * instance shares the latest resolver.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;

public class MarketInsightRepository {
    private static ContentResolver resolver;
    public MarketInsightRepository(ContentResolver resolver) {
        MarketInsightRepository.resolver=resolver;
    }

    /**
     * Returns dealer_name for the given column_id, which is placed unquoted into the selection
     * text. It returns "" for no rows or a null cursor, and the last row's name when several
     * match.
     */
    public static String getDealerName(String dealerId){
        String dealerName="";
        String[] projection=new String[]{"dealer_name"};
        Cursor cursor=resolver.query(
                DataContract.DealerDataEntry.CONTENT_URI,
                projection,
                "column_id"+" = "+dealerId,
                null,
                null
        );
        if (cursor!=null && cursor.moveToFirst()){
            do {
                dealerName=cursor.getString(0);
            }while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return dealerName;
    }
    /**
     * Same lookup pattern as getDealerName, but against the competitor brand table, reading its
     * name column.
     */
    public String getBrandName(String brandId){
        String name="";
        String[] projection=new String[]{"name"};
        Cursor cursor=resolver.query(
                DataContract.CompetitorBrandEntry.CONTENT_URI,
                projection,
                "column_id"+" = "+brandId,
                null,
                null
        );
        if (cursor!=null && cursor.moveToFirst()){
            do {
                name=cursor.getString(0);
            }while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return name;
    }

    /**
     * Gson serializes the whole list into the datas column, so a single row carries every item.
     * column_id is the current time in milliseconds.
     */
    public void insert(String empId, String roleCode, String lat, String lon, ArrayList<MarketInsightData> marketInsightData ){
        ContentValues values=new ContentValues();
        values.put("column_id", System.currentTimeMillis());
        values.put("emp_id", empId);
        values.put("role_code", roleCode);
        values.put("lat", lat);
        values.put("lon", lon);
        values.put("datas", new Gson().toJson(marketInsightData));
        values.put("is_synced", 0);
        resolver.insert(DataContract.SubmitMarketInsightEntry.CONTENT_URI, values);
    }


}
