/*
 * Performs Dagger field injection into BonusRequestFragment: the analytics helper goes through
 * BaseFragment's injector, and the presenter provider is stored on the fragment, which later calls
 * get() on it in providePresenter.
 */
package solutions.boost.coffeecoin.presentation.admin.requests.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.admin.requests.presenter.BonusRequestPresenter;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment_MembersInjector;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class BonusRequestFragment_MembersInjector implements MembersInjector<BonusRequestFragment> {
  private final Provider<AnalyticUtils> analyticUtilsProvider;

  private final Provider<BonusRequestPresenter> presenterProvider;

  public BonusRequestFragment_MembersInjector(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<BonusRequestPresenter> mPresenterProvider) {
    // These asserts act only when assertions are enabled.
    assert mAnalyticUtilsProvider != null;
    this.analyticUtilsProvider = mAnalyticUtilsProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BonusRequestFragment> create(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<BonusRequestPresenter> mPresenterProvider) {
    return new BonusRequestFragment_MembersInjector(mAnalyticUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BonusRequestFragment instance) {
    // A null fragment fails at once rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMAnalyticUtils(instance, analyticUtilsProvider);
    // Stores the provider itself, not a presenter, so no presenter is built until the fragment
    // asks for one.
    instance.presenterProvider = presenterProvider;
  }

  public static void injectMPresenterProvider(
      BonusRequestFragment instance, Provider<BonusRequestPresenter> mPresenterProvider) {
    // Sets only the presenter provider and leaves the analytics field untouched.
    instance.presenterProvider = mPresenterProvider;
  }
}
