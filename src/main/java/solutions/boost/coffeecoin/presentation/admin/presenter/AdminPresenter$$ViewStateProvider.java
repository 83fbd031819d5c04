/*
 * Moxy hook that gives AdminPresenter a new AdminView$$State on each call, which is the view state
 * the presenter uses to reach its attached views.
 */
package solutions.boost.coffeecoin.presentation.admin.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.admin.view.AdminView$$State;

public class AdminPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new AdminView$$State();
  }
}
