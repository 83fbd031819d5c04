package solutions.boost.coffeecoin.global.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.data.db.RemoteNetwork;
import solutions.boost.coffeecoin.data.mapper.RemoteNetworkDbMapper;
import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.global.broadcasts.WifiService;

import timber.log.Timber;

/**
 * Fetches the Wi-Fi networks of the coffee shops near the user's stored location, keeps them in
 * the local database (the Wi-Fi dialog reads them there) and hands them to WifiService.
 */
public class SyncWifiListJob extends Job {

    /**
     * Priority given to the job queue; only its order against the priorities of other jobs
     * matters.
     */
    private static final int PRIORITY = 1;

    /**
     * transient keeps the repositories out of the job if it is serialized; onRun injects them
     * before each use.
     */
    @Inject
    transient CoffeeShopRepository shopRepository;

    @Inject
    transient UserDataRepository userDataRepository;

    public SyncWifiListJob() {
        // requireNetwork keeps the job waiting in the queue until the device has a network, so
        // onRun does not start offline.
        super(new Params(PRIORITY).requireNetwork());
    }

    @Override
    public void onAdded() {
        Timber.d("onAdded: ");
    }

    /**
     * Runs on the job manager's thread, so the request is waited for here.
     */
    @Override
    public void onRun() throws Throwable {
        // The fields are filled here, at run time, because they are transient and may be unset on
        // a job brought back.
        CoffeeCoinApp.getInstance().getDataComponent().inject(this);
        LatLng location = userDataRepository.getUserLocation();
        Timber.d("onRun: " + location);

        // blockingGet waits for the request, and any error it throws ends the run;
        // shouldReRunOnThrowable then cancels the job.
        List<RemoteNetwork> networks = shopRepository
                .getNetworkList(location.longitude, location.latitude)
                .map(new RemoteNetworkDbMapper())
                .blockingGet();
        // Every network is saved before the service is started.
        for (RemoteNetwork network : networks) {
            network.save();
        }
        Timber.d("onRun: saved " + networks.size());

        // With no shop networks near there is nothing for the service to follow.
        if (!networks.isEmpty()) {
            WifiService.startService(getApplicationContext(), networks);
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        Timber.e("onCancel: " + cancelReason + " " + throwable);
    }

    /**
     * Not retried: the next location fix adds the job again.
     */
    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
