// Stand-in for com.google.android.gms.maps.UiSettings (Google Play services Maps SDK): the map's
// on-screen controls, kept as flags (the stand-in map draws none).
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
