package solutions.boost.coffeecoin.global.wificonnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.data.db.RemoteNetwork;
import solutions.boost.coffeecoin.utils.StringHelper;
import solutions.boost.coffeecoin.utils.WifiHelper;

import timber.log.Timber;

/**
 * Connects to coffee shop networks through WifiManager (by way of WifiHelper) and follows the
 * Wi-Fi state broadcasts. A connection to one of the networks of the last connectToSSID or
 * processSSIDs call goes to that call's listener; any other change goes to the state listener.
 * Listeners are called on the main thread.
 */
public class WifiConnectionManager {

    public interface AdvancedConnectionStateListener {
        void onStateChanged(AdvancedConnectionState state);
    }

    /**
     * onBoundToNetwork is part of both listeners, but this manager does not bind the process to a
     * network, so it never calls it.
     */
    public interface StateChangedListenerSingleNetwork {
        void onConnectionEstablished(String ssid);

        void onBoundToNetwork();

        void onConnectionError(String error);

        /**
         * The device would not add or enable the network for the app (it is saved by someone
         * else, or the platform no longer lets apps do it); the user can connect in the Wi-Fi
         * settings.
         */
        void onAlreadyExist(RemoteNetwork remoteNetwork);
    }

    public interface StateChangedListenerMultipleNetwork {
        /** The strongest of the networks is in the last scan results. */
        void onAvailableToConnect(RemoteNetwork remoteNetwork);

        void onConnectionError(String error);

        /** Networks not yet on the device were saved, so it joins one when in range. */
        void onMultipleNetworksSaved();

        /** Every network is already saved on the device. */
        void onAlreadyExist();

        void onConnectionEstablished(String ssid);

        void onBoundToNetwork();
    }

    private final Context context;
    private final WifiManager wifiManager;
    private final WifiHelper wifiHelper;

    private AdvancedConnectionStateListener stateListener;
    private StateChangedListenerSingleNetwork singleNetworkListener;
    private StateChangedListenerMultipleNetwork multipleNetworkListener;

    /**
     * The networks of the last connect call; a connection to one of them is reported as
     * established rather than as NETWORK_CONNECTED.
     */
    private List<RemoteNetwork> pendingNetworks = new ArrayList<>();

    /**
     * SSID of the connection last reported, null while disconnected; the broadcast comes again on
     * each step of a connection, and only changes are reported.
     */
    private String connectedSsid;

    private boolean receiverRegistered;

    public WifiConnectionManager(Context context) {
        // The application context keeps the manager from holding an activity. The receiver
        // registered with it outlives any screen until removeAllListeners runs.
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        wifiHelper = new WifiHelper(this.context);
        // The receiver is registered at construction and unregistered only in removeAllListeners,
        // so each manager must end with that call.
        registerStateReceiver();
    }

