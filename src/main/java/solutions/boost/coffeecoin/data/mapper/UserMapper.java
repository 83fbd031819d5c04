/*
 * Builds a domain User from a UserEntity, copying uuid, full name, avatar, referral id, both coin
 * values, admin coffee houses and the admin request count. RequestModelMapper uses it for the user
 * behind each request.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.UserEntity;
import solutions.boost.coffeecoin.domain.model.User;

public class UserMapper implements Function<UserEntity, User> {

    @Override
    public User apply(UserEntity userEntity) {
        User user = new User();
        user.setUuid(userEntity.getUuid());
        user.setFullName(userEntity.getFullName());
        user.setAvatarUrl(userEntity.getAvatarUrl());
        user.setReferralId(userEntity.getReferralId());
        user.setCoins(userEntity.getCoins());
        // The admin coffee house value is handed over as the entity returns it.
        user.setAdminInCoffeeHouses(userEntity.getAdminInCoffeeHouses());
        user.setAdminRequestsCount(userEntity.getAdminRequestsCount());
        user.setCoinsToExchange(userEntity.getCoinsToExchange());
        return user;
    }

}
