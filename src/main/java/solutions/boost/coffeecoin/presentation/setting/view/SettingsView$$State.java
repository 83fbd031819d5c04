/*
 * Sits between SettingsPresenter and its attached views. Each view method wraps its argument in a
 * command, hands it to the command queue, forwards the call to every attached view, then tells the
 * queue the command was applied. Each command's strategy decides what is replayed to a view that
 * attaches later.
 */
package solutions.boost.coffeecoin.presentation.setting.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import solutions.boost.coffeecoin.domain.model.User;

public class SettingsView$$State extends MvpViewState<SettingsView> implements SettingsView {
    @Override
    public void onGetUserSuccess(User user) {
        OnGetUserSuccessCommand onGetUserSuccessCommand = new OnGetUserSuccessCommand(user);
        // beforeApply runs even when no view is attached, so the command is queued and reaches the
        // next view that attaches.
        mViewCommands.beforeApply(onGetUserSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.onGetUserSuccess(user);
        }

        // The early return skips this step when no view is attached, so the queue keeps the
        // command until a view has actually received it.
        mViewCommands.afterApply(onGetUserSuccessCommand);
    }

    @Override
    public void onGetUserError(String error) {
        OnGetUserErrorCommand onGetUserErrorCommand = new OnGetUserErrorCommand(error);
        mViewCommands.beforeApply(onGetUserErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (SettingsView view : mViews) {
            view.onGetUserError(error);
        }

        mViewCommands.afterApply(onGetUserErrorCommand);
    }

    public class OnGetUserSuccessCommand extends ViewCommand<SettingsView> {
        public final User user;

        OnGetUserSuccessCommand(User user) {
            // The string keys the command; OneExecution drops it once a view has received it.
            super("onGetUserSuccess", OneExecutionStateStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.onGetUserSuccess(user);
        }
    }

    public class OnGetUserErrorCommand extends ViewCommand<SettingsView> {
        public final String error;

        OnGetUserErrorCommand(String error) {
            super("onGetUserError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(SettingsView mvpView) {
            mvpView.onGetUserError(error);
        }
    }
}
