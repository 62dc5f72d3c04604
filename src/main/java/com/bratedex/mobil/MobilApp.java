package com.bratedex.mobil;

import android.app.Application;
import android.util.Log;

import com.bratedex.mobil.Di.component.AppComponent;
import com.bratedex.mobil.Di.component.DaggerAppComponent;

public class MobilApp extends Application {
    public AppComponent appComponent;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("Started","Mobil App");
        appComponent= DaggerAppComponent
                .builder()
                .application(this)
                .build();
        appComponent.inject(this);
    }


}
