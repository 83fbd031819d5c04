package solutions.boost.coffeecoin.global.logger;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree that hands every log line to Crashlytics, which writes it to logcat and keeps it for
 * crash reports; a logged throwable is also recorded as a non-fatal exception.
 */
public class CrashlyticsLogTree extends Timber.Tree {

    /**
     * No priority is filtered here, so debug lines reach Crashlytics too.
     */
    @Override
    protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {
        Crashlytics.log(priority, tag, message);
        // The text and the throwable go separately; without this step only the message would reach
        // the report.
        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}
