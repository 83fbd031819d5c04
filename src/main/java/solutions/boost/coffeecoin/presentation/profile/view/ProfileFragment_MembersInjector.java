/*
 * Fills ProfileFragment's Dagger dependencies: the analytics helper is set through the base
 * fragment's injector, and the presenter is injected as a Provider rather than an instance, so the
 * fragment's providePresenter can obtain a presenter only when Moxy needs one.
 */
package solutions.boost.coffeecoin.presentation.profile.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.profile.presenter.ProfilePresenter;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AnalyticUtils> analyticUtilsProvider;

  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<ProfilePresenter> mPresenterProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert mAnalyticUtilsProvider != null;
    this.analyticUtilsProvider = mAnalyticUtilsProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<ProfilePresenter> mPresenterProvider) {
    return new ProfileFragment_MembersInjector(mAnalyticUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected explicitly, before either field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMAnalyticUtils(instance, analyticUtilsProvider);
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Sets only the presenter provider, leaving the analytics helper untouched.
   */
  public static void injectMPresenterProvider(
      ProfileFragment instance, Provider<ProfilePresenter> mPresenterProvider) {
    instance.presenterProvider = mPresenterProvider;
  }
}
