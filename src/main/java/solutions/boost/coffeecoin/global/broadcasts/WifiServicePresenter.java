/*
 * Decides which known networks to try and turns connection-manager events into service callbacks.
 * The service feeds it lists through updateNetworks. A list of one goes to connectToSingleNetwork
 * and a longer list to connectToMultipleNetworks; an empty list or disabled Wi-Fi does nothing.
 * Results arrive in anonymous listeners and in the state listener, and each checks
 * serviceCallback, which onDestroy nulls so late events are dropped. networks is the shared list
 * that findNetworkBySsid searches to map a connected SSID back to a network.
 */
package solutions.boost.coffeecoin.global.broadcasts;

import android.app.Service;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.data.db.RemoteNetwork;
import solutions.boost.coffeecoin.global.wificonnect.AdvancedConnectionState;
import solutions.boost.coffeecoin.global.wificonnect.WifiConnectionManager;

import timber.log.Timber;

public class WifiServicePresenter {

    private WifiConnectionManager connectionManager;
    /**
     * Held in a field so the constructor registers this one instance with the manager.
     */
    private WifiConnectionManager.AdvancedConnectionStateListener stateListener =
            this::onConnectionStateChanged;

    private WifiServiceInterface serviceCallback;

    private List<RemoteNetwork> networks;

    public void processAvailableWifi() {
        if (!isWifiDisabled()) {
            // Example: [a, b] takes the multiple-network path, [a] connects to a alone, and []
            // does nothing.
            if (networks.size() > 1) {
                connectToMultipleNetworks();
            } else if (networks.size() == 1) {
                connectToSingleNetwork(networks.get(0));
            }
        }
    }

    WifiServicePresenter(WifiServiceInterface callback) {
        serviceCallback = callback;
        // The callback must be a Service, since the manager needs its application context;
        // otherwise connectionManager stays null and setting the listener next throws.
        if (callback instanceof Service) {
            connectionManager = new WifiConnectionManager(((Service) callback).getApplicationContext());
        }

        connectionManager.setAdvancedConnectionStateListener(stateListener);
        // Starts empty, so processAvailableWifi does nothing before the first update.
        networks = new ArrayList<>();
    }


    private void onConnectionStateChanged(AdvancedConnectionState state) {
        if (serviceCallback != null) {
            // States not listed here are ignored.
            switch (state) {
                case WIFI_DISABLED:
                    serviceCallback.onWifiDisconnected();
                    break;
                case NETWORK_CONNECTED:
                    // The order matters: the service clears its visit first, and only then are the
                    // known networks retried.
                    serviceCallback.onConnectedToOther();
                    processAvailableWifi();
                    break;

                case NETWORK_DISCONNECTED:
                    serviceCallback.onNetworkDisconnected();
                    break;
            }
        }
    }

    private boolean isWifiDisabled() {
        return !connectionManager.isWifiEnabled();
    }


    private void connectToMultipleNetworks() {
        // The manager evaluates the whole list and reports an outcome through the methods of this
        // listener.
        connectionManager.processSSIDs(networks, new WifiConnectionManager.StateChangedListenerMultipleNetwork() {
            @Override
            public void onAvailableToConnect(RemoteNetwork remoteNetwork) {
                if (serviceCallback != null) {
                    // A network reported as available is connected through the single-network
                    // path.
                    connectToSingleNetwork(remoteNetwork);
                }
            }

            @Override
            public void onConnectionError(String error) {
                Timber.d("onConnectionError " + error);
                if (serviceCallback != null) {
                    serviceCallback.onConnectionError();
                }
            }

            @Override
            public void onMultipleNetworksSaved() {
                if (serviceCallback != null) {
                    serviceCallback.onNetworksSaved(networks);
                }
            }

            @Override
            public void onAlreadyExist() {
                if (serviceCallback != null) {
                    // The single-network callback is used when the list holds exactly one network.
                    if (networks.size() == 1) {
                        serviceCallback.onAlreadyExist(networks.get(0));
                    } else {
                        serviceCallback.onAlreadyExistMultiple(networks);
                    }
                }
            }

            @Override
            public void onConnectionEstablished(String ssid) {
                if (serviceCallback != null) {
                    Timber.d("onConnectionEstablished to " + ssid);
                    // Passes null when no network in the list has this SSID.
                    serviceCallback.onConnected(findNetworkBySsid(ssid));
                }
            }

            @Override
            public void onBoundToNetwork() {
                Timber.d("onBoundToNetwork");
            }
        });
    }

    /**
     * Package-private so the service can also connect a network the user picked in the dialog.
     */
    void connectToSingleNetwork(RemoteNetwork network) {
        connectionManager.connectToSSID(network,
                new WifiConnectionManager.StateChangedListenerSingleNetwork() {
                    @Override
                    public void onConnectionEstablished(String ssid) {
                        if (serviceCallback != null) {
                            Timber.d("onConnectionEstablished to " + ssid);
                            serviceCallback.onConnected(findNetworkBySsid(ssid));
                        }
                    }

                    @Override
                    public void onBoundToNetwork() {
                        Timber.d("onBoundToNetwork");
                    }

                    @Override
                    public void onConnectionError(String error) {
                        Timber.d("onConnectionError " + error);
                        if (serviceCallback != null) {
                            serviceCallback.onConnectionError();
                        }
                    }

                    @Override
                    public void onAlreadyExist(RemoteNetwork remoteNetwork) {
                        if (serviceCallback != null) {
                            serviceCallback.onAlreadyExist(remoteNetwork);
                        }
                    }

                });
    }

    void updateNetworks(List<RemoteNetwork> newNetworks) {
        // The list is replaced and retried when the manager reports a new network, or when
        // newNetworks holds an entry not equal to any current one. For example, with current [a,
        // b], [b] leaves nothing after removeAll and the old list stays, while [b, c] leaves [c]
        // and replaces it.
        if (connectionManager.isNewNetworkInList(newNetworks)) {
            Timber.d("NewNetworkInList");
            this.networks = newNetworks;
            processAvailableWifi();
        } else {
            List<RemoteNetwork> newAddedNetworks = new ArrayList<>(newNetworks);
            newAddedNetworks.removeAll(networks);
            if (!newAddedNetworks.isEmpty()) {
                networks = newNetworks;
                processAvailableWifi();
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    List<RemoteNetwork> getNetworks() {
        return networks;
    }

    public void onDestroy() {
        // Both steps together make any listener call that is still in flight a no-op.
        connectionManager.removeAllListeners();
        serviceCallback = null;
    }

    private RemoteNetwork findNetworkBySsid(String ssid) {
        // TextUtils.equals also counts two nulls as equal; the first match wins, and the method
        // returns null when none matches.
        for (RemoteNetwork network : networks) {
            if (TextUtils.equals(network.getSSID(), ssid)) {
                return network;
            }
        }
        return null;
    }
}
