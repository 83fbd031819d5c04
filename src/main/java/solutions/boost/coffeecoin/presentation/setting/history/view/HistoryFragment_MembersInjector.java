/*
 * Dagger members injector for HistoryFragment. It stores providers for AnalyticUtils and
 * HistoryPresenter. On injectMembers it passes the analytics provider to BaseFragment's injector
 * and assigns the presenter provider, not a presenter, to the fragment's field.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.setting.history.presenter.HistoryPresenter;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class HistoryFragment_MembersInjector
    implements MembersInjector<HistoryFragment> {
  private final Provider<AnalyticUtils> analyticUtilsProvider;

  private final Provider<HistoryPresenter> presenterProvider;

  public HistoryFragment_MembersInjector(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<HistoryPresenter> mPresenterProvider) {
    assert mAnalyticUtilsProvider != null;
    this.analyticUtilsProvider = mAnalyticUtilsProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<HistoryPresenter> mPresenterProvider) {
    return new HistoryFragment_MembersInjector(mAnalyticUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // A null target is rejected explicitly here, because the constructor's asserts check only when
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMAnalyticUtils(instance, analyticUtilsProvider);
    // The provider is stored rather than resolved, so no presenter is built until
    // HistoryFragment.providePresenter() calls get().
    instance.presenterProvider = presenterProvider;
  }

  public static void injectMPresenterProvider(
      HistoryFragment instance, Provider<HistoryPresenter> mPresenterProvider) {
    instance.presenterProvider = mPresenterProvider;
  }
}
