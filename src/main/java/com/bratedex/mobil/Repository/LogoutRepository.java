/*
 * Sends a logout request to the remote API and records a logout event locally as an unsynced row.
 * logout fires an asynchronous Retrofit call and only logs the outcome, so the caller never learns
 * whether it succeeded. insertLogOutInfo writes through the context's content resolver
 * independently of that call, so neither depends on the other having run.
 */
package com.bratedex.mobil.Repository;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.bratedex.mobil.Retrofit.ApiClient;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutRepository {

    Context mContext;

    public LogoutRepository(Context context) {
        mContext = context;
    }

    public void logout(int empId, int roleId, String apkVersion, String lat, String lon){
        Call<ResponseBody> call = ApiClient.getApiClient().getLogoutResponse(
                empId,
                roleId,
                apkVersion,
                lat,
                lon
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only an HTTP 201 response body is logged; any other status is ignored without a
                // log entry.
                if (response != null && response.code() == 201){
                    Log.e("ResponseBodyApi", new Gson().toJson(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ResponseBodyError", String.valueOf(t.getLocalizedMessage()));
            }
        });
    }

    /**
     * Stores the same fields as a login event except apk_version: the token as column_id, and both
     * time columns from separate clock reads in milliseconds.
     */
    public void insertLogOutInfo(SessionManager sessionManager, String lat, String lon, String token){

        ContentValues contentValues = new ContentValues();

        contentValues.put("column_id", token);
        contentValues.put("emp_id", sessionManager.getEmpId());
        contentValues.put("emp_role", sessionManager.getRoleId());
        contentValues.put("date_time", System.currentTimeMillis());
        contentValues.put("curr_time", System.currentTimeMillis());
        contentValues.put("lat", lat);
        contentValues.put("lon", lon);
        // 0 for is_synced false
        contentValues.put("is_synced",  0);
        mContext.getContentResolver().insert(DataContract.LogOutEntry.CONTENT_URI, contentValues);
    }
}
