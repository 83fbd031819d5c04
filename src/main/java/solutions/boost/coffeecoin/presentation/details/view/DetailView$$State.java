/*
 * Sits between a presenter and every attached DetailView. Each of the eight interface methods
 * wraps its arguments in a command, registers it with the view-state queue mViewCommands, calls
 * the same method on each view in mViews, then reports the command back to the queue. Both
 * mViewCommands and mViews come from MvpViewState and are shared by all the methods. The tag and
 * strategy passed to each command's constructor decide what the queue keeps. Each nested command's
 * apply repeats the call on one view, which is how a view that attaches later receives it.
 */
package solutions.boost.coffeecoin.presentation.details.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import solutions.boost.coffeecoin.domain.model.CoffeeShopDetails;
import solutions.boost.coffeecoin.domain.model.User;

/**
 * Records each DetailView command and forwards it to the attached views; the strategy named in
 * each command decides whether it is kept for views that attach later.
 */
public class DetailView$$State extends MvpViewState<DetailView> implements DetailView {

    /**
     * All eight overrides follow the same order: build the command, beforeApply, return early if
     * no view is attached, call each view, afterApply.
     */
    @Override
    public void onShopLoadSuccess(CoffeeShopDetails coffeeShopDetails) {
        OnShopLoadSuccessCommand onShopLoadSuccessCommand = new OnShopLoadSuccessCommand(coffeeShopDetails);
        // beforeApply runs before the view check so the queue records the command even with no
        // view attached. For AddToEndSingle it also drops any earlier command with the same tag.
        mViewCommands.beforeApply(onShopLoadSuccessCommand);

        // With no view attached the method returns before afterApply, so the command stays queued
        // whatever its strategy and is replayed to the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailView view : mViews) {
            view.onShopLoadSuccess(coffeeShopDetails);
        }

