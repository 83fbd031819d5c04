/*
 * Lists ProfileFragment's presenter fields for Moxy: a single LOCAL entry for ProfilePresenter,
 * created through the fragment and written back into it.
 */
package solutions.boost.coffeecoin.presentation.profile.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.profile.presenter.ProfilePresenter;

public class ProfileFragment$$PresentersBinder extends PresenterBinder<ProfileFragment> {

	@Override
	public List<PresenterField<ProfileFragment>> getPresenterFields() {
		List<PresenterField<ProfileFragment>> list = new ArrayList<>(1);

		PresenterField<ProfileFragment> mPresenter = new mPresenterBinder();
		list.add(mPresenter);

		return list;
	}

	public class mPresenterBinder extends PresenterField<ProfileFragment> {
		public mPresenterBinder() {
			// The tag "mPresenter" is Moxy's key for this field; the null argument leaves the
			// presenter id unset.
			super("mPresenter", PresenterType.LOCAL, null, ProfilePresenter.class);
		}

		@Override
		public void bind(ProfileFragment target, MvpPresenter presenter) {
			// bind writes straight into the package-private presenter field, so that field must
			// stay non-private.
			target.presenter = (ProfilePresenter)presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ProfileFragment target) {
			// Delegates creation to the fragment's @ProvidePresenter method, which draws from the
			// Dagger-injected provider, so injection must finish before Moxy asks.
			return target.providePresenter();
		}
	}

}
