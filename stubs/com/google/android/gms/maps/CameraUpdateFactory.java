// Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Play services Maps SDK):
// camera moves to a point at a zoom, or to fit a rectangle in the map's view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, GoogleMap.clampZoom(zoom)));
    }

    /**
     * Centres the rectangle and takes the largest zoom at which it fits the view less the padding
     * on each side; the view must have been laid out.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            int width = map.viewWidth();
            int height = map.viewHeight();
            if (width == 0 || height == 0) {
                throw new IllegalStateException("The map view has no size yet: it has not been laid out");
            }
            double west = Projection.x(bounds.southwest.longitude);
            double spanX = Projection.x(bounds.northeast.longitude) - west;
            if (spanX < 0) {
                spanX += 1.0;
            }
            double north = Projection.y(bounds.northeast.latitude);
            double spanY = Projection.y(bounds.southwest.latitude) - north;
            double unit = Projection.worldSizePx(0f, map.density());
            double zoom = Math.min(log2((width - 2.0 * padding) / (unit * spanX)),
                    log2((height - 2.0 * padding) / (unit * spanY)));
            double centreX = west + spanX / 2.0;
            if (centreX >= 1.0) {
                centreX -= 1.0;
            }
            LatLng centre = new LatLng(Projection.latitude(north + spanY / 2.0), Projection.longitude(centreX));
            return new CameraPosition(centre, GoogleMap.clampZoom((float) zoom));
        });
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
