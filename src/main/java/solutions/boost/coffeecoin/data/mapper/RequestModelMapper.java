/*
 * Maps a RequestModelEntity into a RequestModel. It copies the coffee house id, timestamp, count,
 * status and type, stores the entity's id as the model's request id, and converts the requesting
 * user with a UserMapper created once per mapper.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.RequestModelEntity;
import solutions.boost.coffeecoin.domain.model.RequestModel;

public class RequestModelMapper implements Function<RequestModelEntity, RequestModel> {

    private UserMapper userMapper;

    public RequestModelMapper() {
        this.userMapper = new UserMapper();
    }

    @Override
    public RequestModel apply(RequestModelEntity requestModelEntity) {
        RequestModel requestModel = new RequestModel();
        requestModel.setCoffeeHouseID(requestModelEntity.getCoffeeHouseID());
        // The entity's plain id becomes requestID on the model.
        requestModel.setRequestID(requestModelEntity.getId());
        requestModel.setTimestamp(requestModelEntity.getTimestamp());
        requestModel.setCount(requestModelEntity.getCount());
        requestModel.setStatus(requestModelEntity.getStatus());
        requestModel.setType(requestModelEntity.getType());
        // UserMapper reads the user's fields directly, so a request without a user throws
        // NullPointerException.
        requestModel.setUser(userMapper.apply(requestModelEntity.getUser()));
        return requestModel;
    }
}
