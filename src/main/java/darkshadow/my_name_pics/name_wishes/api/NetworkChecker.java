/*
 * Answers whether the device is online, using the ConnectivityManager reached through the context
 * given at construction.
 */
package darkshadow.my_name_pics.name_wishes.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    /**
     * True when the device has an active network that is connected.
     */
    public boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, and that counts as not connected.
        return info != null && info.isConnected();
    }
}
