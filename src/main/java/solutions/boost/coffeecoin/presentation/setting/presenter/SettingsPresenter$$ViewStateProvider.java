/*
 * Supplies the view state for SettingsPresenter: each getViewState call returns a new
 * SettingsView$$State, which records commands sent to settings views and replays them on attach.
 */
package solutions.boost.coffeecoin.presentation.setting.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.setting.view.SettingsView$$State;

public class SettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsView$$State();
    }
}
