// Stands in for Crashlytics' CrashlyticsCore: when not disabled, it keeps the log lines and the
// exceptions it is handed, the part of a crash report that can be had without Crashlytics' servers.
package com.crashlytics.android.core;

import java.util.ArrayList;
import java.util.List;

public class CrashlyticsCore {

    private final boolean disabled;
    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public synchronized void log(int priority, String tag, String msg) {
        if (!disabled) {
            logLines.add(priority + "/" + tag + " " + msg);
        }
    }

    public synchronized void logException(Throwable throwable) {
        if (!disabled) {
            exceptions.add(throwable);
        }
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
