/*
 * Backs the gift distribution screens. It loads gift items from AspRepository, which is built on
 * the app's content resolver, caches them in LiveData, and answers name, id and item lookups from
 * that cache. getGiftItemNames must run first, because getGiftItemId and getAnItem read the cached
 * list, which stays null until it is loaded. The class also validates the distribution form by
 * setting errors on the widgets passed in, hands records to the repository, and totals the
 * quantities of unsynced distributions for one gift item.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Application;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.bratedex.mobil.Activity.GiftDistribution.AspRepository;
import com.bratedex.mobil.Base.BaseViewModel;
import com.bratedex.mobil.Models.Pojo.DistributedGift;
import com.bratedex.mobil.Models.Pojo.GiftItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class AspViewModel extends BaseViewModel {
    /**
     * Filled only by getGiftItemNames. Positions here match positions in the returned name list,
     * which getGiftItemId relies on.
     */
    MutableLiveData<List<GiftItem>> giftItemMutableLiveData = new MutableLiveData<>();
    AspRepository aspRepository;

    public AspViewModel(@NonNull Application application) {
        super(application);
        aspRepository = new AspRepository(application.getContentResolver());
    }

    public List<String> getGiftItemNames() {
        List<String> finalGiftItemNames = new ArrayList<>();
        List<GiftItem> giftItemList = new ArrayList<>();
        giftItemList.addAll(aspRepository.getAllGiftItem());
        // LiveData.setValue must run on the main thread, so getGiftItemNames has to be called from
        // it.
        giftItemMutableLiveData.setValue(giftItemList);
        for (GiftItem item : giftItemMutableLiveData.getValue()) {
            finalGiftItemNames.add(item.getName());
        }
        return finalGiftItemNames;
    }

    public String getGiftItemId(int position) {
        // The position picked in the name list indexes the same cached list, so the name at index
        // 2 maps to the item at index 2.
        return giftItemMutableLiveData.getValue().get(position).getColumn_id();
    }

    public GiftItem getAnItem(String column_id) {
        // Returns a new GiftItem holding only the name and column id of the first match. If
        // nothing matches, it returns this empty item rather than null.
        GiftItem finalGiftItem = new GiftItem();
        for (GiftItem item : giftItemMutableLiveData.getValue()) {
            if (item.getColumn_id().equals(column_id)) {
                finalGiftItem.setName(item.getName());
                finalGiftItem.setColumn_id(column_id);
                break;
            }
        }
        return finalGiftItem;
    }

    public boolean isValid(TextInputLayout tilClientPhn, TextInputLayout tilClientName, TextInputEditText tieAddClientPhn, TextInputLayout tilQuantity, String clientName, String clientPhn, String address, String quantity, String distributedImage, ArrayList<GiftItem> giftItem, AutoCompleteTextView autoGiftItems, String clientId) {
        // Clears earlier errors first. Each check then runs regardless of the others, so every
        // failing field shows its message at once.
        tilClientPhn.setError(null);
        tilQuantity.setError(null);
        tilClientName.setError(null);
        autoGiftItems.setError(null);
        boolean isValid = true;
        // A name is required only when no existing client id was chosen.
        if (clientId.equals("") && clientName.equals("")) {
            tilClientName.setError("Name is mandatory");
            isValid = false;
        }
        // The whole string must match an optional "+88" or "88" prefix, then "01", a digit from 3
        // to 9, and eight more digits. For example, "01712345678" and "+8801712345678" pass, while
        // "01212345678" fails on its third digit.
        if (!clientPhn.matches("(?:\\+88|88)?(01[3-9]\\d{8})")) {
            tieAddClientPhn.setError("Please Enter Valid phone number");
            isValid = false;
        }
        if (quantity.isEmpty()) {
            tilQuantity.setError("Quantity is mandatory");
            isValid = false;
        }
        if (distributedImage.isEmpty()) {
            Toast.makeText(getApplication(), "Please take image", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        if (autoGiftItems.getText().toString().isEmpty()) {
            autoGiftItems.setError("Select gift item");
            isValid = false;
        }
        return isValid;
    }

    public void insertDistributedGift(String clientId, String clientName, String clientPhn, String clientAddress, String date, String distributedImage, String clientImage, String clientQty, ArrayList<GiftItem> giftItem, String lat, String lang, String time_in, String time_out, String isSynced, String additionalInfo) {
        aspRepository.insert(clientId, clientName, clientPhn, clientAddress, date, clientImage, distributedImage, clientQty, giftItem, lat, lang, time_in, time_out, isSynced, additionalInfo);
    }

    public ArrayList<DistributedGift> getAllPeopleList() {
        return aspRepository.getAllList();
    }

    public int getAvailableQuantity(String giftItemId) {
        return aspRepository.getQuantity(giftItemId);
    }

    public int getOrderedQuantity(String giftItemId) {
        // Adds up lines from saved distributions whose is_synced is "0". For example, two unsynced
        // records with "3" and "2" for this id give 5, and synced records are ignored.
        // Integer.valueOf throws NumberFormatException on a non-numeric quantity.
        int orderedQuantity = 0;
        ArrayList<DistributedGift> data = aspRepository.getAllList();
        for (DistributedGift item : data) {
            if (item.getIs_synced().equals("0")) {
                for (GiftItem giftItem : item.getDatas()) {
                    if (giftItemId.equals(giftItem.getColumn_id()))
                        orderedQuantity = orderedQuantity + Integer.valueOf(giftItem.getAvailableQuantity());
                }
            }
        }
        return orderedQuantity;
    }
}
