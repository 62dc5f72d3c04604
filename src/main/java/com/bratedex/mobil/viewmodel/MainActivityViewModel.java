/*
 * Keeps the main screen's session check, sync jobs, six-hourly sync alarm, update check and daily
 * sync gate. The two static sync methods queue WorkManager jobs, show a shared progress dialog and
 * watch the final job. When that job finishes they dismiss the dialog, notify a static listener
 * set earlier through the setters, and cancel all queued work. The constructor stores the
 * application in a static field, which isSyncable later uses to stamp the login-info rows. So at
 * least one instance must be built before isSyncable runs, and the listener must be set before a
 * sync completes.
 */
package com.bratedex.mobil.viewmodel;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bratedex.mobil.Activity.MainActivity;
import com.bratedex.mobil.BroadCastReceiver.SyncBroadCast;
import com.bratedex.mobil.Interface.UpdateParticularSyncCount;
import com.bratedex.mobil.Interface.UpdateSyncCount;
import com.bratedex.mobil.Repository.LoginRepository;
import com.bratedex.mobil.Service.LocationService;
import com.bratedex.mobil.Session.SessionManager;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.DataDownWorker;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.DataUpWorker;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.ParticularApiDataDown;
import com.bratedex.mobil.SyncUtils.data.DataContract;
import com.bratedex.mobil.Utils.CommonPickerUtils;

import java.sql.Timestamp;
import java.util.Date;

public class MainActivityViewModel extends AndroidViewModel {
    private SessionManager sessionManager;
    private SyncDataLogViewModel syncDataLogViewModel;
    /**
     * Static, so one listener is shared by every instance; the last non-null value passed to
     * setCountListener is the one sync notifies.
     */
    private static UpdateSyncCount listener;
    /**
     * Shared the same way as listener, but set through setParticularCountListener and notified
     * only by particularApiDataDown.
     */
    private static UpdateParticularSyncCount particularListener;
    /**
     * Assigned in each constructor and read by isSyncable to reach the content resolver.
     */
    private static Application mContext;
    /**
     * Replaced by each sync call; the completion observer dismisses whatever dialog the field
     * holds at that moment.
     */
    private static ProgressDialog progressDialog;

    public MainActivityViewModel(@NonNull Application application) {
        super(application);
        this.mContext = application;
        sessionManager = new SessionManager(application);
    }

