package solutions.boost.coffeecoin.global.wificonnect;

/**
 * Wi-Fi state changes that WifiConnectionManager reports to its AdvancedConnectionStateListener.
 * A connection to one of the networks being connected to goes to that call's listener instead of
 * NETWORK_CONNECTED.
 */
public enum AdvancedConnectionState {
    /**
     * Sent on every disabled broadcast, even when nothing was connected.
     */
    WIFI_DISABLED,
    NETWORK_CONNECTED,
    /**
     * Sent only after a connection that was reported.
     */
    NETWORK_DISCONNECTED
}
