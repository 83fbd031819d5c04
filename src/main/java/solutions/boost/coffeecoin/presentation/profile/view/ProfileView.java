/*
 * Contract the profile presenter drives: showing a user, update and referral-check results, plus
 * loading-dialog calls inherited from LoadingView.
 */
package solutions.boost.coffeecoin.presentation.profile.view;

import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.presentation.common.view.LoadingView;

public interface ProfileView extends LoadingView {
  void displayUser(User user);

  void onUpdateSuccess(User user);

  void onUpdateError();

  void onReferralCheckSuccess();

  void onReferralCheckError(String message);
}
