/*
 * Tells the MVP library how to fill the fragment's presenter field. getPresenterFields returns one
 * field descriptor, which creates the presenter through the fragment's providePresenter method and
 * then writes that instance into the fragment's presenter field.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.admin.visitors.presenter.VisitorsPresenter;

public class VisitorsFragment$$PresentersBinder extends PresenterBinder<VisitorsFragment> {
    @Override
    public List<PresenterField<VisitorsFragment>> getPresenterFields() {
        List<PresenterField<VisitorsFragment>> list = new ArrayList<>();

        list.add(new mPresenterBinder());

        return list;
    }

    public class mPresenterBinder extends PresenterField<VisitorsFragment> {
        public mPresenterBinder() {
            // The LOCAL type with a null tag ties the presenter to this one fragment instance
            // rather than sharing it under a tag.
            super("mPresenter", PresenterType.LOCAL, null, VisitorsPresenter.class);
        }

        @Override
        public void bind(VisitorsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns a VisitorsPresenter from the
            // injected provider.
            target.presenter = (VisitorsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(VisitorsFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
