/*
 * Loads the friends the user invited as domain InvitedFriend objects, and claims the bonus for one
 * of them by user id. The list call flattens the server's list, maps each item with one shared
 * mapper and gathers the results back in order. The bonus call returns the server's answer as is.
 */
package solutions.boost.coffeecoin.data.repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.api.response.BonusResponse;
import solutions.boost.coffeecoin.data.mapper.InvitedFriendMapper;
import solutions.boost.coffeecoin.domain.model.InvitedFriend;
import solutions.boost.coffeecoin.domain.repository.InvitedFriendsRepository;

public class InvitedFriendsRepositoryImpl implements InvitedFriendsRepository {

    private final InvitedFriendMapper invitedFriendMapper;
    private final ApiInterface api;

    public InvitedFriendsRepositoryImpl(ApiInterface api) {
        this.invitedFriendMapper = new InvitedFriendMapper();
        this.api = api;
    }

    @Override
    public Single<List<InvitedFriend>> getInvitedFriendList() {
        return api
                .getInvitedFriendList()
                .flatMapObservable(Observable::fromIterable)
                .map(invitedFriendMapper)
                .toList();
    }

    @Override
    public Single<BonusResponse> getBonusForInvite(String userID) {
        return api.getBonusForInvite(userID);
    }
}
