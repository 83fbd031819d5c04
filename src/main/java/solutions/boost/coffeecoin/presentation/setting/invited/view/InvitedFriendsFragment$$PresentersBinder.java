/*
 * Tells Moxy that InvitedFriendsFragment has one presenter field, mPresenter, of LOCAL type. Moxy
 * asks the fragment's providePresenter for the instance and writes it back through bind.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.setting.invited.presenter.InvitedFriendsPresenter;

public class InvitedFriendsFragment$$PresentersBinder extends PresenterBinder<InvitedFriendsFragment> {

	@Override
	public List<PresenterField<InvitedFriendsFragment>> getPresenterFields() {
		// Capacity 1 matches the single presenter field.
		List<PresenterField<InvitedFriendsFragment>> presenters = new ArrayList<>(1);

		mPresenterBinder presenterBinder = new mPresenterBinder();
		presenters.add(presenterBinder);
		return presenters;
	}

	public class mPresenterBinder extends PresenterField<InvitedFriendsFragment> {
		public mPresenterBinder() {
			// A null presenter id lets the library choose its own key for this local presenter.
			super("mPresenter", PresenterType.LOCAL, null, InvitedFriendsPresenter.class);
		}

		@Override
		public void bind(InvitedFriendsFragment target, MvpPresenter presenter) {
			// Writes straight to the package-visible field; the cast holds because this field is
			// declared for InvitedFriendsPresenter.
			target.mPresenter = (InvitedFriendsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(InvitedFriendsFragment delegated) {
			// Delegates to the fragment, which takes the presenter from its injected Provider.
			return delegated.providePresenter();
		}
	}

}
