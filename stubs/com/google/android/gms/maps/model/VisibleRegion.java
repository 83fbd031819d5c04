// Stand-in for com.google.android.gms.maps.model.VisibleRegion (Google Play services Maps SDK):
// the part of the earth the stand-in map's view covers.
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
