/*
 * Records a captured image as an unsynced row in the image content provider, keyed by a
 * millisecond timestamp.
 */
package com.bratedex.mobil.Models;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.util.Log;

import com.bratedex.mobil.SyncUtils.data.DataContract;

public class ImageModel {
    ContentResolver contentResolver;

    public ImageModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }


    public void saveImage(String path){
        // The stored name is the last path segment, lowercased: "/x/IMG_1.JPG" becomes
        // "img_1.jpg", and a path without "/" is used whole.
        String fileName = path.substring(path.lastIndexOf("/") + 1, path.length());
        fileName = fileName.toLowerCase();
        Log.e("saveImage", fileName);
        ContentValues values = new ContentValues();
        values.put("column_id", System.currentTimeMillis());
        values.put("filUpload", fileName);
        values.put("image_path", path);
        values.put("is_synced", 0);
        contentResolver.insert(DataContract.ImageCaptureEntry.CONTENT_URI, values);
    }
}
