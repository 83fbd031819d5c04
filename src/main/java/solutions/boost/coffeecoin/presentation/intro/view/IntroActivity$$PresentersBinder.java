/*
 * Describes IntroActivity's single presenter field to Moxy: its name, LOCAL type and class, how to
 * create the presenter and how to write it back into the activity.
 */
package solutions.boost.coffeecoin.presentation.intro.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.intro.presenter.IntroPresenter;

public class IntroActivity$$PresentersBinder extends PresenterBinder<IntroActivity> {
    @Override
    public List<PresenterField<IntroActivity>> getPresenterFields() {
        // A capacity of 1 matches the single field added below.
        List<PresenterField<IntroActivity>> presenters = new ArrayList<>(1);

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<IntroActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, IntroPresenter.class);
        }

        @Override
        public void bind(IntroActivity target, MvpPresenter presenter) {
            // Writes straight into the package-private field, so this class has to stay in
            // IntroActivity's package.
            target.presenter = (IntroPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(IntroActivity delegated) {
            // Delegates to the activity's @ProvidePresenter method, which reads the injected
            // provider, so injection must already have happened by this point.
            return delegated.providePresenter();
        }
    }
}
