/*
 * Logs in against the remote API through Retrofit, and keeps login data in the local content
 * provider: login events, the signed-in employee's profile, and the last login time.
 * getLoginApiMutableLiveData returns a LiveData immediately and fills it later from the
 * asynchronous callback, posting a value only on HTTP 201. On any other status or a network
 * failure, it dismisses the caller's progress dialog and shows a toast, and the LiveData never
 * receives a value. The sales representative table holds one profile at a time because
 * insertSalesRepresentative clears it first; getSalesRepresentative reads that profile back by
 * emp_id.
 */
package com.bratedex.mobil.Repository;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;
import com.bratedex.mobil.Retrofit.ApiClient;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository {
    private Application application;
    public LoginRepository(Application application) {
        this.application = application;
    }

    /**
     * Returns before the request completes. On success the progress dialog is left open, so
     * dismissing it then is up to whoever observes the LiveData.
     */
    public MutableLiveData<LoginResponse> getLoginApiMutableLiveData(final String userName, final String pass, final ProgressDialog progressDialog){
        final MutableLiveData<LoginResponse> loginMutableLiveData = new MutableLiveData<>();
        Call<LoginResponse> call = ApiClient.getApiClient().getLoginResponse(
                userName,
                pass
        );
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Only status 201 counts as success; a 200 or any error status takes the failure
                // branch.
                if (response != null && response.code() == 201){
                    Log.e("LoginResponseApi", new Gson().toJson(response.body()));
                    // postValue may be called from any thread and delivers the value to observers
                    // on the main thread.
                    loginMutableLiveData.postValue(response.body());
                } else {
                    // The same toast text appears whether the credentials were rejected or the
                    // server returned some other non-201 status.
                    progressDialog.dismiss();
                    Toast.makeText(application, "Password and username not matched", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.e("LoginResponseError", String.valueOf(t.getLocalizedMessage()));
                progressDialog.dismiss();
                Toast.makeText(application, "Password and username not matched", Toast.LENGTH_SHORT).show();
            }
        });

        return loginMutableLiveData;
    }

    /**
     * Inserts one login event with the token as column_id. date_time and curr_time each come from
     * a separate System.currentTimeMillis() call.
     */
    public void insertLoginInfo(SessionManager sessionManager, String lat, String lon, String token, String appVersion){

        ContentValues contentValues = new ContentValues();

        contentValues.put(
                "column_id",
                token
        );
        contentValues.put(
                "emp_id",
                sessionManager.getEmpId()
        );
        contentValues.put(
                "emp_role",
                sessionManager.getRoleId()
        );
        contentValues.put(
                "date_time",
                System.currentTimeMillis()
        );
        contentValues.put(
                "curr_time",
                System.currentTimeMillis()
        );
        contentValues.put(
                "lat",
                lat
        );
        contentValues.put(
                "lon",
                lon
        );
        contentValues.put(
                "apk_version",
                appVersion
        );
        contentValues.put(
                "is_synced",
                // 0 for is_synced false
                0
        );

        application.getContentResolver().insert(
                DataContract.LoginInfoEntry.CONTENT_URI,
                contentValues
        );
        Log.d("loginInfonnn",new Gson().toJson(contentValues));

    }

    public  void insertSalesRepresentative(LoginResponse.Employee employee){

        // A null selection deletes every row, so after the insert below the table holds only this
        // employee.
        application.getContentResolver().delete(
                DataContract.salesRepresentativeEntry.CONTENT_URI,
                null,
                null
        );


        ContentValues contentValues = new ContentValues();
        Log.d("EmployeeDataSavekkllll",new Gson().toJson(employee));
        contentValues.put(
                "column_id",
                System.currentTimeMillis()
        );
        contentValues.put(
                "emp_id",
                employee.getEmpId()
        );
        contentValues.put(
                "name",
                employee.getName()
        );
        contentValues.put(
                "user_id",
                employee.getUserId()
        );
        contentValues.put(
                "user_name",
                employee.getUserName()
        );
        contentValues.put(
                "designation",
                employee.getDesignation()
        );
        contentValues.put(
                "role",
                employee.getRole()
        );
        contentValues.put(
                "role_id",
                employee.getRoleId()
        );
        contentValues.put(
                "email",
                employee.getEmail()
        );
        contentValues.put(
                "mobile",
                employee.getMobile()
        );
        contentValues.put(
                "manager",
                employee.getManager()
        );
        contentValues.put(
                "manager_id",
                employee.getManagerId()
        );
        contentValues.put(
                "profile_image",
                employee.getProfileImage()
        );
        contentValues.put(
                "address",
                employee.getAddress()
        );
        // The employee's dealer id goes into the dbh_id column; getSalesRepresentative reads it
        // back from index 13 into setDealerId.
        contentValues.put(
                "dbh_id",
                employee.getDealerId()
        );
        contentValues.put(
                "apk_version",
                employee.getApk_version()
        );
        contentValues.put(
                "is_synced",
                // 0 for is_synced false
                0
        );
        application.getContentResolver().insert(
                DataContract.salesRepresentativeEntry.CONTENT_URI,
                contentValues
        );
        Log.d("EmployeeDataSave",new Gson().toJson(contentValues));



    }

    /**
     * Returns the profile stored for emp_id. When no row matches, the freshly constructed Employee
     * is returned with its default field values.
     */
    public LoginResponse.Employee getSalesRepresentative(int emp_id){
        LoginResponse.Employee employee = new LoginResponse.Employee();

        String[] projections = {
                "emp_id",
                "name",
                "user_id",
                "user_name",
                "designation",
                "role",
                "email",
                "mobile",
                "manager_id", // 8
                "manager",
                "profile_image",
                "address",
                "role_id",
                "dbh_id",
                "apk_version",

        };

        Cursor cursor = application.getContentResolver().query(
                DataContract.salesRepresentativeEntry.CONTENT_URI,
                projections,
                "emp_id" + " = " + emp_id,
                null,
                null
        );


        // If several rows matched, each pass overwrites the same Employee object, so the last
        // row's values remain.
        if (cursor.moveToFirst()){
            do {
                int empId,userId,managerId,dealerId,roleId;
                String name,userName,designation,role,email,mobile,manager,profileImage,address,apkVersion;
                // Each index follows the projection order; for example, manager_id is read at 8
                // and apk_version at 14.
                empId = cursor.getInt(0);
                name = cursor.getString(1);
                userId = cursor.getInt(2);
                userName = cursor.getString(3);
                designation = cursor.getString(4);
                role = cursor.getString(5);
                email = cursor.getString(6);
                mobile = cursor.getString(7);
                managerId = cursor.getInt(8);
                manager = cursor.getString(9);
                profileImage  = cursor.getString(10);
                address = cursor.getString(11);
                // Index 12 holds role_id and index 13 holds dbh_id.
                roleId = cursor.getInt(12);
                dealerId = cursor.getInt(13);
                apkVersion = cursor.getString(14);

                employee.setEmpId(empId);
                employee.setName(name);
                employee.setUserId(userId);
                employee.setUserName(userName);
                employee.setDesignation(designation);
                employee.setRole(role);
                employee.setEmail(email);
                employee.setMobile(mobile);
                employee.setManagerId(managerId);
                employee.setManager(manager);
                employee.setProfileImage(profileImage);
                employee.setAddress(address);
                employee.setRoleId(roleId);
                employee.setDealerId(dealerId);
                employee.setApk_version(apkVersion);

            }while (cursor.moveToNext());
        }

        cursor.close();
        return employee;
    }


    /**
     * Returns date_time from the last row matching empId, in the provider's order. Because it was
     * stored from System.currentTimeMillis(), the result is that millisecond count as text. It is
     * "" when no row matches.
     */
    public String getLastLoginDate(String empId){
        String lastLoginDate = "";

        String[] projections = {
                "date_time",
        };

        Cursor cursor = application.getContentResolver().query(
                DataContract.LoginInfoEntry.CONTENT_URI,
                projections,
                "emp_id" + " = " + empId,
                null,
                null
        );

        // Only the cursor reads are guarded; an exception there is printed and the empty string is
        // returned.
        try {
            if (cursor.moveToLast()){
                lastLoginDate = cursor.getString(0);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }


        Log.e("logininfo", lastLoginDate);
        cursor.close();
        return lastLoginDate;
    }

}
