/*
 * Lets a signed-in user change their password. The save button reads the three fields and passes
 * them to validData. Only when every check passes and a connection is reported does submit send
 * the employee id, the old password and the new password to the server. A successful response
 * clears the session, opens the login screen and closes this one. An error status shows an alert
 * and leaves everything as it was, while a transport failure is only logged. sessionManager is
 * inherited from BaseActivity and is set by the members injector.
 */
package com.bratedex.mobil.Activity.Password;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bratedex.mobil.Activity.LoginActivity;
import com.bratedex.mobil.BR;
import com.bratedex.mobil.Base.BaseActivity;
import com.bratedex.mobil.Di.component.ActivityComponent;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Retrofit.ApiClient;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.NetworkUtils;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.bratedex.mobil.databinding.ActivityPasswordChangeBinding;
import com.bratedex.mobil.viewmodel.PasswordChangeViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordChangeActivity extends BaseActivity<ActivityPasswordChangeBinding, PasswordChangeViewModel> {

    /**
     * Fetched once in onCreate; the click listener and validData reach every input field through
     * it.
     */
    private ActivityPasswordChangeBinding mActivityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityBinding = getViewDataBinding();

        // The helper's return value becomes the action bar, so the toolbar is set up before it is
        // attached.
        setSupportActionBar(PermissionUtils.setupToolBar(mActivityBinding.changePasswordToolbar, "Reset Password"));
        initListener();
    }

    private void initListener() {
        // The fields are read at click time, so the checks always see the latest text. Nothing is
        // sent when validation fails or no connection is reported.
        mActivityBinding.btSave.setOnClickListener(v -> {
            String currPass = mActivityBinding.etOldPass.getText().toString();
            String newPass = mActivityBinding.etNewPass.getText().toString();
            String confirmPass = mActivityBinding.etConfirmPass.getText().toString();

            if (validData(currPass, newPass, confirmPass)) {
                // 0 means no network connection
                if (NetworkUtils.getConnectivityStatus(getApplicationContext()) != NetworkUtils.TYPE_NOT_CONNECTED)
                    submit(currPass, newPass, confirmPass);
                else
                    CommonPickerUtils.showAlertMessage(this, "Caution!!", "This functionality requires internet").show();
            }
        });
    }

    /**
     * Enqueues the call asynchronously, with the session's employee id turned into a string. The
     * callback runs later, so the screen stays usable while the request is pending.
     */
    private void submit(String currPass, String newPass, String confirmPass) {
        ApiClient.getApiClient().
                changePassword(String.valueOf(sessionManager.getEmpId()), currPass, newPass).
                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An error status (e.g. a wrong old password) leaves the session and this
                        // screen as they are. On success the session is cleared before the login
                        // screen opens, and finish() removes this screen from the back stack.
                        if (!response.isSuccessful()) {
                            CommonPickerUtils.showAlertMessage(PasswordChangeActivity.this, "Caution!!", "Password not changed").show();
                            return;
                        }
                        sessionManager.deleteSession();
                        Intent loginIntent = new Intent(PasswordChangeActivity.this, LoginActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // String.valueOf turns a null message into the text "null" before it is
                        // logged. No alert is shown and the screen stays as it is, so the user
                        // sees nothing.
                        Log.e("apiError", String.valueOf(t.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Runs every check instead of stopping at the first one, so all faulty fields get their error
     * in one click; it returns true only when all checks pass. Example: old "a", new "", confirm
     * "b" sets "Enter new password" on the new field and the mismatch message on the confirm
     * field, and returns false. Only the exact empty string counts as missing.
     */
    private boolean validData(String currPass, String newPass, String confirmPass) {
        boolean isOk = true;

        if (currPass.equals("")) {
            mActivityBinding.etOldPass.setError("Enter old password");
            isOk = false;
        }
        if (newPass.equals("")) {
            mActivityBinding.etNewPass.setError("Enter new password");
            isOk = false;
        }
        if (confirmPass.equals("")) {
            mActivityBinding.etConfirmPass.setError("Enter confirm password");
            isOk = false;
        }

        // When both fields are empty they are equal, so only the empty-field errors appear. When
        // confirm is empty but new is not, this message replaces "Enter confirm password" on the
        // same field. The comparison is exact and case-sensitive.
        if (!confirmPass.equals(newPass)) {
            mActivityBinding.etConfirmPass.setError("Give similar to new password input");
            isOk = false;
        }


        return isOk;
    }

    @Override
    public void performDependencyInjection(ActivityComponent buildComponent) {
        buildComponent.inject(this);
    }

    @Override
    public int getBindingVariable() {
        return BR.PasswordChangeViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_change;
    }
}
