/*
 * Holds a shop's Wi-Fi network as Gson reads it: BSSID, SSID, password and a welcome message, each
 * bound to a JSON key through @SerializedName.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

public class ShopWiFiEntity {
    /**
     * The "bssid" key maps to this field. The getter and setter use upper-case BSSID, and Gson
     * ignores method names and binds by the field annotation alone.
     */
    @SerializedName("bssid")
    private String shopWiFiBssid;
    @SerializedName("ssid")
    private String shopWiFiSsid;
    /**
     * The JSON "wifiPassword" value is stored here and exposed through getKey and setKey.
     */
    @SerializedName("wifiPassword")
    private String shopWiFiKey;
    @SerializedName("welcomeMessage")
    private String shopWiFiWelcomeMessage;

    public ShopWiFiEntity() {}

    public ShopWiFiEntity(String BSSID, String SSID, String key, String welcomeMessage) {
        shopWiFiBssid = BSSID;
        shopWiFiSsid = SSID;
        shopWiFiKey = key;
        shopWiFiWelcomeMessage = welcomeMessage;
    }

    public String getBSSID() {
        return shopWiFiBssid;
    }

    public void setBSSID(String BSSID) {
        shopWiFiBssid = BSSID;
    }

    public String getSSID() {
        return shopWiFiSsid;
    }

    public void setSSID(String SSID) {
        shopWiFiSsid = SSID;
    }

    public String getKey() {
        return shopWiFiKey;
    }

    public void setKey(String key) {
        shopWiFiKey = key;
    }

    public String getWelcomeMessage() {
        return shopWiFiWelcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        shopWiFiWelcomeMessage = welcomeMessage;
    }

    @Override
    public String toString() {
        return "ShopWiFi{"
            + "BSSID='" + shopWiFiBssid + '\'' +
            ", SSID='" + shopWiFiSsid + '\'' +
            ", key='" + shopWiFiKey + '\'' +
            ", welcomeMessage='" + shopWiFiWelcomeMessage + '\'' +
            '}';
    }
}
