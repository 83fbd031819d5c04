/*
 * Flattens a list of domain RemoteNetworkModel objects into RemoteNetwork rows for the database,
 * one row per model in input order. Each row gets the shop id, the four Wi-Fi fields from the
 * nested ShopWiFi, and then the address, avatar URL and name.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.data.db.RemoteNetwork;
import solutions.boost.coffeecoin.domain.model.RemoteNetworkModel;

public class RemoteNetworkDbMapper implements Function<List<RemoteNetworkModel>, List<RemoteNetwork>> {
    @Override
    public List<RemoteNetwork> apply(List<RemoteNetworkModel> networks) throws Exception {
        // An empty input list yields an empty result list.
        List<RemoteNetwork> remoteNetworks = new ArrayList<>();
        for (RemoteNetworkModel network : networks) {
            // The constructor arguments are positional, so swapping two values of the same type
            // would store them in the wrong columns. A model whose ShopWiFi is null throws
            // NullPointerException here.
            remoteNetworks.add(new RemoteNetwork(
                    network.getShopId(),
                    network.getShopWiFi().getSSID(),
                    network.getShopWiFi().getBSSID(),
                    network.getShopWiFi().getKey(),
                    network.getShopWiFi().getWelcomeMessage(),
                    network.getAddress(),
                    network.getShopAvatarUrl(),
                    network.getShopName()
            ));
        }
        return remoteNetworks;
    }
}
