/*
 * Supplies CoffeeShopRepository objects that need both the network API and local preference
 * storage. get asks apiProvider and then prefStorageProvider, and passes both to
 * DataModule.provideShopRepository in that order. create and the proxy method route through the
 * same module call.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;

public final class DataModule_ProvideShopRepositoryFactory implements Factory<CoffeeShopRepository> {
  private final DataModule module;

  private final Provider<ApiInterface> apiProvider;

  private final Provider<IPrefStorage> prefStorageProvider;

  /**
   * Both providers are required; when assertions are enabled, a null provider fails here instead
   * of at the first get.
   */
  public DataModule_ProvideShopRepositoryFactory(
      DataModule module,
      Provider<ApiInterface> apiProvider,
      Provider<IPrefStorage> prefStorageProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert prefStorageProvider != null;
    this.prefStorageProvider = prefStorageProvider;
  }

  @Override
  public CoffeeShopRepository get() {
    // The argument order (API, then storage) follows the module method's parameter list. Both
    // providers are queried on every call, and a null repository throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideShopRepository(apiProvider.get(), prefStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoffeeShopRepository> create(
      DataModule module,
      Provider<ApiInterface> apiProvider,
      Provider<IPrefStorage> prefStorageProvider) {
    return new DataModule_ProvideShopRepositoryFactory(module, apiProvider, prefStorageProvider);
  }

  /** Proxies {@link DataModule#provideShopRepository(ApiInterface, IPrefStorage)}. */
  public static CoffeeShopRepository proxyProvideShopRepository(
      DataModule instance, ApiInterface api, IPrefStorage prefStorage) {
    return instance.provideShopRepository(api, prefStorage);
  }
}
