// Stands in for Firebase Performance's AppStartTrace: it keeps the time (elapsed realtime, ms) of
// each activity's latest onCreate, onStart and onResume mark instead of sending a start trace.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class AppStartTrace {

    /** Keyed "activity phase", e.g. "x.SplashActivity onCreate". */
    private static final Map<String, Long> marks = new HashMap<>();

    public static void setLauncherActivityOnCreateTime(String activity) {
        mark(activity, "onCreate");
    }

    public static void setLauncherActivityOnStartTime(String activity) {
        mark(activity, "onStart");
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
        mark(activity, "onResume");
    }

    private static synchronized void mark(String activity, String phase) {
        marks.put(activity + " " + phase, SystemClock.elapsedRealtime());
    }
}
