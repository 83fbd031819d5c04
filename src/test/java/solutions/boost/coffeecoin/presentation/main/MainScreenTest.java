package solutions.boost.coffeecoin.presentation.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.data.api.response.AuthResponse;
import solutions.boost.coffeecoin.data.di.DataComponent;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.main.map.CoffeeMapFragment;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: a signed-in user on the main screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** ButterKnife re-enables clicks in a posted message: run it before the next test. */
    @After
    public void flushMainLooper() {
        shadowOf(getMainLooper()).idle();
    }

    private static final Set<String> SHOP_NAMES = new HashSet<>(Arrays.asList(
            "Bean There", "Golden Gate Roasters", "Podil Brew", "Arsenal Espresso"));

    private static BackendServer server;
    private static int accounts;

    /** The app reads the settings when it starts, which is before each test's setUp. */
    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
        System.setProperty("coffeecoin.server", server.getBaseUrl());
        System.setProperty("coffeecoin.pingHost", "127.0.0.1");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("coffeecoin.server");
        System.clearProperty("coffeecoin.pingHost");
        server.stop();
    }

    @Before
    public void setUp() {
        signIn();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(50.4501);
        location.setLongitude(30.5234);
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void listsNearbyShopsWithDistancePinsThemAndOpensOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_coffee_shop_list);

        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == SHOP_NAMES.size());
        double previousMeters = 0;
        for (int i = 0; i < SHOP_NAMES.size(); i++) {
            View row = rowAt(list, i);
            assertTrue(SHOP_NAMES.contains(text(row, R.id.tv_coffee_shop_name)));
            String distance = text(row, R.id.tv_distance);
            assertTrue(distance, distance.matches("\\d+(\\.\\d)?( m| km)"));
            // Nearest first.
            double meters = Double.parseDouble(distance.split(" ")[0]) * (distance.endsWith(" km") ? 1000 : 1);
            assertTrue(distance, meters >= previousMeters);
            previousMeters = meters;
        }

        GoogleMap map = mapOf(activity);
        waitFor(() -> !map.getMarkers().isEmpty());
        for (Marker marker : map.getMarkers()) {
            // A single shop's pin carries its name; a group pin has none.
            assertTrue(marker.getTitle() == null || SHOP_NAMES.contains(marker.getTitle()));
        }

        View firstRow = rowAt(list, 0);
        firstRow.findViewById(R.id.rl_root_bonus_request).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getStringExtra(DetailActivity.EXTRA_COFFEE_SHOP_KEY).isEmpty());
    }

    @Test
    public void offlineListSaysSo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView emptyList = activity.findViewById(R.id.tv_empty_list);

        waitFor(() -> emptyList.getVisibility() == View.VISIBLE
                && activity.getString(R.string.offline_warn).contentEquals(emptyList.getText()));
    }

    /** Signs in through the Firebase stand-in and signs up on the stand-in server, as sign-in does. */
    private void signIn() {
        FirebaseAuth.getInstance().signInWithCredential(
                GoogleAuthProvider.getCredential("standin://google?id=main-screen-" + (++accounts) + "&name=Mia", null));
        shadowOf(getMainLooper()).idle();
        User user = new User();
        user.setUuid(FirebaseAuth.getInstance().getCurrentUser().getUid());
        user.setFullName("Mia");
        DataComponent data = ((CoffeeCoinApp) RuntimeEnvironment.getApplication()).getDataComponent();
        AuthResponse auth = data.getUserAuthRepository().signUp(user).blockingGet();
        data.getServerAuthRepository().setUserToken(auth.getToken()).blockingAwait();
    }

    private static GoogleMap mapOf(MainActivity activity) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CoffeeMapFragment) {
                ((CoffeeMapFragment) fragment).getMapAsync(map::set);
            }
        }
        waitFor(() -> map.get() != null);
        return map.get();
    }

    private static View rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; network replies come from other threads. */
    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting on the main screen");
    }
}
