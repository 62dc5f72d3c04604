/*
 * An empty Dagger module; including it adds no bindings.
 */
package com.bratedex.mobil.Di.module;

@dagger.Module
public class AppModule {
}
