package com.bratedex.mobil.Repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.LiveApiResponseModel.Example;
import com.bratedex.mobil.Retrofit.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads visit reports from the API into a LiveData that is filled in after the request finishes.
 */
public class ReportRepository {
    public static MutableLiveData<ArrayList<Example.TblExistingVisitReport.TodaysVisitReport>>
    getReportList(String data, String fromdate, String todate) {
        final MutableLiveData<ArrayList<Example.TblExistingVisitReport.TodaysVisitReport>>
                loginMutableLiveData = new MutableLiveData<>();
        ApiClient.getApiClient().getReportList(data, fromdate, todate).enqueue(new Callback<Example>() {
            @Override
            public void onResponse(Call<Example> call, Response<Example> response) {
                // A non-successful response posts nothing, and so does onFailure, which only logs;
                // observers then never get a value.
                if(response.isSuccessful()) {
                    loginMutableLiveData.postValue((ArrayList<Example.TblExistingVisitReport.TodaysVisitReport>) response.body().getTblExistingVisitReport().getData());
                }
            }

            @Override
            public void onFailure(Call<Example> call, Throwable t) {
                Log.e("Errormessage : ", String.valueOf(t.getLocalizedMessage()));

            }
        });
        // Returned before the request completes; the list arrives later through postValue.
        return loginMutableLiveData;
    }
}