        // afterApply lets the strategy react now that every attached view has run the command:
        // one-execution commands leave the queue, AddToEndSingle commands stay.
        mViewCommands.afterApply(onShopLoadSuccessCommand);
    }

    @Override
    public void onShopLoadError(String errorMessage) {
        // Shop success and shop error have different tags, so both can be queued: success, then
        // error, then success leaves the error followed by the newest success, replayed in that
        // order.
        OnShopLoadErrorCommand onShopLoadErrorCommand = new OnShopLoadErrorCommand(errorMessage);
        mViewCommands.beforeApply(onShopLoadErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailView view : mViews) {
            view.onShopLoadError(errorMessage);
        }

        mViewCommands.afterApply(onShopLoadErrorCommand);
    }

    @Override
    public void onUserLoadSuccess(User user) {
        OnUserLoadSuccessCommand onUserLoadSuccessCommand = new OnUserLoadSuccessCommand(user);
        mViewCommands.beforeApply(onUserLoadSuccessCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailView view : mViews) {
            view.onUserLoadSuccess(user);
        }

        mViewCommands.afterApply(onUserLoadSuccessCommand);
    }

    @Override
    public void onUserLoadError(String errorMessage) {
        OnUserLoadErrorCommand onUserLoadErrorCommand = new OnUserLoadErrorCommand(errorMessage);
        mViewCommands.beforeApply(onUserLoadErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailView view : mViews) {
            view.onUserLoadError(errorMessage);
        }

        mViewCommands.afterApply(onUserLoadErrorCommand);
    }

    @Override
    public void onCoinRequestSend(int actualCoinsCount) {
        // The count is stored in the command's int field, so a replay shows the value from this
        // call, not a newer one.
        OnCoinRequestSendCommand onCoinRequestSendCommand = new OnCoinRequestSendCommand(actualCoinsCount);
        mViewCommands.beforeApply(onCoinRequestSendCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailView view : mViews) {
            view.onCoinRequestSend(actualCoinsCount);
        }

        mViewCommands.afterApply(onCoinRequestSendCommand);
    }

    @Override
    public void onCoinRequestError(String errorMessage) {
        OnCoinRequestErrorCommand onCoinRequestErrorCommand = new OnCoinRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(onCoinRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailView view : mViews) {
            view.onCoinRequestError(errorMessage);
        }

        mViewCommands.afterApply(onCoinRequestErrorCommand);
    }

    @Override
    public void onGoldRequestSend(int actualCoinsCount, String msg, boolean isSuccess) {
        // All three values are captured together so a replay delivers the same combination the
        // presenter sent.
        OnGoldRequestSendCommand onGoldRequestSendCommand = new OnGoldRequestSendCommand(actualCoinsCount, msg, isSuccess);
        mViewCommands.beforeApply(onGoldRequestSendCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailView view : mViews) {
            view.onGoldRequestSend(actualCoinsCount, msg, isSuccess);
        }

        mViewCommands.afterApply(onGoldRequestSendCommand);
    }

    @Override
    public void onGoldRequestError(String errorMessage) {
        OnGoldRequestErrorCommand onGoldRequestErrorCommand = new OnGoldRequestErrorCommand(errorMessage);
        mViewCommands.beforeApply(onGoldRequestErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (DetailView view : mViews) {
            view.onGoldRequestError(errorMessage);
        }

        mViewCommands.afterApply(onGoldRequestErrorCommand);
    }

    public class OnShopLoadSuccessCommand extends ViewCommand<DetailView> {
        public final CoffeeShopDetails coffeeShopDetails;

        OnShopLoadSuccessCommand(CoffeeShopDetails coffeeShopDetails) {
            // The tag is what AddToEndSingle matches on, so a newer shop result replaces the older
            // one instead of both being replayed.
            super("onShopLoadSuccess", AddToEndSingleStrategy.class);
            this.coffeeShopDetails = coffeeShopDetails;
        }

        @Override
        public void apply(DetailView mvpView) {
            // Replay uses apply, while live calls go straight to the views in the loop above; both
            // paths must make the same call.
            mvpView.onShopLoadSuccess(coffeeShopDetails);
        }
    }

    public class OnShopLoadErrorCommand extends ViewCommand<DetailView> {
        public final String errorMessage;

        OnShopLoadErrorCommand(String errorMessage) {
            super("onShopLoadError", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(DetailView mvpView) {
            mvpView.onShopLoadError(errorMessage);
        }
    }

    public class OnUserLoadSuccessCommand extends ViewCommand<DetailView> {
        public final User user;

        OnUserLoadSuccessCommand(User user) {
            super("onUserLoadSuccess", AddToEndSingleStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(DetailView mvpView) {
            mvpView.onUserLoadSuccess(user);
        }
    }

    public class OnUserLoadErrorCommand extends ViewCommand<DetailView> {
        public final String errorMessage;

        OnUserLoadErrorCommand(String errorMessage) {
            super("onUserLoadError", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(DetailView mvpView) {
            mvpView.onUserLoadError(errorMessage);
        }
    }

    public class OnCoinRequestSendCommand extends ViewCommand<DetailView> {
        public final int actualCoinsCount;

        OnCoinRequestSendCommand(int actualCoinsCount) {
            // OneExecution removes this command in afterApply, so a view attaching after the
            // answer was shown does not see it again.
            super("onCoinRequestSend", OneExecutionStateStrategy.class);
            this.actualCoinsCount = actualCoinsCount;
        }

        @Override
        public void apply(DetailView mvpView) {
            mvpView.onCoinRequestSend(actualCoinsCount);
        }
    }

    public class OnCoinRequestErrorCommand extends ViewCommand<DetailView> {
        public final String errorMessage;

        OnCoinRequestErrorCommand(String errorMessage) {
            super("onCoinRequestError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(DetailView mvpView) {
            mvpView.onCoinRequestError(errorMessage);
        }
    }

    /**
     * Holds the three arguments as final fields because replay may happen after the presenter's
     * call has returned.
     */
    public class OnGoldRequestSendCommand extends ViewCommand<DetailView> {
        public final int actualCoinsCount;
        public final String msg;
        public final boolean isSuccess;

        OnGoldRequestSendCommand(int actualCoinsCount, String msg, boolean isSuccess) {
            super("onGoldRequestSend", OneExecutionStateStrategy.class);
            this.actualCoinsCount = actualCoinsCount;
            this.msg = msg;
            this.isSuccess = isSuccess;
        }

        @Override
        public void apply(DetailView mvpView) {
            mvpView.onGoldRequestSend(actualCoinsCount, msg, isSuccess);
        }
    }

    public class OnGoldRequestErrorCommand extends ViewCommand<DetailView> {
        public final String errorMessage;

        OnGoldRequestErrorCommand(String errorMessage) {
            super("onGoldRequestError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(DetailView mvpView) {
            mvpView.onGoldRequestError(errorMessage);
        }
    }
}
