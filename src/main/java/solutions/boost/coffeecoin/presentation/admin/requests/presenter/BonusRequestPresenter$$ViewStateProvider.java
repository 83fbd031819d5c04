/*
 * Tells the Moxy framework which view state to give BonusRequestPresenter; each getViewState call
 * builds a new BonusRequestView$$State, and the presenter's view commands pass through it.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestView$$State;

/**
 * WARNING! This class is generated. Do not modify it.
 */
public class BonusRequestPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new BonusRequestView$$State();
  }
}
