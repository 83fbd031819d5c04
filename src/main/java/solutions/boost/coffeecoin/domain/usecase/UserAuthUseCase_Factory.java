/*
 * Dagger factory that builds UserAuthUseCase from three repository providers. The constructor
 * stores the providers, and get pulls one instance from each provider and passes them to the use
 * case constructor in its parameter order. The static create wraps the providers in a factory,
 * while newUserAuthUseCase calls the constructor directly with ready instances.
 */
package solutions.boost.coffeecoin.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;

/**
 * Creates a new UserAuthUseCase on each get, from the three repository providers.
 */
public final class UserAuthUseCase_Factory implements Factory<UserAuthUseCase> {
  private final Provider<UserAuthRepository> userAuthRepositoryProvider;

  private final Provider<ServerAuthRepository> serverAuthRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  public UserAuthUseCase_Factory(
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<ServerAuthRepository> serverAuthRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    // Java asserts run only when assertions are enabled, so with them off a null provider is
    // stored and fails later in get.
    assert userAuthRepositoryProvider != null;
    this.userAuthRepositoryProvider = userAuthRepositoryProvider;
    assert serverAuthRepositoryProvider != null;
    this.serverAuthRepositoryProvider = serverAuthRepositoryProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public UserAuthUseCase get() {
    // Each get calls every provider and makes a new use case, so whether the repositories are
    // shared depends on the providers' own scoping.
    return new UserAuthUseCase(
        userAuthRepositoryProvider.get(),
        serverAuthRepositoryProvider.get(),
        userDataRepositoryProvider.get());
  }

  /**
   * Same as the constructor; the component can build the factory through this static call.
   */
  public static Factory<UserAuthUseCase> create(
      Provider<UserAuthRepository> userAuthRepositoryProvider,
      Provider<ServerAuthRepository> serverAuthRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new UserAuthUseCase_Factory(
        userAuthRepositoryProvider, serverAuthRepositoryProvider, userDataRepositoryProvider);
  }

  /**
   * Proxies {@link UserAuthUseCase#UserAuthUseCase(UserAuthRepository, ServerAuthRepository,
   * UserDataRepository)}.
   */
  public static UserAuthUseCase newUserAuthUseCase(
      UserAuthRepository userAuthRepository,
      ServerAuthRepository serverAuthRepository,
      UserDataRepository userDataRepository) {
    // Skips the providers entirely: the caller supplies the three repositories.
    return new UserAuthUseCase(userAuthRepository, serverAuthRepository, userDataRepository);
  }
}
