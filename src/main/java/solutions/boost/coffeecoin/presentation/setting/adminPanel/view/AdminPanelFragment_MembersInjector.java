package solutions.boost.coffeecoin.presentation.setting.adminPanel.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter.AdminPanelPresenter;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

/**
 * Injects the base-class analytics dependency first and then the presenter provider; the provider
 * is stored as-is so a presenter is built only when requested.
 */
public final class AdminPanelFragment_MembersInjector implements MembersInjector<AdminPanelFragment> {
  private final Provider<AnalyticUtils> analyticUtilsProvider;

  private final Provider<AdminPanelPresenter> presenterProvider;

  public AdminPanelFragment_MembersInjector(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<AdminPanelPresenter> mPresenterProvider) {
    assert mAnalyticUtilsProvider != null;
    this.analyticUtilsProvider = mAnalyticUtilsProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdminPanelFragment> create(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<AdminPanelPresenter> mPresenterProvider) {
    return new AdminPanelFragment_MembersInjector(mAnalyticUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AdminPanelFragment instance) {
    // Fails fast on a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMAnalyticUtils(instance, analyticUtilsProvider);
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the provider by itself, skipping the base-class injection that injectMembers does.
   */
  public static void injectMPresenterProvider(
      AdminPanelFragment instance, Provider<AdminPanelPresenter> mPresenterProvider) {
    instance.presenterProvider = mPresenterProvider;
  }
}
