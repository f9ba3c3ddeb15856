/*
 * Single-screen location picker for a service inquiry: the user taps the map or picks an
 * autocomplete suggestion, the point is reverse-geocoded into an address line, and submitting
 * stores that address and its coordinates as the pick-up or drop-off area in the shared
 * ServiceInquiryData singleton before closing. Map setup runs in onMapReady, which getMapAsync
 * calls back after onCreate has built the UI. The permission flow in onResume and
 * onRequestPermissionsResult re-runs onMapReady so listeners attach once access is granted.
 * Selection state lives in marker_location_latLng, address_line and marker_title, shared by both
 * selection paths and read by call_use_location.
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
import app.renvarix.com.places.MyGeoCoder;
import app.renvarix.com.places.PlaceAutoSuggestAdapter;
import app.renvarix.com.storage.ServiceInquiryData;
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

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class ScrMapForService extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener,
        GoogleMap.OnMarkerClickListener, GoogleApiClient.OnConnectionFailedListener,
        AdapterView.OnItemClickListener, GoogleMap.OnMapClickListener {

    /**
     * Created inside getDeviceLocation, so it is null until the map is ready and permission is
     * held.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location location;

    private static final String ADDRESS_NOT_FOUND = "Address not found";

    private static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * Arbitrary request code; onRequestPermissionsResult only reacts to results carrying this
     * value.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;

    /**
     * Set only by getLocationPermission, and only when both fine and coarse permission are
     * granted; getDeviceLocation does nothing unless it is true.
     */
    private boolean mLocationPermissionsGranted = false;
    /**
     * Ensures the system permission prompt is shown at most once per activity instance, even
     * though getLocationPermission runs on every onResume.
     */
    private boolean mLocationPermissionsRequested = false;
    private AutoCompleteTextView acr_locations;
    private GoogleApiClient mGoogleApiClient;
    private GoogleMap mMap;
    /**
     * Last known device fix; stays null until the fused provider returns a non-null location.
     */
    private LatLng current_location_latLng = null;
    /**
     * The chosen point, written by both onMapClick and onItemClick; together with address_line it
     * decides whether submit is accepted.
     */
    private LatLng marker_location_latLng = null;
    private String marker_title = null;
    private String address_line = null;
    private FloatingActionButton fab_my_location, fab_pin_location;
    private TextView tv_location;
    private Button bt_submit;
    private Marker marker;
    private MarkerOptions markerOptions;

    private int location_type = 0; // One for pick up location, anything else for drop off location

    /**
     * Requests the map asynchronously before building the UI; the map callback arrives later on
     * the main thread, so the views set up in initUI already exist when onMapReady runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scr_map);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        initUI();
        getIntentData();
    }

    /**
     * Reads which end of the trip is being chosen; without an extra the default 0 is kept, which
     * call_use_location treats as drop-off.
     */
    public void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            location_type = bundle.getInt("location_type", location_type);
        }
        Log.d("TAG", "getIntentData: location_type : " + location_type);
    }

    /**
     * Builds the Google API client first, because onResume connects it and would fail on a null
     * client otherwise.
     */
    public void initUI() {

        initGoogleAPI();

        fab_my_location = findViewById(R.id.fab_my_location);
        fab_my_location.setOnClickListener(this);

        fab_pin_location = findViewById(R.id.fab_pin_location);
        fab_pin_location.setOnClickListener(this);

        acr_locations = findViewById(R.id.acr_locations);
        // Suggestions come from PlaceAutoSuggestAdapter; picking one triggers onItemClick, which
        // geocodes the text in the field rather than using the item position.
        acr_locations.setAdapter(new PlaceAutoSuggestAdapter(this, android.R.layout.simple_list_item_1));

        acr_locations.setOnItemClickListener(this);

        tv_location = findViewById(R.id.tv_location);
        tv_location.setText("Please tap / click on the map to select your location");

        bt_submit = findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
    }

    /**
     * Runs after onCreate and again each time the permission dialog closes; the requested flag
     * keeps this from prompting repeatedly.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getLocationPermission();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onDestroy() {
        // Disconnects the Places client and removes all markers and overlays from the map.
        super.onDestroy();
        mGoogleApiClient.disconnect();
        if (mMap != null) {
            mMap.clear();
        }
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Stored before the permission check so onRequestPermissionsResult can call this method
        // again with the same map once access is granted.
        mMap = googleMap;

        // Without either location permission the map gets no click listeners and no device fix, so
        // nothing can be selected until a permission is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Location permission not granted yet
            return;
        }

        // Shows the blue device dot but hides the built-in button; fab_my_location provides the
        // recentering instead.
        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        mMap.setOnMapClickListener(this);
        mMap.setOnMarkerClickListener(this);

        // The fix arrives asynchronously, so the check below only sees a location stored by an
        // earlier callback; a new fix recenters through ShowCurrentLocation inside the completion
        // listener.
        getDeviceLocation();

        if (current_location_latLng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current_location_latLng, 15));
        } else
            Log.d("TAG", "onMapReady: current_location_latLng is null");

    }

    /**
     * Asks the fused provider for its cached last location. On success with a non-null result it
     * stores the coordinates and centres the camera at zoom 15; a null result (for example no
     * recent fix) shows the GPS toast, and a failed task shows a separate toast.
     */
    private void getDeviceLocation() {
        Log.d("TAG", "getDeviceLocation: getting device current location ");

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        try {
            // This needs both permissions, whereas onMapReady proceeds with either one, so with
            // coarse access alone the map works but no fix is requested.
            if (mLocationPermissionsGranted) {
                Task location = mFusedLocationProviderClient.getLastLocation();
                location.addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(@NonNull Task task) {
                        if (task.isSuccessful()) {
                            Log.d("TAG", "onComplete: Found Location");
                            Location current_location = (Location) task.getResult();
                            if (current_location != null) {
                                current_location_latLng = new LatLng(current_location.getLatitude(), current_location.getLongitude());
                            }
                            // Also true when this call returned null but an earlier call stored a
                            // fix, so the older position is reused.
                            if (current_location_latLng != null) {
                                Log.d("TAG", "onComplete: lat : " + current_location_latLng.latitude + ", lng : " + current_location_latLng.longitude);
                                ShowCurrentLocation();
                            } else
                                CustomToast.showToast(ScrMapForService.this, "Seems like GPS  is off");

                        } else {
                            Log.d("TAG", "onComplete: Current location is null");
                            Toast.makeText(ScrMapForService.this, "Unable to get current location", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                Log.d("TAG", "permissiong not granted");
            }
        } catch (SecurityException ex) {
            Log.d("TAG", "getDeviceLocation: SecurityException " + ex.getMessage());
        }
    }

    /**
     * Sets the granted flag when both permissions are held; otherwise it requests both together,
     * but only on the first call, so a denial is not re-prompted on later resumes.
     */
    private void getLocationPermission() {
        Log.d("TAG", "getLocationPermission: getting location permissions");
        String[] permissions = {FINE_LOCATION, COURSE_LOCATION};

        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this.getApplicationContext(), COURSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionsGranted = true;
            } else if (!mLocationPermissionsRequested) {
                mLocationPermissionsRequested = true;
                ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST_CODE);
            }
        } else if (!mLocationPermissionsRequested) {
            mLocationPermissionsRequested = true;
            ActivityCompat.requestPermissions(this, permissions, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Ignores results before the map exists; otherwise it refreshes the granted flag and repeats
     * map setup so click listeners and the device fix are attached without restarting the screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && mMap != null) {
            getLocationPermission();
            onMapReady(mMap);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_my_location:
                ShowCurrentLocation();
                break;

            case R.id.fab_pin_location:
                ShowPinLocation();
                break;

            case R.id.bt_submit:
                call_use_location();
                break;
        }
    }

    /**
     * Accepts the selection only when both an address line and a point exist. For example with
     * location_type 1 and a tap at (10.5, 20.25), pick-up area, lat "10.5" and lng "20.25" are
     * stored as strings and the activity finishes; any other type writes the drop-off fields
     * instead.
     */
    public void call_use_location() {
        if (address_line != null && marker_location_latLng != null) {
            Log.d("TAG", "call_use_location: lat " + marker_location_latLng.latitude + " lng " + marker_location_latLng.longitude);

            if (location_type == 1) {
                ServiceInquiryData.getInstance().setPickUpArea(address_line);
                ServiceInquiryData.getInstance().setPickUpLat(String.valueOf(marker_location_latLng.latitude));
                ServiceInquiryData.getInstance().setPickUpLng(String.valueOf(marker_location_latLng.longitude));

            } else {
                ServiceInquiryData.getInstance().setDropOffArea(address_line);
                ServiceInquiryData.getInstance().setDropOffLat(String.valueOf(marker_location_latLng.latitude));
                ServiceInquiryData.getInstance().setDropOffLng(String.valueOf(marker_location_latLng.longitude));

            }
            Log.d("TAG", "call_use_location: address line : " + address_line);
            Log.d("TAG", "call_use_location: latitude : " + marker_location_latLng.latitude);
            Log.d("TAG", "call_use_location: longitude : " + marker_location_latLng.longitude);

            finish();

        } else {
            Log.d("TAG", "call_use_location: address and location is null");
            // Nothing is stored and the screen stays open so the user can choose again.
            showDialog("Seems like you have not selected any location.\nPlease select location.", "Location not found");
        }
    }

    /**
     * Does nothing until a device fix has been stored.
     */
    public void ShowCurrentLocation() {
        if (current_location_latLng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current_location_latLng, 15));
        }
    }

    /**
     * Zoom 15 matches the level used when the marker is placed, so returning to the pin restores
     * the same view.
     */
    public void ShowPinLocation() {
        if (marker_location_latLng != null) {
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker_location_latLng, 15));
        } else {
            CustomToast.showToast(this, "Please select location first");
        }
    }

    /**
     * enableAutoManage ties the client's connection to this activity's lifecycle and routes
     * connection failures to onConnectionFailed.
     */
    public void initGoogleAPI() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(this, this)
                .build();
    }

    /**
     * Forward-geocodes the text now in the field, then reverse-geocodes that point so the stored
     * address line comes from the geocoder rather than the suggestion text. If either lookup
     * returns null only a log line is written, the map is left unchanged, and a returned point
     * still replaces marker_location_latLng.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        marker_location_latLng = MyGeoCoder.getLatLngFromAddress
                (acr_locations.getText().toString(), ScrMapForService.this);
        if (marker_location_latLng != null) {
            Log.d("Lat Lng : ", "auto complete marker_location_latLng : " + marker_location_latLng.latitude + " " + marker_location_latLng.longitude);
            Address address_lat = MyGeoCoder.getAddressFromLatLng(marker_location_latLng, ScrMapForService.this);
            if (address_lat != null) {
                Log.d("Address : ", "" + address_lat.toString());
                Log.d("Address Line : ", "" + address_lat.getAddressLine(0));
                Log.d("Phone : ", "" + address_lat.getPhone());
                Log.d("Pin Code : ", "" + address_lat.getPostalCode());
                Log.d("Feature : ", "" + address_lat.getFeatureName());
                Log.d("More : ", "" + address_lat.getLocality());
                Log.d("More : ", "" + address_lat.getSubAdminArea());

                address_line = address_lat.getAddressLine(0);

                // The submit button becomes visible only after a successful reverse lookup.
                bt_submit.setVisibility(View.VISIBLE);

                if (address_lat.getAddressLine(0) != null) {
                    marker_title = address_lat.getAddressLine(0);
                } else {
                    marker_title = "Selected Location";
                }

                UIUtil.hideKeyboard(ScrMapForService.this);

                // Clearing removes the previous pin so at most one selection marker is on the map.
                mMap.clear();

                markerOptions = new MarkerOptions().
                        position(marker_location_latLng).
                        title(marker_title).
                        flat(true);
                markerOptions.
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin));


                mMap.addMarker(markerOptions);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker_location_latLng, 15));

            } else {
                Log.d("Adddress", "Address Not Found");

            }
        } else {
            Log.d("Lat Lng", "Lat Lng Not Found");
        }
    }

    /**
     * Connection failures are received here and not acted on.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Takes the tapped point as the selection, empties the search field so it no longer shows an
     * older suggestion, and reverse-geocodes the point. On success it updates the address line and
     * title, shows submit and replaces the marker; on a null address only a log line is written,
     * though the tapped point is still kept as marker_location_latLng.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        marker_location_latLng = latLng;
        Log.d("TAG", "onMapClick: lat = " + latLng.latitude + " lng = " + latLng.longitude);

        acr_locations.setText("");
        Address address_lat = MyGeoCoder.getAddressFromLatLng(this.marker_location_latLng, ScrMapForService.this);
        if (address_lat != null) {
            Log.d("Address : ", "" + address_lat.toString());
            Log.d("Address Line : ", "" + address_lat.getAddressLine(0));
            Log.d("Phone : ", "" + address_lat.getPhone());
            Log.d("Pin Code : ", "" + address_lat.getPostalCode());
            Log.d("Feature : ", "" + address_lat.getFeatureName());
            Log.d("More : ", "" + address_lat.getLocality());
            Log.d("More : ", "" + address_lat.getSubAdminArea());

            address_line = address_lat.getAddressLine(0);

            bt_submit.setVisibility(View.VISIBLE);

            // Falls back to a fixed title when the address has no first line, so the marker's info
            // window always has text.
            if (address_lat.getAddressLine(0) != null) {
                marker_title = address_lat.getAddressLine(0);
            } else {
                marker_title = "Selected Location";
            }

            UIUtil.hideKeyboard(ScrMapForService.this);

            mMap.clear();

            markerOptions = new MarkerOptions().
                    position(marker_location_latLng).
                    title(marker_title).
                    flat(true);
            markerOptions.
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin));


            mMap.addMarker(markerOptions);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker_location_latLng, 15));

        } else {
            Log.d("Adddress", "Address Not Found");

        }

    }

    /**
     * Returning false lets the map keep its default marker handling, which centres on the marker
     * and opens its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * Reuses the dlg_logout layout as a one-button alert: the No button is hidden, Yes is
     * relabelled, and either button dismisses the dialog.
     */
    private void showDialog(String message, String title) {
        final Dialog dialog = new Dialog(ScrMapForService.this);
        dialog.setContentView(R.layout.dlg_logout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMessage = dialog.findViewById(R.id.tv_text);
        tvTitle.setText("" + title);
        tvMessage.setText("" + message);
        Button btnNo = dialog.findViewById(R.id.bt_no);
        btnNo.setVisibility(View.GONE);
        Button btnYes = dialog.findViewById(R.id.bt_yes);
        btnYes.setText("Okay");
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Allows back or an outside touch to close the dialog as well.
        dialog.setCancelable(true);
        dialog.show();
    }
}
