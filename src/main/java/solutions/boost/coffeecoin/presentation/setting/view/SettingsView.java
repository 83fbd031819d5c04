package solutions.boost.coffeecoin.presentation.setting.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import solutions.boost.coffeecoin.domain.model.User;

/**
 * AddToEndSingle keeps only the latest call per method in the replay queue, so a reattached view
 * receives one success and one error at most.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface SettingsView extends MvpView {
    void onGetUserSuccess(User user);

    void onGetUserError(String error);
}
