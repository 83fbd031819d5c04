/*
 * Converts the short coffee-house summary from a push payload into a ShortCoffeeHouseModel that
 * holds only the id, name and avatar URL. NotificationMapper invokes it only for notifications
 * that include a coffee house.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.push.model.ShortCoffeeHouse;
import solutions.boost.coffeecoin.domain.model.ShortCoffeeHouseModel;

public class ShortCoffeeHouseMapper implements Function<ShortCoffeeHouse, ShortCoffeeHouseModel> {
    @Override
    public ShortCoffeeHouseModel apply(ShortCoffeeHouse coffeeHouse) {
        ShortCoffeeHouseModel shortCoffeeHouseModel = new ShortCoffeeHouseModel();
        shortCoffeeHouseModel.setId(coffeeHouse.getId());
        shortCoffeeHouseModel.setName(coffeeHouse.getName());
        shortCoffeeHouseModel.setAvatarUrl(coffeeHouse.getAvatarUrl());
        return shortCoffeeHouseModel;
    }
}
