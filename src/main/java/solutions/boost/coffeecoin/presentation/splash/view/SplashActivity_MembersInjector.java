/*
 * Fills the splash activity's injected fields. The base activity's injector sets the fragment
 * injector first, then the presenter provider is set. Both providers are fixed at construction and
 * reused for every activity passed in.
 */
package solutions.boost.coffeecoin.presentation.splash.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.splash.presenter.SplashPresenter;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SplashPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored without
    // complaint.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(fragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected with an exception instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own field.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // The provider itself is stored, not a presenter; each get() on it returns the presenter
    // scoped to this activity's subcomponent.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectMPresenterProvider(
      SplashActivity instance, Provider<SplashPresenter> mPresenterProvider) {
    // Sets only the presenter provider and leaves the fragment injector of the base class
    // untouched.
    instance.presenterProvider = mPresenterProvider;
  }
}
