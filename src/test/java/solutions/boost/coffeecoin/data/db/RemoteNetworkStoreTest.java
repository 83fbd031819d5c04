/*
 * Checks the RemoteNetwork table through DBFlow: three rows are saved, one is updated and one
 * deleted, and then an async query by BSSID must return only the one surviving match with its
 * updated fields. The query's result callback is delivered on the main looper, so the test polls
 * until the result arrives.
 */
package solutions.boost.coffeecoin.data.db;

import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteNetworkStoreTest {

    @Test
    public void savedNetworksAreFoundByBssidAsTheWifiDialogAsksForThem() throws Exception {
        // CoffeeCoinApp.onCreate has opened the database through FlowManager.init.
        RemoteNetwork first = new RemoteNetwork("shop1", "Bean", "aa:aa", "k1", "Hi", "50,30", "p1", "Bean Bar");
        // Only aa:aa and cc:cc are queried later; bb:bb is left out to show that the IN filter
        // excludes it.
        first.save();
        new RemoteNetwork("shop2", "Cup", "bb:bb", "k2", "Hello", "51,31", "p2", "Cup Club").save();
        RemoteNetwork third = new RemoteNetwork("shop3", "Mug", "cc:cc", "k3", "Hey", "52,32", "p3", "Mug Inn");
        third.save();

        // Saving the same shop again updates its row instead of adding one.
        first.setSSID("Bean 5G");
        // The test later expects a single aa:aa row that carries the new SSID, so this second save
        // must update the row by its key rather than insert a new one.
        first.save();
        // With shop3 gone, cc:cc has no row, and dd:dd was never saved, so only shop1 can match.
        third.delete();
        assertFalse(third.exists());

        AtomicReference<List<RemoteNetwork>> found = new AtomicReference<>();
        // The AtomicReference carries the list from the callback over to the test thread.
        SQLite.select()
                .from(RemoteNetwork.class)
                .where(RemoteNetwork_Table.bssid.in(Arrays.asList("aa:aa", "cc:cc", "dd:dd")))
                .async()
                .queryListResultCallback((transaction, tResult) -> found.set(tResult))
                .execute();
        // At most 500 rounds of 10 ms, about 5 s: sleeping gives the transaction thread time to
        // run, and idling delivers the callback posted to the main looper.
        for (int i = 0; i < 500 && found.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A null here means the callback never arrived within the loop.
        assertNotNull(found.get());
        assertEquals(1, found.get().size());
        RemoteNetwork row = found.get().get(0);
        assertEquals("shop1", row.getCoffeeShopUid());
        assertEquals("Bean 5G", row.getSSID());
        assertEquals("50,30", row.getLocationString());
        assertEquals("Bean Bar", row.getShopName());
    }
}
