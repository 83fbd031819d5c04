package solutions.boost.coffeecoin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import solutions.boost.coffeecoin.data.di.DataComponent;
import solutions.boost.coffeecoin.data.push.FMessagingService;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.usecase.UserAuthUseCase;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests against the stand-in server share. A test class that extends it gets the
 * stand-in server (started before the app is created, since the app reads its address when it
 * builds its network layer) and an idled main looper after each test (ButterKnife re-enables
 * clicks in a posted message). The static helpers sign in and up as the app does, and run the
 * main looper while the server answers on other threads.
 */
public abstract class BackendTestSupport {

    /** The seed's Bean There: 10 coins a coffee, admin-bean-there its admin. */
    public static final String BEAN_THERE = "5b1f0c0a9d1e8a0001000001";

    protected static BackendServer server;

    @BeforeClass
    public static void startBackendServer() {
        server = BackendServer.start();
        // The app reads these properties when it builds its network layer, so they must be set
        // before Robolectric creates the application for a test.
        System.setProperty("coffeecoin.server", server.getBaseUrl());
        System.setProperty("coffeecoin.pingHost", "127.0.0.1");
    }

    @AfterClass
    public static void stopBackendServer() {
        // Cleared so that a later test class in the same JVM doesn't reach a stopped server.
        System.clearProperty("coffeecoin.server");
        System.clearProperty("coffeecoin.pingHost");
        server.stop();
    }

    @After
    public void flushMainLooper() {
        // ButterKnife re-enables clicks in a posted message. Running it here keeps one test's
        // pending messages out of the next test.
        shadowOf(getMainLooper()).idle();
    }

    public static DataComponent data() {
        return ((CoffeeCoinApp) RuntimeEnvironment.getApplication()).getDataComponent();
    }

    /** Signs in to the Firebase stand-in with a Google account; returns the Firebase uid. */
    public static String signInToFirebase(String accountId, String name) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                "standin-signin://account?id=" + accountId + "&name=" + name, null));
        // The sign-in result arrives on the main looper. Without this idle, getCurrentUser would
        // still be null.
        shadowOf(getMainLooper()).idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Signs the user up on the server; the app keeps its token and the user, as after sign-in. */
    public static User signUp(String uid, String name, String referralId) {
        User user = new User.Builder().setUid(uid).setFullName(name).build();
        user.setReferralId(referralId);
        // blockingGet waits for the server's answer and rethrows its error here.
        return authUseCase().signUp(user).blockingGet();
    }

    public static User logIn(String uid) {
        return authUseCase().logIn(uid).blockingGet();
    }

    private static UserAuthUseCase authUseCase() {
        DataComponent data = data();
        return new UserAuthUseCase(data.getUserAuthRepository(), data.getServerAuthRepository(),
                data.getUserDataRepository());
    }

    /** Delivers a push as the messaging stand-in takes it: the service started with the data as extras. */
    public static void deliverPush(Map<String, String> data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FMessagingService.class);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // No flags and start id 1, as for a single delivery of the push.
        Robolectric.buildService(FMessagingService.class, intent).create().startCommand(0, 1);
        // Runs what the service posted to the main looper before the caller checks the result.
        idle();
    }

    /** Grants the location permission and makes this the device's last known location. */
    public static void giveLocation(double latitude, double longitude) {
        // The permission is granted as well as the location set, because the app can't read the
        // location without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    public static SettingsActivity openSettings(String fragmentTag) {
        return Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.buildLaunchIntentWithFragmentTag(
                RuntimeEnvironment.getApplication(), fragmentTag)).setup().get();
    }

    /** Clicks and runs the main loop, so that ButterKnife's debouncing lets the next click through. */
    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void idle() {
        // idleFor moves the looper clock by 100 ms, so delayed messages such as ButterKnife's
        // re-enable also run. Plain idle() runs only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main loop (layout passes included) until the condition holds, for at most 15 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline uses wall-clock time because the server answers on real threads, while the
        // looper clock only moves when idled.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Each 20 ms step lets delayed messages and layout passes run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A real sleep gives the server threads time to answer before the next check.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting until " + what);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The item view bound at this adapter position, or null while it is not laid out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is not bound, such as one off screen or not yet laid out, has no holder.
        return holder == null ? null : holder.itemView;
    }

    /** The activity's first fragment of this type, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The first match in the manager's list wins, and later fragments of the same type are
        // ignored.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
