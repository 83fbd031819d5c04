/*
 * Checks how ServerAuthRepositoryImpl works over PrefStorageImpl on a plain Robolectric
 * Application. setUserToken writes only when its Completable is subscribed, and token reads are
 * cached per repository instance. The app id is generated once and persisted until the stored
 * value is cleared.
 */
package solutions.boost.coffeecoin.data.repository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.reactivex.Completable;
import solutions.boost.coffeecoin.data.local.PrefStorageImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerAuthRepositoryImplTest {

    private PrefStorageImpl prefs;

    @Before
    public void setUp() {
        // Each test builds new storage over that test's application, so the token check below
        // starts from the default.
        prefs = new PrefStorageImpl(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tokenIsSavedOnSubscribeAndThenServedFromMemory() {
        ServerAuthRepositoryImpl repository = new ServerAuthRepositoryImpl(prefs);

        Completable save = repository.setUserToken("first");
        // The Completable is lazy: before blockingAwait nothing is written, so storage still holds
        // its default.
        assertEquals("", prefs.getUserToken());
        save.blockingAwait();
        assertEquals("first", prefs.getUserToken());

        // A change behind the repository's back is not seen once the token is cached.
        prefs.setUserToken("changed");
        // The first repository answers from its cached "first", while a new instance reads
        // "changed" from storage.
        assertEquals("first", repository.getUserToken());
        // A new repository starts from the stored value.
        assertEquals("changed", new ServerAuthRepositoryImpl(prefs).getUserToken());
    }

    @Test
    public void appIdIsGeneratedOnceAndKept() {
        String first = new ServerAuthRepositoryImpl(prefs).getAppUUID();

        assertFalse(first.isEmpty());
        assertEquals(first, prefs.getAppUUID());
        assertEquals(first, new ServerAuthRepositoryImpl(prefs).getAppUUID());

        prefs.setAppUUID("");
        // Once the stored id is cleared, a new repository generates a fresh id instead of
        // returning the old one.
        assertNotEquals(first, new ServerAuthRepositoryImpl(prefs).getAppUUID());
    }
}
