/*
 * Reads complaint types, clients and dealers from the app's content provider into lists of id/name
 * objects, and writes new customer or dealer complaint rows as unsynced. Each read method follows
 * the same pattern: it queries a DataContract URI with a fixed projection, walks the cursor from
 * the first row, builds one object per row from columns 0 and 1 in projection order, then closes
 * the cursor. The resolver lives in a static field set by the constructor. As a result, the static
 * getClientName works only after some instance has been built, and every instance shares the
 * resolver passed in most recently.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.ComplainType;
import com.bratedex.mobil.Models.Pojo.DealerData;
import com.bratedex.mobil.Models.Pojo.SubmitComplain;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import java.util.ArrayList;

public class ComplainRepository {

    /**
     * Static so that getClientName can reach it without an instance; each constructor call
     * replaces it for all instances at once.
     */
    private static ContentResolver contentResolver;

    public ComplainRepository(ContentResolver contentResolver) {
        ComplainRepository.contentResolver = contentResolver;
    }

    /**
     * Returns every complaint type row in the provider's default order, since no sort order is
     * passed. It returns an empty list when the query gives null or no rows.
     */
    public ArrayList<ComplainType> getComplainList(){
        ArrayList<ComplainType> complainTypeArrayList=new ArrayList<>();
        String[] projection=new String[]{
                "column_id",
                "name"
        };

        Cursor cursor=contentResolver.query(DataContract.ComplainTypeEntry.CONTENT_URI,
                projection,
                null,
                null,
                null
                );

        String column_id,name;
        // moveToFirst returns false on an empty cursor, so the do-while body never reads from a
        // cursor with no rows.
        if (cursor!=null && cursor.moveToFirst()){
            do {
                column_id=cursor.getString(0);
                name=cursor.getString(1);
                complainTypeArrayList.add(new ComplainType(column_id, name));
            }while (cursor.moveToNext());
        }

        // ContentResolver.query may return null, so the cursor is closed only when one was
        // returned.
        if (cursor != null)
            cursor.close();
        return complainTypeArrayList;
    }

    /**
     * Returns all clients sorted by client_name ascending. Indexes 0 and 1 follow the projection
     * order, so reordering the projection would swap which value becomes the id.
     */
    public ArrayList<ClientDetails> getClientDetails(){
        ArrayList<ClientDetails> clients = new ArrayList<>();
        String[] projection = { "column_id",
                                            "client_name" };
        Cursor c = contentResolver.query(DataContract.ClientDataEntry.CONTENT_URI, projection,
                null, null, "client_name ASC " );
        String id,name;
        if (c!=null && c.moveToFirst() ) {
            do {
                id = c.getString(0);
                name = c.getString(1);
                clients.add(new ClientDetails(id, name));
            } while (c.moveToNext());
        }
        if (c != null)
            c.close();
        return clients;
    }

    /**
     * Looks up one client name by column_id, which is placed unquoted into the selection text. If
     * several rows match, the loop keeps the last row's name; if none match, it returns the empty
     * string.
     */
    public static String getClientName(String id) {
        String clientName = "";
        String[] projection = { "client_name" };
        Cursor c = contentResolver.query(DataContract.ClientDataEntry.CONTENT_URI, projection,
                "column_id" + " = " + id, null,null);
        if (c!=null && c.moveToFirst() ) {
            do {
                clientName = c.getString(0);
            } while (c.moveToNext());
        }
        if (c != null)
            c.close();
        return clientName;
    }

    /**
     * Writes one customer complaint row with is_synced 0. The client id goes into customer_id, and
     * site_id and site_name are always stored as empty strings.
     */
    public void insertComplain(SubmitComplain model){
        ContentValues values=new ContentValues();
        values.put("column_id", model.getColumn_id());
        values.put("role_code", model.getRole_code());
        values.put("emp_id", model.getEmp_id());
        values.put("lat", model.getLat());
        values.put("lon", model.getLon());
        values.put("customer_id", model.getClientId());
        values.put("complain_type_id", model.getComplainTypeId());
        values.put("complain_details", model.getComplainDetails());
        values.put("site_id", "");
        values.put("site_name", "");
        values.put("image1", model.getImage());
        values.put("image2", model.getImage2());
        values.put("image3", model.getImage3());
        values.put("image4", model.getImage4());
        // 0 for is_synced false
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.ComplainEntry.CONTENT_URI,values);
    }

    /**
     * Same fields as insertComplain, except that the client id is stored under dealer_id and the
     * row goes to the dealer complaint URI.
     */
    public void insertDealerComplain(SubmitComplain model){
        ContentValues values=new ContentValues();
        values.put("column_id", model.getColumn_id());
        values.put("role_code", model.getRole_code());
        values.put("emp_id", model.getEmp_id());
        values.put("lat", model.getLat());
        values.put("lon", model.getLon());
        values.put("dealer_id", model.getClientId());
        values.put("complain_type_id", model.getComplainTypeId());
        values.put("complain_details", model.getComplainDetails());
        values.put("site_id", "");
        values.put("site_name", "");
        values.put("image1", model.getImage());
        values.put("image2", model.getImage2());
        values.put("image3", model.getImage3());
        values.put("image4", model.getImage4());
        // 0 for is_synced false
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.DealerComplainEntry.CONTENT_URI,values);
    }


    /**
     * Returns every dealer as a DealerData built from column_id and dealer_name, unsorted. It
     * returns an empty list for no rows or a null cursor.
     */
    public ArrayList<DealerData> getDealerDetails(){

        ArrayList<DealerData> dealerData = new ArrayList<>();
        String[] projection = { "column_id",
                "dealer_name"};
        Cursor cursor=contentResolver.query(DataContract.DealerDataEntry.CONTENT_URI,
                projection,
                null,
                null,
                null
        );

        String id,name;
        if (cursor != null && cursor.moveToFirst() ) {
            do {
                id = cursor.getString(0);
                name = cursor.getString(1);
                dealerData.add(new DealerData(id, name));
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return dealerData;
    }
}
