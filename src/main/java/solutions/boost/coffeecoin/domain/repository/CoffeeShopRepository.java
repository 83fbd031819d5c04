package solutions.boost.coffeecoin.domain.repository;

import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.response.BonusResponse;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.domain.model.CoffeeShopDetails;
import solutions.boost.coffeecoin.domain.model.RemoteNetworkModel;

/**
 * Coffee shops near the user, one shop's details, its Wi-Fi networks, bonus requests to a shop and
 * the id of the shop the user is in now.
 */
public interface CoffeeShopRepository {
    /**
     * Longitude comes before latitude here and in getNetworkList, the order RemoteNetworkModel's
     * location uses.
     */
    Single<List<CoffeeShop>> getCoffeeShops(double lng, double lat);

    Single<CoffeeShopDetails> getCoffeeShopById(String shopId);

    Single<List<RemoteNetworkModel>> getNetworkList(double lng, double lat);

    Single<BonusResponse> sendCoffeeCoinRequest(String shopId, int count);

    Single<BonusResponse> sendGoldCoinRequest(String shopId);

    /**
     * A plain getter and setter, not reactive, so they return at once.
     */
    String getCurrentCoffeeShopId();

    void setCurrentCoffeeShopId(String coffeeShopId);
}
