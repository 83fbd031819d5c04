/*
 * Dagger injector for AuthFragment. injectMembers first fills BaseFragment's fields with the
 * analytics provider, then sets the fragment's own analyticUtils from a provider call. It stores
 * the AuthPresenter provider itself rather than a presenter, so presenters are created on demand
 * through providePresenter. Each static helper injects one field.
 */
package solutions.boost.coffeecoin.presentation.auth.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.auth.presenter.AuthPresenter;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment_MembersInjector;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<AnalyticUtils> analyticUtilsProvider;

  private final Provider<AuthPresenter> mPresenterProvider;

  public AuthFragment_MembersInjector(
      Provider<AnalyticUtils> analyticUtilsProvider,
      Provider<AuthPresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert analyticUtilsProvider != null;
    this.analyticUtilsProvider = analyticUtilsProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<AnalyticUtils> analyticUtilsProvider,
      Provider<AuthPresenter> mPresenterProvider) {
    return new AuthFragment_MembersInjector(analyticUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // A null fragment fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's fields.
    BaseFragment_MembersInjector.injectMAnalyticUtils(instance, analyticUtilsProvider);
    instance.analyticUtils = analyticUtilsProvider.get();
    instance.authPresenterProvider = mPresenterProvider;
  }

  public static void injectAnalyticUtils(
      AuthFragment instance, Provider<AnalyticUtils> analyticUtilsProvider) {
    instance.analyticUtils = analyticUtilsProvider.get();
  }

  public static void injectMPresenterProvider(
      AuthFragment instance, Provider<AuthPresenter> mPresenterProvider) {
    instance.authPresenterProvider = mPresenterProvider;
  }
}
