/*
 * Lets ViewModelProvider build a view model that needs constructor arguments. The factory is bound
 * to one class, and the supplier creates each instance whenever the provider asks for one.
 */
package com.bratedex.mobil;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the one view model type it was made for, through the given supplier.
 */
public class ViewModelProviderFactory<V> implements ViewModelProvider.Factory {

    private final Class<V> clazz;
    private final Supplier<V> supplier;

    public ViewModelProviderFactory(Class<V> clazz, Supplier<V> supplier) {
        this.clazz = clazz;
        this.supplier = supplier;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Passes when the request is for clazz or one of its supertypes. A factory made for
        // AspViewModel also answers a request for ViewModel.class.
        if (modelClass.isAssignableFrom(clazz)) {
            return (T) supplier.get();
        }
        // Any other class is refused, so one factory cannot serve a different view model.
        throw new IllegalArgumentException("Unknown class name " + modelClass.getName());
    }
}
