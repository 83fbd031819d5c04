/*
 * Queues every HistoryView call as a command in the view state and forwards it to each attached
 * view. Each method builds a command, hands it to beforeApply, returns if no view is attached, and
 * otherwise calls the same method on every view and then afterApply. Because the command is queued
 * before the attached-view check, a call made while no view is attached is still kept and reaches
 * a view that attaches later. All five commands use AddToEndSingleStrategy, which replaces an
 * earlier queued command of the same kind with the newest one.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.AppNotification;

public class HistoryView$$State extends MvpViewState<HistoryView> implements HistoryView {
    @Override
    public void displayNotifHistoryList(List<AppNotification> notificationList) {
        DisplayNotifHistoryListCommand displayNotifHistoryListCommand = new DisplayNotifHistoryListCommand(notificationList);
        // Queueing comes first so the list survives even when no view is attached yet.
        mViewCommands.beforeApply(displayNotifHistoryListCommand);

        // With no attached view nothing is forwarded and afterApply is skipped, but the queued
        // command stays.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (HistoryView view : mViews) {
            view.displayNotifHistoryList(notificationList);
        }

        // Runs only after every attached view has received the list.
        mViewCommands.afterApply(displayNotifHistoryListCommand);
    }

    @Override
    public void displayNotifHistoryError() {
        DisplayNotifHistoryErrorCommand displayNotifHistoryErrorCommand = new DisplayNotifHistoryErrorCommand();
        mViewCommands.beforeApply(displayNotifHistoryErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (HistoryView view : mViews) {
            view.displayNotifHistoryError();
        }

        mViewCommands.afterApply(displayNotifHistoryErrorCommand);
    }

    @Override
    public void noDataToDisplay() {
        NoDataToDisplayCommand noDataToDisplayCommand = new NoDataToDisplayCommand();
        mViewCommands.beforeApply(noDataToDisplayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (HistoryView view : mViews) {
            view.noDataToDisplay();
        }

        mViewCommands.afterApply(noDataToDisplayCommand);
    }

    @Override
    public void showLoadingDialog() {
        // The loading-dialog calls are queued like the others, so a view that attaches later is
        // told whether the dialog is showing.
        ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand();
        mViewCommands.beforeApply(showLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (HistoryView view : mViews) {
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

        for (HistoryView view : mViews) {
            view.dismissLoadingDialog();
        }

        mViewCommands.afterApply(dismissLoadingDialogCommand);
    }

    /**
     * Keeps the caller's list by reference, so a replay passes the same list object and shows any
     * changes made to it since the call.
     */
    public class DisplayNotifHistoryListCommand extends ViewCommand<HistoryView> {
        public final List<AppNotification> notificationList;

        DisplayNotifHistoryListCommand(List<AppNotification> notificationList) {
            // The string tags the command and the strategy class decides how it sits in the queue
            // next to earlier commands.
            super("displayNotifHistoryList", AddToEndSingleStrategy.class);
            this.notificationList = notificationList;
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.displayNotifHistoryList(notificationList);
        }
    }

    public class DisplayNotifHistoryErrorCommand extends ViewCommand<HistoryView> {
        DisplayNotifHistoryErrorCommand() {
            super("displayNotifHistoryError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.displayNotifHistoryError();
        }
    }

    public class NoDataToDisplayCommand extends ViewCommand<HistoryView> {
        NoDataToDisplayCommand() {
            super("noDataToDisplay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.noDataToDisplay();
        }
    }

    public class ShowLoadingDialogCommand extends ViewCommand<HistoryView> {
        ShowLoadingDialogCommand() {
            super("showLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.showLoadingDialog();
        }
    }

    public class DismissLoadingDialogCommand extends ViewCommand<HistoryView> {
        DismissLoadingDialogCommand() {
            super("dismissLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(HistoryView mvpView) {
            mvpView.dismissLoadingDialog();
        }
    }
}
