/*
 * Mutable holder for one shop network: BSSID, SSID, key and the message shown on joining, each
 * read and written through a plain getter and setter pair.
 */
package solutions.boost.coffeecoin.domain.model;

/**
 * A shop's Wi-Fi network; key is its password.
 */
public class ShopWiFi {

    /**
     * Field names keep the uppercase BSSID and SSID spelling, which their getter and setter names
     * follow.
     */
    private String BSSID;
    private String SSID;
    private String key;
    private String welcomeMessage;

    public String getBSSID() {
        return BSSID;
    }

    public void setBSSID(String BSSID) {
        this.BSSID = BSSID;
    }

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }
}
