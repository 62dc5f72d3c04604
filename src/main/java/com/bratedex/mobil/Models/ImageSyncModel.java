/*
 * Reads unsynced image rows from the image provider and flags rows as synced by file name. The
 * keys of the map that getImages returns are the same filUpload values that updateSynced matches
 * on.
 */
package com.bratedex.mobil.Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.mobil.SyncUtils.HelperUtils.ParserObject;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import java.util.HashMap;

public class ImageSyncModel {
    ContentResolver contentResolver;

    public ImageSyncModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }


    /**
     * Rows that share a filUpload name collapse to one entry, and the last row read wins; with no
     * pending rows the map is empty.
     */
    public HashMap<String, ParserObject.ImageSync> getImages(){

        HashMap<String, ParserObject.ImageSync> cachedMap = new HashMap<>();
        String columns[] = {"filUpload", "image_path"};
        String selection = "is_synced=0";
        Cursor cursor = contentResolver.query(DataContract.ImageCaptureEntry.CONTENT_URI, columns, selection, null, null);
        if (cursor.moveToFirst()) {
            do {
                ParserObject.ImageSync imageSync = new ParserObject.ImageSync(cursor.getString(0), cursor.getString(1));
                cachedMap.put(cursor.getString(0), imageSync);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return cachedMap;
    }

    /**
     * Marks the rows named exactly imageName as synced.
     */
    public void updateSynced(String imageName){
        // Rows already at 1 match as well, so repeating the call changes nothing further.
        Log.e("imageupdate" , imageName);
                ContentValues values = new ContentValues();
                values.put("is_synced", 1);
                contentResolver.update(DataContract.ImageCaptureEntry.CONTENT_URI, values, "filUpload = ?", new String[]{imageName});


    }
}
