/*
 * Gives Moxy a new MainView$$State for each MainPresenter, where that presenter's view commands
 * are kept and replayed to the view.
 */
package solutions.boost.coffeecoin.presentation.main.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.main.view.MainView$$State;

public class MainPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainView$$State();
    }
}
