/*
 * Backs the client and dealer complaint forms. It loads complaint types and client details from
 * ComplainRepository, keeps them in LiveData and returns plain name lists for dropdowns.
 * getClientId and getComplainTypeID map a picked position back to an id, so getAllClientNames and
 * getAllComplainTypes must run first. Two validators look up the form's TextInputLayouts in the
 * given activity, set or clear their errors and show toasts for a missing location or image.
 * Complaints then go to the repository's matching insert method.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Models.Pojo.ClientDetails;
import com.bratedex.mobil.Models.Pojo.ComplainType;
import com.bratedex.mobil.Models.Pojo.SubmitComplain;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class ComplainViewModel extends AndroidViewModel {

    private Context mContext;
    private ComplainRepository complainRepository;
    private MutableLiveData<ArrayList<ComplainType>> complainTypes = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ClientDetails>> clientDetails = new MutableLiveData<>();


    public ComplainViewModel(@NonNull Application application) {
        super(application);
        mContext = application;
        complainRepository = new ComplainRepository(application.getContentResolver());
    }

    public ArrayList<String> getAllComplainTypes() {

        // Replaces the cached types on each call; setValue requires the main thread.
        complainTypes.setValue(complainRepository.getComplainList());

        ArrayList<String> complainNames = new ArrayList<>();
        for (ComplainType item:
                complainTypes.getValue()) {
            complainNames.add(item.getName());
        }
        return complainNames;
    }

    public ArrayList<String> getAllClientNames () {

        clientDetails.setValue(complainRepository.getClientDetails());

        ArrayList<String> clientNameList = new ArrayList<>();
        for (ClientDetails item:
                clientDetails.getValue()) {
            clientNameList.add(item.getClient_name());
        }
        return clientNameList;
    }

    public String getName (String id) {
        // Called on the ComplainRepository class itself, not through the instance held in
        // complainRepository.
        return ComplainRepository.getClientName(id);
    }

    public boolean isValid(Activity activity, SubmitComplain complain) {
        boolean isValid = true;

        TextInputLayout tilClientName = activity.findViewById(R.id.til_client_name);
        TextInputLayout tilComplainType = activity.findViewById(R.id.til_complain_types);
        TextInputLayout tilRemarks = activity.findViewById(R.id.til_remarks);

        // An empty client name or complaint type only shows an error. The result depends on the
        // remarks, location and image checks alone.
        if (complain.getClientName().equals("") || complain.getClientName() == null) {
            tilClientName.setError("Can not be empty");
        } else tilClientName.setError(null);

        if (complain.getComplainTypeName().equals("") || complain.getComplainTypeName() == null) {
            tilComplainType.setError("Can not be empty");
        } else tilComplainType.setError(null);


        if (complain.getComplainDetails().equals("") || complain.getComplainDetails() == null) {
            tilRemarks.setError("Can not be empty");
            isValid = false;
        } else tilRemarks.setError(null);


        // Tests for null before calling equals, so a missing latitude is handled here without
        // calling a method on null.
        if (complain.getLat() == null || complain.getLat().equals("")) {
            Toast.makeText(activity, "Please Enable Location", Toast.LENGTH_SHORT).show();
            isValid = false;

        }

        // Of the two validators, only the client form requires an image.
        if ( complain.getImage().equals("")) {
            Toast.makeText(activity, "First image is mandatory", Toast.LENGTH_SHORT).show();
            isValid = false;

        }

        return isValid;
    }

    public boolean isValidDealerComplain(Activity activity, SubmitComplain complain) {
        boolean isValid = true;

        // Runs the same checks as isValid against the dealer layout's ids, without the image
        // check.
        TextInputLayout tilClientName = activity.findViewById(R.id.til_dealer_name);
        TextInputLayout tilComplainType = activity.findViewById(R.id.til_dealer_complain_types);
        TextInputLayout tilRemarks = activity.findViewById(R.id.til_dealer_remarks);

        if (complain.getClientName().equals("") || complain.getClientName() == null) {
            tilClientName.setError("Can not be empty");
        } else tilClientName.setError(null);

        if (complain.getComplainTypeName().equals("") || complain.getComplainTypeName() == null) {
            tilComplainType.setError("Can not be empty");
        } else tilComplainType.setError(null);


        if (complain.getComplainDetails().equals("") || complain.getComplainDetails() == null) {
            tilRemarks.setError("Can not be empty");
            isValid = false;
        } else tilRemarks.setError(null);


        if (complain.getLat() == null || complain.getLat().equals("")) {
            Toast.makeText(activity, "Please Enable Location", Toast.LENGTH_SHORT).show();
            isValid = false;

        }

        return isValid;
    }

    public String getClientId(int pos) {
        // pos indexes the list cached by the most recent getAllClientNames call.
        return clientDetails.getValue().get(pos).getColumn_id();
    }

    public String getComplainTypeID (int pos) {
        return complainTypes.getValue().get(pos).getColumn_id();
    }

    public void insertComplain(SubmitComplain complain) {
        complainRepository.insertComplain(complain);
    }

    public void insertDealerComplain(SubmitComplain complain) {
        complainRepository.insertDealerComplain(complain);
    }

}
