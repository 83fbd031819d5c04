/*
 * Hands Moxy a new VisitorsView$$State on each call; Moxy places it between VisitorsPresenter and
 * its view.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.admin.visitors.view.VisitorsView$$State;

public class VisitorsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new VisitorsView$$State();
    }
}
