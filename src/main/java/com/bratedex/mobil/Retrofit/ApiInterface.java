package com.bratedex.mobil.Retrofit;

import com.bratedex.mobil.LiveApiResponseModel.VisitReportResponse;
import com.bratedex.mobil.LiveApiResponseModel.LoginResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("api/login")
    Call<LoginResponse> getLoginResponse(@Field("user_name") String userName, @Field("password") String password);

    // The callers send the logout time in milliseconds as the third value.
    @FormUrlEncoded
    @POST("api/logout")
    Call<ResponseBody> getLogoutResponse(@Field("emp_id") int empId, @Field("role_id") int roleId,
                                         @Field("logout_time") String logoutTime, @Field("lat") String lat, @Field("lon") String lon);

    @FormUrlEncoded
    @POST("api/change_password")
    Call<String> changePassword(@Field("emp_id") String empId, @Field("current_password") String currentPassword,
                                @Field("new_password") String newPassword);

    @FormUrlEncoded
    @POST("api/location")
    Call<String> sendLocation(@Field("emp_id") String empId, @Field("role_code") String roleCode,
                              @Field("lat") String lat, @Field("lon") String lon);

    // Today's visits of the employee; the callers send the role code and the visit type
    // (EXISTING, NEW or OTHERS).
    @FormUrlEncoded
    @POST("api/report/visit")
    Call<VisitReportResponse> getReportList(@Field("emp_id") String empId, @Field("role_code") String roleCode,
                                @Field("visit_type") String visitType);
}
