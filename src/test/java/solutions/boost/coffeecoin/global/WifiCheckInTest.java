/*
 * Drives a Wi-Fi check-in end to end against the test server. The first test runs SyncWifiListJob
 * to store the shop network list with DBFlow, then starts WifiService with the intent the job
 * produced. It fakes joining the network through Robolectric's WifiManager and NetworkInfo shadows
 * and waits for the server to record the visit. It then asks for coins through the detail screen's
 * dialog and replays the admin's confirmation push. The second test checks that a socket opened
 * after the device left the network records no second visit.
 */
package solutions.boost.coffeecoin.global;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonParser;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import io.socket.client.Socket;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.BackendTestSupport;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.data.db.RemoteNetwork;
import solutions.boost.coffeecoin.global.broadcasts.WifiService;
import solutions.boost.coffeecoin.global.jobs.SyncWifiListJob;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.dialogs.BonusDialog;
import solutions.boost.coffeecoin.utils.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Against the stand-in server: the Wi-Fi list job, the service joining the shop's
 * network on Robolectric's Wi-Fi, the coin request it allows, and the coin-confirmed push.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiCheckInTest extends BackendTestSupport {

    @Test
    public void shopWifiVisitAllowsCoinRequestAndCoinPushUpdatesCoins() throws Exception {
        CoffeeCoinApp app = (CoffeeCoinApp) RuntimeEnvironment.getApplication();
        // The push listener is called off the test thread, so pushes go in a ConcurrentHashMap
        // keyed by their "key" field; a later push with the same key replaces the earlier one.
        Map<String, Map<String, String>> lastPushByKey = new ConcurrentHashMap<>();
        server.setPushListener((uid, deviceToken, data) -> lastPushByKey.put(data.get("key"), data));

        String uid = signInToFirebase("wifi-ann", "Ann");
        signUp(uid, "Ann", null);
        data().getUserDataRepository().setUserLocation(new LatLng(50.4474, 30.5224));

        // Bean There's network is in range.
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // A single scan result with the shop SSID at level -40 dBm is all the shadow WifiManager
        // reports as in range.
        ScanResult inRange = new ScanResult();
        inRange.SSID = "BeanThere_Guest";
        inRange.BSSID = "02:1a:11:00:00:01";
        inRange.level = -40;
        shadowOf(wifiManager).setScanResults(Collections.singletonList(inRange));

        // The job is queued in the background; waitUntil polls until it has started a service,
        // whose intent is then taken.
        app.getJobManager().addJobInBackground(new SyncWifiListJob());
        waitUntil("the job starts the Wi-Fi service", () -> shadowOf(app).peekNextStartedService() != null);
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        List<RemoteNetwork> stored = SQLite.select().from(RemoteNetwork.class).where().queryList();
        // The job must have stored the server's network list as 4 RemoteNetwork rows.
        assertEquals(4, stored.size());

        // The service gets exactly the intent the job built, so the networks it carries come from
        // the job.
        ServiceController<WifiService> service = Robolectric.buildService(WifiService.class, serviceIntent)
                .create().startCommand(0, 1);
        // getLastEnabledNetwork().first is the id of the network the service enabled;
        // WifiConfiguration keeps SSID and key in double quotes, hence the quoted expectations.
        WifiConfiguration enabled = configuredNetwork(wifiManager,
                shadowOf(wifiManager).getLastEnabledNetwork().first);
        assertEquals("\"BeanThere_Guest\"", enabled.SSID);
        assertEquals("\"beanthere2018\"", enabled.preSharedKey);

        // The device joins it.
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Joining is faked in two parts: connection info reporting a completed association with
        // the shop SSID, and a state broadcast carrying a connected Wi-Fi NetworkInfo.
        shadowOf(info).setSSID("BeanThere_Guest");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager).setConnectionInfo(info);
        app.sendBroadcast(networkStateChanged(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED));
        // The broadcast must be handled before the foreground notification is read, so queued work
        // is run first.
        idle();
        Notification visit = shadowOf(service.get()).getLastForegroundNotification();
        // The foreground notification's title names the joined SSID.
        assertEquals("Connected wifi: BeanThere_Guest",
                shadowOf(visit).getContentTitle().toString());
        // The socket, opened with the user's token, reports the visit.
        waitUntil("the server records the visit", () ->
                data().getCoffeeShopRepository().getCoffeeShopById(BEAN_THERE).blockingGet().getLastVisit() > 0);

        DetailActivity details = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.buildLaunchIntent(app, BEAN_THERE)).setup().get();
        TextView progress = details.findViewById(R.id.tv_progress);
        // A new user shows "0/10"; waiting for it ensures both shop and user have loaded before
        // the button is used.
        waitUntil("the shop and the user are shown", () -> "0/10".equals(progress.getText().toString()));
        details.findViewById(R.id.btn_coin_request).performClick();
        waitUntil("the coin request dialog opens", () -> fragment(details, BonusDialog.class) != null);

        // The dialog's view is laid out after the fragment is added, so the inner button is waited
        // for separately before the click.
        waitUntil("the request button is laid out", () -> fragment(details, BonusDialog.class).getView()
                .findViewById(R.id.btn_bonus_request) != null);
        fragment(details, BonusDialog.class).getView().findViewById(R.id.btn_bonus_request).performClick();
        // The admin's "bonusRequestCoin" push is the sign that the server received the request.
        waitUntil("the shop's admin is asked", () -> lastPushByKey.containsKey("bonusRequestCoin"));

        // The admin confirms it on another phone; this phone gets the push.
        String requestId = new JsonParser().parse(lastPushByKey.get("bonusRequestCoin").get("bonusRequest"))
                .getAsJsonObject().get("_id").getAsString();
        signUp("admin-bean-there", "Barista", null);
        // The confirmation is made as the shop admin; logIn then returns the client to the visitor
        // before the push is replayed.
        data().getBonusRequestRepository().confirmRequest(requestId).blockingGet();
        logIn(uid);
        Map<String, String> push = lastPushByKey.get("bonusRequestCoinConfirmed");
        assertNotNull(push);

        // Replaying the push must post the coin notification and move the open detail screen from
        // 0/10 to 1/10.
        deliverPush(push);

        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification pushed = shadowOf(notificationManager).getNotification(Constants.NOTIFICATION_ID_FM);
        assertNotNull(pushed);
        assertEquals("You got 1 coins.", shadowOf(pushed).getContentText().toString());
        assertEquals("1/10", progress.getText().toString());
    }

    @Test
    public void socketOpenedAfterTheVisitEndedReportsNoVisit() throws Exception {
        CoffeeCoinApp app = (CoffeeCoinApp) RuntimeEnvironment.getApplication();
        String uid = signInToFirebase("wifi-bo", "Bo");
        signUp(uid, "Bo", null);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("BeanThere_Guest");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifiManager).setConnectionInfo(info);
        // The job is skipped: the service starts with one shop network in EXTRA_NETWORKS while the
        // connection info already reports the shop SSID.
        Intent start = new Intent(app, WifiService.class).putParcelableArrayListExtra(Constants.EXTRA_NETWORKS,
                new ArrayList<>(Collections.singletonList(new RemoteNetwork(BEAN_THERE,
                        "BeanThere_Guest", "02:1a:11:00:00:01", "beanthere2018", "", "", "", "Bean There"))));
        ServiceController<WifiService> service = Robolectric.buildService(WifiService.class, start)
                .create().startCommand(0, 1);
        waitUntil("the server records the visit", () -> lastVisit() > 0);
        // The visit time recorded on start is kept to compare after the late socket is gone.
        long visit = lastVisit();

        // The device leaves the network, and only then does an id reply open a socket.
        shadowOf(wifiManager).setConnectionInfo(ShadowWifiInfo.newInstance());
        app.sendBroadcast(networkStateChanged(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED));
        idle();
        // An ACTION_ID broadcast with the user token is what makes the service open its socket.
        app.sendBroadcast(new Intent(Constants.ACTION_ID).putExtra(Constants.EXTRA_KEY_ID, app.getUserToken()));
        idle();
        // The socket is a private field of WifiService, read by reflection; renaming the field
        // breaks this test.
        Field socketField = WifiService.class.getDeclaredField("socket");
        socketField.setAccessible(true);
        Socket socket = (Socket) socketField.get(service.get());
        waitUntil("the late socket connects", socket::connected);
        // Its disconnect reaches the server after anything the socket sent on connecting.
        service.destroy();
        // Waiting until the server sees the user offline means whatever the socket sent on
        // connecting has been handled, so the visit time must be unchanged.
        waitUntil("the server sees the socket go", () -> !server.isOnline(uid));
        assertEquals(visit, lastVisit());
    }

    private static Intent networkStateChanged(NetworkInfo.DetailedState detailedState, NetworkInfo.State state) {
        // Builds the broadcast Wi-Fi state changes send; the NetworkInfo is Wi-Fi type, subtype 0,
        // and marked connected only for State.CONNECTED.
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(detailedState, ConnectivityManager.TYPE_WIFI, 0,
                        state == NetworkInfo.State.CONNECTED, state));
    }

    private static long lastVisit() {
        // Blocks on a fresh fetch of the shop, so each poll sees the server's current last visit.
        return data().getCoffeeShopRepository().getCoffeeShopById(BEAN_THERE).blockingGet().getLastVisit();
    }

    private static WifiConfiguration configuredNetwork(WifiManager wifiManager, int networkId) {
        for (WifiConfiguration configuration : wifiManager.getConfiguredNetworks()) {
            if (configuration.networkId == networkId) {
                return configuration;
            }
        }
        // Fails the test naming the missing id rather than returning null.
        throw new AssertionError("No configured network " + networkId);
    }
}
