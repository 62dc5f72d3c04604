/*
 * Reads and writes gift distribution rows and gift inventory rows through a ContentResolver.
 * insert stores a distribution whose items Gson serializes into the datas column, and getAllList
 * and getDistributedGift parse that JSON back into GiftItem lists. updateGiftItemInventory loads a
 * stored distribution by id and subtracts each item's quantity from that item's inventory count.
 * The resolver is a static field set by the constructor, so an instance must exist before any
 * static method runs. A later instance replaces the resolver for all callers.
 */
package com.bratedex.mobil.Activity.GiftDistribution;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.mobil.Models.Pojo.DistributedGift;
import com.bratedex.mobil.Models.Pojo.GiftItem;
import com.bratedex.mobil.Models.Pojo.SampleModel;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AspRepository {

    private static ContentResolver contentResolver;

    public AspRepository(ContentResolver contentResolver) {
        AspRepository.contentResolver = contentResolver;
    }

    /**
     * Call this after the distribution row with this id has been stored. Each of its items lowers
     * the count of the matching gift_item_id by the distributed quantity.
     */
    public static void updateGiftItemInventory(String columnId) {

        // If no row matches, or its JSON holds no items, setDatas is never called, and this loop
        // sees whatever list DistributedGift starts with.
        ArrayList<GiftItem> giftItems = getDistributedGift(columnId).getDatas();
        for (GiftItem item : giftItems) {
            updateRemainingUnitQuantity(item.getColumn_id(), item.getAvailableQuantity());

        }

    }

    private static DistributedGift getDistributedGift(String columnId) {
        DistributedGift distributedGift = new DistributedGift();
        String[] projection = {"column_id", "datas"};

        // If several rows match, the values of the last row overwrite those of the earlier ones.
        Cursor c = contentResolver.query(DataContract.DistributedGiftEntry.CONTENT_URI, projection,
                "column_id = ?", new String[]{columnId}, null);
        if (c != null && c.moveToFirst()) {
            do {
                distributedGift.setColumn_id(c.getString(0));
                String array = c.getString(1);
                try {
                    JSONArray jsonArray = new JSONArray(array);
                    ArrayList<GiftItem> giftItems = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        System.out.println(obj.getString("distribute_qty"));
                        System.out.println(obj.getString("item_id"));
                        GiftItem giftItem = new GiftItem();
                        // item_id becomes the GiftItem column id and distribute_qty goes into its
                        // available-quantity field. Here that field holds the distributed amount,
                        // not the stock.
                        giftItem.setColumn_id(obj.getString("item_id"));
                        giftItem.setAvailableQuantity(obj.getString("distribute_qty"));
                        giftItems.add(giftItem);
                        // datas is set again after each item. When a later element fails to parse,
                        // the items read before it are kept.
                        distributedGift.setDatas(giftItems);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } while (c.moveToNext());
        }
        if (c != null)
            c.close();
        return distributedGift;
    }

    public void insert(String emp_id, String role_code, String latitude, String longitude, String clientFirmName, String email, String phone_number, String customer_pic,
                       ArrayList<GiftItem> selectedItems, String clientId, String name_of_client, String photo_of_client,
                       String invoice_copy, String photo_of_distribution,String govt_doc) {
        SampleModel sampleModel = new SampleModel();
        ArrayList<SampleModel> list = new ArrayList<>();

        // Each selected item becomes a pair of id and quantity, and the resulting list is written
        // as JSON into datas.
        for (int i=0;i<selectedItems.size();i++)
        {
            list.add(new SampleModel(selectedItems.get(i).getColumn_id(),selectedItems.get(i).getAvailableQuantity()));
        }

        long currentTimeMillis = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        // The row id is the insert time in milliseconds.
        values.put("column_id", currentTimeMillis);
        values.put("emp_id", emp_id);
        values.put("role_code", role_code);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("client_id", clientId);
        // Firm name empty gives the person's name; otherwise the firm name is stored, also when
        // both are filled. Both empty gives an empty name.
        if (clientFirmName.equals("")) {
            values.put("beneficiary_name", name_of_client);
        } else {
            values.put("beneficiary_name", clientFirmName);
        }
        values.put("beneficiary_mobile", phone_number);
        values.put("beneficiary_email", email);
        values.put("beneficiary_image", customer_pic);
        values.put("image2", photo_of_client);
        values.put("image3", invoice_copy);
        values.put("image4", photo_of_distribution);
        values.put("image5", govt_doc);
        values.put("datas", new Gson().toJson(list));
        // New rows start unsynced (0). getAllList returns this flag as text.
        values.put("is_synced", 0);

        Log.e("inserted",""+values);

        contentResolver.insert(DataContract.DistributedGiftEntry.CONTENT_URI, values);
    }

    /**
     * Example: 10 units available and 3 distributed writes 7. If the current count is 0 or no row
     * exists, nothing is written. No lower bound is applied, so 2 available and 5 distributed
     * writes -3. A quantity that is not a number makes Integer.valueOf throw before any lookup.
     */
    private static void updateRemainingUnitQuantity(String giftItemId, String quantity) {
        int available_quantity = getAvailableQuantity(giftItemId);
        int distributedQuantity = Integer.valueOf(quantity);
        if (available_quantity > 0) {
            ContentValues values = new ContentValues();
            values.put("units_available", (available_quantity - distributedQuantity));
            contentResolver.update(DataContract.getUri("TBL_ASP_GIFT_INVENTORY_DATA"), values, "gift_item_id=?", new String[]{giftItemId});
        }
    }

    /**
     * Returns 0 when no row matches. With several matching rows, the count of the last one is
     * returned. A units_available value that is not a number makes Integer.valueOf throw.
     */
    public static int getAvailableQuantity(String id) {
        int unitsAvailable = 0;
        String[] projection = {
                "units_available"};

        Cursor c = contentResolver.query(DataContract.GiftItemEntry.CONTENT_URI, projection,
                "gift_item_id = ?", new String[]{id}, null);
        if (c != null && c.moveToFirst()) {
            do {
                unitsAvailable = Integer.valueOf(c.getString(0));
            } while (c.moveToNext());
        }
        if (c != null)
            c.close();
        return unitsAvailable;
    }

    /**
     * Runs the same query as getAvailableQuantity and gives the same result, but is called through
     * an instance.
     */
    public int getQuantity(String id) {
        int unitsAvailable = 0;
        String[] projection = {
                "units_available"};

        Cursor c = contentResolver.query(DataContract.GiftItemEntry.CONTENT_URI, projection,
                "gift_item_id = ?", new String[]{id}, null);
        if (c != null && c.moveToFirst()) {
            do {
                unitsAvailable = Integer.valueOf(c.getString(0));
            } while (c.moveToNext());
        }
        if (c != null)
            c.close();
        return unitsAvailable;
    }

    /**
     * Returns every distribution row in the order the provider gives them. Each entry carries the
     * name, phone, parsed items and the is_synced flag as a string.
     */
    public ArrayList<DistributedGift> getAllList() {
        ArrayList<DistributedGift> distributedGiftsList = new ArrayList<>();
        String[] projection = {"column_id",
                "beneficiary_name",
                "beneficiary_mobile",
                "datas",
                "is_synced"};
        Cursor cursor = contentResolver.query(DataContract.DistributedGiftEntry.CONTENT_URI, projection,
                null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                DistributedGift distributedGift = new DistributedGift();
                distributedGift.setColumn_id(cursor.getString(0));
                distributedGift.setName(cursor.getString(1));
                distributedGift.setPhone(cursor.getString(2));
                String array = cursor.getString(3);
                try {
                    JSONArray jsonArray = new JSONArray(array);
                    ArrayList<GiftItem> giftItems = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        System.out.println(obj.getString("distribute_qty"));
                        System.out.println(obj.getString("item_id"));
                        GiftItem giftItem = new GiftItem();
                        giftItem.setColumn_id(obj.getString("item_id"));
                        giftItem.setAvailableQuantity(obj.getString("distribute_qty"));
                        giftItems.add(giftItem);
                        distributedGift.setDatas(giftItems);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                distributedGift.setIs_synced(cursor.getString(4));
                distributedGiftsList.add(distributedGift);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return distributedGiftsList;
    }

    public ArrayList<GiftItem> getAllGiftItem() {
        ArrayList<GiftItem> giftItemList = new ArrayList<>();
        String[] projection = {"column_id",
                "gift_item_id",
                "gift_item_name",
                "units_available"};
        Cursor cursor = contentResolver.query(DataContract.GiftItemEntry.CONTENT_URI, projection,
                null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                GiftItem giftItem = new GiftItem();
                // Column 1 (gift_item_id), not column 0, becomes the GiftItem column id. That is
                // the key the inventory update and the quantity lookups match on.
                giftItem.setColumn_id(cursor.getString(1));
                giftItem.setName(cursor.getString(2));
                giftItem.setAvailableQuantity(cursor.getString(3));
                giftItemList.add(giftItem);

            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();

        return giftItemList;
    }
}
