/*
 * Covers MainActivity for a user signed in before each test. It checks the shop list with
 * distances sorted nearest first, the map pins, opening a shop's details, the offline message and
 * the drawer path to an admin invitation. setUp gives each test a fresh account and a fixed device
 * location, then each test builds the activity and polls with waitUntil while loads finish. The
 * helpers for rows, drawer entries and the map each wait until their view or callback exists.
 */
package solutions.boost.coffeecoin.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.main.map.CoffeeMapFragment;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user on the main screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendTestSupport {

    /**
     * The shops the server must return; the list is complete when its item count equals this set's
     * size.
     */
    private static final Set<String> SHOP_NAMES = new HashSet<>(Arrays.asList(
            "Bean There", "Golden Gate Roasters", "Podil Brew", "Arsenal Espresso"));

    /**
     * Static, so the count carries across tests in this class and each setUp uses a new id, such
     * as main-screen-1 and then main-screen-2. A reused id would already be known to the server.
     */
    private static int accounts;

    @Before
    public void setUp() {
        // As sign-in does: the Firebase stand-in, then the stand-in server.
        signUp(signInToFirebase("main-screen-" + (++accounts), "Mia"), "Mia", null);
        // The distances shown in the list and the order of the rows are measured from this
        // location.
        giveLocation(50.4501, 30.5234);
    }

    @Test
    public void listsNearbyShopsWithDistancePinsThemAndOpensOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_coffee_shop_list);

        waitUntil("the shops are listed", () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == SHOP_NAMES.size());
        double previousMeters = 0;
        for (int i = 0; i < SHOP_NAMES.size(); i++) {
            View row = rowAt(list, i);
            assertTrue(SHOP_NAMES.contains(text(row, R.id.tv_coffee_shop_name)));
            String distance = text(row, R.id.tv_distance);
            // Accepts whole or one-decimal numbers with a unit, for example "850 m" or "1.2 km".
            assertTrue(distance, distance.matches("\\d+(\\.\\d)?( m| km)"));
            // Nearest first.
            double meters = Double.parseDouble(distance.split(" ")[0]) * (distance.endsWith(" km") ? 1000 : 1);
            assertTrue(distance, meters >= previousMeters);
            previousMeters = meters;
        }

        GoogleMap map = mapOf(activity);
        waitUntil("the shops are pinned", () -> !map.getMarkers().isEmpty());
        for (Marker marker : map.getMarkers()) {
            // A single shop's pin carries its name; a group pin has none.
            assertTrue(marker.getTitle() == null || SHOP_NAMES.contains(marker.getTitle()));
        }

        View firstRow = rowAt(list, 0);
        // The row's clickable root must start DetailActivity with a non-empty shop key.
        firstRow.findViewById(R.id.rl_root_bonus_request).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getStringExtra(DetailActivity.EXTRA_COFFEE_SHOP_KEY).isEmpty());
    }

    @Test
    public void offlineListSaysSo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared before the activity is built, so the very first load already
        // finds no connection.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView emptyList = activity.findViewById(R.id.tv_empty_list);

        // Both conditions must hold: the empty-list view is visible and holds the offline text.
        // contentEquals is used because getText returns a CharSequence.
        waitUntil("the offline warning", () -> emptyList.getVisibility() == View.VISIBLE
                && activity.getString(R.string.offline_warn).contentEquals(emptyList.getText()));
    }

    @Test
    public void invitedAdminReachesTheInvitationFromTheDrawer() {
        // The seed invites admin-invited to Golden Gate Roasters; it administers no shop yet.
        signUp("admin-invited", "Ira", null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, R.id.iv_drawer);
        waitUntil("the drawer offers the admin panel", () -> drawerEntry(activity, R.string.drawer_admin_panel) != null);

        click(drawerEntry(activity, R.string.drawer_admin_panel));
        // Robolectric only records the start, so the recorded intent is fed into a new
        // SettingsActivity to follow the drawer's navigation.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView requests = settings.findViewById(R.id.rv_admin_requests);
        waitUntil("the invitation is listed", () -> row(requests, 0) != null);
        assertEquals("Golden Gate Roasters", text(row(requests, 0), R.id.tv_coffee_shop_name));
    }

    private static View drawerEntry(MainActivity activity, int nameRes) {
        // The drawer's rows use the MaterialDrawer library's view ids, so an entry is matched by
        // its visible name text.
        RecyclerView entries = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView name = entries.getChildAt(i).findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_name);
            if (name != null && activity.getString(nameRes).contentEquals(name.getText())) {
                return entries.getChildAt(i);
            }
        }
        return null;
    }

    private static GoogleMap mapOf(MainActivity activity) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // getMapAsync hands the map to a callback once it is ready; the AtomicReference carries it
        // out of the callback for the poll below.
        fragment(activity, CoffeeMapFragment.class).getMapAsync(map::set);
        waitUntil("the map is ready", () -> map.get() != null);
        return map.get();
    }

    private static View rowAt(RecyclerView list, int position) {
        // Scrolling makes the RecyclerView lay out the row, because row() finds only rows that are
        // currently laid out.
        list.scrollToPosition(position);
        waitUntil("row " + position + " is laid out", () -> row(list, position) != null);
        return row(list, position);
    }
}
