/*
 * Turns an InvitedFriendEntity into an InvitedFriend by copying id, name, avatar URL and both coin
 * values. It implements the RxJava Function interface, so it can be passed straight to operators
 * such as map.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.InvitedFriendEntity;
import solutions.boost.coffeecoin.domain.model.InvitedFriend;

public class InvitedFriendMapper implements Function<InvitedFriendEntity, InvitedFriend> {

    @Override
    public InvitedFriend apply(InvitedFriendEntity invitedFriendEntity) throws Exception {
        InvitedFriend invitedFriend = new InvitedFriend();
        invitedFriend.setId(invitedFriendEntity.getId());
        invitedFriend.setName(invitedFriendEntity.getName());
        invitedFriend.setAvatarUrl(invitedFriendEntity.getAvatarUrl());
        // Coins and coins-to-exchange are copied separately; no balance is computed here.
        invitedFriend.setCoins(invitedFriendEntity.getCoins());
        invitedFriend.setCoinsToExchange(invitedFriendEntity.getCoinsToExchange());
        return invitedFriend;
    }

}
