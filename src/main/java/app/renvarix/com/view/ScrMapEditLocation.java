/*
 * An Android map screen lets the user move a stored location and send the new coordinates to the
 * server. onCreate asks for the map asynchronously, wires the views and reads the "lat"/"lng"
 * extras; onMapReady then puts a pin at those coordinates and starts a last-known-device-location
 * lookup. Tapping the map or picking an autocomplete suggestion geocodes the point, redraws the
 * single pin and shows the submit button. Submit, or the current-location button, passes
 * coordinates to call_editAPI, which closes the screen once the JSON reply has status true. The
 * fields current_location_latLng, marker_location_latLng and address_line carry state between
 * these callbacks.
 */
package app.renvarix.com.view;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.places.PlaceAutoSuggestAdapter;
import app.renvarix.com.storage.UserData;
import app.renvarix.com.utils.CustomDialog;
import app.renvarix.com.utils.CustomToast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for the map, its marker and tap events, the autocomplete list, the
 * buttons and the Play services client, so every user action lands in a method of this one
 * instance.
 */
public class ScrMapEditLocation extends FragmentActivity implements OnMapReadyCallback,
        View.OnClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleApiClient.OnConnectionFailedListener,
        AdapterView.OnItemClickListener,
        GoogleMap.OnMapClickListener{
    private GoogleApiClient mGoogleApiClient;
    private GoogleMap mMap;
    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    private static final String ADDRESS_NOT_FOUND = "Address not found";
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;
    /**
     * Set only by the fused-location callback, and read by the camera buttons and the
     * current-location submit path; stays null until a last-known location arrives.
     */
    private Location location;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * Ensures the location permission dialog is shown at most once per activity instance, even
     * though onResume and the permission result both run the check again.
     */
    private boolean mLocationPermissionsGranted = false;
    private boolean mLocationPermissionsRequested = false;
    private Button bt_current_location, bt_submit;
    private FloatingActionButton fab_my_location, fab_pin_location;
    private TextView tv_location;
    private AutoCompleteTextView acr_locations;
    private Marker marker;
    private MarkerOptions markerOptions;
    /**
     * The device position and the pin position, kept apart so "my location" and "pin location" can
     * each be shown or submitted on its own.
     */
    private LatLng current_location_latLng = null, marker_location_latLng = null;
    /**
     * address_line is the first reverse-geocoded address line of the pin; submit is refused while
     * it is null, even if a pin position exists.
     */
    private String marker_title = null, address_line = null;

    /**
     * Raw strings from the launching intent; onMapReady parses them with Double.parseDouble, so
     * both must hold decimal numbers by the time the map is ready.
     */
    String labr_latitude=null, labr_longitude=null;

    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_map_edit_location);
        // Hides the status bar so the map fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, after onCreate has returned, so the views and
        // intent extras set up below are already in place when the pin is drawn.
        mapFragment.getMapAsync(this);
        initUI();
        getIntentData();
    }

    /**
     * Reads the coordinates of the location being edited; without extras both fields stay null.
     */
    public void getIntentData(){
        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            labr_latitude = bundle.getString("lat");
            labr_longitude = bundle.getString("lng");
        }

        Log.d("TAG", "getIntentData: lat : "+labr_latitude +"  --- lng : "+labr_longitude);
    }

    public void initUI() {
        // The Play services client must exist before onResume, which calls connect on it.
        initGoogleAPI();

        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);

        fab_my_location = findViewById(R.id.fab_my_location);
        fab_my_location.setOnClickListener(this);

        fab_pin_location = findViewById(R.id.fab_pin_location);
        fab_pin_location.setOnClickListener(this);

        acr_locations = findViewById(R.id.acr_locations);
        // Suggestions come from the place adapter; choosing one triggers onItemClick, which
        // geocodes the typed text.
        acr_locations.setAdapter(new PlaceAutoSuggestAdapter(this, android.R.layout.simple_list_item_1));
        acr_locations.setOnItemClickListener(this);

        tv_location = findViewById(R.id.tv_location);

        tv_location.setText("Please tap / click on the map to select your location");

        bt_submit = findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);

        bt_current_location=findViewById(R.id.bt_current_location);
        bt_current_location.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a permission granted in system settings while the screen was
        // paused is picked up when the user returns.
        getLocationPermission();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mMap may still be null if the screen closes before the map finished loading, hence the
        // guard below.
        mGoogleApiClient.disconnect();
        if (mMap != null) {
            mMap.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only reacts to this screen's own request, and only once the map exists, since onMapReady
        // needs a GoogleMap instance to redraw.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && mMap != null) {
            // Refreshes mLocationPermissionsGranted from the user's answer before onMapReady calls
            // getDeviceLocation, which checks that flag.
            getLocationPermission();
            onMapReady(mMap);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // With neither fine nor coarse permission, the method returns before enabling the blue
        // dot, setting tap listeners or drawing the edit pin, so map taps do nothing until
        // permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mMap.setMyLocationEnabled(true);
        // Hides the built-in location button; the floating action buttons take its place.
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        mMap.setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);

        // getDeviceLocation is asynchronous, so on the first call current_location_latLng is
        // usually still null here; the check below only succeeds when an earlier lookup has
        // already finished.
        getDeviceLocation();
        if (current_location_latLng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current_location_latLng, 15));

        } else {
            Log.d("TAG", "onMapReady: current_location_latLng is null");
        }

        // The edit pin is drawn after the device-location camera move, so its animation takes over
        // and the screen opens centred on the stored location at zoom 15.
        LatLng edit_location = new LatLng(Double.parseDouble(labr_latitude), Double.parseDouble(labr_longitude));
        // Setting the pin position lets "show pin" work at once, but address_line stays null, so
        // submit still needs a tap or a search first.
        marker_location_latLng=edit_location;
        // Clearing first keeps exactly one marker on the map.
        mMap.clear();
        markerOptions = new MarkerOptions().position(edit_location).title(
                "Your Selected Location").flat(true);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin));

        mMap.addMarker(markerOptions);

        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(edit_location,15));

    }

    /**
     * Asks for the cached last location; when the task completes with a value the camera moves
     * there through ShowCurrentLocation, otherwise a toast is shown.
     */
    private void getDeviceLocation() {
        Log.d("TAG", "getDeviceLocation: getting device current location ");
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        try {
            // Depends on getLocationPermission having already set this flag; if it is false,
            // nothing is requested and current_location_latLng keeps its old value.
            if (mLocationPermissionsGranted) {
                final Task location = mFusedLocationProviderClient.getLastLocation();
                location.addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            Log.d("TAG", "onComplete: Found Location");

                            Location currentLocation = (Location) task.getResult();
                            // A successful task can still return null, for example when no
                            // location has been recorded yet; that case falls through to the
                            // GPS-off toast.
                            if (currentLocation != null) {
                                current_location_latLng = new LatLng(currentLocation.getLatitude(),
                                        currentLocation.getLongitude());
                            }

                            if (current_location_latLng != null) {
                                Log.d("TAG", "onComplete: lat : " + current_location_latLng.latitude
                                        + ", lng : " + current_location_latLng.longitude);

                                ShowCurrentLocation();
                            }else {
                                CustomToast.showToast(ScrMapEditLocation.this, "Seems like GPS  is off");
                            }
                        } else {
                            Log.d("TAG", "onComplete: Current location is null");
                            Toast.makeText(ScrMapEditLocation.this, "Unable to get current location",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }else {
                Log.d("TAG", "permissiong not granted");
            }
        } catch (SecurityException e) {
            Log.d("TAG", "getDeviceLocation: SecurityException " + e.getMessage());
        }
    }

    /**
     * Sets mLocationPermissionsGranted only when both fine and coarse are granted; if either is
     * missing and no request has been made yet, asks for both together using request code 1234.
     */
    private void getLocationPermission() {
        Log.d("TAG", "getLocationPermission: getting location permissions");
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};

        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionsGranted = true;
            } else if (!mLocationPermissionsRequested) {
                mLocationPermissionsRequested = true;
                ActivityCompat.requestPermissions(this,
                        permissions,
                        LOCATION_PERMISSION_REQUEST_CODE);
            }
        } else if (!mLocationPermissionsRequested) {
            mLocationPermissionsRequested = true;
            ActivityCompat.requestPermissions(this,
                    permissions,
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches the four buttons by view id; any other view id is ignored.
        switch (v.getId()) {
            case R.id.fab_my_location:
                ShowCurrentLocation();
                break;

            case R.id.fab_pin_location:
                ShowPinLocation();
                break;

            case R.id.bt_current_location:
                ShowCurrentLocation2();
                break;
            case R.id.bt_submit:
                call_use_location();
                break;
        }
    }

    /**
     * Submits the pin, not the device location, and only after a successful reverse geocode has
     * set address_line; otherwise it shows an explanatory dialog.
     */
    public void call_use_location(){
        if (address_line != null && marker_location_latLng != null) {
            Log.d("TAG", "call_use_location: address line : " + address_line);
            Log.d("TAG", "call_use_location: latitude : " + marker_location_latLng.latitude);
            Log.d("TAG", "call_use_location: longitude : " + marker_location_latLng.longitude);
            call_editAPI(String.valueOf(marker_location_latLng.latitude), String.valueOf(marker_location_latLng.longitude));
        } else {
            Log.d("TAG", "call_use_location: address and location is null");
            showDialog("Seems like you have not selected any location." +
                    "\nPlease select location.", "Location not found");
        }
    }

    /**
     * Only moves the camera; it neither places a pin nor submits anything.
     */
    public void ShowCurrentLocation() {
        if (current_location_latLng != null) {

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current_location_latLng, 15));

        }else {
            CustomToast.showToast(ScrMapEditLocation.this, "Seems like GPS  is off");
        }

    }
    /**
     * Unlike submit, sends the device position straight to the server with no pin or address
     * check.
     */
    public void ShowCurrentLocation2() {
        if (current_location_latLng != null) {
            call_editAPI(String.valueOf(current_location_latLng.latitude),
                    String.valueOf(current_location_latLng.longitude));
        } else {
            CustomToast.showToast(ScrMapEditLocation.this, "Seems like GPS  is off");
        }
    }
    /**
     * Re-centres on the pin at zoom 15, the same level used by every camera move on this screen.
     */
    public void ShowPinLocation() {
        if (marker_location_latLng != null) {

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker_location_latLng,15));

        } else {
            CustomToast.showToast(ScrMapEditLocation.this, "Please select location first");
        }

    }

    /**
     * enableAutoManage ties the client's connection to this activity's lifecycle and routes
     * connection errors to onConnectionFailed below.
     */
    public void initGoogleAPI() {
        mGoogleApiClient = new GoogleApiClient
                .Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(this, this)
                .build();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * Returning false keeps the map's default marker-tap behaviour of showing the title window and
     * centring the marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Forward-geocodes the text now in the field, then reverse-geocodes the result to get a
        // display address; the pin is redrawn only when both lookups succeed.
        marker_location_latLng = MyGeoCoder.getLatLngFromAddress(acr_locations.getText().toString(),
                ScrMapEditLocation.this);
        if (marker_location_latLng != null) {
            Log.d("Lat Lng : ", "auto complete marker_location_latLng : " + marker_location_latLng.latitude
                    + " " + marker_location_latLng.longitude
            );

            Address address = MyGeoCoder.getAddressFromLatLng(marker_location_latLng,
                    ScrMapEditLocation.this);
            if (address != null) {
                Log.d("Address : ", "" + address.toString());
                Log.d("Address Line : ", "" + address.getAddressLine(0));
                Log.d("Phone : ", "" + address.getPhone());
                Log.d("Pin Code : ", "" + address.getPostalCode());
                Log.d("Feature : ", "" + address.getFeatureName());
                Log.d("More : ", "" + address.getLocality());
                Log.d("More : ", "" + address.getSubAdminArea());

                address_line = address.getAddressLine(0);
                // Submit becomes visible only after an address has been resolved; this and
                // onMapClick are the only places that show it.
                bt_submit.setVisibility(View.VISIBLE);

                // Falls back to a generic title when the geocoder returns an address with no first
                // line; address_line itself is still stored as null in that case.
                if (address.getAddressLine(0) != null) {
                    marker_title = address.getAddressLine(0);
                } else {
                    marker_title = "Selected Location";
                }

                // Closes the soft keyboard so it does not cover the newly placed pin.
                UIUtil.hideKeyboard(this);

                mMap.clear();
                markerOptions = new MarkerOptions().position(marker_location_latLng).title(marker_title).flat(true);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin));

                mMap.addMarker(markerOptions);

                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker_location_latLng, 15));

            } else {
                Log.d("Adddress", "Address Not Found");

            }
        } else {
            Log.d("Lat Lng", "Lat Lng Not Found");
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The pin position is updated before the address lookup, so if no address is found the pin
        // and address_line stay at the old place while "show pin" jumps to the tapped point.
        marker_location_latLng = latLng;

        Log.d("TAG", "onMapClick: lat = " + latLng.latitude + " lng = " + latLng.longitude);
        // Empties the search field so it does not show a suggestion that no longer matches the
        // tapped point.
        acr_locations.setText("");
        // Reverse geocoding turns the tap into an address; for example, a tap at 12.97, 77.59
        // yielding an address with a first line sets that line as both address_line and the marker
        // title.
        Address address = MyGeoCoder.getAddressFromLatLng(marker_location_latLng,
                ScrMapEditLocation.this);
        if (address != null) {
            Log.d("Address : ", "" + address.toString());
            Log.d("Address Line : ", "" + address.getAddressLine(0));
            Log.d("Phone : ", "" + address.getPhone());
            Log.d("Pin Code : ", "" + address.getPostalCode());
            Log.d("Feature : ", "" + address.getFeatureName());
            Log.d("More : ", "" + address.getLocality());
            Log.d("More : ", "" + address.getSubAdminArea());

            address_line = address.getAddressLine(0);
            bt_submit.setVisibility(View.VISIBLE);

            if (address.getAddressLine(0) != null) {
                marker_title = address.getAddressLine(0);
            } else {
                marker_title = "Selected Location";
            }

            UIUtil.hideKeyboard(this);

            mMap.clear();
            markerOptions = new MarkerOptions().position(marker_location_latLng).title(marker_title).flat(true);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin));

            mMap.addMarker(markerOptions);

            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker_location_latLng, 15));
        } else {

            Log.d("Adddress", "Address Not Found");
        }
    }

    /**
     * Reuses the logout dialog layout as a one-button alert: the "no" button is hidden and the
     * "yes" button is relabelled "Okay".
     */
    private void showDialog(String description, String title) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        // Stretches the dialog window to full screen; the transparent background lets the layout's
        // own styling show instead of the default frame.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_text = dialog.findViewById(R.id.tv_text);
        tv_title.setText("" + title);
        tv_text.setText("" + description);

        Button bt_no;
        Button bt_yes;
        bt_no = dialog.findViewById(R.id.bt_no);
        bt_no.setVisibility(View.GONE);
        bt_yes = dialog.findViewById(R.id.bt_yes);
        bt_yes.setText("Okay");

        bt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        bt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Back or tapping outside also closes the dialog, besides the Okay button.
        dialog.setCancelable(true);

        dialog.show();
    }

    /**
     * Posts the coordinates as strings under the keys labr_latitude and labr_longitude, with the
     * user token, while a blocking progress dialog is shown.
     */
    public void call_editAPI(String lat, String lng){
        CustomDialog.showDialog(ScrMapEditLocation.this, "Please Wait...");

        HashMap<String, String> map = new HashMap<>();
        map.put("labr_latitude", lat);
        map.put("labr_longitude", lng);
        apiInterface.editLocation(UserData.getInstance().getTOKEN(), map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The progress dialog is closed first on every response, and also in onFailure, so
                // it never stays open after the call ends.
                CustomDialog.closeDialog(ScrMapEditLocation.this);

                Log.d("TAG", "onResponse: call_editAPI : "+response.body());
                Log.d("TAG", "onResponse: call_editAPI url : "+call.request().url().toString());
                // A non-2xx response ends silently; the user stays on the screen with no message.
                if(!response.isSuccessful()){
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // Finishes the screen only when status is true; a false status, or a body
                    // without that key, which throws JSONException, also leaves the user here.
                    boolean status = jsonObject.getBoolean("status");

                    if(status) {
                        CustomToast.showToast(ScrMapEditLocation.this, "Your location has been changed.");
                        finish();
                    }

                } catch (JSONException e) {
                    Log.d("TAG", "onResponse: JSON Exception : "+e.getMessage());
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failures are only logged, so the user may submit again.
                CustomDialog.closeDialog(ScrMapEditLocation.this);
                Log.d("TAG", "onFailure: call_editAPI : "+t.getMessage());
            }
        });
    }
}
