/*
 * Turns a list of UserEntity records into Visitor objects, one for each non-null entry, in input
 * order. Null entries are dropped rather than causing a failure. apply simply delegates to
 * transform, which callers can also use directly.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.data.entity.UserEntity;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.model.Visitor;

public class UserToVisitorListMapper implements Function<List<UserEntity>, List<Visitor>> {

    @Override
    public List<Visitor> apply(List<UserEntity> users) throws Exception {
        return transform(users);
    }

    public List<Visitor> transform(List<UserEntity> userList) {
        final List<Visitor> visitorList = new ArrayList<>();
        for (UserEntity user : userList) {
            final Visitor visitor = transformUserToVisitor(user);
            // Null entries come back as null from transformUserToVisitor and are skipped here, so
            // the result can be shorter than the input.
            if (visitor != null) {
                visitorList.add(visitor);
            }
        }
        return visitorList;
    }

    public Visitor transformUserToVisitor(UserEntity userEntity) {
        // Returning null, rather than throwing, lets transform filter these entries out.
        if (userEntity == null) {
            return null;
        }
        Visitor visitor = new Visitor();
        // Only the uuid, name, avatar and coins-to-exchange go into the visitor's User, through
        // the four-argument constructor.
        visitor.setUser(new User(userEntity.getUuid(), userEntity.getFullName(), userEntity.getAvatarUrl(), userEntity.getCoinsToExchange()));
        // The entity's coins value becomes the visitor's bonus count; for example, coins 7 gives
        // bonusCount 7.
        visitor.setBonusCount(userEntity.getCoins());
        return visitor;
    }
}
