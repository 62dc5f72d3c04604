/*
 * Supports the travel expense screens by loading transport types, checking an expense line against
 * the activity's input layouts, and keeping draft lines as a JSON list under the "travelExpense"
 * key of SessionManager until they are submitted. Every save, update and delete reads the whole
 * list with Gson, changes it and writes it back. Submission sends the lines with the employee id,
 * the role code and the location captured when the view model was built, then blanks the stored
 * drafts.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Models.Pojo.TransportType;
import com.bratedex.mobil.Models.Pojo.TravelExpense;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.TravelExpenseRepository;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class TravelExpenseViewModel extends AndroidViewModel {
    private static final String TAG = "TravelExpenseViewModel";
    /**
     * Keeps the last loaded transport types so that a spinner position can be mapped back to a
     * column id. Only getAllTransportType fills it.
     */
    private final MutableLiveData<List<TransportType>> transportTypes = new MutableLiveData<>();
    private final TravelExpenseRepository repository;
    private final SessionManager session;
    private final Location location;


    public TravelExpenseViewModel(Application application) {
        super(application);
        repository = new TravelExpenseRepository(application.getContentResolver());
        session = new SessionManager(application);
        // The location is read once here, and every later submission reuses this same fix.
        location = new LocationService(application).getLocation();
    }

    /**
     * The names are returned in the same order as the stored list, so index i in the result and in
     * transportTypes refers to the same type.
     */
    public List<String> getAllTransportType() {
        transportTypes.setValue(repository.getAllTransportType());
        List<String> list = new ArrayList<>();
        for (TransportType type : Objects.requireNonNull(transportTypes.getValue())) {
            list.add(type.getName());
        }
        return list;
    }

    /**
     * All three errors are cleared first and each field is checked on its own, so every empty
     * field shows its error in one pass.
     */
    public boolean valid(TravelExpense travelExpenseLine, Activity context) {
        TextInputLayout routeNameLayout = context.findViewById(R.id.routeNameTil);
        TextInputLayout transportTypeLayout = context.findViewById(R.id.transportTypeTil);
        TextInputLayout fairAmountLayout = context.findViewById(R.id.fairAmountTil);

        routeNameLayout.setError(null);
        transportTypeLayout.setError(null);
        fairAmountLayout.setError(null);

        boolean isValid = true;

        if (travelExpenseLine.getRoute_name().equals("")) {
            routeNameLayout.setError("Enter Route Name");
            isValid = false;
        }
        if (travelExpenseLine.getTransport_type().equals("")) {
            transportTypeLayout.setError("Select Transport Type");
            isValid = false;
        }
        if (travelExpenseLine.getFair_amount().equals("")) {
            fairAmountLayout.setError("Enter Fair Amount");
            isValid = false;
        }

        return isValid;


    }


    public void saveInSharedPref(TravelExpense travelExpenseLine) {
        String prefData = session.getValueWithKey("travelExpense");
        Log.e(TAG, "previous data: " + prefData);

        // Gson returns null for a missing or empty string, including the "" written after a
        // submit, so those cases take the branch that starts a new list.
        List<TravelExpense> mPrefDataList = new Gson().fromJson(prefData, new TypeToken<List<TravelExpense>>() {
        }.getType());

        if (mPrefDataList == null) {
            List<TravelExpense> tempList = new ArrayList<>();
            tempList.add(travelExpenseLine);
            mPrefDataList = new ArrayList<>(tempList);

        } else {
            mPrefDataList.add(travelExpenseLine);
        }


        Log.d(TAG, "after adding new data: " + new Gson().toJson(mPrefDataList));
        String jsonData = new Gson().toJson(mPrefDataList);
        session.setValueWithKey("travelExpense", jsonData);

        Log.d(TAG, "save in pref: " + jsonData);
    }

    public List<TravelExpense> getDataFromSharedPref() {

        String prefData = session.getValueWithKey("travelExpense");
        Log.d(TAG, "mPrefDataList: " + prefData);

        // An empty or missing stored value becomes an empty list, so callers never receive null.
        List<TravelExpense> mPrefTravelExpenseList = new Gson().fromJson(prefData, new TypeToken<ArrayList<TravelExpense>>() {
        }.getType());

        if (mPrefTravelExpenseList == null) {
            return new ArrayList<>();
        } else {
            return mPrefTravelExpenseList;
        }
    }

    /**
     * Example: with stored lines [A, B, C], updating B removes every line that has B's id, writes
     * [A, C], then saveInSharedPref appends the new B to give [A, C, B]. An updated line therefore
     * moves to the end.
     */
    public void updateValueInPref(TravelExpense travelExpenseLine) {
        List<TravelExpense> mPrefTravelExpenses = getDataFromSharedPref();
        for (Iterator<TravelExpense> iterator = mPrefTravelExpenses.iterator(); iterator.hasNext(); ) {
            TravelExpense travelExpense = iterator.next();
            if (travelExpense.getId().equals(travelExpenseLine.getId())) {
                iterator.remove();
            }
        }

        String jsonData = new Gson().toJson(mPrefTravelExpenses);
        session.setValueWithKey("travelExpense", jsonData);
        //save update line travel expense
        saveInSharedPref(travelExpenseLine);
    }

    public void deleteFromSharePref(String travelExpenseId) {
        List<TravelExpense> mPrefTravelExpenses = getDataFromSharedPref();

        // The removal works on a copy, and the copy is the list written back.
        List<TravelExpense> deletedTravelExpense = new ArrayList<>(mPrefTravelExpenses);

        for (int i = 0; i < deletedTravelExpense.size(); i++) {
            if (deletedTravelExpense.get(i).getId().equals(travelExpenseId)) {
                deletedTravelExpense.remove(deletedTravelExpense.get(i));
            }
        }
        String jsonData = new Gson().toJson(deletedTravelExpense);
        session.setValueWithKey("travelExpense", jsonData);
    }

    /**
     * Call getAllTransportType first, because until then the value is null and requireNonNull
     * throws a NullPointerException. The position must also fall within the loaded list.
     */
    public String getTransportTypeId(int position) {
        return Objects.requireNonNull(transportTypes.getValue()).get(position).getColumnId();
    }

    public void insertTravelExpenseLine(TravelExpense travelExpenseLine) {
        repository.insertTravelExpenseLine(travelExpenseLine);
    }

    public void submitTravelExpense(List<TravelExpense> travelExpenseLineList) {
        // The employee id, role code and coordinates are converted to strings before they reach
        // the repository.
        repository.submitTravelExpense(String.valueOf(session.getEmpId()),
                String.valueOf(session.getRoleCode()),
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                travelExpenseLineList);

        //delete travel expense share preference data
        session.setValueWithKey("travelExpense", "");
    }
}
