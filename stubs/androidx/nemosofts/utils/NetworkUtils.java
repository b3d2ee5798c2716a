// Stand-in for the maker's connectivity helpers of the androidx.nemosofts library (not served):
// the active network's state and transport (needs ACCESS_NETWORK_STATE).
package androidx.nemosofts.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    public static boolean isConnected(Context context) {
        return active(context) != null;
    }

    private static boolean isType(Context context, int type) {
        NetworkInfo info = active(context);
        return info != null && info.getType() == type;
    }

    public static boolean isConnectedMobile(Context context) {
        return isType(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isConnectedWifi(Context context) {
        return isType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isConnectedEthernet(Context context) {
        return isType(context, ConnectivityManager.TYPE_ETHERNET);
    }
}
