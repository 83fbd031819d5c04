/*
 * Checks PrefStorageImpl against Robolectric's shared preferences: what one instance writes, a
 * fresh instance reads back; an empty store gives the defaults and no user; and a stored location
 * that cannot be parsed reads as null. Robolectric gives each test a fresh application, so every
 * store starts out empty.
 */
package solutions.boost.coffeecoin.data.local;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import solutions.boost.coffeecoin.domain.model.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A plain Application keeps the app's own application class and its onCreate out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrefStorageImplTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void valuesWrittenByOneInstanceAreReadByAnother() {
        // A second instance does the reading, so the values must come from storage and not from
        // the writer's fields.
        PrefStorageImpl writer = new PrefStorageImpl(context);
        User user = new User("u1", "Ann", "http://127.0.0.1/a.png", 10);
        user.setCoins(4);
        user.setReferralId("r1");
        // The user read back is compared with equals against this one, so every field set here has
        // to survive the round trip.
        user.setAdminInCoffeeHouses(new ArrayList<>(Arrays.asList("s1")));

        // setUser returns a Completable, and blockingAwait waits for the write to finish before
        // the reads.
        writer.setUser(user).blockingAwait();
        writer.setUserToken("tok");
        writer.setUserLocation(new LatLng(50.45, 30.52));
        writer.setIsFirstLaunch(false);
        writer.setNotificationEnabled(false);

        PrefStorageImpl reader = new PrefStorageImpl(context);
        assertEquals(user, reader.getCurrentUser().blockingGet());
        assertEquals("tok", reader.getUserToken());
        LatLng location = reader.getUserLocation();
        // The tolerance allows for rounding while the coordinates pass through storage.
        assertEquals(50.45, location.latitude, 1e-9);
        assertEquals(30.52, location.longitude, 1e-9);
        assertFalse(reader.isFirstLaunch());
        assertFalse(reader.isNotificationEnabled());
    }

    @Test
    public void emptyStoreGivesDefaultsAndNoUser() {
        PrefStorageImpl storage = new PrefStorageImpl(context);

        assertTrue(storage.isFirstLaunch());
        assertTrue(storage.isNotificationEnabled());
        assertEquals("", storage.getUserToken());
        assertNull(storage.getUserLocation());
        // With no stored user, getCurrentUser ends with an error rather than emitting null or an
        // empty value.
        storage.getCurrentUser().test().assertNoValues().assertError(Throwable.class);
    }

    @Test
    public void unreadableLocationGivesNull() {
        // Writes straight into the preferences file solutions.boost.coffeecoin under
        // PARAM_USER_LOCATION, the name and key the test expects PrefStorageImpl to use; a value
        // without numbers must read back as null instead of throwing.
        context.getSharedPreferences("solutions.boost.coffeecoin", Context.MODE_PRIVATE)
                .edit().putString("PARAM_USER_LOCATION", "north;east").commit();

        assertNull(new PrefStorageImpl(context).getUserLocation());
    }
}
