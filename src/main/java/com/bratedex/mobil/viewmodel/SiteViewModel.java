/*
 * Backs the site screens by checking form input against the activity's TextInputLayout fields,
 * passing new and verified site records to SiteRepository, and looking up single site fields by
 * id. One repository, built from the application's ContentResolver in the constructor, serves
 * every method. The unverified-site list comes from filtering the repository's unverified sites
 * against its verified list, so a site drops out once a verified row with the same column id
 * exists.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import com.bratedex.mobil.Activity.Site.SiteVerifyActivity;
import com.bratedex.mobil.Models.Pojo.VerifySite;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Repository.SiteRepository;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class SiteViewModel extends AndroidViewModel {

    private SiteRepository siteRepository;
    private Application application;

    public SiteViewModel(Application application) {
        super(application);

        this.application = application;
        siteRepository = new SiteRepository(application.getContentResolver());
    }

    /**
     * Fields are checked in the order client, site name, address, then date, and checking stops at
     * the first empty one. Only that field gets an error, and the fields before it have their
     * errors cleared. The date passes only if it differs from the placeholder "DD/MM/YYYY", and a
     * failing date is reported by a Toast rather than a field error.
     */
    public boolean isValid(Activity activity, String clientName, String siteName, String siteAddress, String date, String lat, String lon) {
        TextInputLayout til_clientName = activity.findViewById(R.id.til_client_name);
        TextInputLayout til_siteName = activity.findViewById(R.id.til_site_name);
        TextInputLayout til_siteAddress = activity.findViewById(R.id.til_site_address);
        boolean isValid = false;

        if (clientName.equals("")) {
            til_clientName.setError("Can not be empty");
        } else {
            til_clientName.setError(null);
            if (siteName.equals("")) {
                til_siteName.setError("Can not be empty");
            } else {
                til_siteName.setError(null);
                if (siteAddress.equals("")){
                    til_siteAddress.setError("Can not be empty");
                }else {
                    til_siteAddress.setError(null);
                    // Set to true before the date check so that a placeholder date can turn it
                    // back to false.
                    isValid = true;
                    if (date.equals("DD/MM/YYYY")) {
                        isValid = false;
                        Toast.makeText(activity, "Please Select Date", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        return isValid;
    }

    public void insertNewSiteData(String clientName, String siteName, String siteAddress, String date, String lat, String lon,String userId, int status,String image) {
        siteRepository.insert(clientName, siteName, siteAddress, date, lat, lon,userId, status,image);
    }

    public String getClientName(String clientId) {
        return siteRepository.getClientName(clientId);
    }

    /**
     * Only the address is checked here, and an empty address sets the field error and returns
     * false.
     */
    public boolean valid(SiteVerifyActivity siteVerifyActivity, String siteAddress) {
        TextInputLayout til_siteAddress = siteVerifyActivity.findViewById(R.id.til_site_address);
        boolean isValid = false;
     if (siteAddress.equals("")){
         til_siteAddress.setError("Can not be empty");
     }else {
         isValid = true;
     }

        return isValid;
    }

    /**
     * Example: the repository returns unverified sites with column ids 5, 7 and 9, and the
     * verified list holds 7 with isVerified "1" and 9 with "0". The result keeps 5 and 9 and drops
     * 7.
     */
    public ArrayList<VerifySite> getAllUnverifiedSiteList() {
        ArrayList<VerifySite> siteArrayList = new ArrayList<>();

        for (VerifySite unverifiedSite : siteRepository.getAllUnverifiedSites()) {

            if (!hasInVerifyTable(unverifiedSite.getColumn_id())) {
                siteArrayList.add(unverifiedSite);

            }
        }

        return siteArrayList;
    }

    // True when the site is already stored in the verify table as verified ("1")
    private boolean hasInVerifyTable(String siteColumnId) {
        for (VerifySite site : siteRepository.getVerifiedList()) {
            // Both the column id and the "1" flag must match, so a row for the same site with any
            // other flag does not exclude it.
            if (site.getColumn_id().equals(siteColumnId) && site.getIsVerified().equals("1")) {
                return true;
            }
        }

        return false;
    }

    /**
     * This and the next lookups each pass the site id straight to the repository and return its
     * value unchanged.
     */
    public String getSiteName(String siteId) {
        return siteRepository.getSiteName(siteId);
    }
    public String getSiteAddress(String siteId) {
        return siteRepository.getSiteAddress(siteId);
    }
    public String getSiteLat(String siteId) {
        return siteRepository.getSiteLat(siteId);
    }
    public String getSiteLon(String siteId) {
        return siteRepository.getSiteLon(siteId);
    }

    public String getImageName(String siteId) {
        return siteRepository.getImage(siteId);
    }

    public void insertVerifiedSiteData(
            String clientName,
            String siteName,
            String siteAddress,
            String dateSelected,
            String latitude,
            String longitude,
            String empId,
            String isTrueSite,
            String filePath,
            String column_id,
            String reason) {
        siteRepository.insertVerifiedSiteData(clientName,siteName,siteAddress,dateSelected,latitude,longitude,empId,isTrueSite,filePath,column_id,reason);
    }
}
