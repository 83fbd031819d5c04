/*
 * Records each AdminPanelView call as a command and forwards it to every attached view, so the
 * call can be replayed later. Each interface method builds its command and hands it to
 * mViewCommands.beforeApply. If views are attached, it then calls the same method on each one and
 * finishes with afterApply. Every command here uses AddToEndSingleStrategy, so the recorded state
 * keeps at most one command of each kind, ordered by its latest call. A view that attaches later
 * gets that state replayed through each command's apply, which repeats the original call with the
 * stored argument.
 */
package solutions.boost.coffeecoin.presentation.setting.adminPanel.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.AdminRequest;

/**
 * mViews and mViewCommands come from MvpViewState, and every override below follows the same
 * pattern, so a new interface method needs both a matching command class and an override built the
 * same way.
 */
public class AdminPanelView$$State extends MvpViewState<solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView> implements solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView {
    @Override
    public void onGetAdminRequestsSuccess(List<AdminRequest> adminRequestList) {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnGetAdminRequestsSuccessCommand onGetAdminRequestsSuccessCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnGetAdminRequestsSuccessCommand(adminRequestList);
        // Recording comes first: the strategy drops any earlier command of this kind and appends
        // this one, so the latest list is what a reattached view receives.
        mViewCommands.beforeApply(onGetAdminRequestsSuccessCommand);
        // With no view attached the method returns early and skips afterApply, but the command is
        // already in the state, so the list is still delivered once a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // Each view gets the caller's list object itself, and the command keeps that same
        // reference for replay.
        for (AdminPanelView view : mViews) {
            view.onGetAdminRequestsSuccess(adminRequestList);
        }
        // afterApply lets the strategy adjust the state after delivery, and it runs only when at
        // least one view received the call.
        mViewCommands.afterApply(onGetAdminRequestsSuccessCommand);
    }

    @Override
    public void onGetAdminRequestsError(String error) {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnGetAdminRequestsErrorCommand onGetAdminRequestsErrorCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnGetAdminRequestsErrorCommand(error);
        // Success and error results of loading are separate commands, so both can stay in the
        // state; replay runs them in the order of their latest calls, so an error followed by a
        // later success replays the error first and then the success.
        mViewCommands.beforeApply(onGetAdminRequestsErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.onGetAdminRequestsError(error);
        }
        mViewCommands.afterApply(onGetAdminRequestsErrorCommand);
    }

    @Override
    public void onConfirmRequestsSuccess(boolean isSuccess) {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnConfirmRequestsSuccessCommand onConfirmRequestsSuccessCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnConfirmRequestsSuccessCommand(isSuccess);
        // The boolean result is stored in the command, so a view attached after
        // onConfirmRequestsSuccess(true) still receives true on replay.
        mViewCommands.beforeApply(onConfirmRequestsSuccessCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.onConfirmRequestsSuccess(isSuccess);
        }
        mViewCommands.afterApply(onConfirmRequestsSuccessCommand);
    }

    @Override
    public void onConfirmRequestsError(String error) {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnConfirmRequestsErrorCommand onConfirmRequestsErrorCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnConfirmRequestsErrorCommand(error);
        mViewCommands.beforeApply(onConfirmRequestsErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.onConfirmRequestsError(error);
        }
        mViewCommands.afterApply(onConfirmRequestsErrorCommand);
    }

    @Override
    public void onRejectRequestsSuccess(boolean isSuccess) {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnRejectRequestsSuccessCommand onRejectRequestsSuccessCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnRejectRequestsSuccessCommand(isSuccess);
        mViewCommands.beforeApply(onRejectRequestsSuccessCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.onRejectRequestsSuccess(isSuccess);
        }
        mViewCommands.afterApply(onRejectRequestsSuccessCommand);
    }

    @Override
    public void onRejectRequestsError(String error) {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnRejectRequestsErrorCommand onRejectRequestsErrorCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnRejectRequestsErrorCommand(error);
        mViewCommands.beforeApply(onRejectRequestsErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.onRejectRequestsError(error);
        }
        mViewCommands.afterApply(onRejectRequestsErrorCommand);
    }

    @Override
    public void onFiredRequestsSuccess(boolean isSuccess) {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnFiredRequestsSuccessCommand onFiredRequestsSuccessCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnFiredRequestsSuccessCommand(isSuccess);
        // Firing results follow the same rule as confirm and reject: the latest success and the
        // latest error are each kept and replayed.
        mViewCommands.beforeApply(onFiredRequestsSuccessCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.onFiredRequestsSuccess(isSuccess);
        }
        mViewCommands.afterApply(onFiredRequestsSuccessCommand);
    }

    @Override
    public void onFiredRequestsError(String error) {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnFiredRequestsErrorCommand onFiredRequestsErrorCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.OnFiredRequestsErrorCommand(error);
        mViewCommands.beforeApply(onFiredRequestsErrorCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.onFiredRequestsError(error);
        }
        mViewCommands.afterApply(onFiredRequestsErrorCommand);
    }

