/*
 * Turns each connectivity broadcast into one true-or-false call on a static listener, worked out
 * fresh from the system's active network rather than from the broadcast's extras.
 */
package app.renvarix.com.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered at run time for ConnectivityManager.CONNECTIVITY_ACTION. Each broadcast tells the
 * one listener set through TonsApplication.setConnectivityListener whether a network is
 * connected now.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Static, so one listener serves the whole process and the last one set gets the calls; while
     * it is null, broadcasts are dropped.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // A null active network means no connection, so false is reported.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
