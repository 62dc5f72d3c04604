/*
 * Starts a background sync when it fires. If any network is connected, it clears all queued
 * WorkManager work, chains an upload worker before a download worker, and posts a notification
 * that opens the sync log screen. Without a connection it only shows a toast and schedules
 * nothing.
 */
package com.bratedex.mobil.BroadCastReceiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.bratedex.mobil.Activity.SyncDataLogActivity;
import com.bratedex.mobil.R;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.DataDownWorker;
import com.bratedex.mobil.SyncUtils.BackgroundWorkers.DataUpWorker;
import com.bratedex.mobil.Utils.NetworkUtils;

public class SyncBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("BroadCasted", "Syncing....");
        Intent intentRun = new Intent(context, SyncDataLogActivity.class);
        // These flags let the activity start from a non-activity context and replace any existing
        // task when the notification is tapped.
        intentRun.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            // Cancelling everything first keeps an earlier, unfinished chain from running
            // alongside the new one.
            WorkManager.getInstance().cancelAllWork();
            // Only the download worker receives this input, with isCompleted stored as the string
            // "false", not a boolean.
            Data data = new Data.Builder().putString("isCompleted", "false").build();

            OneTimeWorkRequest dataDownWorkerOneTimeWorkRequest = new OneTimeWorkRequest.Builder(DataDownWorker.class).setInputData(data).build();
            OneTimeWorkRequest dataUpWorkerOneTimeWorkRequest = new OneTimeWorkRequest.Builder(DataUpWorker.class).build();
            // upload first, then download
            WorkManager.getInstance().beginWith(dataUpWorkerOneTimeWorkRequest).then(dataDownWorkerOneTimeWorkRequest).enqueue();
            showNotification(context, intentRun);
        } else {
            Toast.makeText(context, "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void showNotification(Context context, Intent syncIntent) {
        // The channel id given here is replaced by the setChannelId call below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,"syncNoti");

        builder.setContentTitle("Syncing...");
        builder.setContentText("It will take some time");
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        builder.setAutoCancel(true);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, syncIntent, 0));
        // Must match the id of the channel created below; on Android 8.0 and later a notification
        // whose channel does not exist is not shown.
        builder.setChannelId("10001");


        Notification notification = builder.build();


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one again with the same id does not reset it,
        // so it is created on every sync before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 1 makes each new sync notification replace the previous one.
        notificationManager.notify(1, notification);
    }
}
