/*
 * Sets up the process at startup and hands out objects shared across it. onCreate runs a fixed
 * sequence: logging first, so the later steps log through the Crashlytics tree; then crash
 * reporting; then Dagger, which fills the injected fields; then the local database, Firebase with
 * remote config, the job queue, and the analytics handle. The static fields instance, analytics,
 * socket and defaultTracker are process-wide. getInstance and getDefaultTracker depend on onCreate
 * having set them. getSocket replaces the shared socket on every call.
 */
package solutions.boost.coffeecoin;

import android.app.Activity;
import android.app.NotificationManager;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import io.fabric.sdk.android.Fabric;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import solutions.boost.coffeecoin.data.di.DaggerDataComponent;
import solutions.boost.coffeecoin.data.di.DataComponent;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.global.di.DaggerAppComponent;
import solutions.boost.coffeecoin.global.logger.CrashlyticsLogTree;
import solutions.boost.coffeecoin.utils.Constants;

import timber.log.Timber;

public class CoffeeCoinApp extends MultiDexApplication implements HasActivityInjector {

    private static CoffeeCoinApp instance;
    /**
     * 3600 seconds, passed to fetch as the cache expiry, so cached remote values younger than one
     * hour are reused instead of fetched again.
     */
    private final static long fetchIntervalSeconds = TimeUnit.HOURS.toSeconds(1);

    @Inject
    UserDataRepository userDataRepository;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingInjector;

    private JobManager jobManager;

    private DataComponent dataComponent;

    private static GoogleAnalytics analytics;

    private static Socket socket;

    private static Tracker defaultTracker;

    @Override
    public void onCreate() {
        super.onCreate();

        initTimber();
        Timber.d("onCreate: Application " + this.hashCode());

        initCrashlytics();
        // Must run before anything calls getUserToken or activityInjector, because those read
        // fields that only the injection fills.
        initDagger();

        FlowManager.init(new FlowConfig.Builder(this).build());

        // Firebase must be initialised before initRemoteConfig asks for the FirebaseRemoteConfig
        // instance.
        FirebaseApp.initializeApp(this);
        initRemoteConfig();

        initJobManager();

        // Until this line runs, getInstance returns null.
        instance = this;

        // getDefaultTracker dereferences this field, so it may only be called after this
        // assignment.
        analytics = GoogleAnalytics.getInstance(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void initTimber() {
        Timber.plant(new CrashlyticsLogTree());
    }

    private void initCrashlytics() {
        Fabric.with(this, new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder()
                        .disabled(BuildConfig.DEBUG)
                        .build()
                ).build()
        );
    }

    private void initDagger() {
        // The data component is kept so getDataComponent can expose it, and it is passed to the
        // app component as a dependency.
        dataComponent = DaggerDataComponent.builder()
                .application(this)
                .build();

        // inject(this) fills userDataRepository and dispatchingInjector through the generated
        // members injector.
        DaggerAppComponent.builder()
                .dataComponent(dataComponent)
                .build()
                .inject(this);
    }

    private void initRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(BuildConfig.DEBUG)
                .build());
        // The XML defaults are what readers see until a fetch succeeds and is activated.
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        // The fetch is asynchronous. Only on success does activateFetched make the new values
        // visible. On failure the defaults or earlier active values stay in force.
        firebaseRemoteConfig.fetch(fetchIntervalSeconds).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Timber.d("onComplete: remote config is fetched.");
                firebaseRemoteConfig.activateFetched();
            } else {
                Timber.d("onComplete: remote config is NOT fetched");
                // A failed task may carry no exception, hence the null check before logging it.
                if (task.getException() != null) {
                    Timber.d("onComplete: " + task.getException().toString());
                }
            }
        });
    }

    /**
     * Uses the default configuration for the application context and starts the queue at once, so
     * jobs added later run without a separate start call.
     */
    private void initJobManager() {
        Configuration configuration = new Configuration
                .Builder(getApplicationContext())
                .build();
        jobManager = new JobManager(configuration);
        jobManager.start();
    }

    public JobManager getJobManager() {
        // Normally set by onCreate; this rebuilds the manager if the field is still null.
        if (jobManager == null) {
            initJobManager();
        }

        return jobManager;
    }

    public static CoffeeCoinApp getInstance() {
        return instance;
    }

    /**
     * The synchronized static method ensures concurrent first callers create a single tracker,
     * with automatic activity tracking turned on.
     */
    public synchronized static Tracker getDefaultTracker() {
        if (defaultTracker == null) {
            defaultTracker = analytics.newTracker(R.xml.global_tracker);
            defaultTracker.enableAutoActivityTracking(true);
        }

        return defaultTracker;
    }

    public static Socket getSocket(String token) {
        if (socket == null) {
            Timber.d("creating socket with token");
        }
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;

            socket = IO.socket(System.getProperty("coffeecoin.server", BuildConfig.BASE_URL) + "?token=" + token, options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return socket;
    }

    /**
     * Only drops the shared reference; it does nothing to the socket object itself.
     */
    public static void resetSocket() {
        socket = null;
    }

    public String getUserToken() {
        return userDataRepository.getUserToken();
    }

    public DataComponent getDataComponent() {
        return dataComponent;
    }

    /**
     * getSystemService can return null, so the cancel of the NOTIFICATION_ID_FM notification is
     * guarded.
     */
    public void dismissFMNotification() {
        Timber.d("dismissFMNotification: ");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(Constants.NOTIFICATION_ID_FM);
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingInjector;
    }

}
