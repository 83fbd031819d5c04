/*
 * Supplies UserDataRepository objects built from local preference storage and the network API. get
 * takes one value from each provider and passes both to DataModule.provideUserDataRepository.
 * create wires the providers, and the proxy method takes ready values instead.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;

public final class DataModule_ProvideUserDataRepositoryFactory
    implements Factory<UserDataRepository> {
  private final DataModule module;

  private final Provider<IPrefStorage> prefStorageProvider;

  private final Provider<ApiInterface> apiProvider;

  /**
   * The parameters are storage first and API second, the reverse of the shop repository factory.
   * The fields and the module call keep that same order.
   */
  public DataModule_ProvideUserDataRepositoryFactory(
      DataModule module,
      Provider<IPrefStorage> prefStorageProvider,
      Provider<ApiInterface> apiProvider) {
    assert module != null;
    this.module = module;
    assert prefStorageProvider != null;
    this.prefStorageProvider = prefStorageProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserDataRepository get() {
    // Storage is fetched before the API on every call, matching the module signature. A null
    // result throws NullPointerException, so callers always get a repository.
    return Preconditions.checkNotNull(
        module.provideUserDataRepository(prefStorageProvider.get(), apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDataRepository> create(
      DataModule module,
      Provider<IPrefStorage> prefStorageProvider,
      Provider<ApiInterface> apiProvider) {
    return new DataModule_ProvideUserDataRepositoryFactory(module, prefStorageProvider, apiProvider);
  }

  /** Proxies {@link DataModule#provideUserDataRepository(IPrefStorage, ApiInterface)}. */
  public static UserDataRepository proxyProvideUserDataRepository(
      DataModule instance, IPrefStorage prefStorage, ApiInterface api) {
    return instance.provideUserDataRepository(prefStorage, api);
  }
}
