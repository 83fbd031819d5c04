/*
 * Dagger members injector for DetailActivity, built with three providers. injectMembers fills the
 * base activity's fragment injector and resolves one AnalyticUtils right away. It stores the
 * DetailPresenter Provider itself, so presenters are created later, on demand, through
 * providePresenter. The static helpers perform the same single-field injections.
 */
package solutions.boost.coffeecoin.presentation.details.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.details.presenter.DetailPresenter;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AnalyticUtils> analyticUtilsProvider;

  private final Provider<DetailPresenter> presenterProvider;

  public DetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AnalyticUtils> analyticUtilsProvider,
      Provider<DetailPresenter> presenterProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert analyticUtilsProvider != null;
    this.analyticUtilsProvider = analyticUtilsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<AnalyticUtils> analyticUtilsProvider,
      Provider<DetailPresenter> presenterProvider) {
    return new DetailActivity_MembersInjector(
        fragmentInjectorProvider, analyticUtilsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // A null activity fails at once with a descriptive NullPointerException instead of failing on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    instance.analyticUtils = analyticUtilsProvider.get();
    // The Provider is kept rather than an instance, so each providePresenter call can obtain a
    // presenter when the MVP library asks.
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Resolves a value from the provider at call time and stores it in analyticUtils.
   */
  public static void injectMAnalyticUtils(
      DetailActivity instance, Provider<AnalyticUtils> analyticUtilsProvider) {
    instance.analyticUtils = analyticUtilsProvider.get();
  }

  public static void injectMPresenterProvider(
      DetailActivity instance, Provider<DetailPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
