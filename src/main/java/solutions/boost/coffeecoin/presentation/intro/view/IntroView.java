package solutions.boost.coffeecoin.presentation.intro.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Navigation runs once: a view that attaches later does not open the next screen again.
 */
@StateStrategyType(OneExecutionStateStrategy.class)
public interface IntroView extends MvpView {

    /**
     * Uses the interface's one-execution strategy, since it names none of its own.
     */
    void openAuthScreen();
}
