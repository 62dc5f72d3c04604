/*
 * Reads the campaign list through a CampaignRepository built on the application's content
 * resolver. Each call to getCampaignList goes back to the repository, because nothing is cached
 * here.
 */
package com.bratedex.mobil.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.bratedex.mobil.Models.Pojo.Campaign;
import com.bratedex.mobil.Repository.CampaignRepository;

import java.util.List;

public class CampaignViewModel extends AndroidViewModel {

    private CampaignRepository campaignRepository;

    public CampaignViewModel(@NonNull Application application) {
        super(application);
        campaignRepository = new CampaignRepository(application.getContentResolver());
    }

    public List<Campaign> getCampaignList() {
        return campaignRepository.getCampaignList();
    }

}
