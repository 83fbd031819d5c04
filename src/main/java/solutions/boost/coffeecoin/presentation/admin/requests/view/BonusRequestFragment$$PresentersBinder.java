/*
 * Lets the Moxy framework create the fragment's presenter and attach it: it declares one presenter
 * field whose instance comes from the fragment's @ProvidePresenter method and is written into
 * BonusRequestFragment.presenter.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.admin.requests.presenter.BonusRequestPresenter;

/**
 * WARNING! This class is generated. Do not modify it.
 */
public class BonusRequestFragment$$PresentersBinder extends PresenterBinder<BonusRequestFragment> {
  @Override
  public List<PresenterField<BonusRequestFragment>> getPresenterFields() {
    List<PresenterField<BonusRequestFragment>> presenterBinders = new ArrayList<PresenterField<BonusRequestFragment>>();
    presenterBinders.add(new mPresenterBinder());
    return presenterBinders;
  }

  public class mPresenterBinder extends PresenterField<BonusRequestFragment> {
    public mPresenterBinder() {
      // Registers the field as LOCAL with no tag, under the label mPresenter, for
      // BonusRequestPresenter.
      super("mPresenter", PresenterType.LOCAL, null, BonusRequestPresenter.class);
    }

    @Override
    public void bind(BonusRequestFragment target, MvpPresenter presenter) {
      target.presenter = (BonusRequestPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(BonusRequestFragment delegated) {
      // Delegates to the fragment so the instance comes from its injected Dagger provider, since
      // the presenter has no no-argument constructor.
      return delegated.providePresenter();
    }
  }
}
