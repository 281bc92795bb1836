/*
 * Reports the device's current connection as a pair of strings and answers a yes or no from it.
 * getConnectionInfo returns {type, subType}: "2" for connected Wi-Fi, "1" plus the mobile subtype
 * name for connected cellular, and "Unknown" otherwise. The boolean helpers all delegate to
 * isConnectedToNetwork, which accepts only types "1" and "2".
 */
package com.lordenor.frames.greetingcards.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    @SuppressLint("WrongConstant")
    public static String[] getConnectionInfo(Context context) {
        String type = "Unknown";
        String subType = "Unknown";

        android.content.pm.PackageManager PM = context.getPackageManager();
        int hasPerm = PM.checkPermission(android.Manifest.permission.ACCESS_NETWORK_STATE, context.getPackageName());
        // Without ACCESS_NETWORK_STATE granted, the connectivity manager is never queried and both
        // values stay "Unknown".
        if (hasPerm != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            type = "Unknown";
            return new String[]{type, subType};
        } else {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                type = "Unknown";
                return new String[]{type, subType};
            }
            // Wi-Fi is checked first and returns at once. When both networks are up, the result is
            // {"2", "Unknown"} and no mobile subtype is read.
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifi != null) {
                NetworkInfo.State s = wifi.getState();
                if (s == NetworkInfo.State.CONNECTED) {
                    type = "2";
                    return new String[]{type, subType};
                }
            }
            NetworkInfo nInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (nInfo != null) {
                NetworkInfo.State s = nInfo.getState();
                if ((s == NetworkInfo.State.CONNECTED)) {
                    type = "1";
                    // For example, a connected LTE network gives {"1", "LTE"}. The subtype name
                    // comes from the system.
                    subType = nInfo.getSubtypeName();
                }
            }
        }
        return new String[]{type, subType};
    }

    public static boolean isConnectedToNetwork(Context context) {
        try {
            if (getConnectionInfo(context)[0].equals("1") || getConnectionInfo(context)[0].equals("2")) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }
    }

    public static boolean isOnline(Context context) {
        return isConnectedToNetwork(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnectedToNetwork(context);
    }
}
