/*
 * Serves the bonus requests of one coffee shop through the API. getRequestList turns the server's
 * list into domain RequestModel objects, while confirm and reject pass the request id straight
 * through and return the server's answer unchanged.
 */
package solutions.boost.coffeecoin.data.repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.api.response.BonusResponse;
import solutions.boost.coffeecoin.data.mapper.RequestModelMapper;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.domain.repository.BonusRequestRepository;

public class BonusRequestRepositoryImpl implements BonusRequestRepository {

    private RequestModelMapper requestModelMapper;
    private final ApiInterface api;

    public BonusRequestRepositoryImpl(ApiInterface api) {
        // One mapper is built here and reused for every item of every list.
        this.requestModelMapper = new RequestModelMapper();
        this.api = api;
    }

    @Override
    public Single<List<RequestModel>> getRequestList(String coffeeShopID) {
        // Flattening the list into single items lets the mapper run once per element. toList
        // gathers them back in the same order, and an empty server list gives an empty list rather
        // than an error.
        return api
                .getRequests(coffeeShopID)
                .flatMapObservable(Observable::fromIterable)
                .map(requestModelMapper)
                .toList();
    }

    @Override
    public Single<BonusResponse> confirmRequest(String requestID) {
        return api.confirmBonusRequest(requestID);
    }

    @Override
    public Single<BonusResponse> rejectRequest(String requestID) {
        return api.rejectBonusRequest(requestID);
    }
}
