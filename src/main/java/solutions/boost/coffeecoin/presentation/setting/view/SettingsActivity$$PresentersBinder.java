/*
 * Tells the MVP library how to create and attach the presenter for SettingsActivity. The single
 * field descriptor names the presenter field, gets an instance from the activity's
 * createPresenter, and writes that instance back into the activity's presenter field.
 */
package solutions.boost.coffeecoin.presentation.setting.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.setting.presenter.SettingsPresenter;

public class SettingsActivity$$PresentersBinder extends PresenterBinder<SettingsActivity> {
  @Override
  public List<PresenterField<SettingsActivity>> getPresenterFields() {
    List<PresenterField<SettingsActivity>> presenters = new ArrayList<>();
    
    presenters.add(new mPresenterBinder());
    return presenters;
  }

  public class mPresenterBinder extends PresenterField<SettingsActivity> {
    public mPresenterBinder() {
      // LOCAL type means the presenter lives with this activity instance; the null presenter id
      // leaves the library to derive one.
      super("mPresenter", PresenterType.LOCAL, null, SettingsPresenter.class);
    }

    @Override
    public void bind(SettingsActivity target, MvpPresenter presenter) {
      target.presenter = (SettingsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(SettingsActivity target) {
      // Creation is delegated to the activity so that the presenter comes from its injected
      // provider, which therefore has to be set before the library calls this.
      return target.createPresenter();
    }
  }
}
