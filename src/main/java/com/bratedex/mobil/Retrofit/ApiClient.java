package com.bratedex.mobil.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.bratedex.mobil.MobilApp;
import com.bratedex.mobil.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The server API, on the base URL APPLICATION_URL. Plain text answers (Call<String>) go through
 * the scalars converter, everything else through Gson. Callbacks run on the main thread, as
 * Retrofit's default on a device.
 */
public class ApiClient {
    private static Retrofit retrofit;

    public static synchronized ApiInterface getApiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(MobilApp.getContext().getString(R.string.APPLICATION_URL))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit.create(ApiInterface.class);
    }
}
