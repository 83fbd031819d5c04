// Stand-in for com.google.android.gms.maps.Projection (Google Play services Maps SDK): the region
// of the earth the map's view covers for one camera position, worked out with the Web Mercator
// projection (the world is 256 dp wide at zoom 0 and doubles with each zoom level).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final VisibleRegion visibleRegion;

    Projection(CameraPosition camera, int widthPx, int heightPx, float density) {
        double worldPx = worldSizePx(camera.zoom, density);
        double centreX = x(camera.target.longitude) * worldPx;
        double centreY = y(camera.target.latitude) * worldPx;
        double west;
        double east;
        if (widthPx >= worldPx) {
            west = -180.0;
            east = Math.nextDown(180.0);
        } else {
            west = longitude((centreX - widthPx / 2.0) / worldPx);
            east = longitude((centreX + widthPx / 2.0) / worldPx);
        }
        double north = latitude(Math.max(0.0, (centreY - heightPx / 2.0) / worldPx));
        double south = latitude(Math.min(1.0, (centreY + heightPx / 2.0) / worldPx));
        visibleRegion = new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    static double worldSizePx(float zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    /** Longitude to a world fraction 0..1, west to east. */
    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to a world fraction 0..1, north to south. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitude(double y) {
        return 90.0 - Math.toDegrees(2.0 * Math.atan(Math.exp((y - 0.5) * 2.0 * Math.PI)));
    }
}
