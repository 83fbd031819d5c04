// Stands in for Google Analytics (GoogleAnalytics): it makes the app's trackers. Nothing is sent
// to Google's servers; each Tracker keeps its last hit.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** The stand-in reads nothing from the tracker's configuration XML. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
