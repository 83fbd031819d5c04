/*
 * RxJava Action that closes the view's loading dialog; the presenter runs it after the local save
 * of the user terminates, whether that save succeeded or failed.
 */
package solutions.boost.coffeecoin.presentation.profile.presenter;

import io.reactivex.functions.Action;

import solutions.boost.coffeecoin.presentation.profile.view.ProfileView;

final class SaveUserDismissAction implements Action {
    private final ProfileView view;

    private SaveUserDismissAction(ProfileView view) {
        this.view = view;
    }

    static Action of(ProfileView view) {
        return new SaveUserDismissAction(view);
    }

    @Override
    public void run() throws Exception {
        view.dismissLoadingDialog();
    }
}
