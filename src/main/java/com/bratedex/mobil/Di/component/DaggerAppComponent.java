/*
 * Creates the app component through a builder that requires an application. Passing null throws a
 * NullPointerException from checkNotNull, and calling build without one throws an
 * IllegalStateException naming the Application class. The component itself keeps nothing from the
 * builder.
 */
package com.bratedex.mobil.Di.component;

import android.app.Application;

import com.bratedex.mobil.MobilApp;

import dagger.internal.Preconditions;

/**
 * AppModule provides nothing and AppComponent exposes nothing, so the application is only held
 * and inject has nothing to fill.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The builder is accepted but none of its values are read.
     */
    private DaggerAppComponent(Builder builder) {
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(MobilApp application) {
    }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public AppComponent build() {
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
