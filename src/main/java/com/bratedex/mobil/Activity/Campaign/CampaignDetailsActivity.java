/*
 * Shows one campaign passed in the launching intent: its dates, name and details go into text
 * fields, then its image is fetched in the background and shown. The campaign must be read from
 * the intent before setData runs, and initView must find the views first, since setData writes
 * into them. LoadImage calls CommonPickerUtils.downloadImage off the main thread. Back on the main
 * thread, it shows a wait dialog for two seconds and then reads the file by name from the public
 * DCIM/Mobil folder.
 */
package com.bratedex.mobil.Activity.Campaign;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bratedex.mobil.Models.Pojo.Campaign;
import com.bratedex.mobil.R;
import com.bratedex.mobil.Utils.CommonPickerUtils;
import com.bratedex.mobil.Utils.PermissionUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.File;

public class CampaignDetailsActivity extends AppCompatActivity {

    private TextInputEditText et_start_date, et_end_date, et_campaign_name, et_campaign_details;
    /**
     * onCreate replaces this default object with the "campaign" parcelable extra; setData and
     * LoadImage both read it, so the extra must be present.
     */
    private Campaign campaign = new Campaign();
    private ImageView ivShowImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_details);
        campaign = getIntent().getParcelableExtra("campaign");
        initView();
        setupToolbar();
        setData();
    }

    private void setupToolbar() {
        setSupportActionBar(PermissionUtils.setupToolBar(findViewById(R.id.campaignDetailToolbar), "Campaign Details"));
    }

    private void setData() {
        et_start_date.setText(campaign.getStart_date());
        et_end_date.setText(campaign.getEnd_date());
        et_campaign_name.setText(campaign.getCampaign_name());
        et_campaign_details.setText(campaign.getCampaign_details());
        new LoadImage().execute();

    }

    private void initView() {
        et_start_date = findViewById(R.id.et_start_date);
        et_end_date = findViewById(R.id.et_end_date);
        et_campaign_name = findViewById(R.id.et_campaign_name);
        et_campaign_details = findViewById(R.id.et_campaign_details);
        ivShowImage = findViewById(R.id.showImageIv);
    }


    /**
     * Nothing changes on screen when the folder or the file is missing or BitmapFactory cannot
     * decode it. For a name such as a.jpg, the path read is DCIM/Mobil/a.jpg under public external
     * storage.
     */
    private void setImageView(String imageName) {
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
        if (storageDir.exists()) {
            File imageFile = new File(storageDir, imageName);
            if (imageFile.exists()) {

                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getPath());
                Log.e("Bitmap", new Gson().toJson(bitmap));
                if (bitmap != null) {
                    try {
                        bitmap.getWidth();
                        bitmap.getHeight();
                        ivShowImage.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        Log.e("errorImageMessage", e.getLocalizedMessage());
                    }
                }
            }
        }
    }

    /**
     * An inner class, so it can read campaign and call setImageView on the enclosing activity.
     */
    class LoadImage extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            CommonPickerUtils.downloadImage(campaign.getImage(), getApplicationContext());
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // The dialog appears only after the download call has returned, and both branches of
            // the delayed runnable dismiss it.
            ProgressDialog progressDialog = CommonPickerUtils.showProgressWait("Wait for image...", CampaignDetailsActivity.this);
            progressDialog.show();
            // Handler() binds to the main looper here because onPostExecute runs on the main
            // thread, so the runnable can touch views after its 2000 ms delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An empty image name shows a toast instead of a file lookup; equals is called
                    // on getImage(), so it must not be null.
                    if (campaign.getImage().equals("")) {
                        Toast.makeText(CampaignDetailsActivity.this, "No image found", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } else {
                        setImageView(campaign.getImage());
                        progressDialog.dismiss();
                    }
                }
            }, 2000);

        }
    }

}
