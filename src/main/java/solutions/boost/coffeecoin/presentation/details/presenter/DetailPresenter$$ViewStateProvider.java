/*
 * Supplies the view state for DetailPresenter: each getViewState call builds a new
 * DetailView$$State that stands between the presenter and its DetailView.
 */
package solutions.boost.coffeecoin.presentation.details.presenter;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import solutions.boost.coffeecoin.presentation.details.view.DetailView$$State;

public class DetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DetailView$$State();
    }
}
