/*
 * Uploads the images listed by ImageSyncModel and marks each one as synced once the server returns
 * its name. doWork skips entries whose file is missing or whose name is empty. It posts each
 * remaining file to the applicationImageUpUrl address and passes the returned name to
 * updateSynced.
 */
package com.bratedex.mobil.SyncUtils.BackgroundWorkers;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bratedex.mobil.Models.ImageSyncModel;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.HelperUtils.JsonParser;
import com.bratedex.mobil.SyncUtils.HelperUtils.ParserObject;
import com.bratedex.mobil.SyncUtils.NetworkStream;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

public class ImageUpWorker extends Worker
{

    public static final String TASK = "task_desc";

    private ContentResolver contentResolver;

    public ImageUpWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
        contentResolver = context.getContentResolver();
    }

    @NonNull
    @Override
    public Result doWork()
    {

        ImageSyncModel imageSyncModel = new ImageSyncModel(contentResolver);


        HashMap<String,ParserObject.ImageSync> imageModelHashMap = imageSyncModel.getImages();
        Log.e("imageUpload",new Gson().toJson(imageModelHashMap));

        for(String fileName : imageModelHashMap.keySet())
        {

            ParserObject.ImageSync imageModel = imageModelHashMap.get(fileName);
            String path = imageModel.imagePath;
            // An entry whose file no longer exists is skipped without being marked synced.
            File imageCheck= new File(path);
            if(!imageCheck.exists()){
                continue;
            }
            String url = getApplicationContext().getString(R.string.applicationImageUpUrl);

            if(!imageModel.imageName.equals(""))
            {
                String output = new NetworkStream().uploadImage(url, imageModel.imagePath);
                String image_name = JsonParser.ifValidJSONGetImageName(output, getApplicationContext());

                // A null name means JsonParser did not get a name from the response, so the image
                // stays unsynced.
                if(image_name != null)
                {
                    Log.e("image_name", image_name);
                    imageSyncModel.updateSynced(image_name);
                }
            }

        }
        // Success is returned even when an upload yields no name, so WorkManager does not retry
        // this run.
        return Result.success();
    }
}
