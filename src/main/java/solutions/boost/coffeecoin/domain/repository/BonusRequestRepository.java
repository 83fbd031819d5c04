package solutions.boost.coffeecoin.domain.repository;

import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.response.BonusResponse;
import solutions.boost.coffeecoin.domain.model.RequestModel;

/**
 * Bonus requests that visitors sent to a coffee shop, and the admin's answer to each.
 */
public interface BonusRequestRepository {
    Single<List<RequestModel>> getRequestList(String coffeeShopID);

    /**
     * confirmRequest and rejectRequest take the request's own id, not the shop's.
     */
    Single<BonusResponse> confirmRequest(String requestID);

    Single<BonusResponse> rejectRequest(String requestID);
}
