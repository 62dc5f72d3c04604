/*
 * Gives the login screen access to a LoginRepository built once from the application, and to a
 * one-off device location. Each method passes its arguments straight to the repository or to a new
 * LocationService and returns the result unchanged. The view model keeps no state of its own apart
 * from that repository.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Base.BaseViewModel;
import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.Repository.LoginRepository;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;

/**
 * Thin pass-through to LoginRepository for the login screen, plus the position that login and
 * logout records carry.
 */
public class LoginViewModel extends BaseViewModel {

    private LoginRepository loginRepository;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        loginRepository = new LoginRepository(application);
    }

    /**
     * Gets a value only when the server accepts the user name and password.
     */
    public MutableLiveData<LoginResponse> getLoginResponse(String userName, String password, ProgressDialog progressDialog) {
        return loginRepository.getLoginApiMutableLiveData(userName, password, progressDialog);
    }

    public void insertLoginInfo(SessionManager sessionManager, String lat, String lon, String token, String appVersion) {
        loginRepository.insertLoginInfo(sessionManager, lat, lon, token, appVersion);
    }

    public void insertSalesRepresentative(LoginResponse.Employee employee) {
        loginRepository.insertSalesRepresentative(employee);
    }

    /**
     * A new LocationService is made on every call, so nothing is cached between calls and each
     * call asks for the location afresh.
     */
    public Location getLocationUpdate(Context context) {
        return new LocationService(context).getLocation();
    }
}
