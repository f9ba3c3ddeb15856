/*
 * Wraps the platform Geocoder for forward lookup (address text to coordinates) and reverse lookup
 * (coordinates to an Address or one of its text fields). The two string helpers parse latitude and
 * longitude text, call getAddressFromLatLng, log the address parts, and then return either the
 * first address line or the feature name. Geocoder errors are caught and become null results, but
 * unparsable coordinate strings throw from the helpers.
 */
package app.renvarix.com.places;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class MyGeoCoder {

    public static LatLng getLatLngFromAddress(String addr, Context context) {
        final Geocoder geocoder = new Geocoder(context);
        try {
            // Asks for at most one match. A null result gives null, and an empty list makes get(0)
            // throw inside the try, so that case also ends in the catch and returns null.
            final List<Address> addresses = geocoder.getFromLocationName(addr, 1);
            if (addresses != null) {
                final Address address = addresses.get(0);
                return new LatLng(address.getLatitude(), address.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Address getAddressFromLatLng(LatLng latLng, Context context) {
        final Geocoder geocoder = new Geocoder(context);
        try {
            // Requests up to five candidates, but only the first one is returned.
            final List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5);
            if (addresses != null) {
                return addresses.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getAddressfromGeocoder(String latit, String longit, Context mCtx) {

        // Parsing sits outside any try, so a non-numeric string throws NumberFormatException and a
        // null string throws NullPointerException, instead of the method returning null.
        double latitude = Double.parseDouble(latit);
        double longitude = Double.parseDouble(longit);
        Address address = getAddressFromLatLng(new LatLng(latitude, longitude), mCtx);
        String addr = null;
        if (address != null) {
            Log.d("geocoder", "Address :" + address.toString());
            Log.d("geocoder", "Address Line : " + address.getAddressLine(0));
            Log.d("geocoder", "Phone : " + address.getPhone());
            Log.d("geocoder", "Pin Code " + address.getPostalCode());
            Log.d("geocoder", "Feature " + address.getFeatureName());
            Log.d("geocoder", "More : " + address.getLocality());
            Log.d("geocoder", "More : " + address.getSubAdminArea());

            // Only the first address line is returned; the other fields are logged but not used.
            addr = address.getAddressLine(0);
        }

        return addr;
    }

    public static String getFeatureNamefromGeocoderForProfie(String latit, String longit, Context mCtx) {

        double latitude = Double.parseDouble(latit);
        double longitude = Double.parseDouble(longit);
        Address address = getAddressFromLatLng(new LatLng(latitude, longitude), mCtx);
        String addr = null;
        if (address != null) {
            Log.d("geocoder", "Address :" + address.toString());
            Log.d("geocoder", "Address Line : " + address.getAddressLine(0));
            Log.d("geocoder", "Phone : " + address.getPhone());
            Log.d("geocoder", "Pin Code " + address.getPostalCode());
            Log.d("geocoder", "Feature " + address.getFeatureName());
            Log.d("geocoder", "More : " + address.getLocality());
            Log.d("geocoder", "More : " + address.getSubAdminArea());

            // Same lookup as getAddressfromGeocoder, but returns the feature name, which may be
            // null if the geocoder did not set one.
            addr = address.getFeatureName();
        }

        return addr;
    }
}
