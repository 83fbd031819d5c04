/*
 * Pairs a coffee shop's id, avatar, name and coordinates with the Wi-Fi details nested under
 * "wifi", as Gson reads them from JSON. Callers reach the network data through getShopWiFi, which
 * returns the ShopWiFiEntity instance held here, so changes made to that object show in this
 * entity. toString includes the nested Wi-Fi object's own string form.
 */
package solutions.boost.coffeecoin.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RemoteNetworkEntity {

    @SerializedName("_id")
    private String remoteNetworkShopId;
    @SerializedName("avatarUrl")
    private String remoteNetworkShopAvatarUrl;
    @SerializedName("name")
    private String remoteNetworkShopName;
    /**
     * The "location" array is read as doubles in order with no length check, and is null if the
     * key is absent.
     */
    @SerializedName("location")
    private ArrayList<Double> remoteNetworkLngLat;
    /**
     * Null when the JSON has no "wifi" object, so callers must check it before reading the SSID or
     * BSSID.
     */
    @SerializedName("wifi")
    private ShopWiFiEntity remoteNetworkShopWiFi;

    public RemoteNetworkEntity() {}

    /**
     * Stores the coordinate list and the Wi-Fi object by reference.
     */
    public RemoteNetworkEntity(String shopId, String shopAvatarUrl, String shopName, ArrayList<Double> lngLat,
                               ShopWiFiEntity shopWiFi) {
        remoteNetworkShopId = shopId;
        remoteNetworkShopAvatarUrl = shopAvatarUrl;
        remoteNetworkShopName = shopName;
        remoteNetworkLngLat = lngLat;
        remoteNetworkShopWiFi = shopWiFi;
    }

    public String getShopId() {
        return remoteNetworkShopId;
    }

    public void setShopId(String shopId) {
        remoteNetworkShopId = shopId;
    }

    public String getShopAvatarUrl() {
        return remoteNetworkShopAvatarUrl;
    }

    public void setShopAvatarUrl(String shopAvatarUrl) {
        remoteNetworkShopAvatarUrl = shopAvatarUrl;
    }

    public String getShopName() {
        return remoteNetworkShopName;
    }

    public void setShopName(String shopName) {
        remoteNetworkShopName = shopName;
    }

    public ArrayList<Double> getLngLat() {
        return remoteNetworkLngLat;
    }

    public void setLngLat(ArrayList<Double> lngLat) {
        remoteNetworkLngLat = lngLat;
    }

    public ShopWiFiEntity getShopWiFi() {
        return remoteNetworkShopWiFi;
    }

    public void setShopWiFi(ShopWiFiEntity shopWiFi) {
        remoteNetworkShopWiFi = shopWiFi;
    }

    @Override
    public String toString() {
        return "RemoteNetworkEntity{"
            + "shopId='" + remoteNetworkShopId + '\'' +
            ", shopAvatarUrl='" + remoteNetworkShopAvatarUrl + '\'' +
            ", shopName='" + remoteNetworkShopName + '\'' +
            ", lngLat=" + remoteNetworkLngLat +
            ", shopWiFi=" + remoteNetworkShopWiFi +
            '}';
    }
}
