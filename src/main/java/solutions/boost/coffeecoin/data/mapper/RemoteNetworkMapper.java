/*
 * Converts a RemoteNetworkEntity from the server into a RemoteNetworkModel. Shop id, name and
 * avatar URL are copied directly, the nested Wi-Fi data goes through one reused ShopWiFiMapper,
 * and the entity's coordinate value becomes the model's location.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.RemoteNetworkEntity;
import solutions.boost.coffeecoin.domain.model.RemoteNetworkModel;

public class RemoteNetworkMapper implements Function<RemoteNetworkEntity, RemoteNetworkModel> {

    private ShopWiFiMapper shopWiFiMapper;

    public RemoteNetworkMapper() {
        this.shopWiFiMapper = new ShopWiFiMapper();
    }

    @Override
    public RemoteNetworkModel apply(RemoteNetworkEntity remoteNetworkEntity) throws Exception {
        RemoteNetworkModel remoteNetworkModel = new RemoteNetworkModel();
        remoteNetworkModel.setShopId(remoteNetworkEntity.getShopId());
        remoteNetworkModel.setShopName(remoteNetworkEntity.getShopName());
        // ShopWiFiMapper reads its argument without a null check, so an entity with no Wi-Fi data
        // throws here.
        remoteNetworkModel.setShopWiFi(shopWiFiMapper.apply(remoteNetworkEntity.getShopWiFi()));
        remoteNetworkModel.setShopAvatarUrl(remoteNetworkEntity.getShopAvatarUrl());
        // The coordinate value is passed to setLocation as the entity holds it.
        remoteNetworkModel.setLocation(remoteNetworkEntity.getLngLat());
        return remoteNetworkModel;
    }
}
