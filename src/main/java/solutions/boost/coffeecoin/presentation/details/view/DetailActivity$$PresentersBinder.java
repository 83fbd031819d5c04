/*
 * Lets the MVP library find and fill the presenter of DetailActivity. getPresenterFields hands the
 * library a list of field descriptors. For each descriptor the library asks providePresenter for
 * an instance and then calls bind to store it on the activity.
 */
package solutions.boost.coffeecoin.presentation.details.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.details.presenter.DetailPresenter;

/**
 * Makes presenter a LOCAL DetailPresenter whose instance comes from
 * DetailActivity.providePresenter.
 */
public class DetailActivity$$PresentersBinder extends PresenterBinder<DetailActivity> {
    @Override
    public List<PresenterField<DetailActivity>> getPresenterFields() {
        List<PresenterField<DetailActivity>> list = new ArrayList<>();

        list.add(new DetailActivity$$PresentersBinder.mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<DetailActivity> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, DetailPresenter.class);
        }

        @Override
        public void bind(DetailActivity target, MvpPresenter presenter) {
            // The cast is needed because the library passes a plain MvpPresenter. The activity's
            // presenter field has package access, so this nested class can assign it directly.
            target.presenter = (DetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DetailActivity delegated) {
            // Delegates to the activity, which takes the instance from its injected Provider, so
            // member injection must already have run when the library asks.
            return delegated.providePresenter();
        }
    }
}
