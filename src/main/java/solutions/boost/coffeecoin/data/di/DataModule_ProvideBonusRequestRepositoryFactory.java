/*
 * Dagger factory that makes a BonusRequestRepository by asking its ApiInterface provider for an
 * instance and passing it to DataModule.provideBonusRequestRepository. Every get() repeats that
 * call; DaggerDataComponent wraps the factory in DoubleCheck, so get() actually runs once per
 * component.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.domain.repository.BonusRequestRepository;

public final class DataModule_ProvideBonusRequestRepositoryFactory
    implements Factory<BonusRequestRepository> {
  private final DataModule module;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public DataModule_ProvideBonusRequestRepositoryFactory(
      DataModule module, Provider<ApiInterface> apiInterfaceProvider) {
    assert module != null;
    this.module = module;
    assert apiInterfaceProvider != null;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public BonusRequestRepository get() {
    // A null from the module method throws here with the given message instead of entering the
    // graph.
    return Preconditions.checkNotNull(
        module.provideBonusRequestRepository(apiInterfaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BonusRequestRepository> create(
      DataModule module, Provider<ApiInterface> apiInterfaceProvider) {
    return new DataModule_ProvideBonusRequestRepositoryFactory(module, apiInterfaceProvider);
  }

  /** Proxies {@link DataModule#provideBonusRequestRepository(ApiInterface)}. */
  public static BonusRequestRepository proxyProvideBonusRequestRepository(
      DataModule instance, ApiInterface api) {
    return instance.provideBonusRequestRepository(api);
  }
}