    @Override
    public void showLoadingDialog() {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.ShowLoadingDialogCommand showLoadingDialogCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.ShowLoadingDialogCommand();
        // Show and dismiss are different command types, so neither replaces the other: after show,
        // dismiss, show, the state goes from [show] to [show, dismiss] to [dismiss, show], and a
        // reattached view replays them in that order and ends with the dialog shown.
        mViewCommands.beforeApply(showLoadingDialogCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.showLoadingDialog();
        }
        mViewCommands.afterApply(showLoadingDialogCommand);
    }

    @Override
    public void dismissLoadingDialog() {
        solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.DismissLoadingDialogCommand dismissLoadingDialogCommand
                = new solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State.DismissLoadingDialogCommand();
        // After a show and then a dismiss, the state holds both in that order, so replay opens and
        // then closes the dialog, leaving it closed.
        mViewCommands.beforeApply(dismissLoadingDialogCommand);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (AdminPanelView view : mViews) {
            view.dismissLoadingDialog();
        }
        mViewCommands.afterApply(dismissLoadingDialogCommand);
    }

    /**
     * The string passed to super is the command's tag; AddToEndSingleStrategy replaces earlier
     * commands by their class, not by this tag.
     */
    public class DismissLoadingDialogCommand extends ViewCommand<AdminPanelView> {
        DismissLoadingDialogCommand() {
            super("dismissLoadingDialog", AddToEndSingleStrategy.class);
        }

        /**
         * apply is what replay calls on a newly attached view, and it repeats the same view call
         * that the override made.
         */
        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.dismissLoadingDialog();
        }
    }

    public class ShowLoadingDialogCommand extends ViewCommand<AdminPanelView> {
        ShowLoadingDialogCommand() {
            super("showLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.showLoadingDialog();
        }
    }

    public class OnFiredRequestsErrorCommand extends ViewCommand<AdminPanelView> {
        /**
         * Holds the message passed to onFiredRequestsError so that replay delivers it unchanged,
         * including null if that was passed.
         */
        public final String error;

        OnFiredRequestsErrorCommand(String error) {
            super("onFiredRequestsError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.onFiredRequestsError(error);
        }
    }

    public class OnFiredRequestsSuccessCommand extends ViewCommand<AdminPanelView> {
        /**
         * Holds the flag from the original call, because replay has no other source for it.
         */
        public final boolean isSuccess;

        OnFiredRequestsSuccessCommand(boolean isSuccess) {
            super("onFiredRequestsSuccess", AddToEndSingleStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.onFiredRequestsSuccess(isSuccess);
        }
    }

    public class OnRejectRequestsErrorCommand extends ViewCommand<AdminPanelView> {
        public final String error;

        OnRejectRequestsErrorCommand(String error) {
            super("onRejectRequestsError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.onRejectRequestsError(error);
        }
    }

    public class OnRejectRequestsSuccessCommand extends ViewCommand<AdminPanelView> {
        public final boolean isSuccess;

        OnRejectRequestsSuccessCommand(boolean isSuccess) {
            super("onRejectRequestsSuccess", AddToEndSingleStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.onRejectRequestsSuccess(isSuccess);
        }
    }

    public class OnConfirmRequestsErrorCommand extends ViewCommand<AdminPanelView> {
        public final String error;

        OnConfirmRequestsErrorCommand(String error) {
            super("onConfirmRequestsError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.onConfirmRequestsError(error);
        }
    }

    public class OnConfirmRequestsSuccessCommand extends ViewCommand<AdminPanelView> {
        public final boolean isSuccess;

        OnConfirmRequestsSuccessCommand(boolean isSuccess) {
            super("onConfirmRequestsSuccess", AddToEndSingleStrategy.class);
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.onConfirmRequestsSuccess(isSuccess);
        }
    }

    public class OnGetAdminRequestsErrorCommand extends ViewCommand<AdminPanelView> {
        public final String error;

        OnGetAdminRequestsErrorCommand(String error) {
            super("onGetAdminRequestsError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.onGetAdminRequestsError(error);
        }
    }

    public class OnGetAdminRequestsSuccessCommand extends ViewCommand<AdminPanelView> {
        /**
         * Holds the caller's list reference rather than a copy, so changes made to that list after
         * the call show up when the command is replayed.
         */
        public final List<AdminRequest> adminRequestList;

        OnGetAdminRequestsSuccessCommand(List<AdminRequest> adminRequestList) {
            super("onGetAdminRequestsSuccess", AddToEndSingleStrategy.class);
            this.adminRequestList = adminRequestList;
        }

        @Override
        public void apply(AdminPanelView mvpView) {
            mvpView.onGetAdminRequestsSuccess(adminRequestList);
        }
    }
}
