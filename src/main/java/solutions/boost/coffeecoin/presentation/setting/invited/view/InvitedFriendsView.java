package solutions.boost.coffeecoin.presentation.setting.invited.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.InvitedFriend;
import solutions.boost.coffeecoin.presentation.common.view.LoadingView;
import solutions.boost.coffeecoin.presentation.common.view.UserView;

/**
 * Each command, except removeFriend, replaces any earlier command with the same tag, and the
 * replacement is kept so it can be replayed to a view that attaches later.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface InvitedFriendsView extends LoadingView, UserView {

  void displayInvitedFriendList(List<InvitedFriend> invitedFriends);
  void displayInvitedFriendsLoadingError();

  void noDataToDisplay();

  /**
   * The position is an index into the list last passed to displayInvitedFriendList. Every removal
   * is kept, in order, so a replay after that list removes the same rows.
   */
  @StateStrategyType(AddToEndStrategy.class)
  void removeFriend(int position);

}
