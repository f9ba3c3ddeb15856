/*
 * Application subclass whose onCreate runs before any activity, service or receiver is created.
 * onCreate stores the instance in the static appContext, then registers a notification channel on
 * Android 8.0 and later. getInstance reads that static field back and casts it, so it returns null
 * if called before onCreate. setConnectivityListener writes a listener into a static field of
 * ConnectivityReceiver, giving the whole process one shared listener slot.
 */
package app.renvarix.com;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.renvarix.com.reciever.ConnectivityReceiver;

public class TonsApplication extends MultiDexApplication {
    /**
     * Notifications posted on Android 8.0 and later must name this same id to be shown under the
     * channel created below.
     */
    public static final String CHANNEL_ID = "trackinglocation";
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before channel setup so getInstance works for any code that runs later in the
        // process; the field lives as long as the process does.
        appContext = this;
        createNotificationChannel();
    }

    /**
     * Returns null when onCreate has not yet run, because appContext is still unset then.
     */
    public static synchronized TonsApplication getInstance() {
        return (TonsApplication) appContext;
    }

    /**
     * Each call replaces whatever listener was set before, since the target is one static field;
     * the log line fires on every call.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
        Log.d("TAG", "setConnectivityListener: creating instance " );
    }

    private void createNotificationChannel() {
        // NotificationChannel exists only from API 26, so older versions skip the block and post
        // notifications without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Tracking Location",
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager manager = getSystemService(NotificationManager.class);
            // Creating a channel whose id already exists does not reset its importance, so
            // repeating this on every launch keeps the user's settings for it.
            manager.createNotificationChannel(serviceChannel);
        }
    }
}
