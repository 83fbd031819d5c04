// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (Google Play services Maps SDK):
// the image a marker shows, kept as the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
