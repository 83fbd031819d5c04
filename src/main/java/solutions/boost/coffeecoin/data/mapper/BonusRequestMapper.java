/*
 * Copies a pushed BonusRequest's id, type and count into a new BonusRequestModel.
 * NotificationMapper calls it only when a notification carries a bonus request.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.push.model.BonusRequest;
import solutions.boost.coffeecoin.domain.model.BonusRequestModel;

public class BonusRequestMapper implements Function<BonusRequest, BonusRequestModel> {
    @Override
    public BonusRequestModel apply(BonusRequest bonusRequest) {
        BonusRequestModel model = new BonusRequestModel();
        model.setId(bonusRequest.getId());
        model.setType(bonusRequest.getType());
        model.setCount(bonusRequest.getCount());
        return model;
    }
}
