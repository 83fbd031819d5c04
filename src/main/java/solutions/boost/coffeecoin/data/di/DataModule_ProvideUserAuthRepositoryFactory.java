/*
 * Supplies UserAuthRepository objects by handing the ApiInterface from apiProvider to
 * DataModule.provideUserAuthRepository. create builds the factory, get yields each repository, and
 * proxyProvideUserAuthRepository calls the module method directly.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;

public final class DataModule_ProvideUserAuthRepositoryFactory
    implements Factory<UserAuthRepository> {
  private final DataModule module;

  private final Provider<ApiInterface> apiProvider;

  public DataModule_ProvideUserAuthRepositoryFactory(
      DataModule module, Provider<ApiInterface> apiProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserAuthRepository get() {
    // The provider and the module method both run again on every call. A null return throws
    // NullPointerException with the message below rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideUserAuthRepository(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserAuthRepository> create(
      DataModule module, Provider<ApiInterface> apiProvider) {
    return new DataModule_ProvideUserAuthRepositoryFactory(module, apiProvider);
  }

  /** Proxies {@link DataModule#provideUserAuthRepository(ApiInterface)}. */
  public static UserAuthRepository proxyProvideUserAuthRepository(
      DataModule instance, ApiInterface api) {
    return instance.provideUserAuthRepository(api);
  }
}
