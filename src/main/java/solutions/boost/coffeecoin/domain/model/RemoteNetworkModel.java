/*
 * Data holder for one shop's Wi-Fi entry as listed near the user: shop identity, address, a
 * location list and the network in a ShopWiFi. Plain setters fill it, and only some fields have
 * getters.
 */
package solutions.boost.coffeecoin.domain.model;

import java.util.ArrayList;

/**
 * A shop's Wi-Fi network as the server lists it near the user; location holds longitude at index
 * 0 and latitude at index 1.
 */
public class RemoteNetworkModel {

    private String shopId;
    private String shopName;
    private String shopAvatarUrl;
    private String address;
    /**
     * Null until setLocation is called; the list is stored as given, not copied.
     */
    private ArrayList<Double> location;
    /**
     * Holds the network's BSSID, SSID, key and welcome message.
     */
    private ShopWiFi shopWiFi;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAvatarUrl() {
        return shopAvatarUrl;
    }

    public void setShopAvatarUrl(String shopAvatarUrl) {
        this.shopAvatarUrl = shopAvatarUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setLocation(ArrayList<Double> location) {
        this.location = location;
    }

    public ShopWiFi getShopWiFi() {
        return shopWiFi;
    }

    public void setShopWiFi(ShopWiFi shopWiFi) {
        this.shopWiFi = shopWiFi;
    }

    @Override
    public String toString() {
        // Prints the id, name, address and location only; the avatar URL and the ShopWiFi are left
        // out.
        return "RemoteNetworkModel{" +
                "shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", address='" + address + '\'' +
                ", location=" + location +
                '}';
    }
}
