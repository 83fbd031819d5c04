// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Play services Maps SDK): a
// support Fragment whose view is an empty frame (nothing is drawn) and whose GoogleMap is handed
// to getMapAsync callbacks on the main thread once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        if (map == null) {
            map = new GoogleMap(mapView);
        } else {
            map.setView(mapView);
        }
        for (OnMapReadyCallback callback : pendingCallbacks) {
            deliver(callback);
        }
        pendingCallbacks.clear();
        return mapView;
    }

    /**
     * There is no main-thread check here, unlike the Maps SDK, which throws IllegalStateException
     * when called off it.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            deliver(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            // A fragment whose view has gone by then no longer shows its map.
            if (getView() != null) {
                callback.onMapReady(map);
            }
        });
    }
}
