/*
 * On start, stores the application context in a static field for getContext, then builds the
 * Dagger AppComponent with this application and injects into it. getContext returns null until
 * onCreate has run.
 */
package com.bratedex.mobil;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bratedex.mobil.Di.component.AppComponent;
import com.bratedex.mobil.Di.component.DaggerAppComponent;

public class MobilApp extends Application {
    public AppComponent appComponent;
    private static Context context;

    // The application context for code that is handed none (Retrofit.ApiClient reads its base URL).
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Log.e("Started","Mobil App");
        appComponent= DaggerAppComponent
                .builder()
                .application(this)
                .build();
        appComponent.inject(this);
    }


}
