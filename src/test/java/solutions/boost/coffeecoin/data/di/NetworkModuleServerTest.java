/*
 * Builds the app's HTTP client, Retrofit and API interface through NetworkModule, with the
 * server-auth interceptor reading from real preferences, and checks both the requests a
 * MockWebServer receives and how its responses are mapped. The server address goes in through the
 * coffeecoin.server system property, which is set before the module builds anything. tearDown
 * clears that property and restores the default locale, so later tests see neither change.
 */
package solutions.boost.coffeecoin.data.di;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.api.ServerAuthInterceptor_Factory;
import solutions.boost.coffeecoin.data.local.PrefStorageImpl;
import solutions.boost.coffeecoin.data.repository.CoffeeShopRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.ServerAuthRepositoryImpl;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;

import static org.junit.Assert.assertEquals;

/**
 * The real Retrofit chain of NetworkModule against a local mock server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkModuleServerTest {

    private MockWebServer server;
    private PrefStorageImpl prefs;
    private ApiInterface api;
    /**
     * Saved because one test changes the JVM default locale.
     */
    private Locale defaultLocale;

    @Before
    public void setUp() throws Exception {
        defaultLocale = Locale.getDefault();
        server = new MockWebServer();
        server.start();
        String root = server.url("/").toString();
        // url("/") ends with a slash, which is cut off so that the property holds only the scheme,
        // host and port, and request paths such as /mobile/... are appended to it.
        System.setProperty("coffeecoin.server", root.substring(0, root.length() - 1));

        prefs = new PrefStorageImpl(RuntimeEnvironment.getApplication());
        NetworkModule module = new NetworkModule();
        // The interceptor reads its token through a ServerAuthRepositoryImpl built over the same
        // prefs that the token test writes into.
        api = module.provideApi(module.provideRetrofit(module.getClient(
                ServerAuthInterceptor_Factory.newServerAuthInterceptor(new ServerAuthRepositoryImpl(prefs)))));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("coffeecoin.server");
        Locale.setDefault(defaultLocale);
        server.shutdown();
    }

    @Test
    public void shopsNearbyAreAskedByLngLatAndMapped() throws Exception {
        // The location array puts the longitude first, so the last assertion reads index 1 to get
        // the latitude 50.45.
        server.enqueue(new MockResponse().setBody("[{\"_id\":\"s1\",\"name\":\"Bean\",\"address\":\"Main st 1\","
                + "\"location\":[30.52,50.45],\"lastVisit\":1500}]"));

        // The arguments are longitude 30.52 then latitude 50.45, and the recorded path shows them
        // sent as lng and lat.
        List<CoffeeShop> shops = new CoffeeShopRepositoryImpl(api, prefs).getCoffeeShops(30.52, 50.45).blockingGet();

        // takeRequest gives back the request the server received, so its method and path can be
        // checked after the call has returned.
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/mobile/coffeeHouse/coords?lng=30.52&lat=50.45", request.getPath());
        assertEquals(1, shops.size());
        assertEquals("s1", shops.get(0).getKey());
        // The JSON address field is exposed as the shop's location string.
        assertEquals("Main st 1", shops.get(0).getLocationString());
        assertEquals(Double.valueOf(50.45), shops.get(0).getLngLat().get(1));
    }

    @Test
    public void everyRequestCarriesTheTokenAndLanguage() throws Exception {
        // The token is written before the call, and the interceptor turns it into the header value
        // JWT tok.
        prefs.setUserToken("tok");
        // With ru_RU as the default locale, the Language header carries the country code RU rather
        // than the language code ru.
        Locale.setDefault(new Locale("ru", "RU"));
        // An empty JSON array is enough of a body for the friend-list call to complete.
        server.enqueue(new MockResponse().setBody("[]"));

        api.getInvitedFriendList().blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("JWT tok", request.getHeader("Authorization"));
        assertEquals("RU", request.getHeader("Language"));
    }
}
