/*
 * Stands between AuthPresenter and the attached AuthView. Each view method records a command in
 * mViewCommands and then calls the same method on every attached view. The commands use
 * AddToEndSingleStrategy, which keeps only the newest command of each class, moved to the end of
 * the queue, for replay to views that attach later. beforeApply runs even when no view is
 * attached, so a result that arrives while the fragment is detached is still delivered on
 * reattach.
 */
package solutions.boost.coffeecoin.presentation.auth.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import solutions.boost.coffeecoin.domain.model.User;

public class AuthView$$State extends MvpViewState<AuthView> implements AuthView {

    @Override
    public void onLoginSuccess(User user) {
        OnLoginSuccessCommand onLoginSuccessCommand = new OnLoginSuccessCommand(user);
        // The command is queued before delivery, so it is not lost when no view is attached.
        mViewCommands.beforeApply(onLoginSuccessCommand);

        // With no attached view, the command stays queued and afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(AuthView view : mViews) {
            view.onLoginSuccess(user);
        }

        // Lets the strategy adjust the queue once the command has reached the views.
        mViewCommands.afterApply(onLoginSuccessCommand);
    }

    @Override
    public void onLoginError(Throwable throwable) {
        OnLoginErrorCommand onLoginErrorCommand = new OnLoginErrorCommand(throwable);
        mViewCommands.beforeApply(onLoginErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(AuthView view : mViews) {
            view.onLoginError(throwable);
        }

        mViewCommands.afterApply(onLoginErrorCommand);
    }

    @Override
    public void onSignUpSuccess(User user) {
        OnSignUpSuccessCommand onSignUpSuccessCommand = new OnSignUpSuccessCommand(user);
        mViewCommands.beforeApply(onSignUpSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(AuthView view : mViews) {
            view.onSignUpSuccess(user);
        }

        mViewCommands.afterApply(onSignUpSuccessCommand);
    }

    @Override
    public void onSignUpError(String error) {
        OnSignUpErrorCommand onSignUpErrorCommand = new OnSignUpErrorCommand(error);
        mViewCommands.beforeApply(onSignUpErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(AuthView view : mViews) {
            view.onSignUpError(error);
        }

        mViewCommands.afterApply(onSignUpErrorCommand);
    }

    @Override
    public void showLoadingDialog() {
        // Showing and dismissing are separate commands, so both can stay queued. Show followed by
        // dismiss leaves show then dismiss, so a reattached view ends with the dialog hidden.
        ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand();
        mViewCommands.beforeApply(showLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(AuthView view : mViews) {
            view.showLoadingDialog();
        }

        mViewCommands.afterApply(showLoadingDialogCommand);
    }

    @Override
    public void dismissLoadingDialog() {
        DismissLoadingDialogCommand dismissLoadingDialogCommand = new DismissLoadingDialogCommand();
        mViewCommands.beforeApply(dismissLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(AuthView view : mViews) {
            view.dismissLoadingDialog();
        }

        mViewCommands.afterApply(dismissLoadingDialogCommand);
    }

    /**
     * Replays onLoginSuccess with the stored user to a view that attaches later.
     */
    public class OnLoginSuccessCommand extends ViewCommand<AuthView> {
        public final User user;

        OnLoginSuccessCommand(User user) {
            // The name and strategy class decide how the queue replaces earlier commands.
            super("onLoginSuccess", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.onLoginSuccess(user);
        }
    }

    /**
     * Replays onLoginError with the stored throwable, which can send a reattached fragment into
     * sign-up.
     */
    public class OnLoginErrorCommand extends ViewCommand<AuthView> {
        public final Throwable throwable;

        OnLoginErrorCommand(Throwable throwable) {
            super("onLoginError", AddToEndSingleStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.onLoginError(throwable);
        }
    }

    /**
     * Replays onSignUpSuccess with the stored user.
     */
    public class OnSignUpSuccessCommand extends ViewCommand<AuthView> {
        public final User user;

        OnSignUpSuccessCommand(User user) {
            super("onSignUpSuccess", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.onSignUpSuccess(user);
        }
    }

    /**
     * Replays onSignUpError with the stored message.
     */
    public class OnSignUpErrorCommand extends ViewCommand<AuthView> {
        public final String error;

        OnSignUpErrorCommand(String error) {
            super("onSignUpError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.onSignUpError(error);
        }
    }

    public class ShowLoadingDialogCommand extends ViewCommand<AuthView> {
        ShowLoadingDialogCommand() {
            super("showLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.showLoadingDialog();
        }
    }

    public class DismissLoadingDialogCommand extends ViewCommand<AuthView> {
        DismissLoadingDialogCommand() {
            super("dismissLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthView mvpView) {
            mvpView.dismissLoadingDialog();
        }
    }
}
