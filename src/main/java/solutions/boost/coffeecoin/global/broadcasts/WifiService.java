/*
 * Runs as a foreground service that watches Wi-Fi for known coffee-shop networks and tracks
 * whether the device is currently in a shop. Network lists arrive through start intents and are
 * passed to WifiServicePresenter, which drives connection attempts and reports outcomes back
 * through the WifiServiceInterface callbacks implemented here. On a match the service records the
 * shop network, broadcasts its id inside the app and asks for a token. When the token arrives as
 * ACTION_ID, it opens a socket that announces the shop on connect. inCoffeeShop and
 * coffeeShopNetwork are state shared by the receiver, the socket listener and the callbacks;
 * leaving a network clears both and broadcasts an empty id.
 */
package solutions.boost.coffeecoin.global.broadcasts;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.data.db.RemoteNetwork;
import solutions.boost.coffeecoin.presentation.main.wifi.WifiDialogFragment;
import solutions.boost.coffeecoin.utils.Constants;
import solutions.boost.coffeecoin.utils.NetworkUtils;
import solutions.boost.coffeecoin.utils.ShortcutHelper;

import timber.log.Timber;

public class WifiService extends Service implements WifiServiceInterface {

  /**
   * True from enterCoffeeShop until a disconnect or a switch to another network. While it is set,
   * start intents are ignored and the multiple-network notification is not restored.
   */
  private boolean inCoffeeShop;
  private WifiServicePresenter presenter;
  private NetworkUtils networkUtils;

  /**
   * The shop network of the current visit. The receiver reads it for id requests and
   * connectListener reads it on socket connect, so clearing it stops a later connect from
   * announcing a stale shop.
   */
  private RemoteNetwork coffeeShopNetwork;

  /**
   * Created only once ACTION_ID arrives and null before that, which disconnectSocket checks.
   */
  private Socket socket;

  @Override
  public void onCreate() {
    Timber.d("created");
    networkUtils = new NetworkUtils(this);
    presenter = new WifiServicePresenter(this);
    // The placeholder notification puts the service in the foreground at once, as a start through
    // startForegroundService on API 26 and above requires.
    showForegroundNotification(
        networkUtils.createTempProcessingNotification("Processing..."));
    // Registered once here and unregistered in onDestroy.
    registerActionReceiver();
  }

