/*
 * Lets Moxy give AuthPresenter a view state that records view commands and replays them when a
 * view attaches.
 */
package solutions.boost.coffeecoin.presentation.auth.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.auth.view.AuthView$$State;

/**
 * Gives Moxy a fresh view state for each AuthPresenter.
 */
public class AuthPresenter$$ViewStateProvider extends ViewStateProvider {
    /**
     * Each call builds a separate state object.
     */
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthView$$State();
    }
}
