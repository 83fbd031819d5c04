/*
 * Sets FMessagingService's utilsRepository field from a Provider. Each injectMembers call fetches
 * a new value through get(), so the result depends on that provider's scope. The static method
 * assigns the field from a given provider without the null check.
 */
package solutions.boost.coffeecoin.data.push;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.UtilsRepository;

public final class FMessagingService_MembersInjector implements MembersInjector<FMessagingService> {
  private final Provider<UtilsRepository> mUtilsRepositoryProvider;

  public FMessagingService_MembersInjector(Provider<UtilsRepository> mUtilsRepositoryProvider) {
    assert mUtilsRepositoryProvider != null;
    this.mUtilsRepositoryProvider = mUtilsRepositoryProvider;
  }

  public static MembersInjector<FMessagingService> create(
      Provider<UtilsRepository> mUtilsRepositoryProvider) {
    return new FMessagingService_MembersInjector(mUtilsRepositoryProvider);
  }

  @Override
  public void injectMembers(FMessagingService instance) {
    // A null target fails with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.utilsRepository = mUtilsRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null-instance check.
   */
  public static void injectMUtilsRepository(
      FMessagingService instance, Provider<UtilsRepository> mUtilsRepositoryProvider) {
    instance.utilsRepository = mUtilsRepositoryProvider.get();
  }
}
