/*
 * Fetches a visit report list from the remote API without blocking and hands it back through
 * LiveData. getReportList returns an empty MutableLiveData at once, and the Retrofit callback
 * fills it later. A successful response posts the nested data list into it. A non-2xx response or
 * a network failure posts nothing, and a failure is only logged, so observers then receive no
 * value.
 */
package com.bratedex.mobil.Repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.LiveApiResponseModel.VisitReportResponse;
import com.bratedex.mobil.Retrofit.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportRepository {
    public static MutableLiveData<ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport>>
    getReportList(String empId, String roleCode, String visitType) {
        final MutableLiveData<ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport>>
                reportListLiveData = new MutableLiveData<>();
        ApiClient.getApiClient().getReportList(empId, roleCode, visitType).enqueue(new Callback<VisitReportResponse>() {
            @Override
            public void onResponse(Call<VisitReportResponse> call, Response<VisitReportResponse> response) {
                if(response.isSuccessful()) {
                    // postValue works from any thread, so delivery does not depend on which thread
                    // runs the callback; the list goes from body to TblExistingVisitReport to
                    // getData, then is cast to ArrayList.
                    reportListLiveData.postValue((ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport>) response.body().getTblExistingVisitReport().getData());
                }
            }

            @Override
            public void onFailure(Call<VisitReportResponse> call, Throwable t) {
                Log.e("Errormessage : ", String.valueOf(t.getLocalizedMessage()));

            }
        });
        return reportListLiveData;
    }
}
