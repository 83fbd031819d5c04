/*
 * Supplies UtilsRepository objects backed only by preference storage. get takes an IPrefStorage
 * from storageProvider and passes it to DataModule.provideUtilsRepository. create builds the
 * factory, and the proxy method calls the module with a storage value the caller provides.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;

public final class DataModule_ProvideUtilsRepositoryFactory implements Factory<UtilsRepository> {
  private final DataModule module;

  private final Provider<IPrefStorage> storageProvider;

  public DataModule_ProvideUtilsRepositoryFactory(
      DataModule module, Provider<IPrefStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public UtilsRepository get() {
    // Storage is requested from its provider on every call rather than kept here, and a null
    // repository from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUtilsRepository(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UtilsRepository> create(
      DataModule module, Provider<IPrefStorage> storageProvider) {
    return new DataModule_ProvideUtilsRepositoryFactory(module, storageProvider);
  }

  /** Proxies {@link DataModule#provideUtilsRepository(IPrefStorage)}. */
  public static UtilsRepository proxyProvideUtilsRepository(
      DataModule instance, IPrefStorage storage) {
    return instance.provideUtilsRepository(storage);
  }
}
