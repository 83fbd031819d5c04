package solutions.boost.coffeecoin.domain.repository;

import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.response.BonusResponse;
import solutions.boost.coffeecoin.domain.model.InvitedFriend;

/**
 * The friends the user invited and the coins claimed for them.
 */
public interface InvitedFriendsRepository {
    Single<List<InvitedFriend>> getInvitedFriendList();

    /**
     * Claims the coins for one invited friend, named by their user id.
     */
    Single<BonusResponse> getBonusForInvite(String userID);
}
