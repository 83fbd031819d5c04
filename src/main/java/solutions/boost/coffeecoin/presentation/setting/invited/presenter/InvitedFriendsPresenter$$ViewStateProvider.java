/*
 * Supplies Moxy with the view-state object for InvitedFriendsPresenter. Each call builds a new
 * InvitedFriendsView$$State, and the presenter's getViewState() commands pass through it on their
 * way to attached views.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsView$$State;

public class InvitedFriendsPresenter$$ViewStateProvider extends ViewStateProvider {
	public InvitedFriendsPresenter$$ViewStateProvider() {
	}

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new InvitedFriendsView$$State();
	}
}
