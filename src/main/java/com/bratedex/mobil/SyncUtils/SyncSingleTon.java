package com.bratedex.mobil.SyncUtils;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bratedex.mobil.SyncUtils.BackgroundWorkers.DataUpWorker;

/**
 * Sends newly saved records to the server in the background.
 */
public class SyncSingleTon {
    private static SyncSingleTon instance;

    public static synchronized SyncSingleTon getInstance() {
        if (instance == null) {
            instance = new SyncSingleTon();
        }
        return instance;
    }

    /**
     * Returns at once. The upload worker sends the pending rows of every upload table (the named
     * one among them); rows it cannot send stay pending for the next sync.
     */
    public void sync(String table, Context context) {
        OneTimeWorkRequest uploadRequest = new OneTimeWorkRequest.Builder(DataUpWorker.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("data_up", ExistingWorkPolicy.APPEND_OR_REPLACE, uploadRequest);
    }
}
