/*
 * Moxy binder that reports a single LOCAL HistoryPresenter field on HistoryFragment. It creates
 * the presenter through the fragment's providePresenter() and writes the bound instance into
 * HistoryFragment.presenter.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.setting.history.presenter.HistoryPresenter;

public class HistoryFragment$$PresentersBinder extends PresenterBinder<HistoryFragment> {

	@Override
	public List<PresenterField<HistoryFragment>> getPresenterFields() {
		List<PresenterField<HistoryFragment>> result = new ArrayList<>(1);

		PresenterField<HistoryFragment> presenterField0 = new mPresenterBinder();

		result.add(presenterField0);

		return result;
	}

	public class mPresenterBinder extends PresenterField<HistoryFragment> {
		public mPresenterBinder() {
			// LOCAL matches the @InjectPresenter and @ProvidePresenter types declared on
			// HistoryFragment, so both sides describe the same presenter.
			super("mPresenter", PresenterType.LOCAL, null, HistoryPresenter.class);
		}

		@Override
		public void bind(HistoryFragment target, MvpPresenter presenter) {
			// This cast holds because providePresenter returns a HistoryPresenter.
			target.presenter = (HistoryPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(HistoryFragment delegated) {
			return delegated.providePresenter();
		}

	}

}
