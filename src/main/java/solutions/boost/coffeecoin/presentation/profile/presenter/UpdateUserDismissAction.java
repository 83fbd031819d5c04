/*
 * RxJava Action that closes the view's loading dialog; the presenter runs it after the remote user
 * update terminates, on success or error alike.
 */
package solutions.boost.coffeecoin.presentation.profile.presenter;

import io.reactivex.functions.Action;

import solutions.boost.coffeecoin.presentation.profile.view.ProfileView;

final class UpdateUserDismissAction implements Action {
    private final ProfileView view;

    private UpdateUserDismissAction(ProfileView view) {
        this.view = view;
    }

    static Action of(ProfileView view) {
        return new UpdateUserDismissAction(view);
    }

    @Override
    public void run() throws Exception {
        view.dismissLoadingDialog();
    }
}
