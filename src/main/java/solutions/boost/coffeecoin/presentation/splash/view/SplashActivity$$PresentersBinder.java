/*
 * Tells the MVP library which presenter field the splash activity has and how to fill it. The
 * library reads the single field description from getPresenterFields. It then calls
 * providePresenter, which creates the presenter through the activity's own factory method. Finally
 * bind stores that presenter into the activity's presenter field.
 */
package solutions.boost.coffeecoin.presentation.splash.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.splash.presenter.SplashPresenter;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {
    @Override
    public List<PresenterField<SplashActivity>> getPresenterFields() {
        List<PresenterField<SplashActivity>> presenters = new ArrayList<>(1);

        presenters.add(new mPresenterBinder());

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<SplashActivity> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity target, MvpPresenter presenter) {
            // The cast holds because this field description is registered for
            // SplashPresenter.class.
            target.presenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity delegated) {
            return delegated.providePresenter();
        }
    }

}
