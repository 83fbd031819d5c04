/*
 * Supplies VisitorRepository objects from three inputs: a Gson instance, a UserToVisitorListMapper
 * and preference storage. These are the same types produced by NetworkModule_ProvideGsonFactory,
 * DataModule_ProvideUserListToVisitorListMapperFactory and
 * LocalModule_ProvidePrefRepositoryFactory. get pulls one value from each provider and passes them
 * to DataModule.provideVisitorRepository. create wires the providers, and the proxy method takes
 * ready values.
 */
package solutions.boost.coffeecoin.data.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.data.mapper.UserToVisitorListMapper;
import solutions.boost.coffeecoin.domain.repository.VisitorRepository;

public final class DataModule_ProvideVisitorRepositoryFactory implements Factory<VisitorRepository> {
  private final DataModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserToVisitorListMapper> mapperProvider;

  private final Provider<IPrefStorage> storageProvider;

  /**
   * When assertions are enabled, each of the four arguments is checked for null in parameter
   * order, so the first null one fails here instead of inside get.
   */
  public DataModule_ProvideVisitorRepositoryFactory(
      DataModule module,
      Provider<Gson> gsonProvider,
      Provider<UserToVisitorListMapper> mapperProvider,
      Provider<IPrefStorage> storageProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public VisitorRepository get() {
    // The providers are asked in the order Gson, mapper, storage, which matches the module's
    // parameter list. All three are asked again on every call, and a null repository throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVisitorRepository(
            gsonProvider.get(), mapperProvider.get(), storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisitorRepository> create(
      DataModule module,
      Provider<Gson> gsonProvider,
      Provider<UserToVisitorListMapper> mapperProvider,
      Provider<IPrefStorage> storageProvider) {
    return new DataModule_ProvideVisitorRepositoryFactory(
        module, gsonProvider, mapperProvider, storageProvider);
  }

  /**
   * Proxies {@link DataModule#provideVisitorRepository(Gson, UserToVisitorListMapper,
   * IPrefStorage)}.
   */
  public static VisitorRepository proxyProvideVisitorRepository(
      DataModule instance,
      Gson gson,
      UserToVisitorListMapper mapper,
      IPrefStorage storage) {
    return instance.provideVisitorRepository(gson, mapper, storage);
  }
}
