/*
 * A stored login skips the form entirely. Otherwise onCreate asks for permissions and wires the
 * button to login. login validates the two fields, shows a progress dialog and observes the view
 * model's result. The observer fills the session, records a login entry with the current location
 * and app version, stores the employee, then dismisses the dialog and moves on. sessionManager,
 * locationService and mViewModel come from BaseActivity.
 */
package com.bratedex.mobil.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.bratedex.mobil.BR;
import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.BuildConfig;
import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.Utils.SSCalendar;
import com.bratedex.mobil.databinding.ActivityLoginBinding;
import com.bratedex.mobil.viewmodel.LoginViewModel;

/**
 * Launcher. With a live session it goes straight to the home screen; otherwise it signs the user
 * in online and opens the home screen marked as coming from login.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * This is set only when the form is shown and stays null on the logged-in path.
     */
    private ActivityLoginBinding mActivityBinding;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the "pageFrom" extra, MainActivity runs its sync-due check instead of a full
        // sync.
        if (sessionManager.getIsLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning here keeps the binding and the click listener from being set up on an
            // activity that is already finishing.
            return;
        }

        mActivityBinding = getViewDataBinding();

        // The only screen that asks for the app's permissions; the others only check them.
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.PERMISSION)) {
            ActivityCompat.requestPermissions(this, PermissionUtils.PERMISSION, 1);
        }

        mActivityBinding.btnLogin.setOnClickListener(v -> login());
    }

    private void login() {
        // The user name is trimmed but the password is not, so leading or trailing spaces count as
        // part of the password.
        String userName = mActivityBinding.etUserName.getText().toString().trim();
        String password = mActivityBinding.etPassword.getText().toString();

        // The user name is checked first, so when both fields are empty only its error appears and
        // nothing is sent.
        if (userName.isEmpty()) {
            mActivityBinding.etUserName.setError("Enter user name");
            return;
        }
        if (password.isEmpty()) {
            mActivityBinding.etPassword.setError("Enter password");
            return;
        }

        // The same dialog is also passed into the view model call, and on success the observer
        // dismisses it.
        progressDialog = CommonPickerUtils.showProgressWait("Please Wait...", this);
        progressDialog.show();

        // The block runs on each value the LiveData emits. It expects a response that carries an
        // employee.
        mViewModel.getLoginResponse(userName, password, progressDialog).observe(this, loginResponse -> {
            LoginResponse.Employee employee = loginResponse.getEmployee();

            // The session goes first: insertLoginInfo reads the emp and role ids from it.
            sessionManager.setEmpId(employee.getEmpId());
            sessionManager.setRoleId(employee.getRoleId());
            sessionManager.setRoleCode(employee.getRole());
            sessionManager.setApkVersion(employee.getApk_version());
            sessionManager.setDate(SSCalendar.getCurrentDate());
            sessionManager.setIsLoggedIn(true);

            // Latitude, longitude and the millisecond timestamp are all passed as strings.
            Location location = locationService.getLocation();
            mViewModel.insertLoginInfo(sessionManager, String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()), String.valueOf(System.currentTimeMillis()),
                    BuildConfig.VERSION_NAME);
            // The employee is stored only after the session and the login entry are written.
            mViewModel.insertSalesRepresentative(employee);

            progressDialog.dismiss();

            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("pageFrom", "LoginPage");
            startActivity(mainIntent);
            // finish removes the login screen, so pressing back from the home screen does not
            // return to it.
            finish();
        });
    }

    @Override
    public void performDependencyInjection(ActivityComponent buildComponent) {
        // This hands the activity to the activity component so its dependencies get injected.
        buildComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        // The layout and the binding variable below tell BaseActivity what to inflate and which
        // variable receives the view model.
        return R.layout.activity_login;
    }

    @Override
    public int getBindingVariable() {
        return BR.loginViewModel;
    }
}
