/*
 * Supports the entertainment expense flow. Visit types and fare types come from
 * EntertainExpenseRepository, are cached in LiveData and are offered as name lists whose positions
 * map back to ids. Draft expense lines are kept as a Gson-encoded JSON list under the session key
 * "entertainExpense". The save, read, update and delete methods each read, change and rewrite that
 * whole list. submitEntertainExpense sends the lines with a timestamp, employee id, role code and
 * the location captured at construction, then clears the stored draft.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Models.Pojo.EntertainExpense;
import com.bratedex.mobil.Models.Pojo.FairType;
import com.bratedex.mobil.Models.Pojo.VisitType;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.EntertainExpenseRepository;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class EntertainExpenseViewModel extends AndroidViewModel {
    private final static String TAG = "EntertainExpenseViewModel";

    private final EntertainExpenseRepository repository;

    private final MutableLiveData<List<VisitType>> visitTypes = new MutableLiveData<>();
    private final MutableLiveData<List<FairType>> fairTypes = new MutableLiveData<>();
    private final SessionManager session;
    /**
     * Captured once in the constructor. Every later submission uses this same fix, however long
     * the view model lives.
     */
    private final Location location;

    public EntertainExpenseViewModel(@NonNull Application application) {
        super(application);

        repository = new EntertainExpenseRepository(application.getContentResolver());
        session = new SessionManager(application);
        location = new LocationService(application).getLocation();
    }

    public List<String> getAllVisitType() {

        visitTypes.setValue(repository.getAllVisitType());

        List<String> visitTypeNames = new ArrayList<>();

        for (VisitType visitType: Objects.requireNonNull(visitTypes.getValue())) {
            visitTypeNames.add(visitType.getName());
        }

        return visitTypeNames;
    }

    public List<String> getAllFairType(String visitTypeId) {

        // Fare types depend on the chosen visit type id. Each call replaces the cache, so
        // getFairTypeId indexes the list from the latest call.
        fairTypes.setValue(repository.getAllFairType(visitTypeId));

        List<String> fairTypeNames = new ArrayList<>();

        for (FairType fairType: Objects.requireNonNull(fairTypes.getValue())) {
            fairTypeNames.add(fairType.getName());
        }

        return fairTypeNames;
    }

    public String getVisitTypeId(int position) {
        return Objects.requireNonNull(visitTypes.getValue()).get(position).getColumnId();
    }

    public String getFairTypeId(int position) {
        return Objects.requireNonNull(fairTypes.getValue()).get(position).getColumnId();
    }

    public boolean valid(EntertainExpense data, Activity activity) {
        TextInputLayout visitLocation = activity.findViewById(R.id.visitLocationTil);
        TextInputLayout visitType = activity.findViewById(R.id.visitTypeTil);
        TextInputLayout fairType = activity.findViewById(R.id.fairTypeTil);
        TextInputLayout amount = activity.findViewById(R.id.amountTil);

        // Clears old errors first so that only the current failures show. Location and amount are
        // only checked for empty; the two ids are also checked for null.
        visitLocation.setError(null);
        visitType.setError(null);
        fairType.setError(null);
        amount.setError(null);

        boolean valid = true;

        if (data.getVisitLocation().equals("")) {
            visitLocation.setError("Enter Visit Location");
            valid = false;
        }

        if (data.getVisitTypeId() == null || data.getVisitTypeId().equals("")) {
            visitType.setError("Select Visit Type");
            valid = false;
        }

        if (data.getFairTypeId() == null || data.getFairTypeId().equals("")) {
            fairType.setError("Select Fair Type");
            valid = false;
        }

        if (data.getFairAmount().equals("")) {
            amount.setError("Enter Amount");
            valid = false;
        }

        return valid;
    }

    public void saveInSharedPref(EntertainExpense item) {

        String prefData = session.getValueWithKey("entertainExpense");
        Log.e(TAG, "previous data: " + prefData);
        Type listType = new TypeToken<List<EntertainExpense>>(){}.getType();
        // Gson returns null for null or empty JSON. That covers both a first save and the ""
        // written after a submit.
        List<EntertainExpense> dataList = new Gson().fromJson(prefData, listType);
        // With no stored list, a new one-element list is started; otherwise the item is appended.
        if (dataList == null) {
            List<EntertainExpense> newList = new ArrayList<>();
            newList.add(item);
            dataList = new ArrayList<>(newList);
        }  else dataList.add(item);

        Log.d(TAG, "after adding new data: " + new Gson().toJson(dataList));
        String json = new Gson().toJson(dataList);
        session.setValueWithKey("entertainExpense", json);

        Log.d(TAG, "save in pref" +json);
    }

    public List<EntertainExpense> getDataFromSharedPref() {
        String prefData = session.getValueWithKey("entertainExpense");
        Log.d(TAG, "mPrefDataList" +prefData);
        Type listType = new TypeToken<List<EntertainExpense>>(){}.getType();
        List<EntertainExpense> mDataList = new Gson().fromJson(prefData, listType);

        if (mDataList != null) return  mDataList;
        else return new ArrayList<>();
    }

    /**
     * Updates by removing and then appending. Every entry with the same id is dropped and the list
     * is written back, then saveInSharedPref reads it again and appends the new version. Editing b
     * in [a, b, c] therefore yields [a, c, b'].
     */
    public void updateValueInPref(EntertainExpense expense) {
        List<EntertainExpense> list = getDataFromSharedPref();
        Iterator<EntertainExpense> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(expense.getId())) {
                iterator.remove();
            }
        }
        String json = new Gson().toJson(list);
        session.setValueWithKey("entertainExpense", json);

        saveInSharedPref(expense);
    }

    public void deleteFromSharePref(String id) {

        List<EntertainExpense> dataFromSharedPref = getDataFromSharedPref();

        ArrayList<EntertainExpense> expenseList = new ArrayList<>(dataFromSharedPref);

        // Works on a copy of the stored list, removes entries whose id matches as it scans, and
        // writes the result back as JSON.
        for (int i = 0; i < expenseList.size(); i++) {
            if (expenseList.get(i).getId().equals(id)) {
                expenseList.remove(expenseList.get(i));
            }
        }

        String json = new Gson().toJson(expenseList);
        session.setValueWithKey("entertainExpense", json);
    }

    public void insertEntertainExpenseLine(EntertainExpense data) {
        repository.insertEntertainExpenseLine(data);
    }

    public void submitEntertainExpense(List<EntertainExpense> data) {
        // The current epoch time in milliseconds, as a string, is the first argument. Latitude and
        // longitude come from the location captured at construction.
        repository.submitEntertainExpense(String.valueOf(System.currentTimeMillis()),
                String.valueOf(session.getEmpId()),
                session.getRoleCode(),
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                data);
        // Storing "" makes the next read return an empty list, through the null case of
        // getDataFromSharedPref.
        session.setValueWithKey("entertainExpense", "");
    }
}
