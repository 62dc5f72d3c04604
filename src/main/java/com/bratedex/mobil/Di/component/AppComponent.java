/*
 * Application-level Dagger component built from AppModule; its builder takes the Application
 * instance as a binding, and inject fills MobilApp's fields.
 */
package com.bratedex.mobil.Di.component;

import android.app.Application;

import com.bratedex.mobil.Di.module.AppModule;
import com.bratedex.mobil.MobilApp;

import dagger.BindsInstance;
import dagger.Component;

@Component(modules = {AppModule.class})
public interface AppComponent {

    interface Builder {

        AppComponent build();

        /**
         * Makes the given Application available as a dependency without a provider method.
         */
        @BindsInstance
        Builder application(Application application);
    }

    void inject(MobilApp application);


}
