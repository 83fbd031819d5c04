/*
 * Supplies NotifHistoryRepository objects by passing the ApiInterface from apiProvider to
 * DataModule.provideNotifHistoryRepository. create builds the factory, get produces each
 * repository, and proxyProvideNotifHistoryRepository calls the module method directly.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.domain.repository.NotifHistoryRepository;

public final class DataModule_ProvideNotifHistoryRepositoryFactory
    implements Factory<NotifHistoryRepository> {
  private final DataModule module;

  private final Provider<ApiInterface> apiProvider;

  public DataModule_ProvideNotifHistoryRepositoryFactory(
      DataModule module, Provider<ApiInterface> apiProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotifHistoryRepository get() {
    // Nothing is kept here: each call asks apiProvider again and runs the module method again. A
    // null result throws NullPointerException with the message below, so callers never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideNotifHistoryRepository(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotifHistoryRepository> create(
      DataModule module, Provider<ApiInterface> apiProvider) {
    return new DataModule_ProvideNotifHistoryRepositoryFactory(module, apiProvider);
  }

  /** Proxies {@link DataModule#provideNotifHistoryRepository(ApiInterface)}. */
  public static NotifHistoryRepository proxyProvideNotifHistoryRepository(
      DataModule instance, ApiInterface api) {
    return instance.provideNotifHistoryRepository(api);
  }
}
