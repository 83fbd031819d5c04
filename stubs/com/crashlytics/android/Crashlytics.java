// Stands in for Crashlytics (com.crashlytics.android.Crashlytics), the Fabric kit: log writes each
// line to logcat and, once Fabric has started the kit, hands it to its CrashlyticsCore.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static volatile Crashlytics instance;

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onStart(Context context) {
        instance = this;
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
        Crashlytics kit = instance;
        if (kit != null) {
            kit.core.log(priority, tag, msg);
        }
    }

    public static void logException(Throwable throwable) {
        Crashlytics kit = instance;
        if (kit != null) {
            kit.core.logException(throwable);
        }
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
