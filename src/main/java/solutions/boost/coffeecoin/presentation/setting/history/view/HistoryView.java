/*
 * Declares what the history screen can show: the notification list, a load error and an empty
 * state, plus the loading-dialog calls it inherits from LoadingView.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.AppNotification;
import solutions.boost.coffeecoin.presentation.common.view.LoadingView;

/**
 * Applies AddToEndSingleStrategy to the methods declared here, so the state keeps only the latest
 * call of each.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface HistoryView extends LoadingView {

    void displayNotifHistoryList(List<AppNotification> notificationList);

    void displayNotifHistoryError();

    void noDataToDisplay();
}
