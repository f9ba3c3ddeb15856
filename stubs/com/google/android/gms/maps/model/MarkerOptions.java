// Stand-in for the Maps SDK's MarkerOptions: the builder a marker is added from.
package com.google.android.gms.maps.model;

/**
 * Chained setters store each option; Marker copies position, title and icon but not flat.
 */
public final class MarkerOptions {

    private LatLng position;
    private String title;
    private boolean flat;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFlat() {
        return flat;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