    private void registerStateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // From API 33 the export flag can be given. Not exported keeps other apps from sending to
        // the receiver, while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(stateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(stateReceiver, filter);
        }
        receiverRegistered = true;
    }

    public void setAdvancedConnectionStateListener(AdvancedConnectionStateListener listener) {
        stateListener = listener;
    }

    public boolean isWifiEnabled() {
        return wifiHelper.isWifiEnabled();
    }

    /**
     * True when the list holds a network that is not saved on the device yet.
     */
    public boolean isNewNetworkInList(List<RemoteNetwork> networks) {
        // WifiHelper is asked once for each network in the list.
        return !findUnsavedNetworks(networks).isEmpty();
    }

    /**
     * Adds the network and asks the device to connect to it; the connection is reported when the
     * Wi-Fi broadcast says so.
     */
    public void connectToSSID(RemoteNetwork network, StateChangedListenerSingleNetwork listener) {
        // Choosing a single network drops the multi-network listener, so an earlier processSSIDs
        // call gets no more reports.
        singleNetworkListener = listener;
        multipleNetworkListener = null;
        // Only this network is pending now; a connection to any other SSID is reported as
        // NETWORK_CONNECTED.
        pendingNetworks = new ArrayList<>();
        pendingNetworks.add(network);

        // When already connected, the result is reported at once. connectedSsid is set so that the
        // broadcast that follows is not reported a second time.
        if (isConnectedTo(network)) {
            connectedSsid = StringHelper.trimQuotes(network.getSSID());
            // The listener gets the SSID as stored on the network, untrimmed, as
            // onNetworkConnected also passes it.
            listener.onConnectionEstablished(network.getSSID());
        } else if (!wifiHelper.connectToSSID(network)) {
            // A refusal is not reported as an error: the caller retries on errors, and the device
            // would refuse again at once.
            listener.onAlreadyExist(network);
        }
    }

    /**
     * With several networks near, none is forced: one in range is offered for connecting,
     * otherwise the ones not yet saved are added so the device joins one when it is in range.
     */
    public void processSSIDs(List<RemoteNetwork> networks, StateChangedListenerMultipleNetwork listener) {
        // Choosing several networks drops the single-network listener, so an earlier connectToSSID
        // call gets no more reports or authentication errors.
        multipleNetworkListener = listener;
        singleNetworkListener = null;
        // The list is copied, so later changes to the caller's list do not change what is pending.
        pendingNetworks = new ArrayList<>(networks);

        // The first network already connected ends the call; nothing is offered or saved then.
        for (RemoteNetwork network : networks) {
            if (isConnectedTo(network)) {
                connectedSsid = StringHelper.trimQuotes(network.getSSID());
                listener.onConnectionEstablished(network.getSSID());
                return;
            }
        }

        // A network in range wins over saving: the caller is offered one network and nothing is
        // added.
        RemoteNetwork inRange = findStrongestInRange(networks);
        if (inRange != null) {
            listener.onAvailableToConnect(inRange);
            return;
        }

        // Reached only when no network is in range or there are no scan results.
        ArrayList<RemoteNetwork> unsavedNetworks = findUnsavedNetworks(networks);
        if (unsavedNetworks.isEmpty()) {
            listener.onAlreadyExist();
        } else {
            // Only the unsaved networks are added; those already on the device are left as they
            // are.
            wifiHelper.addNetworks(unsavedNetworks);
            listener.onMultipleNetworksSaved();
        }
    }

    /**
     * Drops every listener and stops following the Wi-Fi broadcasts; the manager is not used
     * after this.
     */
    public void removeAllListeners() {
        stateListener = null;
        singleNetworkListener = null;
        multipleNetworkListener = null;
        // With pending emptied and no listeners left, nothing more is reported.
        pendingNetworks = new ArrayList<>();
        // unregisterReceiver throws for a receiver that is not registered, so a second call must
        // skip it.
        if (receiverRegistered) {
            context.unregisterReceiver(stateReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Registered without a handler, so onReceive and every listener call run on the main thread.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                // WIFI_STATE_UNKNOWN as the default means an intent without the extra is not read
                // as disabled.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    // Cleared so that the first connection after Wi-Fi comes back is reported.
                    connectedSsid = null;
                    notifyState(AdvancedConnectionState.WIFI_DISABLED);
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo == null) {
                    return;
                }
                // Intermediate states such as connecting are ignored; only connected and
                // disconnected reach the handlers.
                if (networkInfo.isConnected()) {
                    // getCurrentSsid may return null; onNetworkConnected then reports nothing.
                    onNetworkConnected(getCurrentSsid());
                } else if (networkInfo.getState() == NetworkInfo.State.DISCONNECTED) {
                    onNetworkDisconnected();
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                // 0 as the default means a missing extra counts as no error. An authentication
                // error while a connection stands is not reported.
                int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0);
                // Only the single-network call asks the device to connect, so only its attempt can
                // fail here.
                if (error == WifiManager.ERROR_AUTHENTICATING && connectedSsid == null
                        && singleNetworkListener != null) {
                    singleNetworkListener.onConnectionError("Authentication failed");
                }
            }
        }
    };

    private void onNetworkConnected(String ssid) {
        // ssid is null when unknown. It equals connectedSsid when the broadcast repeats a
        // connection already reported.
        if (ssid == null || ssid.equals(connectedSsid)) {
            return;
        }
        Timber.d("onNetworkConnected: " + ssid);
        connectedSsid = ssid;
        // Matched on the trimmed SSID, so quotes on either side do not matter.
        RemoteNetwork network = findPendingNetwork(ssid);
        if (network == null) {
            notifyState(AdvancedConnectionState.NETWORK_CONNECTED);
        } else if (singleNetworkListener != null) {
            singleNetworkListener.onConnectionEstablished(network.getSSID());
        } else if (multipleNetworkListener != null) {
            multipleNetworkListener.onConnectionEstablished(network.getSSID());
        }
    }

    private void onNetworkDisconnected() {
        // Only a reported connection is followed by DISCONNECTED; repeated broadcasts and
        // disconnects with nothing connected are dropped.
        if (connectedSsid != null) {
            Timber.d("onNetworkDisconnected: " + connectedSsid);
            connectedSsid = null;
            notifyState(AdvancedConnectionState.NETWORK_DISCONNECTED);
        }
    }

    private void notifyState(AdvancedConnectionState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    private String getCurrentSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // Trimmed so it compares with the trimmed SSIDs used everywhere else.
        return info == null ? null : StringHelper.trimQuotes(info.getSSID());
    }

    private boolean isConnectedTo(RemoteNetwork network) {
        WifiInfo info = wifiManager.getConnectionInfo();
        // Only a completed supplicant handshake counts; an association still in progress does not.
        return info != null && info.getSupplicantState() == SupplicantState.COMPLETED
                && TextUtils.equals(StringHelper.trimQuotes(info.getSSID()),
                StringHelper.trimQuotes(network.getSSID()));
    }

    private RemoteNetwork findPendingNetwork(String ssid) {
        for (RemoteNetwork network : pendingNetworks) {
            if (TextUtils.equals(StringHelper.trimQuotes(network.getSSID()), ssid)) {
                return network;
            }
        }
        return null;
    }

    private ArrayList<RemoteNetwork> findUnsavedNetworks(List<RemoteNetwork> networks) {
        ArrayList<RemoteNetwork> unsaved = new ArrayList<>();
        for (RemoteNetwork network : networks) {
            // -1 means the device has no saved network with this SSID.
            if (wifiHelper.getExistingNetworkId(network.getSSID()) == -1) {
                unsaved.add(network);
            }
        }
        return unsaved;
    }

    /**
     * Matches scan results to the networks by BSSID.
     */
    private RemoteNetwork findStrongestInRange(List<RemoteNetwork> networks) {
        // Uses the device's last scan. No scan is started here, so the results may be old.
        List<ScanResult> scanResults = wifiManager.getScanResults();
        if (scanResults == null) {
            return null;
        }
        RemoteNetwork strongest = null;
        // MIN_VALUE so that any scan level beats it.
        int strongestLevel = Integer.MIN_VALUE;
        for (ScanResult scanResult : scanResults) {
            for (RemoteNetwork network : networks) {
                // BSSIDs are compared without case. A network with several matching access points
                // is judged by its strongest one, and on equal levels the first match found stays.
                if (scanResult.BSSID != null && scanResult.BSSID.equalsIgnoreCase(network.getBssid())
                        && scanResult.level > strongestLevel) {
                    strongest = network;
                    strongestLevel = scanResult.level;
                }
            }
        }
        return strongest;
    }
}
