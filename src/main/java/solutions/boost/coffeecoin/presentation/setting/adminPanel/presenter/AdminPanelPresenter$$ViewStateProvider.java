package solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelView$$State;

/**
 * Hands the framework a fresh AdminPanelView$$State, which records view commands so they can be
 * replayed to a reattached view.
 */
public class AdminPanelPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AdminPanelView$$State();
    }
}
