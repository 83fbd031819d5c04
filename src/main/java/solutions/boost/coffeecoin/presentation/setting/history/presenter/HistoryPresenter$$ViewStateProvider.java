/*
 * Moxy hook that gives HistoryPresenter a new HistoryView$$State, the view state through which
 * getViewState() commands reach the attached HistoryView.
 */
package solutions.boost.coffeecoin.presentation.setting.history.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryView$$State;

public class HistoryPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new HistoryView$$State();
	}
}
