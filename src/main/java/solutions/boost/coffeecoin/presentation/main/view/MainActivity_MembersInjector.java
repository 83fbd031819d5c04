/*
 * Fills a MainActivity's injected members from three Dagger providers. injectMembers first lets
 * the base activity's injector set the fragment injector. It then resolves analytics at once and
 * stores the presenter provider itself, so the presenter is obtained later. The static helpers
 * each set one member.
 */
package solutions.boost.coffeecoin.presentation.main.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.main.presenter.MainPresenter;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<AnalyticUtils> mAnalyticUtilsProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<MainPresenter> mPresenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider fails later, during injection.
    assert fragmentInjectorProvider != null;
    this.fragmentInjector = fragmentInjectorProvider;
    assert mAnalyticUtilsProvider != null;
    this.mAnalyticUtilsProvider = mAnalyticUtilsProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(
        fragmentInjectorProvider, mAnalyticUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Rejects null early with a clear message rather than failing on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);
    instance.analyticUtils = mAnalyticUtilsProvider.get();
    // The provider is stored instead of a presenter, so no presenter instance is created during
    // injection.
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Calls get() on each use, so an unscoped provider may return a new instance every time.
   */
  public static void injectMAnalyticUtils(
      MainActivity instance, Provider<AnalyticUtils> mAnalyticUtilsProvider) {
    instance.analyticUtils = mAnalyticUtilsProvider.get();
  }

  public static void injectMPresenterProvider(
      MainActivity instance, Provider<MainPresenter> mPresenterProvider) {
    instance.presenterProvider = mPresenterProvider;
  }
}
