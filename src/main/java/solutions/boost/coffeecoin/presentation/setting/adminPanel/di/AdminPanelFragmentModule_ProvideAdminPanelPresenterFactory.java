package solutions.boost.coffeecoin.presentation.setting.adminPanel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter.AdminPanelPresenter;

/**
 * Builds an AdminPanelPresenter through the module each time get() is called; any scoping is
 * applied by whoever wraps this factory.
 */
public final class AdminPanelFragmentModule_ProvideAdminPanelPresenterFactory implements Factory<AdminPanelPresenter> {
  private final AdminPanelFragmentModule module;

  private final Provider<UserDataRepository> repositoryProvider;

  public AdminPanelFragmentModule_ProvideAdminPanelPresenterFactory(
      AdminPanelFragmentModule module, Provider<UserDataRepository> repositoryProvider) {
    // Assertions only run when enabled, so a null argument may otherwise pass through and fail
    // later in get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdminPanelPresenter get() {
    // The provider method is not @Nullable, so a null presenter is rejected here with this message
    // instead of reaching injection targets.
    return
        Preconditions.checkNotNull(
            module.provideAdminPanelPresenter(repositoryProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdminPanelPresenter> create(
      AdminPanelFragmentModule module, Provider<UserDataRepository> repositoryProvider) {
    return new AdminPanelFragmentModule_ProvideAdminPanelPresenterFactory(
        module, repositoryProvider);
  }

  /**
   * Calls the module method directly, without the null check that get() performs.
   */
  public static AdminPanelPresenter proxyProvideAdminPanelPresenter(
      AdminPanelFragmentModule instance, UserDataRepository repository) {
    return instance.provideAdminPanelPresenter(repository);
  }
}
