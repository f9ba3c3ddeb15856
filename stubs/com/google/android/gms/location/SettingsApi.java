// Stand-in for play-services-location's SettingsApi. The answer comes from the device's
// LocationManager: high accuracy needs the GPS provider, any other priority GPS or network.
// An enabled provider gives SUCCESS; a present but disabled one RESOLUTION_REQUIRED, resolved by
// the system location settings screen; no such provider SETTINGS_CHANGE_UNAVAILABLE.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SettingsApi {

    SettingsApi() {
    }

    public PendingResult<LocationSettingsResult> checkLocationSettings(final GoogleApiClient client,
                                                                      final LocationSettingsRequest request) {
        return new PendingResult<LocationSettingsResult>() {
            // Each await() here checks the device again on the calling thread, where the library's
            // pending result is worked out once by the Play services host.
            @Override
            public LocationSettingsResult await() {
                return new LocationSettingsResult(check(client.getContext(), request));
            }
        };
    }

    /**
     * Only each request's priority is read here; its intervals are ignored, unlike the library's
     * check.
     */
    private static Status check(Context context, LocationSettingsRequest request) {
        boolean gpsOnly = false;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            gpsOnly |= locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        String[] providers = gpsOnly ? new String[]{LocationManager.GPS_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean present = false;
        for (String provider : providers) {
            if (manager.getAllProviders().contains(provider)) {
                present = true;
                if (manager.isProviderEnabled(provider)) {
                    return Status.RESULT_SUCCESS;
                }
            }
        }
        if (!present) {
            return new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings);
    }
}
