/*
 * Describes MainActivity's one presenter field to Moxy: a LOCAL MainPresenter named "presenter",
 * built through the activity's providePresenter and written back into that field.
 */
package solutions.boost.coffeecoin.presentation.main.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.presentation.main.presenter.MainPresenter;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {
  @Override
  public List<PresenterField<MainActivity>> getPresenterFields() {
    List<PresenterField<MainActivity>> presenters = new ArrayList<>();

    presenters.add(new presenterBinder());
    return presenters;
  }

  public class presenterBinder extends PresenterField<MainActivity> {
    public presenterBinder() {
      super("presenter", PresenterType.LOCAL, null, MainPresenter.class);
    }

    @Override
    public void bind(MainActivity target, MvpPresenter presenter) {
      // Writes the package-private field directly, so this class has to share MainActivity's
      // package.
      target.presenter = (MainPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MainActivity target) {
      // Goes through the activity's injected provider, so injection must run before Moxy asks for
      // the presenter.
      return target.providePresenter();
    }
  }
}
