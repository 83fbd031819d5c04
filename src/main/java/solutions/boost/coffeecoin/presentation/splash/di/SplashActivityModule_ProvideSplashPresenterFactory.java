/*
 * Supplies the splash presenter on demand. It pulls both repositories from their providers and
 * hands them to the module's provider method. The module and the two providers are fixed at
 * construction. Each get() asks the providers again, so any caching is up to whatever wraps this
 * factory.
 */
package solutions.boost.coffeecoin.presentation.splash.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.splash.presenter.SplashPresenter;

public final class SplashActivityModule_ProvideSplashPresenterFactory
    implements Factory<SplashPresenter> {
  private final SplashActivityModule module;

  private final Provider<UtilsRepository> utilsRepositoryProvider;

  private final Provider<ServerAuthRepository> authRepositoryProvider;

  public SplashActivityModule_ProvideSplashPresenterFactory(
      SplashActivityModule module,
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<ServerAuthRepository> authRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert utilsRepositoryProvider != null;
    this.utilsRepositoryProvider = utilsRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    // A null presenter from the module is rejected here with this message instead of being passed
    // on.
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(utilsRepositoryProvider.get(), authRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashPresenter> create(
      SplashActivityModule module,
      Provider<UtilsRepository> utilsRepositoryProvider,
      Provider<ServerAuthRepository> authRepositoryProvider) {
    return new SplashActivityModule_ProvideSplashPresenterFactory(
        module, utilsRepositoryProvider, authRepositoryProvider);
  }

  /** Proxies {@link SplashActivityModule#provideSplashPresenter(UtilsRepository, ServerAuthRepository)}. */
  public static SplashPresenter proxyProvideSplashPresenter(
      SplashActivityModule instance,
      UtilsRepository utilsRepository,
      ServerAuthRepository authRepository) {
    // Calls the module directly with ready-made repositories, skipping both the providers and the
    // null check in get().
    return instance.provideSplashPresenter(utilsRepository, authRepository);
  }
}
