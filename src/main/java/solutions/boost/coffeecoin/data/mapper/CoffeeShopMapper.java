/*
 * Builds a CoffeeShop list item from a CoffeeShopEntity by copying key, avatar, name, location
 * text, distance, last visit and coordinates. AdminRequestMapper reuses it for the shop nested in
 * an admin request.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.CoffeeShopEntity;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;

public class CoffeeShopMapper implements Function<CoffeeShopEntity, CoffeeShop> {

    @Override
    public CoffeeShop apply(CoffeeShopEntity entity) {
        CoffeeShop shop = new CoffeeShop();
        shop.setKey(entity.getKey());
        shop.setAvatarUrl(entity.getAvatarUrl());
        shop.setName(entity.getName());
        shop.setLocationString(entity.getLocationString());
        shop.setDistance(entity.getDistance());
        shop.setLastVisit(entity.getLastVisit());
        // The coordinate value is passed to the model as the entity holds it, with no conversion.
        shop.setLngLat(entity.getLngLat());
        return shop;
    }
}
