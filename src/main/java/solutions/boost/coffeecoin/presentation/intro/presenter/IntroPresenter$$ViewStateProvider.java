/*
 * Returns a new IntroView$$State on each call. Moxy uses it as the place where an IntroPresenter's
 * view commands are recorded and replayed.
 */
package solutions.boost.coffeecoin.presentation.intro.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.intro.view.IntroView$$State;

/**
 * Gives Moxy a fresh view state for each IntroPresenter.
 */
public class IntroPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IntroView$$State();
    }
}
