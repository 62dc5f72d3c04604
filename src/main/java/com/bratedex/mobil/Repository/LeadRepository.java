/*
 * Reads lead rows through the content resolver and writes edited ones back for upload.
 * getUnapprovedClientData gives id and name pairs for a list, getUnapprovedClientAllData loads the
 * full record for one id, getDivisionName looks up a division by id, and insertNewData builds one
 * ContentValues row marked unsynced and inserts it. Each read walks its cursor from the first row
 * to the last and then closes it, returning an empty list when the query yields nothing or null.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.bratedex.mobil.Models.Pojo.Division;
import com.bratedex.mobil.Models.Pojo.UnApprovedClientData;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Reads the downloaded leads (TBL_LEADS_CLIENT_DATA) and queues an edited lead in
 * TBL_UNAPPROVED_CLIENT_DATA for upload. Columns are read by position, because the project
 * location column name starts with a space. Missing ids stay null.
 */
public class LeadRepository {
    private ContentResolver contentResolver;

    public LeadRepository(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Only two columns are read, so each object holds an id and a name and nothing more; each row
     * becomes one entry.
     */
    public ArrayList<UnApprovedClientData> getUnapprovedClientData() {
        ArrayList<UnApprovedClientData> clients = new ArrayList<>();
        String[] Projection = {DataContract.GetUnApprovedClient.COLUMN_ID, DataContract.GetUnApprovedClient.CLIENT_NAME};
        Cursor cursor = contentResolver.query(DataContract.GetUnApprovedClient.CONTENT_URI, Projection,
                null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                clients.add(new UnApprovedClientData(cursor.getString(0), cursor.getString(1)));
            }
            while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return clients;
    }

    /**
     * Returns a list even though column_id is matched exactly: one element per row with that id,
     * and empty when the id is unknown.
     */
    public ArrayList<UnApprovedClientData> getUnapprovedClientAllData(String id) {
        ArrayList<UnApprovedClientData> clients = new ArrayList<>();
        // The order follows the thirty-argument constructor of UnApprovedClientData.
        String[] Projection = {"column_id", "customer_name", "customer_id", "propriter_name", "mobile_no",
                "nid_no", "bin", "address", "business_attitude", "customer_category_id", "division_id",
                "district_id", "than_id", "post_office", "zip_code", "finantial_starength",
                "infrastructure_ownership", "compititer_1", "compititer_2", "lat", "lon", "image", "remarks",
                DataContract.GetUnApprovedClient.PROJECT_LOCATION, "year_of_business", "trade_concentration",
                "region_id", "geo_district_id", "geo_thana_id", "pipeline_stage_id"};
        // The id is passed as a bound selection argument, so it is matched as a value rather than
        // spliced into the SQL text.
        Cursor cursor = contentResolver.query(DataContract.GetUnApprovedClient.CONTENT_URI, Projection,
                "column_id = ?", new String[]{id}, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Copying every column into an array by index keeps the constructor call aligned
                // with the projection: v[0] is column_id, v[23] the project location and v[29]
                // pipeline_stage_id.
                String[] v = new String[Projection.length];
                for (int i = 0; i < v.length; i++) {
                    v[i] = cursor.getString(i);
                }
                // All thirty arguments are taken straight from v. A column added to the projection
                // makes v longer, but it must also be passed here by hand, because this call does
                // not grow with the array.
                clients.add(new UnApprovedClientData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9],
                        v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22],
                        v[23], v[24], v[25], v[26], v[27], v[28], v[29]));
            }
            while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return clients;
    }

    /**
     * Queries the division table for one id; the list holds one Division, with its id and name,
     * for each matching row.
     */
    public ArrayList<Division> getDivisionName(String divisionId) {
        ArrayList<Division> divisions = new ArrayList<>();
        String[] Projection = {"column_id", "name"};
        Cursor cursor = contentResolver.query(DataContract.tbldDivision.CONTENT_URI, Projection,
                "column_id = ?", new String[]{divisionId}, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                divisions.add(new Division(cursor.getString(0), cursor.getString(1)));
            }
            while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return divisions;
    }

    /**
     * Mirrors VisitRepository.insertNewData for the edited lead; the geo ids are never set by the
     * screen and stay null.
     */
    public void insertNewData(UnApprovedClientData clientData, int empId, String roleCode) {
        // The keys are the upload table's column names, not those read by
        // getUnapprovedClientAllData; for example, the zip code is written as post_code here but
        // read as zip_code there.
        ContentValues values = new ContentValues();
        values.put("column_id", clientData.getColumn_id());
        values.put("client_id", clientData.getClient_name_id());
        values.put("client_name", clientData.getClient_name());
        values.put("owner_name", clientData.getOwner_name());
        values.put("owner_phone", clientData.getOwner_phone());
        values.put("owner_nid", clientData.getOwner_nid());
        values.put("address", clientData.getOwner_address());
        values.put("bin", clientData.getBin());
        values.put("division_id", clientData.getDivisionId());
        values.put("district_id", clientData.getDistrictId());
        values.put("thana_id", clientData.getThanaId());
        values.put("post_office_id", clientData.getPostOfficeId());
        values.put("post_code", clientData.getZipCode());
        values.put("customer_category_id", clientData.getCustomer_category_id());
        values.put("first_competitor_id", clientData.getFirst_competitor_id());
        values.put("second_competitor_id", clientData.getSecond_competitor_id());
        values.put("trade_concentration", clientData.getTrade_concentration_id());
        values.put("years_of_business", clientData.getYears_of_business());
        values.put("financial_strength_id", clientData.getFinancial_strength_id());
        values.put("business_attitude_id", clientData.getBusiness_attitude_id());
        values.put("infrastructure_ownership_id", clientData.getInfrustructure_ownership_id());
        // The project location key comes from DataContract, because its column name starts with a
        // space and is easy to mistype.
        values.put(DataContract.SubmitUnApprovedClientAfterEdit.PROJECT_LOCATION, clientData.getProject_location());
        values.put("remarks", clientData.getRemarks());
        values.put("image", clientData.getImage());
        values.put("lat", clientData.getLatitude());
        values.put("lon", clientData.getLongitude());
        values.put("pipeline_stage_id", clientData.getStage_type_id());
        values.put("geo_region_id", clientData.getGeo_region_id());
        values.put("geo_district_id", clientData.getGeo_district_id());
        values.put("geo_upazila_id", clientData.getGeo_upazila_id());
        // The employee id is stored as text, so an int such as 42 goes in as "42".
        values.put("emp_id", String.valueOf(empId));
        values.put("role_code", roleCode);
        // is_synced 0 marks the row as pending, matching the sync log's 0 pending and 1 sent.
        values.put("is_synced", 0);
        Log.e("insertedData", new Gson().toJson(clientData));
        // Each call inserts a new row; nothing here checks for an existing row with the same
        // column_id.
        contentResolver.insert(DataContract.SubmitUnApprovedClientAfterEdit.CONTENT_URI, values);
    }
}
