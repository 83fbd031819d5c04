/*
 * Callbacks through which WifiServicePresenter reports Wi-Fi connection outcomes and network
 * changes to WifiService, which implements them.
 */
package solutions.boost.coffeecoin.global.broadcasts;

import java.util.List;

import solutions.boost.coffeecoin.data.db.RemoteNetwork;

public interface WifiServiceInterface {
    void onAlreadyExist(RemoteNetwork remoteNetwork);

    void onConnectionError();

    void onWifiDisconnected();

    void onNetworkDisconnected();

    void onConnectedToOther();

    void onAlreadyExistMultiple(List<RemoteNetwork> networks);

    void onConnected(RemoteNetwork remoteNetwork);

    void onNetworksSaved(List<RemoteNetwork> networks);
}