  private void registerActionReceiver() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Constants.ACTION_LOG_OUT);
    filter.addAction(Constants.ACTION_REQUEST_COFFEE_SHOP_ID);
    filter.addAction(Constants.ACTION_ID);
    filter.addAction(Constants.ACTION_CONNECT_NETWORK);
    filter.addAction(Constants.ACTION_SHOW_NOTIFICATION);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      // Below API 33 a signature permission keeps other apps from sending these actions.
      registerReceiver(broadcastReceiver, filter,
          getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // The service is only started, never bound; returning null refuses binding.
    return null;
  }

  private void enterCoffeeShop(RemoteNetwork network) {
    // The flag is set first, so later onConnected calls and start intents are ignored for the rest
    // of the visit.
    inCoffeeShop = true;
    coffeeShopNetwork = network;
    Timber.d("in cafe ");
    showForegroundNotification(networkUtils.showCoffeeShopVisitedNotification(network));
    onCoffeeShopFound(network);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Timber.d("onStartCommand: ");
    // During a visit new network lists are dropped, so a scan cannot restart connection attempts;
    // START_NOT_STICKY keeps the system from recreating the service after it is killed.
    if (!inCoffeeShop) {
      processNetworksIntent(intent);
    }
    return START_NOT_STICKY;
  }

  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Intents without an action are ignored.
      if (intent.getAction() != null) {
        Timber.d("onReceive: " + intent.getAction());
        switch (intent.getAction()) {
          case Constants.ACTION_LOG_OUT:
            // Logout stops the service, and the cleanup then runs in onDestroy.
            stopSelf();
            break;

          case Constants.ACTION_REQUEST_COFFEE_SHOP_ID:
            // Only answers during a visit; otherwise no reply is sent.
            if (inCoffeeShop && coffeeShopNetwork != null) {
              broadcastCoffeeShopId(coffeeShopNetwork.getCoffeeShopUid());
            }
            break;

          case Constants.ACTION_ID:
            // This is the reply to the ACTION_ID_REQUEST sent in onCoffeeShopFound; the id becomes
            // the socket token.
            connectToSocket(intent.getStringExtra(Constants.EXTRA_KEY_ID));
            break;

          case Constants.ACTION_CONNECT_NETWORK:
            // The network the user picked in the Wi-Fi dialog.
            presenter.connectToSingleNetwork(intent.getParcelableExtra(Constants.EXTRA_SELECTED_NETWORK));
            break;

          case Constants.ACTION_SHOW_NOTIFICATION:
            // The Wi-Fi dialog was closed without a pick; during a visit the visit notification
            // stays.
            if (!inCoffeeShop) {
              showMultipleNetworksNotification(presenter.getNetworks());
            }
            break;
        }
      }
    }
  };

  /**
   * Broadcasts the shop id, then asks the app for the token that leads to connectToSocket, then
   * adds a request shortcut for this shop.
   */
  private void onCoffeeShopFound(RemoteNetwork network) {
    broadcastCoffeeShopId(network.getCoffeeShopUid());
    Intent idRequest = new Intent(Constants.ACTION_ID_REQUEST);
    // setPackage keeps the broadcast inside this app.
    idRequest.setPackage(getPackageName());
    sendBroadcast(idRequest);
    addRequestShortcut(network);
  }

  /**
   * An empty id tells listeners that no visit is active.
   */
  private void broadcastCoffeeShopId(String coffeeShopId) {
    Intent intent = new Intent(Constants.ACTION_COFFEE_SHOP_ID);
    intent.putExtra(Constants.EXTRA_COFFEE_SHOP_ID, coffeeShopId);
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
  }

  private void addRequestShortcut(RemoteNetwork network) {
    ShortcutHelper.addRequestShortcuts(getApplicationContext(), network.getCoffeeShopUid());
  }

  /**
   * Held in fields so disconnectSocket can remove these same instances with off.
   */
  Emitter.Listener connectErrorListener = args -> Timber.d("EVENT_CONNECT_ERROR: " + Arrays.toString(args));
  Emitter.Listener connectTimeoutListener = args -> Timber.d(
      "EVENT_CONNECT_TIMEOUT: " + Arrays.toString(args));
  Emitter.Listener disconnectListener = args -> Timber.d("EVENT_DISCONNECT: " + Arrays.toString(args));
  /**
   * Announces the current shop each time the socket reports EVENT_CONNECT; if the visit has ended
   * by then, nothing is sent.
   */
  Emitter.Listener connectListener = args -> {
    Timber.d("EVENT_CONNECT: " + Arrays.toString(args));
    if(coffeeShopNetwork!=null){
      socket.emit("inCoffeeHouse",coffeeShopNetwork.getCoffeeShopUid());
    }
  };

  /**
   * Every listener is attached before connect() so early events reach them.
   */
  private void connectToSocket(String userToken) {
    socket = CoffeeCoinApp.getSocket(userToken);
    socket.on("connected", args -> {
      Timber.d("connectToSocket: CONNECTED " + Arrays.toString(args));
    })
        .on(Socket.EVENT_CONNECT_ERROR, connectErrorListener)
        .on(Socket.EVENT_CONNECT_TIMEOUT, connectTimeoutListener)
        .on(Socket.EVENT_DISCONNECT, disconnectListener)
        .on(Socket.EVENT_CONNECT, connectListener)
        .on(Socket.EVENT_ERROR, args -> Timber.d("connectToSocket: EVENT_ERROR"+ Arrays.toString(args)))
        .on(Socket.EVENT_MESSAGE, args -> Timber.d("connectToSocket: EVENT_MESSAGE"+ Arrays.toString(args)))
        .on(Socket.EVENT_RECONNECT, args -> Timber.d("connectToSocket: EVENT_RECONNECT"+ Arrays.toString(args)))
        .on(Socket.EVENT_RECONNECT_ATTEMPT, args -> Timber.d("connectToSocket: EVENT_RECONNECT_ATTEMPT"+ Arrays.toString(args)))
        .on(Socket.EVENT_RECONNECT_ERROR, args -> Timber.d("connectToSocket: EVENT_RECONNECT_ERROR"+ Arrays.toString(args)))
        .on(Socket.EVENT_RECONNECT_FAILED, args -> Timber.d("connectToSocket: EVENT_RECONNECT_FAILED"+ Arrays.toString(args)))
        .on(Socket.EVENT_RECONNECTING, args -> Timber.d("connectToSocket: EVENT_RECONNECTING"+ Arrays.toString(args)))
    ;
    socket.connect();
  }

  /**
   * Runs from onDestroy once the service stops.
   */
  private void addMapShortcut() {
    Timber.d("initMapShortcut: ");
    ShortcutHelper.addMapShortcut(getApplicationContext());
  }

  private void showForegroundNotification(Notification notification) {
    // Every call uses the same id, so each one replaces the current foreground notification.
    startForeground(Constants.NOTIFICATION_ID_WIFI_FOREGROUND, notification);
  }

  private void processNetworksIntent(Intent intent) {
    // A null intent is skipped; otherwise the presenter decides whether the list differs from the
    // one it already holds.
    if (intent != null) {
      presenter.updateNetworks(intent.getParcelableArrayListExtra(Constants.EXTRA_NETWORKS));
    }
  }

  @Override
  public void onAlreadyExist(RemoteNetwork remoteNetwork) {
    Timber.d("onAlreadyExist " + remoteNetwork.getSSID());
    // A single known network is shown with the same notification used for several.
    showMultipleNetworksNotification(Collections.singletonList(remoteNetwork));
  }

  private void showMultipleNetworksNotification(List<RemoteNetwork> networks) {
    showForegroundNotification(networkUtils.showMultipleWifiAvailableNotification(networks));
  }

  @Override
  public void onConnectionError() {
    // After a failed attempt the presenter retries with its current list, and the notification
    // goes back to the processing state.
    presenter.processAvailableWifi();
    showForegroundNotification(
        networkUtils.createTempProcessingNotification("Processing..."));
  }

  @Override
  public void onWifiDisconnected() {
    // Wi-Fi being turned off ends the service.
    stopSelf();
  }

  @Override
  public void onNetworkDisconnected() {
    Timber.d("onNetworkDisconnected");
    // Drops the socket and the visit, tells the app with an empty id, then retries the known
    // networks.
    disconnectSocket();
    inCoffeeShop = false;
    coffeeShopNetwork = null;
    broadcastCoffeeShopId("");
    presenter.processAvailableWifi();

    showForegroundNotification(
        networkUtils.createTempProcessingNotification("Processing..."));
  }

  @Override
  public void onConnectedToOther() {
    Timber.d("Connected to other");
    // Unlike onNetworkDisconnected there is no retry here; the presenter calls
    // processAvailableWifi itself right after this callback.
    disconnectSocket();
    // Clearing the network also keeps a socket that connects later from reporting the old shop.
    inCoffeeShop = false;
    coffeeShopNetwork = null;
    broadcastCoffeeShopId("");
    showForegroundNotification(
        networkUtils.createTempProcessingNotification("Processing..."));
  }

  @Override
  public void onAlreadyExistMultiple(List<RemoteNetwork> networks) {
    Timber.d("saved networks " + networks.size());
    showMultipleNetworksNotification(networks);
    // Shows the notification and also offers the choice to an open main screen.
    offerNetworkChoice(networks);
  }

  /**
   * Lets an open main screen show the Wi-Fi dialog for these networks; a pick comes back as
   * ACTION_CONNECT_NETWORK, closing it without one as ACTION_SHOW_NOTIFICATION.
   */
  private void offerNetworkChoice(List<RemoteNetwork> networks) {
    // Only BSSIDs are sent, in list order; for example, two networks give a two-element array that
    // the dialog matches against.
    String[] bssids = new String[networks.size()];
    for (int i = 0; i < bssids.length; i++) {
      bssids[i] = networks.get(i).getBssid();
    }
    Intent intent = new Intent(Constants.ACTION_SHOW_AVAILABLE_WIFI);
    intent.putExtra(WifiDialogFragment.EXTRA_MATCHING_BSSIDS, bssids);
    intent.setPackage(getPackageName());
    sendBroadcast(intent);
  }

  @Override
  public void onConnected(RemoteNetwork remoteNetwork) {
    // remoteNetwork is null when the presenter finds no known network with the connected SSID. A
    // connect during a visit is also ignored, so it cannot restart the visit.
    if (remoteNetwork != null && !inCoffeeShop) {
      enterCoffeeShop(remoteNetwork);
    }
  }

  @Override
  public void onNetworksSaved(List<RemoteNetwork> networks) {
    showMultipleNetworksNotification(networks);
    offerNetworkChoice(networks);
    Timber.d("onNetworksSaved");
  }

  public static void startService(Context context, List<RemoteNetwork> networks) {
    Intent serviceIntent = new Intent(context, WifiService.class);
    // Callers must pass an ArrayList; any other List type fails this cast with ClassCastException.
    serviceIntent.putParcelableArrayListExtra(Constants.EXTRA_NETWORKS, (ArrayList<? extends Parcelable>) networks);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // From API 26 the service must be started in the foreground, which matches startForeground
      // in onCreate.
      context.startForegroundService(serviceIntent);
    } else {
      context.startService(serviceIntent);
    }
  }

  @Override
  public void onDestroy() {
    // The empty id goes out first so listeners drop the shop. The socket and presenter are then
    // shut down before the receiver is removed, the notification is cleared and the map shortcut
    // is added.
    broadcastCoffeeShopId("");
    disconnectSocket();
    presenter.onDestroy();
    unregisterReceiver(broadcastReceiver);
    stopForeground(true);
    addMapShortcut();
    super.onDestroy();
    Timber.d("destroyed");
  }

  /**
   * Does nothing when no socket was ever created; disconnect comes before the listeners are
   * removed.
   */
  private void disconnectSocket() {
    Timber.d("disconnectSocket: ");
    if(socket!=null) {
      socket.disconnect();
      socket.off(Socket.EVENT_CONNECT, connectListener);
      socket.off(Socket.EVENT_CONNECT_ERROR, connectErrorListener);
      socket.off(Socket.EVENT_CONNECT_TIMEOUT, connectTimeoutListener);
      socket.off(Socket.EVENT_DISCONNECT, disconnectListener);
    }
  }
}
