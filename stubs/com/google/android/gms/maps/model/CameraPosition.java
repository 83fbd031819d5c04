// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Play services Maps SDK):
// where the stand-in map's camera looks (the point at the centre of the view) and its zoom level.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
