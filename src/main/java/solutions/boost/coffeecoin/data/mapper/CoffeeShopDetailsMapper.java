/*
 * Builds the detailed CoffeeShopDetails view from a CoffeeShopDetailsEntity by copying each field
 * through its setter, with no nested mappers and no computed values. Banner URLs and socials are
 * handed over as the entity returns them, so their element types must match on both sides.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.CoffeeShopDetailsEntity;
import solutions.boost.coffeecoin.domain.model.CoffeeShopDetails;

public class CoffeeShopDetailsMapper implements Function<CoffeeShopDetailsEntity, CoffeeShopDetails> {

    @Override
    public CoffeeShopDetails apply(CoffeeShopDetailsEntity coffeeShopDetailsEntity) {
        CoffeeShopDetails coffeeShopDetails = new CoffeeShopDetails();
        coffeeShopDetails.setKey(coffeeShopDetailsEntity.getKey());
        coffeeShopDetails.setName(coffeeShopDetailsEntity.getName());
        coffeeShopDetails.setAvatarUrl(coffeeShopDetailsEntity.getAvatarUrl());
        coffeeShopDetails.setLocationString(coffeeShopDetailsEntity.getLocationString());
        coffeeShopDetails.setDescription(coffeeShopDetailsEntity.getDescription());
        coffeeShopDetails.setLastVisit(coffeeShopDetailsEntity.getLastVisit());
        // The total coin count and the coins value are copied as two separate fields; neither is
        // derived from the other here.
        coffeeShopDetails.setAllCoinsCount(coffeeShopDetailsEntity.getAllCoinsCount());
        coffeeShopDetails.setCoins(coffeeShopDetailsEntity.getCoins());
        coffeeShopDetails.setBannerUrls(coffeeShopDetailsEntity.getBannerUrls());
        coffeeShopDetails.setSocials(coffeeShopDetailsEntity.getSocials());
        return coffeeShopDetails;
    }
}
