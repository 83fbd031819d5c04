package solutions.boost.coffeecoin.presentation.setting.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import solutions.boost.coffeecoin.domain.model.User;

/**
 * AddToEndSingle keeps only the latest call per method in the replay queue, so a reattached view
 * receives one error at most. A success opens the profile once and is not replayed, so a recreated
 * screen keeps its restored profile.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface SettingsView extends MvpView {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetUserSuccess(User user);

    void onGetUserError(String error);
}
