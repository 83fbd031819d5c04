// Stands in for Google Analytics' Tracker: send merges the tracker's fields (the screen name,
// "&cd") with the hit's parameters and keeps the result as the last hit, instead of sending it.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> fields = new HashMap<>();
    private Map<String, String> lastHit;

    Tracker() {
    }

    /** The stand-in sends no screen views of its own; the app's own calls send them. */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    public synchronized void setScreenName(String screenName) {
        fields.put("&cd", screenName);
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        hit.putAll(params);
        lastHit = hit;
    }

    /** The last hit sent, or null before the first. */
    public synchronized Map<String, String> getLastHit() {
        return lastHit;
    }
}
