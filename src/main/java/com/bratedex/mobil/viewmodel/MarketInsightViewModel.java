/*
 * Keeps two draft lists of market-insight entries, one for clients and one for dealers, as JSON
 * strings in the session store under "marketInsight" and "marketInsightDealer". Each operation
 * reads the whole list through Gson, changes it in memory and writes the whole list back. Save
 * appends, update replaces entries with the same client and brand, and delete removes them. Reads
 * return the list filtered or grouped by client id. The validators set or clear field errors on
 * the activity's input layouts. insertAllData hands grouped entries to the repository. Most list
 * methods are static and use a static session manager, so a ViewModel must be constructed before
 * any of them is called.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.bratedex.mobil.Models.Pojo.MarketInsight;
import com.bratedex.mobil.Models.Pojo.MarketInsightData;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.ComplainRepository;
import com.bratedex.mobil.Repository.MarketInsightRepository;
import com.bratedex.mobil.Session.SessionManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class MarketInsightViewModel extends AndroidViewModel {

    private MarketInsightRepository marketInsightRepository;
    /**
     * Static and replaced by every constructor call; the static helpers below rely on it being
     * set.
     */
    private static SessionManager sessionManager;
    private Application application;

    public MarketInsightViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        MarketInsightViewModel.sessionManager = new SessionManager(application);
        marketInsightRepository = new MarketInsightRepository(application.getContentResolver());
    }

    /**
     * Reads only the client list. When nothing is stored or the list is empty, a new empty list
     * comes back instead of null.
     */
    public static ArrayList<MarketInsightData> getMarketInsightDataListByClientId(String clientId) {
        ArrayList<MarketInsightData> emptyList = new ArrayList<>();
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsight");
        Log.d("mPrefDataList", prevMarketInsightData);

        Gson gson = new Gson();
        // Gson returns null when no JSON is stored, which the size check below treats as empty.
        ArrayList<MarketInsightData> marketInsightDataArrayList = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        if (marketInsightDataArrayList != null && marketInsightDataArrayList.size() > 0) {
            // Integer.valueOf throws NumberFormatException if clientId is not a whole number, so
            // callers must pass a numeric id.
            return getData(Integer.valueOf(clientId), marketInsightDataArrayList);
        } else {
            return emptyList;
        }
    }

    /**
     * Same as getMarketInsightDataListByClientId, but reads the dealer list stored under
     * "marketInsightDealer".
     */
    public static ArrayList<MarketInsightData> getDealerMarketInsightDataListByClientId(String clientId) {
        ArrayList<MarketInsightData> emptyList = new ArrayList<>();
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsightDealer");
        Log.d("mPrefDataList", prevMarketInsightData);

        Gson gson = new Gson();
        ArrayList<MarketInsightData> marketInsightDataArrayList = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        if (marketInsightDataArrayList != null && marketInsightDataArrayList.size() > 0) {
            return getData(Integer.valueOf(clientId), marketInsightDataArrayList);
        } else {
            return emptyList;
        }
    }

    /**
     * Removes every group whose client id equals the given group's, then flattens the rest back
     * into the client list. Flattening keeps grouped order, not the stored order. For example,
     * stored [A(c1), B(c2), C(c1)] becomes groups c1:[A, C] and c2:[B]; deleting c2 writes [A, C],
     * and deleting another client writes [A, C, B].
     */
    public static void deleteItem(MarketInsight marketInsight) {
        ArrayList<MarketInsight> marketInsightData = getMarketInsightData();
        // Iterates over a copy so that removing from marketInsightData does not throw
        // ConcurrentModificationException.
        for (MarketInsight marketInsight1 : new ArrayList<>(marketInsightData)) {
            if (marketInsight1.getClient_id().equals(marketInsight.getClient_id()))
                marketInsightData.remove(marketInsight1);
        }
        ArrayList<MarketInsightData> list = new ArrayList<>();
        for (MarketInsight insight : marketInsightData) {
            for (MarketInsightData marketInsightData1 : insight.getDatas())
                list.add(marketInsightData1);
        }
        Gson gson = new Gson();
        Log.e("list", gson.toJson(list));
        sessionManager.setValueWithKey("marketInsight", gson.toJson(list));
    }

    /**
     * Removes every client entry with the same client and brand ids as data, not only that one
     * object. When nothing is stored, the null list is written as JSON null, which later reads
     * back as null.
     */
    public static void deleteMarketInsightData(MarketInsightData data) {
        ArrayList<MarketInsightData> marketInsightDataArrayList = removeAdata(data.getClient_id(), data.getBrand_id(), data);
        Gson gson = new Gson();
        Log.d("updateList", gson.toJson(marketInsightDataArrayList));
        sessionManager.setValueWithKey("marketInsight", gson.toJson(marketInsightDataArrayList));
    }


    /**
     * Returns the stored client list without entries matching both ids, or null when nothing is
     * stored.
     */
    private static ArrayList<MarketInsightData> removeAdata(String clientId, String brandId, MarketInsightData data) {
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsight");
        Gson gson = new Gson();
        ArrayList<MarketInsightData> marketInsightDataArrayList = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        Log.e("marketInsightDataList", gson.toJson(marketInsightDataArrayList));
        ArrayList<MarketInsightData> removalList = new ArrayList<>();
        if (marketInsightDataArrayList != null) {
            for (int j = 0; j < marketInsightDataArrayList.size(); j++) {
                if (marketInsightDataArrayList.get(j).getBrand_id().equals(brandId) && marketInsightDataArrayList.get(j).getClient_id().equals(clientId)) {
                    marketInsightDataArrayList.remove(marketInsightDataArrayList.get(j));
                    // Stepping the index back after a removal makes the loop re-check the element
                    // that shifted into slot j. With [X, X, Y] both X entries go; without it, the
                    // second X would be skipped.
                    j--;
                }
            }
        }
        Log.d("mPrefUpdateList", gson.toJson(marketInsightDataArrayList));
        return marketInsightDataArrayList;
    }


    /**
     * Checks client, brand name, retail VAT and distributor VAT in that order and stops at the
     * first empty one. The later fields keep whatever error they showed before. All four getters
     * must return non-null strings, since equals is called on each.
     */
    public boolean isValid(Activity activity, MarketInsightData marketInsightData) {

        TextInputLayout client_id = activity.findViewById(R.id.til_client_name);
        TextInputLayout brand_name = activity.findViewById(R.id.til_brand);
        TextInputLayout retail_vat = activity.findViewById(R.id.til_vat_retail);
        TextInputLayout distributor_vat = activity.findViewById(R.id.til_vat_distributor);

        if (marketInsightData.getClient_id().equals("")) {
            client_id.setError("Select Client Name");
            return false;
        } else
            client_id.setError(null);
        if (marketInsightData.getBrand_name().equals("")) {
            brand_name.setError("Can not be empty");
            return false;
        } else
            brand_name.setError(null);
        if (marketInsightData.getRetail_vat_id().equals("")) {
            retail_vat.setError("Select Vat");
            return false;
        } else
            retail_vat.setError(null);
        if (marketInsightData.getDistributor_vat_id().equals("")) {
            distributor_vat.setError("Select Distributor Vat");
            return false;
        } else
            distributor_vat.setError(null);
        return true;
    }


    /**
     * Appends without checking for an existing client and brand pair, so the same pair can be
     * stored twice. updateValueInPref replaces the pair instead.
     */
    public void saveValueInPref(MarketInsightData marketInsightData) {

        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsight");
        Log.d("previous data", prevMarketInsightData);
        Gson gson = new Gson();
        ArrayList<MarketInsightData> marketInsightDataArrayList = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());

        // With nothing stored yet, the list starts with just the new entry.
        if (marketInsightDataArrayList == null) {

            ArrayList<MarketInsightData> newList = new ArrayList<>();
            newList.add(marketInsightData);
            marketInsightDataArrayList = new ArrayList<>(newList);
        } else {

            marketInsightDataArrayList.add(marketInsightData);
        }

        Log.d("after adding new data ", gson.toJson(marketInsightDataArrayList));

        String json = gson.toJson(marketInsightDataArrayList);
        sessionManager.setValueWithKey("marketInsight", json);
        Log.d("save in pref", json);
    }

    /**
     * Groups the stored client entries by client id, in the order each id first appears. [A(5),
     * B(3), C(5)] gives groups 5:[A, C] and 3:[B]. Every stored client id must parse as an
     * integer.
     */
    public static ArrayList<MarketInsight> getMarketInsightData() {
        ArrayList<MarketInsight> result = new ArrayList<>();
        ArrayList<Integer> distinct;
        ArrayList<Integer> clientIdList = new ArrayList<>();
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsight");
        Log.d("mPrefDataList", prevMarketInsightData);

        Gson gson = new Gson();
        ArrayList<MarketInsightData> marketInsData = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());

        if (marketInsData != null) {
            for (int i = 0; i < marketInsData.size(); i++) {
                clientIdList.add(Integer.valueOf(marketInsData.get(i).getClient_id()));
            }
            // LinkedHashSet drops repeated ids and keeps first-seen order.
            distinct = new ArrayList<>(new LinkedHashSet<>(clientIdList));
            for (Integer s : distinct) {
                result.add(new MarketInsight(String.valueOf(s), getData(s, marketInsData)));
                Log.e("Ans", gson.toJson(result));
            }
        }

        return result;
    }

    /**
     * Same grouping as getMarketInsightData, applied to the dealer list.
     */
    public static ArrayList<MarketInsight> getDealerMarketInsightData() {
        ArrayList<MarketInsight> result = new ArrayList<>();
        ArrayList<Integer> distinct;
        ArrayList<Integer> clientIdList = new ArrayList<>();
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsightDealer");
        Log.d("mPrefDataList", prevMarketInsightData);

        Gson gson = new Gson();
        ArrayList<MarketInsightData> marketInsData = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());

        if (marketInsData != null) {
            for (int i = 0; i < marketInsData.size(); i++) {
                clientIdList.add(Integer.valueOf(marketInsData.get(i).getClient_id()));
            }
            distinct = new ArrayList<>(new LinkedHashSet<>(clientIdList));
            for (Integer s : distinct) {
                result.add(new MarketInsight(String.valueOf(s), getData(s, marketInsData)));
                Log.e("Ans", gson.toJson(result));
            }
        }

        return result;
    }


    /**
     * Always returns a new list, possibly empty. The input list is left unchanged.
     */
    private static ArrayList<MarketInsightData> getData(Integer clientId, ArrayList<MarketInsightData> marketInsightDataArrayList) {
        Gson gson = new Gson();
        Log.e("marketins", gson.toJson(marketInsightDataArrayList));
        ArrayList<MarketInsightData> matches = new ArrayList<>();

        for (int j = 0; j < marketInsightDataArrayList.size(); j++) {
            Log.e("client_id", marketInsightDataArrayList.get(j).getClient_id());
            // The integer is turned back into decimal text and compared with the stored string, so
            // a stored id matches only when written in plain decimal form: 7 matches "7" but not
            // "07".
            if (String.valueOf(clientId).equals(marketInsightDataArrayList.get(j).getClient_id())) {
                matches.add(marketInsightDataArrayList.get(j));
            }
        }
        Log.e("list", gson.toJson(matches));
        return matches;
    }

    public String getClientName(String clientId) {
        return ComplainRepository.getClientName(clientId);
    }

    /**
     * Returns the next entry number as text: "1" when nothing is stored, otherwise the stored
     * count plus one, e.g. 3 entries give "4".
     */
    public String getCount() {
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsight");
        Log.d("mPrefDataList", prevMarketInsightData);
        Gson gson = new Gson();
        ArrayList<MarketInsightData> marketInsightDataArrayList = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        if (marketInsightDataArrayList == null)
            return "1";
        else
            return String.valueOf(marketInsightDataArrayList.size() + 1);
    }

    /**
     * Same numbering as getCount, counted over the dealer list.
     */
    public String dealerCountItem() {
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsightDealer");
        Log.d("mPrefDataList", prevMarketInsightData);
        Gson gson = new Gson();
        ArrayList<MarketInsightData> dealerMarketInsightDataArrayList = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        if (dealerMarketInsightDataArrayList == null)
            return "1";
        else
            return String.valueOf(dealerMarketInsightDataArrayList.size() + 1);
    }

    public String getBrandName(String brandId) {
        return marketInsightRepository.getBrandName(brandId);
    }


    /**
     * Each group's entry list goes to the repository in its own insert call, all with the same
     * company, branch, creator and timestamp values.
     */
    public void insertAllData(String company_id, String branch_id, String created_by, String created_at, ArrayList<MarketInsight> marketInsightArrayList) {
        for (MarketInsight m : marketInsightArrayList) {
            marketInsightRepository.insert(company_id, branch_id, created_by, created_at, m.getDatas());
        }
    }

    /**
     * Removes every client entry with the same client and brand ids, then appends the new one. An
     * edited entry therefore moves to the end of the list. With nothing stored, the list holds
     * just the new entry.
     */
    public void updateValueInPref(MarketInsightData marketInsightData) {
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsight");
        Log.d("mPrefUpdateList", prevMarketInsightData);
        Gson gson = new Gson();
        ArrayList<MarketInsightData> marketInsightDataArrayList = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        if (marketInsightDataArrayList == null) {
            ArrayList<MarketInsightData> newList = new ArrayList<>();
            newList.add(marketInsightData);
            marketInsightDataArrayList = new ArrayList<>(newList);
        } else {
            // The loop reads a snapshot while removing from the live list, so indexes stay valid
            // as entries go.
            ArrayList<MarketInsightData> copy = new ArrayList<>();
            copy.clear();
            copy.addAll(marketInsightDataArrayList);
            Log.e("fatal", gson.toJson(copy));
            for (int j = 0; j < copy.size(); j++) {
                if (copy.get(j).getClient_id().equals(marketInsightData.getClient_id()) && copy.get(j).getBrand_id().equals(marketInsightData.getBrand_id())) {
                    // remove(Object) deletes the first element equal to the snapshot entry. Since
                    // the snapshot holds the same references, each matching entry is removed once.
                    marketInsightDataArrayList.remove(copy.get(j));
                }
            }
            marketInsightDataArrayList.add(marketInsightData);
        }
        Log.d("updateList", gson.toJson(marketInsightDataArrayList));
        String updatedata = gson.toJson(marketInsightDataArrayList);
        sessionManager.setValueWithKey("marketInsight", updatedata);
        Log.d("updateData", updatedata);
    }

    /**
     * Dealer counterpart of updateValueInPref: removes matching client and brand entries from the
     * dealer list, appends the new one and writes the list back.
     */
    public void updateDealerValueInPref(MarketInsightData dealerMarketInsightData) {
        String prevDealerMarketInsightData = sessionManager.getValueWithKey("marketInsightDealer");
        Log.d("mPrefUpdateList", prevDealerMarketInsightData);
        Gson gson = new Gson();
        ArrayList<MarketInsightData> dealerMarketInsightDataArrayList = gson.fromJson(prevDealerMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        if (dealerMarketInsightDataArrayList == null) {
            ArrayList<MarketInsightData> newList = new ArrayList<>();
            newList.add(dealerMarketInsightData);
            dealerMarketInsightDataArrayList = new ArrayList<>(newList);
        } else {
            // Iterating the copy lets the for-each remove from the live list without a
            // ConcurrentModificationException.
            ArrayList<MarketInsightData> copy = new ArrayList<>(dealerMarketInsightDataArrayList);
            for (MarketInsightData m : copy) {
                if (m.getClient_id().equals(dealerMarketInsightData.getClient_id()) && m.getBrand_id().equals(dealerMarketInsightData.getBrand_id())) {
                    dealerMarketInsightDataArrayList.remove(m);
                }
            }
            dealerMarketInsightDataArrayList.add(dealerMarketInsightData);
        }
        Log.d("updateList", gson.toJson(dealerMarketInsightDataArrayList));
        String updatedata = gson.toJson(dealerMarketInsightDataArrayList);
        sessionManager.setValueWithKey("marketInsightDealer", updatedata);
        Log.d("updateData", updatedata);
    }

    /**
     * Same ordered, stop-at-first-empty checks as isValid, applied to the dealer input layouts.
     */
    public boolean isDealerValid(Activity activity, MarketInsightData dealerMarketInsightData) {
        TextInputLayout client_id = activity.findViewById(R.id.til_dealer_name);
        TextInputLayout brand_name = activity.findViewById(R.id.til_dealer_brand);
        TextInputLayout retail_vat = activity.findViewById(R.id.til_dealer_vat_retail);
        TextInputLayout distributor_vat = activity.findViewById(R.id.til_dealer_vat_distributor);

        if (dealerMarketInsightData.getClient_id().equals("")) {
            client_id.setError("Select Dealer Name");
            return false;
        } else
            client_id.setError(null);
        if (dealerMarketInsightData.getBrand_name().equals("")) {
            brand_name.setError("Can not be empty");
            return false;
        } else
            brand_name.setError(null);
        if (dealerMarketInsightData.getRetail_vat_id().equals("")) {
            retail_vat.setError("Select Vat");
            return false;
        } else
            retail_vat.setError(null);
        if (dealerMarketInsightData.getDistributor_vat_id().equals("")) {
            distributor_vat.setError("Select Distributor Vat");
            return false;
        } else
            distributor_vat.setError(null);
        return true;
    }

    /**
     * Appends to the dealer list with no duplicate check, as saveValueInPref does for clients.
     */
    public void saveDealerValueInPref(MarketInsightData dealerMarketInsightData) {
        String prevDealerData = sessionManager.getValueWithKey("marketInsightDealer");
        Log.d("previous data", prevDealerData);
        Gson gson = new Gson();
        ArrayList<MarketInsightData> dealerMarketInsightDataArrayList = gson.fromJson(prevDealerData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        if (dealerMarketInsightDataArrayList == null) {
            ArrayList<MarketInsightData> newList = new ArrayList<>();
            newList.add(dealerMarketInsightData);
            dealerMarketInsightDataArrayList = new ArrayList<>(newList);
        } else {

            dealerMarketInsightDataArrayList.add(dealerMarketInsightData);
        }
        Log.d("after adding new data ", gson.toJson(dealerMarketInsightDataArrayList));
        String json = gson.toJson(dealerMarketInsightDataArrayList);
        sessionManager.setValueWithKey("marketInsightDealer", json);
        Log.d("save in pref", json);
    }

    /**
     * Checks only the client list, not the dealer list. Returns true on the first entry whose
     * client and brand ids both match, and false when nothing is stored.
     */
    public boolean hasInCart(String clientId, String brandId) {
        ArrayList<MarketInsightData> marketInsightDataArrayList;
        String prevMarketInsightData = sessionManager.getValueWithKey("marketInsight");
        Log.d("mPrefUpdateList", prevMarketInsightData);
        Gson gson = new Gson();
        marketInsightDataArrayList = gson.fromJson(prevMarketInsightData, new TypeToken<ArrayList<MarketInsightData>>() {
        }.getType());
        if (marketInsightDataArrayList != null) {
            for (MarketInsightData m : marketInsightDataArrayList) {
                if (m.getClient_id().equals(clientId) && m.getBrand_id().equals(brandId))
                    return true;
            }
        }
        return false;
    }
}
