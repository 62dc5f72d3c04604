/*
 * Loads every campaign row from the content provider into Campaign objects, in the order the
 * provider returns them, with no filter or sort.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.database.Cursor;

import com.bratedex.mobil.Models.Pojo.Campaign;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import java.util.ArrayList;

/**
 * Reads the downloaded campaigns. A campaign without an image gets "" as its image name, which the
 * details screen reads as "no image".
 */
public class CampaignRepository {
    private ContentResolver contentResolver;

    public CampaignRepository(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public ArrayList<Campaign> getCampaignList() {
        ArrayList<Campaign> campaigns = new ArrayList<>();
        // The cursor indexes below follow this projection, so reordering it shifts every getString
        // position, for example index 6 would no longer be images.
        String[] Projection = {"column_id", "name", "details", "start_date", "end_date", "duration", "images", "remaining_days"};
        Cursor cursor = contentResolver.query(DataContract.CampaignEntry.CONTENT_URI, Projection,
                null, null, null);
        // moveToFirst is false on an empty result, so that case and a null cursor both yield an
        // empty list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String image = cursor.getString(6) == null ? "" : cursor.getString(6);
                campaigns.add(new Campaign(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), image, cursor.getString(7)));
            }
            while (cursor.moveToNext());
        }
        // The cursor is closed after the loop whether or not any rows were found.
        if (cursor != null)
            cursor.close();
        return campaigns;
    }
}
