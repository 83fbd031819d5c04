/*
 * Supplies ServerAuthRepository objects built from preference storage rather than the API. The
 * IPrefStorage from iPrefRepositoryProvider goes into DataModule.provideServerAuthRepository, and
 * create, get and the proxy method all lead to that one module call.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;

public final class DataModule_ProvideServerAuthRepositoryFactory
    implements Factory<ServerAuthRepository> {
  private final DataModule module;

  /**
   * Holds a Provider of IPrefStorage despite its name; each get call asks it for a value.
   */
  private final Provider<IPrefStorage> iPrefRepositoryProvider;

  public DataModule_ProvideServerAuthRepositoryFactory(
      DataModule module, Provider<IPrefStorage> iPrefRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert iPrefRepositoryProvider != null;
    this.iPrefRepositoryProvider = iPrefRepositoryProvider;
  }

  @Override
  public ServerAuthRepository get() {
    // Each call fetches storage afresh and reruns the module method; a null result becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideServerAuthRepository(iPrefRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerAuthRepository> create(
      DataModule module, Provider<IPrefStorage> iPrefRepositoryProvider) {
    return new DataModule_ProvideServerAuthRepositoryFactory(module, iPrefRepositoryProvider);
  }

  /** Proxies {@link DataModule#provideServerAuthRepository(IPrefStorage)}. */
  public static ServerAuthRepository proxyProvideServerAuthRepository(
      DataModule instance, IPrefStorage iPrefRepository) {
    return instance.provideServerAuthRepository(iPrefRepository);
  }
}
