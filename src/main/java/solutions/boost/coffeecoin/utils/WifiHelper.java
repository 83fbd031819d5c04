/*
 * Joins the device to Wi-Fi networks described by RemoteNetwork records, using the system
 * WifiManager. connectToSSID builds a configuration (WPA-PSK when the record has a key, open
 * otherwise), sets its priority above every saved network, registers it and then enables it. If
 * registering fails, the id of an already saved network with the same SSID is used instead.
 * hasActiveSSID polls the current connection so that a caller can check the result after
 * connecting. SSIDs are compared with their surrounding quotes removed, because quoteSsid stores
 * them quoted.
 */
package solutions.boost.coffeecoin.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.data.db.RemoteNetwork;

import timber.log.Timber;

public class WifiHelper {

    private final WifiManager wifiManager;

    public WifiHelper(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
    }

    public boolean connectToSSID(final RemoteNetwork remoteNetwork) {
        int networkId = addNetwork(remoteNetwork);
        Timber.d("networkId assigned while adding network is " + networkId);
        // A networkId of -1 means registration failed; enableNetwork then falls back to a saved
        // network with this SSID.
        return enableNetwork(remoteNetwork.getSSID(), networkId);
    }

    private int addNetwork(final RemoteNetwork remoteNetwork) {
        WifiConfiguration config = buildConfiguration(remoteNetwork);
        Timber.d("Priority assigned to configuration is " + config.priority);
        return this.wifiManager.addNetwork(config);
    }

    private WifiConfiguration buildConfiguration(RemoteNetwork remoteNetwork) {
        WifiConfiguration config;
        // A null or empty key gives an open network with no key management.
        if (!TextUtils.isEmpty(remoteNetwork.getKey())) {
            config = createWpaConfiguration(remoteNetwork);
        } else {
            config = createOpenConfiguration(remoteNetwork);
        }
        return config;
    }

    public boolean hasActiveSSID(final String SSID) {
        WifiInfo info = this.wifiManager.getConnectionInfo();
        String activeSSID = info.getSSID();
        // Each retry sleeps one second, so the loop stops after five counted attempts even if the
        // SSID is still unknown.
        int connectionRetryCount = 0;
        // Wait up to five seconds for the connection to report a known SSID
        while (ssidEquals(activeSSID, "<unknown ssid>") && connectionRetryCount != 5) {
            try {
                Thread.sleep(1000);
                connectionRetryCount++;
                Timber.d("attempt " + connectionRetryCount);
                activeSSID = this.wifiManager.getConnectionInfo().getSSID();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Timber.d("connected now to SSID " + activeSSID);
        // If the SSID is still unknown after the retries, this returns false unless the caller
        // passed that same placeholder.
        return ssidEquals(SSID, activeSSID);
    }

    /**
     * Quotes are stripped from both sides first, so "\"Office\"" and "Office" compare equal.
     */
    static boolean ssidEquals(String lhs, String rhs) {

        return TextUtils.equals(StringHelper.trimQuotes(lhs), StringHelper.trimQuotes(rhs));
    }

    private static String quoteSsid(final String ssid) {
        return String.format("\"%s\"", ssid);
    }

    private boolean enableNetwork(final String SSID, int networkId) {

        if (networkId == -1) {
            networkId = this.getExistingNetworkId(SSID);
            Timber.d("networkId of existing network is " + networkId);
            if (networkId == -1) {
                Timber.e("Couldn't add network with SSID: " + SSID);
                return false;
            }
        }
        // Passing true asks the system to disable the other saved networks so that it connects to
        // this one.
        return this.wifiManager.enableNetwork(networkId, true);
    }

    private WifiConfiguration createOpenConfiguration(final RemoteNetwork remoteNetwork) {
        WifiConfiguration config = new WifiConfiguration();

        config.SSID = quoteSsid(remoteNetwork.getSSID());
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        this.assignPriority(config);
        return config;
    }

    /**
     * Returns the id of the first saved configuration whose SSID matches apart from quotes, or -1
     * when none matches or the list is null.
     */
    public int getExistingNetworkId(final String SSID) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null) {
            for (WifiConfiguration existingConfig : configuredNetworks) {
                if (ssidEquals(StringHelper.trimQuotes(existingConfig.SSID),
                        StringHelper.trimQuotes(SSID))) {
                    return existingConfig.networkId;
                }
            }
        }
        return -1;
    }

    /**
     * Leaves config.priority at one above the highest saved priority. For example, starting at 0
     * with saved priorities 7 and 3, the 7 raises it to 8 and the 3 leaves it there; in the order
     * 3, 7 it reaches 4 and then 8.
     */
    private void assignPriority(final WifiConfiguration config) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null) {
            for (WifiConfiguration existingConfig : configuredNetworks) {
                if (config.priority <= existingConfig.priority) {
                    config.priority = existingConfig.priority + 1;
                }
            }
        }
    }

    private WifiConfiguration createWpaConfiguration(final RemoteNetwork remoteNetwork) {
        WifiConfiguration config = new WifiConfiguration();

        config.SSID = quoteSsid(remoteNetwork.getSSID());

        config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        config.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);

        // Wrapping the key in quotes marks it as an ASCII passphrase rather than a hex key.
        config.preSharedKey = String.format("\"%s\"", remoteNetwork.getKey());
        this.assignPriority(config);
        return config;
    }

    /**
     * Only registers each network, giving it a raised priority, without enabling any of them; the
     * returned ids are discarded.
     */
    public void addNetworks(ArrayList<RemoteNetwork> networks) {

        for (RemoteNetwork network : networks) {
            this.addNetwork(network);
        }
    }

    public boolean isWifiEnabled() {

        return this.wifiManager.isWifiEnabled();
    }
}
