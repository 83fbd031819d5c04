/*
 * Supplies Moxy with the view state for ProfilePresenter; each call builds a fresh
 * ProfileView$$State, the object behind the presenter's getViewState() calls.
 */
package solutions.boost.coffeecoin.presentation.profile.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.profile.view.ProfileView$$State;

public class ProfilePresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ProfileView$$State();
	}

}
