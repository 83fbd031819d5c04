/*
 * Stands between the presenter and any attached views. Each call records a command, forwards it to
 * every attached view, and then lets the command queue react after delivery. Commands issued while
 * no view is attached stay queued, so a view that attaches later can have them replayed.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.Visitor;

public class VisitorsView$$State extends MvpViewState<VisitorsView> implements VisitorsView {

    @Override
    public void showVisitors(List<Visitor> visitorList) {
        ShowVisitorsCommand command = new ShowVisitorsCommand(visitorList);
        // The command is queued before delivery, so it is recorded even when the early return
        // below skips the views.
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VisitorsView view : mViews) {
            view.showVisitors(visitorList);
        }

        mViewCommands.afterApply(command);
    }

    public class ShowVisitorsCommand extends ViewCommand<VisitorsView> {
        /**
         * Holds the same list object the presenter passed in, and a replay shows that object.
         */
        public final List<Visitor> visitorList;

        ShowVisitorsCommand(List<Visitor> visitorList) {
            // Under this strategy a new showVisitors command replaces the earlier one with the
            // same name, so only the latest list is replayed.
            super("showVisitors", AddToEndSingleStrategy.class);
            this.visitorList = visitorList;
        }

        @Override
        public void apply(VisitorsView mvpView) {
            mvpView.showVisitors(visitorList);
        }
    }

    @Override
    public void showVisitorsLoadError() {
        ShowVisitorsLoadErrorCommand command = new ShowVisitorsLoadErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (VisitorsView view : mViews) {
            view.showVisitorsLoadError();
        }

        mViewCommands.afterApply(command);
    }

    public class ShowVisitorsLoadErrorCommand extends ViewCommand<VisitorsView> {
        ShowVisitorsLoadErrorCommand() {
            // The same strategy keeps at most one pending error command, so a reattached view
            // shows the error toast once rather than once per failure.
            super("showVisitorsLoadError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(VisitorsView mvpView) {
            mvpView.showVisitorsLoadError();
        }
    }
}
