/*
 * Keeps one Timer per service instance: onStartCommand makes the service a foreground service and
 * schedules sendLocation on the timer's background thread, and onDestroy cancels the timer. Each
 * tick checks permission, picks a last known fix and posts it asynchronously through the shared
 * Retrofit client with the stored token. Replies and failures are only logged.
 */
package app.renvarix.com.trackingservice;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import app.renvarix.com.R;
import app.renvarix.com.TonsApplication;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.storage.UserData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Foreground service that shares the labourer's live location while tracking is on: at start and
 * then every 10 s it sends the device's last known location (GPS, else network) with
 * addMyliveLocation as "latitude" and "longitude". Nothing is sent without the location
 * permission or while no provider has a fix.
 */
public class LocationMonitorService2 extends Service {
    private static final String TAG = "LocationMonitorService2";
    private static final int NOTIFICATION_ID = 101;
    private static final long INTERVAL_MS = 10000;

    private Timer timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android expects a foreground service to call startForeground promptly, so this runs on
        // every start command, not only the first.
        Notification notification = new NotificationCompat.Builder(this, TonsApplication.CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Sharing your location")
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .build();
        startForeground(NOTIFICATION_ID, notification);

        // The null check stops repeated start commands from adding a second timer; with
        // START_STICKY the system may call this again after it recreates the service.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendLocation();
                }
            }, 0, INTERVAL_MS);
        }
        return START_STICKY;
    }

    private void sendLocation() {
        // Either fine or coarse permission is enough; the tick is skipped only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // GPS is tried first, and the network fix is used only when GPS has none. The fix may be
        // old, because no fresh update is requested.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("longitude", String.valueOf(location.getLongitude()));
        // A new interface proxy is created on each tick, and the callback runs on the main thread
        // through the shared executor.
        ApiInterface apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        apiInterface.addMyliveLocation(UserData.getInstance().getTOKEN(), params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d(TAG, "addMyliveLocation: " + response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d(TAG, "addMyliveLocation failed: " + t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancelling stops later ticks; a request that is already enqueued still finishes and
        // logs.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }
}
