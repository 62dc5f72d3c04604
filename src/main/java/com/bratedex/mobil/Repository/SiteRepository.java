/*
 * Reads and writes site records through a ContentResolver, using the DataContract URIs for new,
 * unverified and verified sites. New sites are written with isVerified 0, verified ones with
 * isVerified 1, and both start with is_synced 0. Each single-column getter queries the
 * unverified-site URI by one key. It returns the value from the last matching row, or an empty
 * string when nothing matches or the query returns null.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.mobil.Models.Pojo.VerifySite;
import com.bratedex.mobil.SyncUtils.data.DataContract;

import java.util.ArrayList;

public class SiteRepository {
    /**
     * Every query and insert goes through this resolver, so the provider behind the DataContract
     * URIs decides the actual storage.
     */
    private ContentResolver contentResolver;

    public SiteRepository(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public void insert(String clientId, String siteName, String siteAddress,
                       String formattedDate, String latitude, String longitude, String imageData, int empId,
                       String roleCode) {
        ContentValues contentValues = new ContentValues();
        // The row key is taken from the clock in milliseconds rather than passed in by the caller,
        // unlike insertVerifiedSiteData where col_id is supplied.
        contentValues.put("column_id", System.currentTimeMillis());
        contentValues.put("client_id", clientId);
        contentValues.put("site_name", siteName);
        contentValues.put("site_address", siteAddress);
        contentValues.put("date", formattedDate);
        contentValues.put("lat", latitude);
        contentValues.put("lon", longitude);
        contentValues.put("image", imageData);
        contentValues.put("role_code", roleCode);
        contentValues.put("emp_id", empId);
        // Fresh sites start unverified and unsynced; a verified record is written separately by
        // insertVerifiedSiteData to a different URI.
        contentValues.put("isVerified", 0);
        contentValues.put("is_synced", 0);
        contentResolver.insert(DataContract.SubmitNewSite.CONTENT_URI, contentValues);
    }

    public String getClientName(String clientId) {
        Log.e("client_id_verify", clientId);
        // Projection of a single column, which the loop below reads back by index 0.
        String[] args = new String[]{"client_name"};
        Cursor cursor = contentResolver.query(DataContract.UnverifiedSiteEntry.CONTENT_URI, args,
                "client_id = ?", new String[]{String.valueOf(clientId)}, null);
        String clientName = "";
        // The do-while keeps overwriting clientName, so if several rows share the client_id the
        // last one wins; with no rows it stays empty.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                clientName = cursor.getString(0);
            } while (cursor.moveToNext());

        }
        // Closed whenever the query returned a cursor, including when it had no rows.
        if (cursor != null)
            cursor.close();
        return clientName;
    }

    public ArrayList<VerifySite> getAllUnverifiedSites() {
        String[] siteArgs = new String[]{"column_id",
                "site_name",
                "site_address",
                "client_id",
                "lat",
                "lon",
                "image",
                "isVerified"};
        ArrayList<VerifySite> sites = new ArrayList<>();
        // No selection and no sort order, so every unverified-site row is read in whatever order
        // the provider returns.
        Cursor cursor = contentResolver.query(DataContract.UnverifiedSiteEntry.CONTENT_URI, siteArgs,
                null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                VerifySite verifySite = new VerifySite();
                verifySite.setColumn_id(cursor.getString(0));
                verifySite.setSite_name(cursor.getString(1));
                verifySite.setSiteAddress(cursor.getString(2));
                verifySite.setClient_id(cursor.getString(3));
                verifySite.setLat(cursor.getString(4));
                verifySite.setLon(cursor.getString(5));
                verifySite.setImage(cursor.getString(6));
                // Each returned site gets isVerified "0" as a constant rather than a value read
                // from the cursor.
                verifySite.setIsVerified("0");
                sites.add(verifySite);
            } while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return sites;

    }

    /**
     * Same lookup pattern as getClientName but keyed on column_id; getSiteAddress, getSiteLat,
     * getSiteLon and getImage repeat it, each for one other column.
     */
    public String getSiteName(String column_id) {
        String[] siteArgs = new String[]{"site_name"};
        Cursor cursor = contentResolver.query(DataContract.UnverifiedSiteEntry.CONTENT_URI, siteArgs,
                "column_id = ?", new String[]{String.valueOf(column_id)}, null);
        String siteName = "";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                siteName= cursor.getString(0);
            } while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return siteName;
    }

    public String getSiteAddress(String column_id) {
        String[] siteArgs = new String[]{"site_address"};
        Cursor cursor = contentResolver.query(DataContract.UnverifiedSiteEntry.CONTENT_URI, siteArgs,
                "column_id = ?", new String[]{String.valueOf(column_id)}, null);
        String siteAddress = "";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                siteAddress= cursor.getString(0);
            } while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return siteAddress;
    }

    /**
     * Latitude comes back as the stored string; no numeric parsing happens here, so callers get ""
     * rather than an exception when the site is not found.
     */
    public String getSiteLat(String column_id) {
        String[] siteArgs = new String[]{"lat"};
        Cursor cursor = contentResolver.query(DataContract.UnverifiedSiteEntry.CONTENT_URI, siteArgs,
                "column_id = ?", new String[]{String.valueOf(column_id)}, null);
        String lat = "";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                lat= cursor.getString(0);
            } while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return lat;
    }

    public String getSiteLon(String column_id) {
        String[] siteArgs = new String[]{"lon"};
        Cursor cursor = contentResolver.query(DataContract.UnverifiedSiteEntry.CONTENT_URI, siteArgs,
                "column_id = ?", new String[]{String.valueOf(column_id)}, null);
        String lon = "";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                lon= cursor.getString(0);
            } while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return lon;
    }

    /**
     * Returns the image value as it was stored by insert, with no decoding or conversion in this
     * method.
     */
    public String getImage(String column_id) {
        String[] siteArgs = new String[]{"image"};
        Cursor cursor = contentResolver.query(DataContract.UnverifiedSiteEntry.CONTENT_URI, siteArgs,
                "column_id = ?", new String[]{String.valueOf(column_id)}, null);
        String image = "";
        if (cursor != null && cursor.moveToFirst()) {
            do {
                image= cursor.getString(0);
            } while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return image;
    }

    /**
     * Writes to the verified-site URI, not the one insert uses; the caller supplies col_id, and
     * distance is stored as the string it receives.
     */
    public void insertVerifiedSiteData(String col_id, String clientId,
                                        String siteId, String siteAddress, String formatted_date, String imageData,
                                        String employee_id, String role_code, String latitude, String longitude,
                                        String distance) {

        ContentValues cv = new ContentValues();
        cv.put("column_id", col_id);
        cv.put("site_id", siteId);
        cv.put("client_id", clientId);
        cv.put("site_address", siteAddress);
        cv.put("date", formatted_date);
        cv.put("image", imageData);
        cv.put("distance", distance);
        cv.put("emp_id", employee_id);
        cv.put("role_code", role_code);
        cv.put("lat", latitude);
        cv.put("lon", longitude);
        // isVerified is 1 here, against 0 for rows written by insert; is_synced starts at 0 as in
        // insert.
        cv.put("isVerified", 1);
        cv.put("is_synced", 0);
        contentResolver.insert(DataContract.VerifiedSiteEntry.CONTENT_URI, cv);

    }

    /**
     * Reads only column_id and is_synced for every verified row, with no filter.
     */
    public ArrayList<VerifySite> getVerifiedList() {
        ArrayList<VerifySite> vList = new ArrayList<>();
        String[] verifiedArgs = new String[]{"column_id",
                "is_synced"};
        Cursor cursor = contentResolver.query(DataContract.VerifiedSiteEntry.CONTENT_URI, verifiedArgs, null
                , null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                VerifySite verifySite = new VerifySite();
                verifySite.setColumn_id(cursor.getString(0));
                // the sync flag is carried in the isVerified field
                verifySite.setIsVerified(cursor.getString(1));
                vList.add(verifySite);
            } while (cursor.moveToNext());

        }
        if (cursor != null)
            cursor.close();
        return vList;
    }
}
