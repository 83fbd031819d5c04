/*
 * Stands in for IntroView inside the presenter. Each call builds a command, hands it to the
 * command queue, runs it on every attached view and only then reports it as done.
 */
package solutions.boost.coffeecoin.presentation.intro.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records each IntroView command; a command issued while no view is attached waits for one.
 */
public class IntroView$$State extends MvpViewState<IntroView> implements IntroView {

    @Override
    public void openAuthScreen() {
        OpenAuthScreenCommand openAuthScreenCommand = new OpenAuthScreenCommand();
        mViewCommands.beforeApply(openAuthScreenCommand);

        // Returning here skips afterApply, and skipping it is what keeps the command in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IntroView view : mViews) {
            view.openAuthScreen();
        }

        mViewCommands.afterApply(openAuthScreenCommand);
    }

    public class OpenAuthScreenCommand extends ViewCommand<IntroView> {
        OpenAuthScreenCommand() {
            // The name and OneExecutionStateStrategy match IntroView's annotation. That strategy
            // drops the command from the queue once afterApply reports it run.
            super("openAuthScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IntroView mvpView) {
            mvpView.openAuthScreen();
        }
    }
}
