/*
 * Reports whether the active network is connected; it returns false when there is no connectivity
 * service or no active network.
 */
package com.ixleno.rulh.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    /**
     * @return true when a network connection is up
     */
    public static boolean isNetworkAvalible(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as down.
        return info != null && info.isConnected();
    }
}