    /**
     * The observer is tied to the activity's lifecycle, so it stops getting updates once the
     * activity is destroyed.
     */
    public static void sync(MainActivity activity) {
        Data inputData = new Data.Builder()
                .putString("isCompleted", "false")
                .build();
        // The download job gets a string flag "isCompleted" set to "false"; the upload job gets no
        // input.
        OneTimeWorkRequest downloadRequest = new OneTimeWorkRequest.Builder(DataDownWorker.class)
                .setInputData(inputData)
                .build();
        OneTimeWorkRequest uploadRequest = new OneTimeWorkRequest.Builder(DataUpWorker.class)
                .build();
        // upload first, then download
        WorkManager.getInstance()
                .beginWith(uploadRequest)
                .then(downloadRequest)
                .enqueue();
        // Shown after the jobs are queued and kept until the download job reaches a finished
        // state.
        progressDialog = CommonPickerUtils.progressDialog("Syncing...", "Please wait until sync is finished", activity);
        progressDialog.show();

        // Only the download job is watched; because it is chained after the upload, a failed
        // upload leaves the download marked failed, and that still ends here.
        WorkManager.getInstance().getWorkInfoByIdLiveData(downloadRequest.getId())
                .observe(activity, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        workInfo.getState();
                        if (workInfo.getState() == WorkInfo.State.RUNNING) {
                        }
                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            Log.e("EndTime", String.valueOf(new Date().getTime()));
                        }
                        // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the dialog
                        // closes and the listener fires whatever the outcome.
                        if (workInfo != null && workInfo.getState().isFinished()) {
                            progressDialog.dismiss();

                            listener.listen();

                            String myResult = workInfo.getOutputData().getString("isCompleted");
                            // Cancels every request in this app's WorkManager, not only the two
                            // queued above.
                            WorkManager.getInstance().cancelAllWork();
                        }
                    }
                });
    }

    /**
     * The table names are passed as a string array under "tables" and the single job is queued
     * with no chain; completion is handled as in sync, but notifies particularListener instead.
     */
    public static void particularApiDataDown(MainActivity activity, String[] tables) {
        Data inputData = new Data.Builder()
                .putStringArray("tables", tables)
                .build();
        OneTimeWorkRequest downloadRequest = new OneTimeWorkRequest.Builder(ParticularApiDataDown.class)
                .setInputData(inputData)
                .build();
        WorkManager.getInstance()
                .beginWith(downloadRequest)
                .enqueue();
        progressDialog = CommonPickerUtils.progressDialog("Syncing...", "Please wait until it finished", activity);
        progressDialog.show();

        WorkManager.getInstance().getWorkInfoByIdLiveData(downloadRequest.getId())
                .observe(activity, workInfo -> {
                    workInfo.getState();
                    if (workInfo.getState() == WorkInfo.State.RUNNING) {
                    }
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                        Log.e("EndTime", String.valueOf(new Date().getTime()));
                    }
                    if (workInfo != null && workInfo.getState().isFinished()) {
                        progressDialog.dismiss();

                        particularListener.listen();

                        String myResult = workInfo.getOutputData().getString("isCompleted");
                        WorkManager.getInstance().cancelAllWork();

                    }
                });
    }

    public boolean isUserLoggedIn() {
        return sessionManager.getIsLoggedIn();
    }

    /**
     * A null argument is ignored, so the earlier listener stays in place.
     */
    public void setCountListener(UpdateSyncCount mListener) {
        if (mListener != null) {
            this.listener = mListener;
        }
    }

    public void setParticularCountListener(UpdateParticularSyncCount mListener) {
        if (mListener != null) {
            this.particularListener = mListener;
        }
    }

    /**
     * RTC fires on wall-clock time without waking the device. The first broadcast goes to
     * SyncBroadCast at once and repeats every six hours. Request code 0 with the same intent
     * yields a matching PendingIntent, so a repeat call replaces the earlier alarm instead of
     * adding one.
     */
    public void setSyncAlarmManager(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SyncBroadCast.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);

        alarmManager.setRepeating(AlarmManager.RTC,
                System.currentTimeMillis(),
                AlarmManager.INTERVAL_HOUR * 6,
                pendingIntent);
    }

    public Location getLocationUpdate(Context context) {
        return new LocationService(context).getLocation();
    }

    /**
     * Returns false when the given string contains "0.0.9" anywhere, true for every other string.
     */
    public boolean isUpdateAvailable(String androidVersion) {
        if (androidVersion.contains("0.0.9")) {
            Log.e("ffff", "fff");
            return false;
        } else {
            Log.e("ddd", "ddd");
            return true;
        }
    }

    /**
     * Builds a new LoginRepository on each call and passes the user id through unchanged.
     */
    public String getLastLoginDate(String userId) {
        return new LoginRepository(getApplication()).getLastLoginDate(userId);
    }

    public boolean isSyncable(String lastDate) {
        // syncable once a day has passed since the last stored sync time
        Timestamp lastTime;
        // An empty string gives a threshold one day after the epoch, so any current clock passes
        // and the method returns true.
        if (lastDate.equals(""))
            lastTime = new Timestamp(DateUtils.DAY_IN_MILLIS);
        else
            lastTime = new Timestamp((long) Double.parseDouble(lastDate) + DateUtils.DAY_IN_MILLIS);
        Date dateNow = new Date(System.currentTimeMillis());
        Date date = new Date(lastTime.getTime());

        if (dateNow.after(date)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("date_time", String.valueOf(System.currentTimeMillis()));
            // Passing the check also rewrites date_time in every login-info row, since no
            // selection is given. A second call within a day therefore returns false.
            mContext.getContentResolver().update(DataContract.LoginInfoEntry.CONTENT_URI, contentValues, null, null);
            return true;
        }
        return false;
    }
}
