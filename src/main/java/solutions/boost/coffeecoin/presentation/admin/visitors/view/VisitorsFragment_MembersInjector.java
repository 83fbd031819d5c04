/*
 * Fills the fragment's injected fields. injectMembers first sets the analytics provider through
 * the base fragment's injector, then stores the presenter provider itself rather than a presenter,
 * so the fragment can create presenters when the MVP library asks. The static helper sets only the
 * presenter provider.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.admin.visitors.presenter.VisitorsPresenter;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment_MembersInjector;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class VisitorsFragment_MembersInjector implements MembersInjector<VisitorsFragment> {
  private final Provider<AnalyticUtils> analyticUtilsProvider;

  private final Provider<VisitorsPresenter> presenterProvider;

  public VisitorsFragment_MembersInjector(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<VisitorsPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored as
    // given.
    assert mAnalyticUtilsProvider != null;
    this.analyticUtilsProvider = mAnalyticUtilsProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VisitorsFragment> create(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<VisitorsPresenter> mPresenterProvider) {
    return new VisitorsFragment_MembersInjector(mAnalyticUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VisitorsFragment instance) {
    // A null target fails at once with an explicit message instead of a later field access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMAnalyticUtils(instance, analyticUtilsProvider);
    instance.presenterProvider = presenterProvider;
  }

  public static void injectMPresenterProvider(
      VisitorsFragment instance, Provider<VisitorsPresenter> mPresenterProvider) {
    instance.presenterProvider = mPresenterProvider;
  }
}
