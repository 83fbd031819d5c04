/*
 * Gives the MVP library a new view-state object for the splash presenter each time one is
 * requested. The splash view declares no commands, so the state records nothing.
 */
package solutions.boost.coffeecoin.presentation.splash.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.splash.view.SplashView$$State;

public class SplashPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SplashView$$State();
    }
}
