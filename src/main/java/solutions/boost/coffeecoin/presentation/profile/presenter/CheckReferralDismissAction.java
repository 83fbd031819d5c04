/*
 * RxJava Action that closes the view's loading dialog; the presenter attaches it after the
 * referral check terminates, so it runs on both success and error.
 */
package solutions.boost.coffeecoin.presentation.profile.presenter;

import io.reactivex.functions.Action;

import solutions.boost.coffeecoin.presentation.profile.view.ProfileView;

final class CheckReferralDismissAction implements Action {
    private final ProfileView view;

    private CheckReferralDismissAction(ProfileView view) {
        this.view = view;
    }

    static Action of(ProfileView view) {
        return new CheckReferralDismissAction(view);
    }

    @Override
    public void run() throws Exception {
        view.dismissLoadingDialog();
    }
}
