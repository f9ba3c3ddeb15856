/*
 * Keeps a map pin on one labourer's reported position by polling the server. A main-thread Handler
 * runs poll, which requests myliveLocation and then reposts itself. onResume starts the loop and
 * onPause removes it, so requests are made only while the screen is in the foreground. The newest
 * position is held in labour_latLng. Because the map and the first reply can arrive in either
 * order, both onMapReady and the reply handler draw the pin once both exist. The two buttons
 * centre the camera either on the labourer or on the device's last known location.
 */
package app.renvarix.com.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.renvarix.com.R;
import app.renvarix.com.communication.ApiInterface;
import app.renvarix.com.communication.RetrofitBase;
import app.renvarix.com.utils.CustomToast;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows where the labourer of an ongoing job is: while the screen is visible it asks
 * myliveLocation every few seconds and moves the pin and the camera to the reported position.
 */
public class ScrMapTrackLabour extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Five seconds, counted from when each request is sent rather than from when its reply
     * arrives.
     */
    private static final long POLL_INTERVAL_MS = 5000;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1234;
    private GoogleMap mMap;
    /**
     * Stays null until a reply with a true status arrives; onClick treats null as "no position
     * yet".
     */
    private LatLng labour_latLng = null;
    /**
     * Read from the "labor_id" extra, and 0 when the extra is absent.
     */
    private int labour_id;
    private ApiInterface apiInterface;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            call_live_location();
            // Reposting from inside run keeps the loop going. removeCallbacks drops the pending
            // post, which ends it.
            handler.postDelayed(this, POLL_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scr_map_tracker);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        apiInterface = RetrofitBase.getInstance().create(ApiInterface.class);
        labour_id = getIntent().getIntExtra("labor_id", 0);

        FloatingActionButton fab_my_location = findViewById(R.id.fab_my_location);
        fab_my_location.setOnClickListener(this);
        FloatingActionButton fab_pin_location = findViewById(R.id.fab_pin_location);
        fab_pin_location.setOnClickListener(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // post without a delay, so the first request goes out at once rather than after one
        // interval.
        handler.post(poll);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(poll);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(poll);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Covers a reply that came back before the map was ready. Otherwise the pin is drawn when
        // the reply arrives.
        if (labour_latLng != null) {
            showLabour();
        }
    }

    private void showLabour() {
        // clear() removes the previous pin, so each update leaves a single marker; it also removes
        // anything else drawn on the map. The camera moves back to the pin at zoom 15 on every
        // update, which undoes any panning every five seconds.
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(labour_latLng).title("Service provider").flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin)));
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(labour_latLng, 15));
    }

    private void call_live_location() {
        apiInterface.myliveLocation(labour_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("TAG", "onResponse: myliveLocation " + response.body());
                // A non-2xx reply, a false status or a parse error keeps the last position and pin
                // as they are.
                if (!response.isSuccessful()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getBoolean("status")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        labour_latLng = new LatLng(data.getDouble("latitude"), data.getDouble("longitude"));
                        if (mMap != null) {
                            showLabour();
                        }
                    }
                } catch (JSONException e) {
                    Log.d("TAG", "onResponse: JSON Exception : " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("TAG", "onFailure: myliveLocation " + t.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both buttons do nothing until onMapReady has supplied the map.
        if (mMap == null) return;
        if (view.getId() == R.id.fab_pin_location) {
            if (labour_latLng != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(labour_latLng, 15));
            } else {
                CustomToast.showToast(this, "Location of the service provider is not available yet");
            }
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // A successful task can still return null when the device has no recent fix.
                    // That case gets the same toast as a failed task.
                    Location location = task.isSuccessful() ? task.getResult() : null;
                    if (location != null) {
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                    } else {
                        CustomToast.showToast(ScrMapTrackLabour.this, "Seems like GPS  is off");
                    }
                }
            });
        }
    }
}
