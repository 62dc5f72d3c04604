/*
 * Base screen that fills its injected view model, session manager and location service from a
 * per-activity Dagger component, then inflates its layout through data binding and binds the view
 * model into it. Subclasses supply the layout id, the binding variable id and the inject call that
 * reaches their own component method.
 */
package com.bratedex.mobil.Base;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.Di.component.DaggerActivityComponent;
import com.bratedex.mobil.Di.module.ActivityModule;
import com.bratedex.mobil.MobilApp;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;

import javax.inject.Inject;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel>
        extends AppCompatActivity {

    private T mViewDataBinding;

    @Inject
    protected V mViewModel;
    @Inject
    protected SessionManager sessionManager;
    @Inject
    protected LocationService locationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that mViewModel is already set when setDataBinding binds it; in
        // the other order the layout would receive null.
        performDependencyInjection(getBuildComponent());
        super.onCreate(savedInstanceState);
        setDataBinding();
    }

    private void setDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Applies the bound view model to the views now instead of waiting for the next frame.
        mViewDataBinding.executePendingBindings();
    }

    private ActivityComponent getBuildComponent() {
        // The application object must be a MobilApp or the cast throws; its appComponent must be
        // non-null or the builder throws.
        return DaggerActivityComponent.builder()
                .appComponent(((MobilApp) getApplication()).appComponent)
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * Null until onCreate has run setDataBinding.
     */
    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    //dagger 2
    public abstract void performDependencyInjection(ActivityComponent buildComponent);

    /**
     * @return layout resource id
     */
    public abstract
    @LayoutRes
    int getLayoutId();


    /**
     * @return the binding variable
     */
    public abstract int getBindingVariable();

}
