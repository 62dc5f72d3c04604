package com.bratedex.mobil.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Base.BaseViewModel;
import com.bratedex.mobil.LiveApiResponseModel.VisitReportResponse;
import com.bratedex.mobil.Repository.ReportRepository;

import java.util.ArrayList;

public class ReportViewModel extends BaseViewModel {
    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The employee id is converted to a string; the role code and visit type are passed as given.
     * Returns the repository's LiveData directly.
     */
    public MutableLiveData<ArrayList<VisitReportResponse.TblExistingVisitReport.TodaysVisitReport>> getVisitReport(int employeeId, String roleCode, String visitType) {
        return ReportRepository.getReportList(String.valueOf(employeeId), roleCode, visitType);
    }
}
