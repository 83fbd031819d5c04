// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (Google Play services Maps SDK):
// told when the map of a SupportMapFragment can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
