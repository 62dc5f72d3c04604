/*
 * Collects static helpers for runtime permission checks, GPS provider state, toolbar setup and
 * great-circle distance. The three arrays name permission sets that callers pass to the check
 * methods. hasPermissions and checkLocationPermission run the same loop and return false at the
 * first permission that is not granted. None of the helpers keep state or need a call order.
 */
package com.bratedex.mobil.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bratedex.mobil.R;

public class PermissionUtils {
    /**
     * Lists the six permissions checked together. LOCATION_PERMISSION and FILE_PERMISSION below
     * are subsets of this list.
     */
    public static String[] PERMISSION = {
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    public static String[] LOCATION_PERMISSION= {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    public static String[] FILE_PERMISSION= {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static boolean hasPermissions(Context context, String... permissions) {
        // Below API 23 (Marshmallow), or with a null context or array, no check runs and the
        // result is true. An empty array also gives true, because the loop never fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }




    public static boolean isGpsEnabled(Context c){
        LocationManager manager = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider. A device with just network location turned on still gets
        // false.
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            return false;
        }
        return true;
    }

    /**
     * Expects v to contain a view with id mainToolbar. Gives it the title and a white title
     * colour, then returns it to the caller.
     */
    public static Toolbar setupToolBar(View v, String title){
        v.findViewById(R.id.apkUpgradeToolbar);
        Toolbar toolbar = v.findViewById(R.id.mainToolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(Color.WHITE);

        return toolbar;
    }

    public static boolean checkLocationPermission(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * The permissions argument only has to be non-null. From API 23 up, the entries checked are
     * always those of FILE_PERMISSION.
     */
    public static boolean isFilePermission(String[] permissions,Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : PermissionUtils.FILE_PERMISSION) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    // Haversine distance in kilometres
    public static double distance(double lat1, double lat2, double lon1, double lon2) {
        // Takes both latitudes first and then both longitudes, all in degrees, and 6371 is the
        // mean Earth radius in kilometres. For example, (0°,0°) to (0°,1°) gives a half-angle sine
        // of about 0.0087265, and its asin times 2 times 6371 is about 111.19 km.
        double lonRad1 = Math.toRadians(lon1);
        double lonRad2 = Math.toRadians(lon2);
        double latRad1 = Math.toRadians(lat1);
        double latRad2 = Math.toRadians(lat2);
        return Math.asin(Math.sqrt(Math.pow(Math.sin((latRad2 - latRad1) / 2.0), 2.0)
                + Math.cos(latRad1) * Math.cos(latRad2) * Math.pow(Math.sin((lonRad2 - lonRad1) / 2.0), 2.0)))
                * 2.0 * 6371.0;
    }
}
