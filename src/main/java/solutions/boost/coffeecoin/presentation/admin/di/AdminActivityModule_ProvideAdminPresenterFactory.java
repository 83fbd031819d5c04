/*
 * Dagger factory for the admin presenter. Each get() asks its provider for a repository and hands
 * it to the module's provide method, so scoping depends on how the caller wraps this factory.
 * create is the entry used to build the factory, while proxyProvideAdminPresenter calls the module
 * directly with a repository already in hand, with no provider and no null check.
 */
package solutions.boost.coffeecoin.presentation.admin.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.presentation.admin.presenter.AdminPresenter;

public final class AdminActivityModule_ProvideAdminPresenterFactory implements Factory<AdminPresenter> {
  private final AdminActivityModule module;

  private final Provider<CoffeeShopRepository> repositoryProvider;

  public AdminActivityModule_ProvideAdminPresenterFactory(
      AdminActivityModule module, Provider<CoffeeShopRepository> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled, so null arguments otherwise pass
    // silently until get() is called.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdminPresenter get() {
    // A null presenter from the module becomes a NullPointerException carrying this message,
    // rather than a null handed to the injection site.
    return Preconditions.checkNotNull(
        module.provideAdminPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdminPresenter> create(
      AdminActivityModule module, Provider<CoffeeShopRepository> repositoryProvider) {
    return new AdminActivityModule_ProvideAdminPresenterFactory(module, repositoryProvider);
  }

  public static AdminPresenter proxyProvideAdminPresenter(
      AdminActivityModule instance, CoffeeShopRepository repository) {
    return instance.provideAdminPresenter(repository);
  }
}
