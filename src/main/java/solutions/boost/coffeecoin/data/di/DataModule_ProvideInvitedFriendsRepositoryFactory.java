/*
 * Supplies InvitedFriendsRepository objects to a Dagger graph by handing the ApiInterface from
 * apiProvider to DataModule.provideInvitedFriendsRepository. The graph builds the factory through
 * create and then calls get each time the repository is needed.
 * proxyProvideInvitedFriendsRepository runs the same module method directly with an ApiInterface
 * the caller already has.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.domain.repository.InvitedFriendsRepository;

public final class DataModule_ProvideInvitedFriendsRepositoryFactory implements Factory<InvitedFriendsRepository> {
  private final DataModule module;

  private final Provider<ApiInterface> apiProvider;

  public DataModule_ProvideInvitedFriendsRepositoryFactory(
      DataModule module, Provider<ApiInterface> apiProvider) {
    // These asserts only run when the JVM has assertions enabled; without them, a null module or
    // provider shows up later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public InvitedFriendsRepository get() {
    return Preconditions.checkNotNull(
        module.provideInvitedFriendsRepository(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvitedFriendsRepository> create(
      DataModule module, Provider<ApiInterface> apiProvider) {
    return new DataModule_ProvideInvitedFriendsRepositoryFactory(module, apiProvider);
  }

  /** Proxies {@link DataModule#provideInvitedFriendsRepository(ApiInterface)}. */
  public static InvitedFriendsRepository proxyProvideInvitedFriendsRepository(
      DataModule instance, ApiInterface api) {
    return instance.provideInvitedFriendsRepository(api);
  }
}
