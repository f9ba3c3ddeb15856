// Stand-in for the Maps SDK's SupportMapFragment. The map is drawn by Google Play services, a
// host program Robolectric's device lacks: this fragment shows an empty FrameLayout and hands
// its GoogleMap (which keeps markers and camera, draws nothing) to getMapAsync callers on the
// main looper.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** The host's side: the map this fragment shows, for a run to tap on. */
    public GoogleMap getMap() {
        return map;
    }
}
