/*
 * Builds DetailPresenter through DetailActivityModule. Each get resolves both repository providers
 * and passes them to provideDetailPresenter, then rejects a null result. This class keeps no
 * instance itself, so every get asks the module again.
 */
package solutions.boost.coffeecoin.presentation.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.presentation.details.presenter.DetailPresenter;

public final class DetailActivityModule_ProvideDetailPresenterFactory implements Factory<DetailPresenter> {
  private final DetailActivityModule module;

  private final Provider<CoffeeShopRepository> coffeeShopRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public DetailActivityModule_ProvideDetailPresenterFactory(
      DetailActivityModule module,
      Provider<CoffeeShopRepository> coffeeShopRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Asserts run only with assertions enabled. Otherwise a null module or provider is stored and
    // fails at the first get.
    assert module != null;
    this.module = module;
    assert coffeeShopRepositoryProvider != null;
    this.coffeeShopRepositoryProvider = coffeeShopRepositoryProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public DetailPresenter get() {
    // Providers are resolved on each call, coffee shop repository first. A null presenter throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDetailPresenter(coffeeShopRepositoryProvider.get(), userDataRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailPresenter> create(
      DetailActivityModule module,
      Provider<CoffeeShopRepository> coffeeShopRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new DetailActivityModule_ProvideDetailPresenterFactory(
        module, coffeeShopRepositoryProvider, userDataRepositoryProvider);
  }

  /**
   * Calls the module method directly with ready arguments. This skips the providers and the null
   * check.
   */
  public static DetailPresenter proxyProvideDetailPresenter(
      DetailActivityModule instance,
      CoffeeShopRepository coffeeShopRepository,
      UserDataRepository userDataRepository) {
    return instance.provideDetailPresenter(coffeeShopRepository, userDataRepository);
  }
}
