package solutions.boost.coffeecoin.presentation.setting.adminPanel.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter.AdminPanelPresenter;

/**
 * Tells the framework about the single local presenter field, how to assign it, and how to create
 * it through the fragment.
 */
public class AdminPanelFragment$$PresentersBinder extends PresenterBinder<AdminPanelFragment> {

    @Override
    public List<PresenterField<AdminPanelFragment>> getPresenterFields() {
        List<PresenterField<AdminPanelFragment>> list = new ArrayList<>();
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<AdminPanelFragment> {
        public mPresenterBinder() {
            // Uses the tag "mPresenter" with no presenter id, so each fragment instance gets its
            // own local presenter.
            super("mPresenter", PresenterType.LOCAL, null, AdminPanelPresenter.class);
        }

        @Override
        public void bind(AdminPanelFragment target, MvpPresenter presenter) {
            // The framework hands the presenter back as a raw MvpPresenter, so it is cast before
            // being stored.
            target.presenter = (AdminPanelPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AdminPanelFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
