/*
 * Builds a MainPresenter on request by pulling each repository from its Provider and handing them
 * to MainActivityModule.provideMainPresenter. The constructor, or the equivalent static create,
 * stores the module and the five providers. Each get() resolves all five providers afresh and
 * calls the module once. No caching happens here, so each get() yields whatever the module returns
 * for that call. proxyProvideMainPresenter calls the module directly with ready-made arguments and
 * skips the providers.
 */
package solutions.boost.coffeecoin.presentation.main.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.main.presenter.MainPresenter;

public final class MainActivityModule_ProvideMainPresenterFactory
        implements Factory<MainPresenter> {
  /**
   * Module instance whose provideMainPresenter does the actual construction.
   */
  private final MainActivityModule module;
  /**
   * Each provider is queried on every get() call, not once at construction.
   */
  private final Provider<UserDataRepository> userDataRepositoryProvider;
  private final Provider<CoffeeShopRepository> shopRepositoryProvider;
  private final Provider<ServerAuthRepository> serverAuthRepositoryProvider;
  private final Provider<UserAuthRepository> userAuthRepositoryProvider;
  private final Provider<UtilsRepository> utilsRepositoryProvider;

  public MainActivityModule_ProvideMainPresenterFactory(
      MainActivityModule module,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<CoffeeShopRepository> shopRepositoryProvider,
      Provider<ServerAuthRepository> serverAuthRepositoryProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<UtilsRepository> utilsRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as-is and fails later inside get().
    assert module != null;
    this.module = module;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
    assert serverAuthRepositoryProvider != null;
    this.serverAuthRepositoryProvider = serverAuthRepositoryProvider;
    assert userAuthRepositoryProvider != null;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    assert utilsRepositoryProvider != null;
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  /**
   * Argument order must match provideMainPresenter's parameters: user data, shop, server auth,
   * user auth, utils. If the module returns null, checkNotNull throws a NullPointerException with
   * the given message instead of handing out null.
   */
  @Override
  public MainPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainPresenter(
            userDataRepositoryProvider.get(),
            shopRepositoryProvider.get(),
            serverAuthRepositoryProvider.get(),
            userAuthRepositoryProvider.get(),
            utilsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the constructor; it exists so callers can obtain the factory through a
   * static method typed as Factory<MainPresenter>.
   */
  public static Factory<MainPresenter> create(
      MainActivityModule module,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<CoffeeShopRepository> shopRepositoryProvider,
      Provider<ServerAuthRepository> serverAuthRepositoryProvider,
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new MainActivityModule_ProvideMainPresenterFactory(
        module,
        userDataRepositoryProvider,
        shopRepositoryProvider,
        serverAuthRepositoryProvider,
        userAuthRepositoryProvider,
        utilsRepositoryProvider);
  }

  /** Proxies {@link MainActivityModule#provideMainPresenter(UserDataRepository, CoffeeShopRepository, ServerAuthRepository, UserAuthRepository, UtilsRepository)}. */
  public static MainPresenter proxyProvideMainPresenter(
      MainActivityModule instance,
      UserDataRepository userDataRepository,
      CoffeeShopRepository shopRepository,
      ServerAuthRepository serverAuthRepository,
      UserAuthRepository userAuthRepository,
      UtilsRepository utilsRepository) {
    // Unlike get(), this path applies no null check to the module's result.
    return instance.provideMainPresenter(
        userDataRepository,
        shopRepository,
        serverAuthRepository,
        userAuthRepository,
        utilsRepository);
  }
}
