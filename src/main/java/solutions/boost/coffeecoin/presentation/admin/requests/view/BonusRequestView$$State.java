/*
 * Sits between the presenter and any attached bonus-request screens. Each view method builds a
 * command object holding its argument and records it in the command queue through beforeApply. It
 * then forwards the call to every attached view and reports the command through afterApply.
 * Recording happens before the attachment check, so a command issued while no view is attached is
 * still kept according to its strategy and can be replayed later through the command's apply
 * method. The strategy class given to each command matches the @StateStrategyType annotation on
 * the same BonusRequestView method.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.RequestModel;

public class BonusRequestView$$State extends MvpViewState<BonusRequestView> implements BonusRequestView
{
    @Override
    public void successLoadRequestModelList(List<RequestModel> requestModelList)
    {
        // The command is built first so the same object serves both the queue and the later replay
        // to a view that attaches afterwards.
        SuccessLoadRequestModelListCommand successLoadRequestModelListCommand = new SuccessLoadRequestModelListCommand(requestModelList);
        // Recording before the null/empty check is what lets a list that arrives while the screen
        // is detached still reach it later.
        mViewCommands.beforeApply(successLoadRequestModelListCommand);

        // With no attached view the method stops here and afterApply is not reached, leaving only
        // the queued command for later replay.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( BonusRequestView view : mViews)
        {
            view.successLoadRequestModelList(requestModelList);
        }

        // Reached only after every attached view has received the list.
        mViewCommands.afterApply(successLoadRequestModelListCommand);
    }


    /**
     * Captures the loaded list so apply can hand that same list to a view that attaches after
     * loading finished.
     */
    public class SuccessLoadRequestModelListCommand extends ViewCommand<BonusRequestView>
    {
        public final List<RequestModel> requestModelList;

        SuccessLoadRequestModelListCommand(List<RequestModel> requestModelList)
        {
            // With AddToEndSingleStrategy the queue keeps only the newest command of this kind, so
            // a reattached view sees just the latest list and not every earlier load.
            super("successLoadRequestModelList", AddToEndSingleStrategy.class);
            this.requestModelList = requestModelList;
        }

        @Override
        public void apply(BonusRequestView mvpView)
        {
            mvpView.successLoadRequestModelList(requestModelList);
        }
    }

    @Override
    public void errorRejectRequest(String errMsg)
    {
        ErrorRejectRequestCommand errorRejectRequestCommand = new ErrorRejectRequestCommand(errMsg);
        mViewCommands.beforeApply(errorRejectRequestCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( BonusRequestView view : mViews)
        {
            view.errorRejectRequest(errMsg);
        }

        mViewCommands.afterApply(errorRejectRequestCommand);
    }


    public class ErrorRejectRequestCommand extends ViewCommand<BonusRequestView>
    {
        public final String errMsg;

        ErrorRejectRequestCommand(String errMsg)
        {
            // Rejection and confirmation errors are both kept with AddToEndSingleStrategy, so a
            // detached screen still gets the latest failure message once reattached.
            super("errorRejectRequest", AddToEndSingleStrategy.class);
            this.errMsg = errMsg;
        }

        @Override
        public void apply(BonusRequestView mvpView)
        {
            mvpView.errorRejectRequest(errMsg);
        }
    }

    @Override
    public void successRejectRequest(String requestID)
    {
        SuccessRejectRequestCommand successRejectRequestCommand = new SuccessRejectRequestCommand(requestID);
        mViewCommands.beforeApply(successRejectRequestCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( BonusRequestView view : mViews)
        {
            view.successRejectRequest(requestID);
        }

        mViewCommands.afterApply(successRejectRequestCommand);
    }


    public class SuccessRejectRequestCommand extends ViewCommand<BonusRequestView>
    {
        public final String requestID;

        SuccessRejectRequestCommand(String requestID)
        {
            // Rejection and confirmation results also use AddToEndSingleStrategy, so each kind
            // keeps only its most recent request ID for replay.
            super("successRejectRequest", AddToEndSingleStrategy.class);
            this.requestID = requestID;
        }

        @Override
        public void apply(BonusRequestView mvpView)
        {
            mvpView.successRejectRequest(requestID);
        }
    }

    @Override
    public void errorConfirmRequest(String errMsg)
    {
        ErrorConfirmRequestCommand errorConfirmRequestCommand = new ErrorConfirmRequestCommand(errMsg);
        mViewCommands.beforeApply(errorConfirmRequestCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( BonusRequestView view : mViews)
        {
            view.errorConfirmRequest(errMsg);
        }

        mViewCommands.afterApply(errorConfirmRequestCommand);
    }


    public class ErrorConfirmRequestCommand extends ViewCommand<BonusRequestView>
    {
        public final String errMsg;

        ErrorConfirmRequestCommand(String errMsg)
        {
            super("errorConfirmRequest", AddToEndSingleStrategy.class);
            this.errMsg = errMsg;
        }

        @Override
        public void apply(BonusRequestView mvpView)
        {
            mvpView.errorConfirmRequest(errMsg);
        }
    }

    @Override
    public void successConfirmRequest(String requestID)
    {
        SuccessConfirmRequestCommand successConfirmRequestCommand = new SuccessConfirmRequestCommand(requestID);
        mViewCommands.beforeApply(successConfirmRequestCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( BonusRequestView view : mViews)
        {
            view.successConfirmRequest(requestID);
        }

        mViewCommands.afterApply(successConfirmRequestCommand);
    }


    public class SuccessConfirmRequestCommand extends ViewCommand<BonusRequestView>
    {
        public final String requestID;

        SuccessConfirmRequestCommand(String requestID)
        {
            super("successConfirmRequest", AddToEndSingleStrategy.class);
            this.requestID = requestID;
        }

        @Override
        public void apply(BonusRequestView mvpView)
        {
            mvpView.successConfirmRequest(requestID);
        }
    }

    @Override
    public void displayRequestListLoadingError(String errMsg)
    {
        DisplayRequestListLoadingErrorCommand displayRequestListLoadingErrorCommand = new DisplayRequestListLoadingErrorCommand(errMsg);
        mViewCommands.beforeApply(displayRequestListLoadingErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for( BonusRequestView view : mViews)
        {
            view.displayRequestListLoadingError(errMsg);
        }

        mViewCommands.afterApply(displayRequestListLoadingErrorCommand);
    }


    public class DisplayRequestListLoadingErrorCommand extends ViewCommand<BonusRequestView>
    {
        public final String errMsg;

        DisplayRequestListLoadingErrorCommand(String errMsg)
        {
            // With SkipStrategy this command is not kept in the queue, so a load error raised
            // while no view is attached is lost rather than shown later.
            super("displayRequestListLoadingError", SkipStrategy.class);
            this.errMsg = errMsg;
        }

        @Override
        public void apply(BonusRequestView mvpView)
        {
            mvpView.displayRequestListLoadingError(errMsg);
        }
    }
}
