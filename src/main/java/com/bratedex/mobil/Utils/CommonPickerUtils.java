/*
 * Builds the alert and progress dialogs the screens share, and downloads a server image into
 * DCIM/Mobil. The builder methods return unshown dialogs for the caller to extend and show. The
 * settings and sync alerts show themselves at once. downloadImage is independent of the dialogs
 * and does blocking network and file work.
 */
package com.bratedex.mobil.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.bratedex.mobil.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Dialogs shared by the screens, and the download of a server image into DCIM/Mobil.
 */
public class CommonPickerUtils {

    /**
     * Returns the builder unshown; callers add buttons or call show().
     */
    public static AlertDialog.Builder showAlertMessage(Context context, String title, String message) {
        // Cancelable, so back or a tap outside closes it when no buttons are added.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true);
    }

    /**
     * Builds the same dialog as showAlertMessage. Callers add the confirm and cancel buttons.
     */
    public static AlertDialog.Builder showAlertForDeleteItem(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true);
    }

    /**
     * Shows the message with a button to the app's settings page, where permissions are given.
     */
    public static void showLocationEnableAlert(final Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Settings", (dialog, which) -> {
                    // The package URI opens this app's own details page in system settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    // Needed so that a context that is not an Activity can start the settings
                    // screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Returns the dialog unshown; the caller shows and dismisses it.
     */
    public static ProgressDialog showProgressWait(String message, Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Back cannot close it, so the caller must dismiss it, including on error paths.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Same as showProgressWait, with a title, and built on an Activity.
     */
    public static ProgressDialog progressDialog(String title, String message, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showAlertMessageForSyncDataShow(Activity activity, String title, String message) {
        // Shown at once. OK only dismisses it.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Saves the server image of that name as DCIM/Mobil/<imageName>, blocking until the file is
     * written, so callers run it off the main thread.
     */
    public static void downloadImage(String imageName, Context context) {
        // A null or empty name does nothing, so no request is made for a bare folder URL.
        if (imageName == null || imageName.isEmpty()) {
            return;
        }
        // The name is appended as given, without URL encoding.
        String url = context.getString(R.string.applicationImageDownUrl) + imageName;
        HttpURLConnection connection = null;
        try {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Mobil");
            // The result is ignored. It is false when the folder already exists, and the write
            // below then still succeeds.
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Only 200 counts as success here, stricter than the 2xx rule in NetworkStream.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("downloadImage", url + " : " + connection.getResponseCode());
                return;
            }
            // FileOutputStream replaces an existing file of the same name.
            File file = new File(dir, imageName);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            // Failures are only logged, so the caller cannot tell whether the file was written.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                // Disconnects on every path, including the early return for a non-200 status.
                connection.disconnect();
            }
        }
    }
}
