/*
 * Tells the MVP library how to fill AuthFragment's presenter field. getPresenterFields returns a
 * single descriptor, registered under the name "mPresenter" with LOCAL type and a null tag. When
 * the library needs a presenter, the descriptor asks the fragment for one through
 * providePresenter, then stores it in target.presenter.
 */
package solutions.boost.coffeecoin.presentation.auth.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.auth.presenter.AuthPresenter;

public class AuthFragment$$PresentersBinder extends PresenterBinder<AuthFragment> {
    @Override
    public List<PresenterField<AuthFragment>> getPresenterFields() {
        List<PresenterField<AuthFragment>> list = new ArrayList<>();
        list.add(new mPresenterBinder());
        return list;
    }

    public class mPresenterBinder extends PresenterField<AuthFragment> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, AuthPresenter.class);
        }

        @Override
        public void bind(AuthFragment target, MvpPresenter presenter) {
            // Casts to AuthPresenter, the class declared in the descriptor's constructor.
            target.presenter = (AuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AuthFragment target) {
            return target.providePresenter();
        }
    }
}
