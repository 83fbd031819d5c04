/*
 * Gives coffee shop data by location or by id, the list of networks, bonus requests, and the
 * current shop id kept on the device. Lists from the API are split into items, each is mapped to a
 * domain model, and the results are gathered back in order. The two send methods build a request
 * body with the type "COIN" or "FREE" and return the server's answer. The current shop id is read
 * and written only through the preference storage, with no copy kept here.
 */
package solutions.boost.coffeecoin.data.repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.api.request.BonusRequest;
import solutions.boost.coffeecoin.data.api.response.BonusResponse;
import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.data.mapper.CoffeeShopDetailsMapper;
import solutions.boost.coffeecoin.data.mapper.CoffeeShopMapper;
import solutions.boost.coffeecoin.data.mapper.RemoteNetworkMapper;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.domain.model.CoffeeShopDetails;
import solutions.boost.coffeecoin.domain.model.RemoteNetworkModel;
import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;

public class CoffeeShopRepositoryImpl implements CoffeeShopRepository {

    private final ApiInterface api;
    private final IPrefStorage prefStorage;
    private CoffeeShopMapper coffeeShopMapper;
    private CoffeeShopDetailsMapper coffeeShopDetailsMapper;
    private RemoteNetworkMapper remoteNetworkMapper;

    public CoffeeShopRepositoryImpl(ApiInterface api, IPrefStorage prefStorage) {
        this.api = api;
        this.prefStorage = prefStorage;
        this.coffeeShopMapper = new CoffeeShopMapper();
        this.coffeeShopDetailsMapper = new CoffeeShopDetailsMapper();
        this.remoteNetworkMapper = new RemoteNetworkMapper();
    }

    @Override
    public Single<List<CoffeeShop>> getCoffeeShops(double lng, double lat) {
        // Longitude comes before latitude here and in getNetworkList, in the order the API call
        // takes them; swapping them would ask for shops at the wrong point.
        return api
                .getCoffeeShops(lng, lat)
                .flatMapObservable(Observable::fromIterable)
                .map(coffeeShopMapper)
                .toList();
    }

    @Override
    public Single<CoffeeShopDetails> getCoffeeShopById(String shopId) {
        // A single shop needs no flattening, so the mapper runs once on the one result.
        return api
                .getCoffeeShopById(shopId)
                .map(coffeeShopDetailsMapper);
    }

    @Override
    public Single<List<RemoteNetworkModel>> getNetworkList(double lng, double lat) {
        return api
                .getNetworkList(lng, lat)
                .flatMapObservable(Observable::fromIterable)
                .map(remoteNetworkMapper)
                .toList();
    }

    @Override
    public Single<BonusResponse> sendCoffeeCoinRequest(String shopId, int count) {
        // A coin request carries the chosen count; for example, count 3 sends shopId, "COIN" and
        // 3.
        BonusRequest request = new BonusRequest(shopId, "COIN", count);
        return api.sendBonusRequest(request);
    }

    @Override
    public Single<BonusResponse> sendGoldCoinRequest(String shopId) {
        // The FREE request uses the two-argument constructor, so no count is passed from here.
        BonusRequest request = new BonusRequest(shopId, "FREE");
        return api.sendBonusRequest(request);
    }

    @Override
    public String getCurrentCoffeeShopId() {
        return prefStorage.getCoffeeShopId();
    }

    @Override
    public void setCurrentCoffeeShopId(String coffeeShopId) {
        prefStorage.setCoffeeShopId(coffeeShopId);
    }


}
