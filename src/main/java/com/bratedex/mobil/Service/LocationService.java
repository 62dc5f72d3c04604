/*
 * Picks the most recent of the last known fixes from the GPS, network and passive providers by
 * comparing their timestamps. It returns that fix without waiting for a new reading.
 */
package com.bratedex.mobil.Service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Gives the device's position from the last known fixes. It is a plain helper, never started as an
 * Android service. getLocation never returns null: without any fix it gives a Location at 0,0.
 */
public class LocationService {

    private final Context context;

    public LocationService(Context context) {
        this.context = context;
    }

    public Location getLocation() {
        Location best = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either fine or coarse permission is enough; with neither, no provider is asked and the
        // 0,0 fallback is returned.
        boolean granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (locationManager != null && granted) {
            String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
            for (String provider : providers) {
                try {
                    Location location = locationManager.getLastKnownLocation(provider);
                    // The newest fix wins whatever its provider or accuracy, so a network fix
                    // taken at time 2000 beats a GPS fix taken at time 1000.
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        if (best == null) {
            best = new Location("");
            best.setLatitude(0);
            best.setLongitude(0);
        }
        return best;
    }
}
