/*
 * Stands between a presenter and any attached InvitedFriendsView. Each interface call is wrapped
 * in a command object, recorded in mViewCommands, and then forwarded to every view currently in
 * mViews. Recording happens before the check for attached views, so a call made while no view is
 * attached is still kept and can be replayed to a view that attaches later. Each nested command
 * class holds the call's arguments, a tag naming the method, and the strategy that decides how the
 * command is merged into the recorded queue.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.InvitedFriend;
import solutions.boost.coffeecoin.domain.model.User;

public class InvitedFriendsView$$State extends MvpViewState<InvitedFriendsView> implements InvitedFriendsView {

    @Override
    public void displayInvitedFriendList(List<InvitedFriend> invitedFriends) {
        DisplayInvitedFriendListCommand displayInvitedFriendListCommand = new DisplayInvitedFriendListCommand(invitedFriends);
        // beforeApply lets the command's strategy edit the queue. With AddToEndSingleStrategy, any
        // earlier command tagged displayInvitedFriendList is dropped and this one is appended, so
        // after lists A then B only B would be replayed.
        mViewCommands.beforeApply(displayInvitedFriendListCommand);

        // With no attached view the method stops here: the command stays recorded, but afterApply
        // is not called and nothing is shown.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the same list reference that the command holds.
        for (InvitedFriendsView view : mViews) {
            view.displayInvitedFriendList(invitedFriends);
        }

        // afterApply runs only once the call has reached the attached views, letting the strategy
        // act on the queue after delivery.
        mViewCommands.afterApply(displayInvitedFriendListCommand);
    }

    @Override
    public void displayInvitedFriendsLoadingError() {
        DisplayInvitedFriendsLoadingErrorCommand displayInvitedFriendsLoadingErrorCommand = new DisplayInvitedFriendsLoadingErrorCommand();
        mViewCommands.beforeApply(displayInvitedFriendsLoadingErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (InvitedFriendsView view : mViews) {
            view.displayInvitedFriendsLoadingError();
        }

        mViewCommands.afterApply(displayInvitedFriendsLoadingErrorCommand);
    }

    @Override
    public void noDataToDisplay() {
        // noDataToDisplay has its own tag, so it does not remove a recorded
        // displayInvitedFriendList command, and both can be replayed.
        NoDataToDisplayCommand noDataToDisplayCommand = new NoDataToDisplayCommand();
        mViewCommands.beforeApply(noDataToDisplayCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (InvitedFriendsView view : mViews) {
            view.noDataToDisplay();
        }

        mViewCommands.afterApply(noDataToDisplayCommand);
    }

    @Override
    public void removeFriend(int position) {
        RemoveFriendCommand removeFriendCommand = new RemoveFriendCommand(position);
        // AddToEndStrategy only appends, so successive removals are all kept in call order.
        // removeFriend(2) then removeFriend(0) leaves both in the queue, replayed as 2 then 0.
        mViewCommands.beforeApply(removeFriendCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (InvitedFriendsView view : mViews) {
            view.removeFriend(position);
        }

        mViewCommands.afterApply(removeFriendCommand);
    }

    @Override
    public void showLoadingDialog() {
        // Showing and dismissing the loading dialog use separate tags. Each replaces only its own
        // earlier command, so both can sit in the queue together.
        ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand();
        mViewCommands.beforeApply(showLoadingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (InvitedFriendsView view : mViews) {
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

        for (InvitedFriendsView view : mViews) {
            view.dismissLoadingDialog();
        }

        mViewCommands.afterApply(dismissLoadingDialogCommand);
    }

    @Override
    public void displayUserInfo(User user) {
        // The command keeps the User reference, so a replay delivers the same object passed here.
        DisplayUserInfoCommand displayUserInfoCommand = new DisplayUserInfoCommand(user);
        mViewCommands.beforeApply(displayUserInfoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (InvitedFriendsView view : mViews) {
            view.displayUserInfo(user);
        }

        mViewCommands.afterApply(displayUserInfoCommand);
    }

    @Override
    public void displayUserLoadingError() {
        DisplayUserLoadingErrorCommand displayUserLoadingErrorCommand = new DisplayUserLoadingErrorCommand();
        mViewCommands.beforeApply(displayUserLoadingErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (InvitedFriendsView view : mViews) {
            view.displayUserLoadingError();
        }

        mViewCommands.afterApply(displayUserLoadingErrorCommand);
    }

    /**
     * Tagged displayInvitedFriendList; the stored list is what apply hands to a view during
     * replay.
     */
    public class DisplayInvitedFriendListCommand extends ViewCommand<InvitedFriendsView> {
        public final List<InvitedFriend> invitedFriends;

        DisplayInvitedFriendListCommand(List<InvitedFriend> invitedFriends) {
            super("displayInvitedFriendList", AddToEndSingleStrategy.class);
            this.invitedFriends = invitedFriends;
        }

        @Override
        public void apply(InvitedFriendsView mvpView) {
            mvpView.displayInvitedFriendList(invitedFriends);
        }
    }

    /**
     * Commands without arguments carry only their tag and strategy, and apply simply repeats the
     * call on the given view.
     */
    public class DisplayInvitedFriendsLoadingErrorCommand extends ViewCommand<InvitedFriendsView> {
        DisplayInvitedFriendsLoadingErrorCommand() {
            super("displayInvitedFriendsLoadingError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvitedFriendsView mvpView) {
            mvpView.displayInvitedFriendsLoadingError();
        }
    }

    public class NoDataToDisplayCommand extends ViewCommand<InvitedFriendsView> {
        NoDataToDisplayCommand() {
            super("noDataToDisplay", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvitedFriendsView mvpView) {
            mvpView.noDataToDisplay();
        }
    }

    /**
     * The only command here built with AddToEndStrategy; every other command uses
     * AddToEndSingleStrategy.
     */
    public class RemoveFriendCommand extends ViewCommand<InvitedFriendsView> {
        /**
         * Index passed unchanged to the view on replay.
         */
        public final int position;

        RemoveFriendCommand(int position) {
            super("removeFriend", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(InvitedFriendsView mvpView) {
            mvpView.removeFriend(position);
        }
    }

    public class ShowLoadingDialogCommand extends ViewCommand<InvitedFriendsView> {
        ShowLoadingDialogCommand() {
            super("showLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvitedFriendsView mvpView) {
            mvpView.showLoadingDialog();
        }
    }

    public class DismissLoadingDialogCommand extends ViewCommand<InvitedFriendsView> {
        DismissLoadingDialogCommand() {
            super("dismissLoadingDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvitedFriendsView mvpView) {
            mvpView.dismissLoadingDialog();
        }
    }

    public class DisplayUserInfoCommand extends ViewCommand<InvitedFriendsView> {
        public final User user;

        DisplayUserInfoCommand(User user) {
            super("displayUserInfo", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(InvitedFriendsView mvpView) {
            mvpView.displayUserInfo(user);
        }
    }

    /**
     * Tagged displayUserLoadingError, separate from displayInvitedFriendsLoadingError, so the user
     * error and the list error each replace only their own earlier command.
     */
    public class DisplayUserLoadingErrorCommand extends ViewCommand<InvitedFriendsView> {
        DisplayUserLoadingErrorCommand() {
            super("displayUserLoadingError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(InvitedFriendsView mvpView) {
            mvpView.displayUserLoadingError();
        }
    }
}
