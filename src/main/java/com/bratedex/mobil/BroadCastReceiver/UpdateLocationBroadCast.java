/*
 * On each broadcast, reads the current location through a fresh LocationService. When a location
 * is available, it sends latitude and longitude, with the session's employee id and role code, to
 * the server through the shared Retrofit client. The call runs asynchronously and its outcome is
 * only logged.
 */
package com.bratedex.mobil.BroadCastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.bratedex.mobil.Retrofit.ApiClient;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateLocationBroadCast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("LocationBroadCast","Update and insert new location in a table" + new Date());
        LocationService locationService = new LocationService(context);
        Location location = locationService.getLocation();
        SessionManager sessionManager = new SessionManager(context);

        // A null location means nothing is sent for this broadcast.
        if (location != null) {
            String latitude = String.valueOf(location.getLatitude());
            String longitude = String.valueOf(location.getLongitude());
            ApiClient.getApiClient()
                    .sendLocation(String.valueOf(sessionManager.getEmpId()), sessionManager.getRoleCode(), latitude, longitude)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // Retrofit calls onResponse for any HTTP reply, including error status
                            // codes, so rejected requests are logged here too.
                            Log.e("Location Send Success", response.toString());
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // String.valueOf turns a null message into the text "null" instead of
                            // throwing.
                            Log.e("apiError", String.valueOf(t.getLocalizedMessage()));
                        }
                    });
        }


    }
}
