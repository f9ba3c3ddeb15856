/*
 * Sets the user's location in one of two ways. Picking an autocomplete suggestion geocodes its
 * text; the button asks for location permission if needed, then reads the fused provider's last
 * known location. Both paths go through submitLocation, which labels the coordinates and posts
 * them with the token to locationSubmit under a progress dialog. UserData is written only when the
 * status is true. A true status then replaces the whole task with a fresh ScrHome, so back cannot
 * return here.
 */
package app.renvarix.com.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.places.PlaceAutoSuggestAdapter;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chooses the user's location, either a searched place or the device's last known location. It is
 * sent with locationSubmit, kept in UserData (the home header shows its text) and ScrHome is
 * started afresh.
 */
public class ScrSelectLocation extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Compared only in this activity's onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;
    private AutoCompleteTextView acr_locations;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        setContentView(R.layout.activity_scr_select_location);
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        acr_locations = findViewById(R.id.acr_locations);
        acr_locations.setAdapter(new PlaceAutoSuggestAdapter(this, android.R.layout.simple_list_item_1));
        acr_locations.setOnItemClickListener(this);
        Button bt_my_location = findViewById(R.id.bt_my_location);
        bt_my_location.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        UIUtil.hideKeyboard(this);
        // Reads the field rather than the adapter item at position i; by this point the field
        // holds the chosen suggestion's text.
        String place = acr_locations.getText().toString();
        LatLng latLng = MyGeoCoder.getLatLngFromAddress(place, this);
        // When the geocoder finds no match for the text, nothing is sent and only a toast appears.
        if (latLng != null) {
            submitLocation(latLng.latitude, latLng.longitude, place);
        } else {
            CustomToast.showToast(this, "Location not found");
        }
    }

    @Override
    public void onClick(View view) {
        // Only fine location is checked. The dialog asks for both fine and coarse.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            getDeviceLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is the result for ACCESS_FINE_LOCATION, the first permission requested.
        // The lookup starts only when fine location is granted. A denial, or a cancelled prompt
        // that returns an empty array, does nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getDeviceLocation();
        }
    }

    private void getDeviceLocation() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // With no recent fix the result can be null even when the task succeeds, so both
                // cases end in the GPS toast.
                Location location = task.isSuccessful() ? task.getResult() : null;
                if (location != null) {
                    // "Current Location" is used only when the geocoder gives no feature name for
                    // the fix.
                    submitLocation(location.getLatitude(), location.getLongitude(), "Current Location");
                } else {
                    CustomToast.showToast(ScrSelectLocation.this, "Seems like GPS  is off");
                }
            }
        });
    }

    /**
     * The geocoder's feature name (a short place name) labels the location; fallback is used when
     * the geocoder has none.
     */
    private void submitLocation(double latitude, double longitude, String fallback) {
        // The coordinates are converted to strings once, so the geocoder, the server and UserData
        // all get the same text. For example, 9.9312 becomes "9.9312", while a very small value
        // such as 0.0001 becomes "1.0E-4".
        final String lat = String.valueOf(latitude);
        final String lng = String.valueOf(longitude);
        String name = MyGeoCoder.getFeatureNamefromGeocoderForProfie(lat, lng, this);
        // For example, a searched place whose coordinates have no feature name is labelled with
        // the typed place text instead.
        final String location_text = name != null ? name : fallback;

        HashMap<String, String> map = new HashMap<>();
        map.put("latitude", lat);
        map.put("longitude", lng);
        CustomDialog.showDialog(this, "Please Wait...");
        // The token is passed as its own argument; only latitude and longitude go in the map.
        apiInterface.locationSubmit(UserData.getInstance().getTOKEN(), map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                CustomDialog.closeDialog(ScrSelectLocation.this);
                Log.d("TAG", "onResponse: locationSubmit " + response.body());
                // A non-2xx reply leaves UserData unchanged and shows no message, so the user can
                // simply try again.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getBoolean("status")) {
                        // Saved only after the server has accepted the location, so the stored
                        // text and coordinates match what was sent.
                        UserData.getInstance().setLocationText(location_text);
                        UserData.getInstance().setLocationLat(lat);
                        UserData.getInstance().setLocationLng(lng);
                        Intent intent = new Intent(ScrSelectLocation.this, ScrHome.class);
                        // CLEAR_TASK together with NEW_TASK ends every activity in the task,
                        // including an older ScrHome. The new home header therefore shows the new
                        // location text.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        CustomToast.showToast(ScrSelectLocation.this, "" + jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // An unreadable reply is only logged; nothing is saved and the screen stays
                    // open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                CustomDialog.closeDialog(ScrSelectLocation.this);
                CustomToast.showToast(ScrSelectLocation.this, "Something went wrong please try again later");
            }
        });
    }
}
