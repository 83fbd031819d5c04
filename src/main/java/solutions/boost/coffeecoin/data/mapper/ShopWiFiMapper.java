/*
 * Copies the four Wi-Fi fields (BSSID, SSID, key and welcome message) from a ShopWiFiEntity into a
 * new ShopWiFi. RemoteNetworkMapper uses it for each shop's network, and a null entity throws
 * NullPointerException.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.ShopWiFiEntity;
import solutions.boost.coffeecoin.domain.model.ShopWiFi;

public class ShopWiFiMapper implements Function<ShopWiFiEntity, ShopWiFi> {

    @Override
    public ShopWiFi apply(ShopWiFiEntity shopWiFiEntity) throws Exception {
        ShopWiFi shopWiFi = new ShopWiFi();
        shopWiFi.setBSSID(shopWiFiEntity.getBSSID());
        shopWiFi.setSSID(shopWiFiEntity.getSSID());
        shopWiFi.setKey(shopWiFiEntity.getKey());
        shopWiFi.setWelcomeMessage(shopWiFiEntity.getWelcomeMessage());
        return shopWiFi;
    }
}
