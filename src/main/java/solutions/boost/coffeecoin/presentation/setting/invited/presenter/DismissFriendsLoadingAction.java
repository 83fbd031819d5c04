/*
 * Holds the view passed to create and hides its loading indicator when run. The presenter hands it
 * to doAfterTerminate on the friend-list request, so the indicator hides after either success or
 * error.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.presenter;

import io.reactivex.functions.Action;

import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsView;

final class DismissFriendsLoadingAction implements Action {
    private final InvitedFriendsView view;

    private DismissFriendsLoadingAction(InvitedFriendsView view) {
        this.view = view;
    }

    static Action create(InvitedFriendsView view) {
        return new DismissFriendsLoadingAction(view);
    }

    @Override
    public void run() {
        view.dismissLoadingDialog();
    }
}
