/*
 * Reports whether the device has a connected network and whether that network is Wi-Fi. The sync
 * and download paths can check this before making requests.
 */
package com.bratedex.mobil.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * 0 when offline, otherwise the kind of connection.
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as offline rather than failing.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            }
            // Any connected type other than Wi-Fi, such as ethernet, is reported as mobile.
            return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

    /**
     * True for both Wi-Fi and mobile.
     */
    public static boolean checkNetworkConnection(Context context) {
        return getConnectivityStatus(context) != TYPE_NOT_CONNECTED;
    }
}
